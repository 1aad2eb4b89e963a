/*
 * Backs a company add/edit form by merging loading, error, cached-company, form-field and locality
 * state into one UI state, and by running the save and zipcode lookup requests. Form fields are
 * fetched once at construction, and the company is read from the shared companies cache by the id
 * in args. addCompany and updateCompany raise loading, clear errors and call updateCompaniesCache.
 * Success sends a FinishWithResult event, and notifications from handleErrors go to
 * notificationProcessor. Zipcode lookups cancel the previous job so only the latest one can write
 * localities.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.details

import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode._common.network.response.ApiNotification
import ro.calmero.android.cleancode._common.network.response.getForDisplayType
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs
import ro.calmero.android.cleancode.app.EmagAppVersion
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.delivery.DeliveryGatewayApi
import ro.calmero.android.data_sdk.delivery.location.domain.GetLocalitiesByZipcodeRequest
import ro.calmero.android.data_sdk.delivery.location.domain.Locality
import ro.calmero.android.data_sdk.user.UserGatewayApi
import ro.calmero.android.data_sdk.user.company.domain.AddCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.Company
import ro.calmero.android.data_sdk.user.company.domain.UpdateCompanyRequest
import ro.calmero.android.data_sdk.user.formfield.domain.CompanyFormDropdowns
import ro.calmero.android.data_sdk.user.formfield.domain.CompanyFormVisibilityOverride
import ro.calmero.android.data_sdk.user.formfield.domain.FormField
import ro.calmero.android.data_sdk.user.formfield.domain.GetCompanyFormFieldsRequest
import ro.calmero.android.utils.ConstantsApi

/**
 * Built only through Factory, which supplies args at runtime while the two gateways are injected.
 */
