/*
 * A singleton gateway that puts one user-data interface over five repositories: user, address,
 * company, form field and chat. Almost every method is a one-line suspend pass-through that
 * forwards its request and returns the repository's result unchanged, with the return type taken
 * from that repository. The only state this class holds is the two lazily built shared flows for
 * addresses and companies, which run in the injected app scope. cleanup is the one method that
 * reaches several repositories at once.
 */
package ro.calmero.android.data_sdk.user

import chat.chat.ChatRepository
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import ro.calmero.android.data_sdk.user.address.AddressRepository
import ro.calmero.android.data_sdk.user.address.domain.Address
import ro.calmero.android.data_sdk.user.address.domain.AddressRequest
import ro.calmero.android.data_sdk.user.address.domain.AddressWriteRequest
import ro.calmero.android.data_sdk.user.address.domain.ValidateAddressRequest
import ro.calmero.android.data_sdk.user.chat.domain.ChatRequest
import ro.calmero.android.data_sdk.user.company.CompanyRepository
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.CompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.CompanyWriteRequest
import ro.calmero.android.data_sdk.user.company.domain.ValidateCompanyRequest
import ro.calmero.android.data_sdk.user.formfield.FormFieldRepository
import ro.calmero.android.data_sdk.user.formfield.domain.FormFieldRequest
import ro.calmero.android.data_sdk.user.user.UserRepository
import ro.calmero.android.data_sdk.user.user.domain.User
import ro.calmero.android.data_sdk.user.user.domain.UserRequest

/**
 * Singleton scoping means the injector hands out one instance, so the lazy shared flows below are
 * built once for that instance rather than once per injection site.
 */
@Singleton
internal class UserGateway @Inject constructor(
    @Named("AppScope") private val appScope: CoroutineScope,
    private val userRepository: UserRepository,
    private val addressRepository: AddressRepository,
    private val companyRepository: CompanyRepository,
    private val formFieldRepository: FormFieldRepository,
    private val chatRepository: ChatRepository,
) : UserGatewayApi {

    /**
     * The four cleanups run one after another in this order, each suspending until it returns, so
     * an exception from one skips the ones after it.
     */
    override suspend fun cleanup() {
        userRepository.cleanup()
        addressRepository.cleanup()
        companyRepository.cleanup()
        formFieldRepository.cleanup()
    }

    /**
     * Fetching and updating both take a UserRequest, so the caller's request decides what is read
     * or written.
     */
    override suspend fun getUser(request: UserRequest) = userRepository.getUser(request)

    override suspend fun updateUser(request: UserRequest) = userRepository.updateUser(request)

    /**
     * Because this is a getter, each read calls the repository again and returns whatever flow it
     * builds, without the sharing used for addresses and companies.
     */
    override val currentLoggedInUser: Flow<User>
        get() = userRepository.getCurrentLoggedInUser()

    /**
     * Built once on first read, so every access returns the same shared flow backed by a single
     * sharing coroutine in appScope that lives as long as that scope. Lazily starts collecting at
     * the first subscriber and never stops, and replay 1 hands the latest list to late subscribers.
     */
    override val addressesSharedFlow: SharedFlow<List<Address>> by lazy {
        addressRepository.addressesFlow
            .shareIn(appScope, SharingStarted.Lazily, 1)
    }

    override suspend fun getAddresses(request: AddressRequest) =
        addressRepository.getAddresses(request)

    override suspend fun updateAddressCache(request: AddressWriteRequest) =
        addressRepository.updateAddressCache(request)

    override suspend fun validateAddress(request: ValidateAddressRequest) =
        addressRepository.validateAddress(request)

    /**
     * Same as addresses: one shared flow and collector in appScope, built on first read, started
     * lazily on first subscription and replaying the last company list.
     */
    override val companiesSharedFlow: SharedFlow<List<Company>> by lazy {
        companyRepository.getCompaniesFlow()
            .shareIn(appScope, SharingStarted.Lazily, 1)
    }

    override suspend fun getCompanies(request: CompanyRequest) =
        companyRepository.getCompanies(request)

    /**
     * The gateway uses the plural name, but the call goes to the repository's singular
     * updateCompanyCache.
     */
    override suspend fun updateCompaniesCache(request: CompanyWriteRequest) =
        companyRepository.updateCompanyCache(request)

    override suspend fun validateCompany(request: ValidateCompanyRequest) =
        companyRepository.validateCompany(request)

    override suspend fun getFormFields(request: FormFieldRequest) =
        formFieldRepository.getFormFields(request)

    /**
     * Chat is only reachable through this read, and cleanup above does not reset it.
     */
    override suspend fun getChatOption(chatRequest: ChatRequest) =
        chatRepository.getChatOption(chatRequest)
}
