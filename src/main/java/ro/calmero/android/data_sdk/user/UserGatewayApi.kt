/*
 * Declares the operations callers use to read and change user data: addresses, companies, form
 * fields, chat options and the user. Reads return a kotlin Result, mostly wrapping an ApiResponse.
 * Writes and validations return Result<ApiResponse<Any>>, so success is checked without a typed
 * body. Addresses and companies are also exposed as SharedFlow streams, and the logged-in user as
 * a plain Flow.
 */
package ro.calmero.android.data_sdk.user

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.domain.ValidateAddressRequest
import ro.calmero.android.data_sdk.user.chat.domain.ChatOptionData
import ro.calmero.android.data_sdk.user.chat.domain.ChatRequest
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.domain.ValidateCompanyRequest
import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.user.domain.User
import ro.calmero.android.data_sdk.user.user.domain.UserRequest

interface UserGatewayApi {
    /**
     * A SharedFlow, so several collectors can watch the same address lists at once.
     */
    val addressesSharedFlow: SharedFlow<List<Address>>

    val companiesSharedFlow: SharedFlow<List<Company>>

    /**
     * A cold Flow rather than a SharedFlow, so each collector starts its own collection.
     */
    val currentLoggedInUser: Flow<User>

    suspend fun getAddresses(request: AddressRequest): Result<ApiResponse<List<Address>>>
    suspend fun getChatOption(chatRequest: ChatRequest): Result<ChatOptionData>
    suspend fun getCompanies(request: CompanyRequest): Result<ApiResponse<List<Company>>>
    suspend fun getFormFields(request: FormFieldRequest): Result<ApiResponse<List<FormField>>>
    /**
     * Unlike the list reads, the User comes straight inside the Result, with no ApiResponse around
     * it.
     */
    suspend fun getUser(request: UserRequest): Result<User>

    /**
     * Used to update the addresses cache.
     */
    @Throws(IllegalAccessException::class)
    suspend fun updateAddressCache(request: AddressWriteRequest): Result<ApiResponse<Any>>

    suspend fun updateCompaniesCache(request: CompanyWriteRequest): Result<ApiResponse<Any>>
    /**
     * Returns nothing, so callers get no Result here to inspect for failure.
     */
    suspend fun updateUser(request: UserRequest)

    /**
     * Used to validate an address.
     */
    @Throws(IllegalAccessException::class)
    suspend fun validateAddress(request: ValidateAddressRequest): Result<ApiResponse<Any>>
    suspend fun validateCompany(request: ValidateCompanyRequest): Result<ApiResponse<Any>>
    suspend fun cleanup()
}
