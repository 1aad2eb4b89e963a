/*
 * Serves the remote side of UserAddressDataSource through two Retrofit clients. The shared
 * ApiService backs the RxJava calls that create, read, update, delete and validate addresses and
 * read pay information. UserAddressApiService backs the coroutine calls, each wrapped by
 * makeApiCall into an ApiResult. clearCache, addAll, addFormFields and the pay-information setter
 * and clearer throw IllegalAccessException. One instance is built lazily and kept in the
 * companion.
 */
package ro.calmero.android.cleancode.user_v2._address.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressField
import ro.calmero.android.cleancode.user_v2._address.data.model.AddressRequestBody
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EditAddressResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.user_v2._address.data.model.response.GetAllAddressesResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.holders.EmagPay

class UserAddressRemoteDataSource(
    private val apiService: ApiService,
    private val userAddressService: UserAddressApiService
) :
    UserAddressDataSource {

    companion object {
        /**
         * Marked volatile so that a thread reading INSTANCE outside the lock sees an instance that
         * another thread has fully published.
         */
        @Volatile
        private var INSTANCE: UserAddressRemoteDataSource? = null

        @JvmStatic
        fun getInstance(
            apiService: ApiService
        ): UserAddressRemoteDataSource =
            INSTANCE ?: synchronized(this) {
                // INSTANCE is checked again inside the lock so that two threads that both saw null
                // do not each build a client. Once an instance exists, the apiService passed to
                // later calls is ignored.
                INSTANCE ?: UserAddressRemoteDataSource(
                    apiService,
                    ApiServiceBuilder.getInstance().create(
                        UserAddressApiService::class.java,
                        NetworkInjectionHelper.getMapiUrl()
                    )
                ).also {
                    INSTANCE = it
                }
            }
    }

    /**
     * The domain Address is converted to a request body before it is sent, and the response is
     * then passed through mapBody.
     */
    override fun add(address: Address): Single<EditAddressResponse> =
        apiService.addUserAddress(AddressRequestBody.fromAddress(address)).mapBody()

    override fun getAll(): Single<GetAllAddressesResponse> =
        apiService.allUserAddresses.mapBody()

    /**
     * The id is passed separately from the body built from the whole address, so the address must
     * already carry the id of an existing record.
     */
    override fun update(address: Address): Single<EditAddressResponse> =
        apiService.updateUserAddress(address.id, AddressRequestBody.fromAddress(address)).mapBody()

    /**
     * Returns the service Completable as it is, with no mapBody step, so no response body is
     * mapped.
     */
    override fun delete(address: Address): Completable =
        apiService.deleteUserAddress(address.id)

    override fun validate(address: Address): Single<EditAddressResponse> =
        apiService.validateUserAddress(AddressRequestBody.fromAddress(address)).mapBody()

    /**
     * Throws as soon as it is called instead of returning an error value, so callers must not use
     * this source for cache operations.
     */
    override fun clearCache() = throw IllegalAccessException("Not available on remote")

    override fun getEmagPayInformation(): Single<EmagPayResponse> =
        apiService.emagPayInformation.mapBody()

    override fun setEmagPayInformation(emagPay: EmagPay) =
        throw IllegalAccessException("Not available on remote")

    /**
     * The exception is thrown before any Completable exists, so it reaches the call site directly
     * and not a subscriber's onError.
     */
    override fun clearEmagPayInformation(): Completable =
        throw IllegalAccessException("Not available on remote")

    /**
     * Suspends while the request runs; the service call goes to makeApiCall as a lambda, and its
     * outcome comes back as an ApiResult.
     */
    override suspend fun getUserAddresses(): ApiResult<ApiResponse<List<Address>>> {
        return makeApiCall { userAddressService.getUserAddress() }
    }

    override suspend fun getUserCompanyAddresses(): ApiResult<ApiResponse<List<CompanyDetails>>> {
        return makeApiCall { userAddressService.getUserCompanyAddress() }
    }

    override fun addAll(addresses: List<Address>): Completable {
        throw IllegalAccessException("Not available on remote")
    }

    override suspend fun getFormFields(): ApiResult<ApiResponse<List<AddressField>>> {
        return makeApiCall { userAddressService.getFormFields() }
    }

    override suspend fun addFormFields(formFields: List<AddressField>) {
        throw IllegalAccessException("Not available on remote")
    }

    /**
     * zipCode is placed unchanged into the {zip_code} path segment, so the caller must format it
     * first.
     */
    override suspend fun getLocalitiesByZipCode(zipCode: String): ApiResult<ApiResponse<List<Locality>>> {
        return makeApiCall { userAddressService.getLocalitiesByZipCode(zipCode) }
    }
}
