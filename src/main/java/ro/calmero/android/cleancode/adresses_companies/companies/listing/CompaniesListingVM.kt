/*
 * Backs a company list screen: each list from the gateway's shared companies flow becomes a
 * Success state whose first entry is the add-company item, exposed as a StateFlow that starts as
 * Loading. Creating the view model launches a company fetch. Deletions and edit taps become
 * one-off events sent through a buffered channel. onClickEditCompany indexes the current state's
 * list, so the positions it receives must count the add-company entry.
 */
package ro.calmero.android.cleancode.adresses_companies.companies.listing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import ro.calmero.android.cleancode.adresses_companies.companies.uimodels.CompanyListingUIModel
import ro.calmero.android.cleancode.adresses_companies.companies.uimodels.CompanyListingUIModel.CompanyUIModel
import ro.calmero.android.cleancode.adresses_companies.companies.uimodels.toUIModel
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.user.UserGatewayApi
import ro.calmero.android.data_sdk.user.company.domain.DeleteCompanyRequest
import ro.calmero.android.data_sdk.user.company.domain.GetCompaniesRequest

class CompaniesListingVM @Inject constructor(
    private val userGatewayApi: UserGatewayApi
) : ViewModel() {

    sealed class CompaniesListingNavigationEvent {

        data class FinishWithResult(val selectedCompany: ro.calmero.android.data_sdk.user.company.domain.Company) :
            CompaniesListingNavigationEvent()

        data class EditCompany(
            val selectedCompany: CompanyUIModel
        ) : CompaniesListingNavigationEvent()

        data object AddressDeletionSuccessful: CompaniesListingNavigationEvent()

        data object AddressDeletionFailed: CompaniesListingNavigationEvent()
    }

    sealed class CompaniesListingUIState {
        data object Loading : CompaniesListingUIState()

        data object EmptyState : CompaniesListingUIState()

        data class Success(val companies: List<CompanyListingUIModel>) :
            CompaniesListingUIState()
    }

    /**
     * BUFFERED keeps events sent while no screen collects, and receiveAsFlow hands each event to a
     * single collector, so an event is consumed once rather than replayed.
     */
    private val navigationEventsChannel = Channel<CompaniesListingNavigationEvent>(Channel.BUFFERED)
    val navigationEventsFlow = navigationEventsChannel.receiveAsFlow()


    private val _uiStateFlow = userGatewayApi.companiesSharedFlow.map {
        // the "add company" entry always sits first in the list
        val converted = it.map { it.toUIModel() }.toMutableList<CompanyListingUIModel>()
        converted.add(0, CompanyListingUIModel.AddCompanyUIModel)
        CompaniesListingUIState.Success(converted)
    }
    /**
     * The upstream stays active for 5000 ms after the last subscriber leaves, so a short gap such
     * as a configuration change does not restart the mapping; until the first list arrives the
     * value is Loading.
     */
    val uiStateFlow = _uiStateFlow.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(5000),
        CompaniesListingUIState.Loading
    )

    init {
        viewModelScope.launch{
            userGatewayApi.getCompanies(GetCompaniesRequest(TTL.SourceOfTruth))
        }
    }

    fun deleteCompany(id: Int) {
        viewModelScope.launch {
            // The Company is built from the id alone; isSuccess and onFailure split the Result, so
            // one of the two events below is sent.
            val company = ro.calmero.android.data_sdk.user.company.domain.Company(
                id
            )
            val result = userGatewayApi.updateCompaniesCache(
                DeleteCompanyRequest(
                    company
                )
            )
            if (result.isSuccess) {
                navigationEventsChannel.send(
                    CompaniesListingNavigationEvent.AddressDeletionSuccessful
                )
            }
            result.onFailure {
                navigationEventsChannel.send(
                    CompaniesListingNavigationEvent.AddressDeletionFailed
                )
            }
        }
    }

    fun onClickEditCompany(position: Int){
        viewModelScope.launch {
            // While the state is still Loading, the cast yields null and nothing is sent. Index 0
            // holds the add-company entry, so position 0 fails the CompanyUIModel cast and is
            // ignored, while position 1 maps to the first company.
            val element = uiStateFlow.value as? CompaniesListingUIState.Success
            val companyUIModel = element?.companies?.getOrNull(position) as? CompanyUIModel
            companyUIModel?.let {
                navigationEventsChannel.send(
                    CompaniesListingNavigationEvent.EditCompany(it)
                )
            }
        }
    }

}
