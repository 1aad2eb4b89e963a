/*
 * Loads the localities for one region and lets the user narrow them with a text query. start calls
 * loadLocalities, which uses one of three tasks. A non-empty postal code selects the
 * by-postal-code task. Otherwise the pickup-point task is used when only pickup locations are
 * wanted and offer ids exist. In every other case the plain region task runs. The full result is
 * kept in localitiesList, and a second mutable list holds the subset on screen. onDestroy disposes
 * all three tasks.
 */
package ro.calmero.android.cleancode.localities.presentation.presenter

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.localities.data.model.GetLocalitiesResponse
import ro.calmero.android.cleancode.localities.domain.usecase.GetLocalitiesByPostalCodeTask
import ro.calmero.android.cleancode.localities.domain.usecase.GetLocalitiesTask
import ro.calmero.android.cleancode.localities.domain.usecase.GetLocalitiesWithPickupPointsTask
import ro.calmero.android.cleancode.localities.presentation.ContractChooseLocality
import ro.calmero.android.cleancode.localities.util.filterDeliveryLocation

class PresenterLocalityChooser
(private val view : ContractChooseLocality.View,
 private val getLocalitiesTask : GetLocalitiesTask,
 private val getLocalitiesWithPickupPointsTask : GetLocalitiesWithPickupPointsTask,
 private val getLocalitiesByPostalCodeTask : GetLocalitiesByPostalCodeTask,
 private val regionId : Int,
 private val offerIds : Map<String, String>?,
 private val onlyPickupLocations : Boolean = false,
 postalCode : PostalCode? = null) : ContractChooseLocality.Presenter
{

    // Stays null until a load returns a non-empty list, and filterData ignores every query while
    // it is null.
    private var localitiesList : List<Locality>? = null
    // This list is cleared and refilled on each display rather than replaced, so the view always
    // receives this same list instance.
    private var visibleLocalitiesList : MutableList<Locality> = mutableListOf()
    // Only the postal code's value is kept; when it is null or empty, loading falls through to the
    // region-based tasks.
    private val postalCodeValue = postalCode?.value

    init {
        view.setPresenter(this)
    }

    override fun selectLocality(locality : Locality)
    {
        view.onLocalitySelected(locality)
    }

    override fun start()
    {
        loadLocalities()
    }

    override fun onDestroy()
    {
        getLocalitiesTask.dispose()
        getLocalitiesWithPickupPointsTask.dispose()
        getLocalitiesByPostalCodeTask.dispose()
    }

    override fun loadLocalities()
    {
        // While the view is inactive, nothing is shown and no request is started.
        if (!view.isActive()) {
            return
        }

        view.setLocalitiesTitleLabel()
        view.setLoadingIndicator(true)

        val observer : KtDisposableSingleObserver<DataSourceResponse<GetLocalitiesResponse>> =
                KtDisposableSingleObserver({
                    // The view is checked again in the callback because it may have become
                    // inactive while the request ran.
                    if (!view.isActive()) {
                        return@KtDisposableSingleObserver
                    }
                    view.setLoadingIndicator(false)
                    // A response without data only hides the loading indicator, and the view gets
                    // neither a list nor the empty notice.
                    it.data.data?.let {
                        processLocalitiesList(it)
                    }

                }, {
                    if (!view.isActive()) {
                        return@KtDisposableSingleObserver
                    }
                    view.setLoadingIndicator(false)
                })

        // The postal code takes priority. For example, a postal code with onlyPickupLocations set
        // to true still uses the postal code task, and the pickup flag is not passed to it.
        if (!postalCodeValue.isNullOrEmpty()) {
            getLocalitiesByPostalCodeTask.execute(observer,
                GetLocalitiesByPostalCodeTask.Params(postalCodeValue))
        } else if (onlyPickupLocations && offerIds != null) {
            getLocalitiesWithPickupPointsTask.execute(observer,
                GetLocalitiesWithPickupPointsTask.Params(regionId, offerIds, onlyPickupLocations))
        } else {
            getLocalitiesTask.execute(observer,
                    GetLocalitiesTask.Params(regionId, onlyPickupLocations))
        }
    }

    override fun filterData(query : String?) {
        if (localitiesList == null) return

        if (query.isNullOrEmpty())
            showAllLocalities()
        else {
            visibleLocalitiesList.clear()
            // The filtered matches replace the visible list while localitiesList keeps the full
            // data, so a query with no match shows the empty-list state, and clearing the query
            // restores every locality.
            visibleLocalitiesList.addAll(filterDeliveryLocation(query, localitiesList!!))
            showData(visibleLocalitiesList)
        }
    }

    private fun processLocalitiesList(localities : List<Locality>)
    {
        // An empty response calls onLocalitiesEmpty and leaves any earlier localitiesList in
        // place. showEmptyList is only reached when the visible list is empty, which here happens
        // when a filter matches nothing.
        if (localities.isNotEmpty()) {
            localitiesList = localities
            showAllLocalities()
        } else {
            view.onLocalitiesEmpty()
        }
    }

    private fun showAllLocalities()
    {
        visibleLocalitiesList.clear()
        localitiesList?.let {
            visibleLocalitiesList.addAll(it)
        }
        showData(visibleLocalitiesList)
    }

    private fun showData(localities : List<Locality>)
    {
        if (localities.isEmpty()) {
            view.showEmptyList()
        } else {
            view.showLocalitiesList(localities)
        }
    }
}