class CompanyDetailsVM @AssistedInject constructor(
    @Assisted private val args: CompaniesArgs,
    private val userGatewayApi: UserGatewayApi,
    private val deliveryGatewayApi: DeliveryGatewayApi
) : CoroutineViewModel() {

    // Navigation channel
    private val navigationEventsChannel = Channel<CompanyDetailsNavigationEvent>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each event to a single collector, and the buffered channel holds events
     * sent while nothing is collecting.
     */
    val navigationEventsFlow = navigationEventsChannel.receiveAsFlow()

    /**
     * Emits the cached company whose id equals args.company's id, or null when args.company is
     * null (the ?: false rejects every entry) or no id matches.
     */
    private val companyDetailsFlow = userGatewayApi.companiesSharedFlow
        .map { companies -> companies.find { args.company?.let { company ->  company.id == it.id} ?: false } }

    /**
     * One replay slot lets combine, started later by stateIn, still get the last list, and
     * DROP_OLDEST means emit never suspends.
     */
    private val formFieldsFlow: MutableSharedFlow<List<FormField>> = MutableSharedFlow(1, 1, BufferOverflow.DROP_OLDEST)

    private val loadingFlow = MutableStateFlow(false)

    private val zipcodeLocalitiesFlow = MutableStateFlow<List<Locality>>(emptyList())

    /**
     * Kept so the next onUpdateZipcode call can cancel a lookup that is still running.
     */
    private var zipcodeJob: Job? = null

    private val contextualErrorsFlow = MutableStateFlow<List<ApiNotification>>(emptyList())

    /**
     * The UI shows nothing until formFieldsFlow has emitted, because combine waits for every
     * source to produce a value. If getFormFields fails, an empty list is emitted, as for a response
     * with no data, so the form still shows, with its own visibility.
     */
    private val _uiStateFlow = combine(
        loadingFlow,
        contextualErrorsFlow,
        companyDetailsFlow,
        formFieldsFlow,
        zipcodeLocalitiesFlow
    ) { loading, errors, companyDetails, formFields, localities ->
        when {
            // Loading wins over errors, so loading true with two errors pending gives Loading, not
            // Errors.
            loading -> CompanyDetailsUIState.Loading
            errors.isNotEmpty() -> CompanyDetailsUIState.Errors(errors)
            else -> CompanyDetailsUIState.Content(companyDetails, formFields, localities)
        }
    }
    /**
     * WhileSubscribed(5_000) keeps the combine running for 5 s after the last collector leaves,
     * and collectors see Empty until the first combined value.
     */
    val uiStateFlow = _uiStateFlow
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            CompanyDetailsUIState.Empty
        )

    init {
        // Success with null data and failure both emit an empty list, so the form is never left
        // waiting on this request.
        viewModelScope.launch {
            userGatewayApi
                .getFormFields(
                    GetCompanyFormFieldsRequest(TTL.OneWeek)
                )
                .onSuccess {
                    formFieldsFlow.emit(it.data ?: emptyList())
                }
                .onFailure {
                    formFieldsFlow.emit(emptyList())
                }
        }
    }

    fun addCompany(newCompany: Company) {
        // Skips the call while a save is already marked as loading.
        if (loadingFlow.value) return

        viewModelScope.launch {
            clearErrors()

            // Loading is set inside the coroutine, after errors are cleared, so the UI switches to
            // Loading before the request starts.
            loadingFlow.emit(true)

            userGatewayApi
                .updateCompaniesCache(
                    AddCompanyRequest(newCompany)
                ).handleErrors(notificationProcessor)
                .onSuccess {
                    // send suspends if the channel buffer is full, which delays the loading reset
                    // below.
                    navigationEventsChannel.send(
                        CompanyDetailsNavigationEvent.FinishWithResult(
                            newCompany
                        )
                    )
                }

            // Reached on both success and failure, because onSuccess only adds the navigation
            // event.
            loadingFlow.emit(false)
        }
    }

    /**
     * Same flow as addCompany, but sends an UpdateCompanyRequest and returns the edited company.
     */
    fun updateCompany(updatedCompany: Company) {
        if (loadingFlow.value) return

        viewModelScope.launch {
            clearErrors()

            loadingFlow.emit(true)

            userGatewayApi
                .updateCompaniesCache(
                    UpdateCompanyRequest(updatedCompany)
                )
                .handleErrors(notificationProcessor)
                .onSuccess {
                    navigationEventsChannel.send(
                        CompanyDetailsNavigationEvent.FinishWithResult(
                            updatedCompany
                        )
                    )
                }

            loadingFlow.emit(false)
        }
    }

    fun onUpdateZipcode(zipcode: String) {
        zipcodeJob?.cancel()
        zipcodeJob = viewModelScope.launch {
            // Lookups start from 2 characters. Each call cancels the previous request, so only
            // the latest zipcode updates the localities.
            if (zipcode.length <= 1) return@launch

            // Clears old errors only for zipcodes that actually trigger a lookup.
            clearErrors()

            deliveryGatewayApi
                .getLocalities(
                    GetLocalitiesByZipcodeRequest(
                        zipcode
                    )
                )
                .onSuccess {
                    // On failure nothing is emitted, so the previous localities stay shown, and a
                    // one-character zipcode leaves them as well.
                    zipcodeLocalitiesFlow.emit(it)
                }
        }
    }

    /**
     * Keeps only notifications of display type "contextual". A null result becomes an empty list,
     * which moves the UI state out of Errors.
     */
    private val notificationProcessor: (List<ApiNotification>) -> Unit = { notifications ->
        viewModelScope.launch {
            contextualErrorsFlow.emit(notifications.getForDisplayType("contextual") ?: emptyList())
        }
    }

    private fun clearErrors() {
        // Runs in its own coroutine, so it is not ordered with the loading emit that follows it in
        // the callers.
        viewModelScope.launch {
            contextualErrorsFlow.emit(emptyList())
        }
    }

    sealed class CompanyDetailsUIState {
        data object Empty : CompanyDetailsUIState()

        /**
         * The default visibility override comes from the build's version type: the first flag is
         * true only for Romania, and the second is false only for Hungary.
         */
        data class Content(
            val company: Company?,
            val formFields: List<FormField>,
            val localities: List<Locality>,
            val formDropdowns: CompanyFormDropdowns = CompanyFormDropdowns(),
            val formVisibilityOverride: CompanyFormVisibilityOverride = CompanyFormVisibilityOverride(
                ConstantsApi.CURRENT_VERSION_TYPE == EmagAppVersion.Romania,
                ConstantsApi.CURRENT_VERSION_TYPE != EmagAppVersion.Hungary
            )
        ) : CompanyDetailsUIState()

        data object Loading : CompanyDetailsUIState()

        data class Errors(
            val contextualErrors: List<ApiNotification>,
        ) : CompanyDetailsUIState()
    }

    /**
     * FinishWithResult is the only event, sent after a successful add or update.
     */
    sealed class CompanyDetailsNavigationEvent {
        data class FinishWithResult(
            val company: Company,
        ) : CompanyDetailsNavigationEvent()
    }

    /**
     * The assisted factory lets the caller pass CompaniesArgs when it creates the ViewModel.
     */
    @AssistedFactory
    interface Factory {
        fun create(args: CompaniesArgs): CompanyDetailsVM
    }
}
