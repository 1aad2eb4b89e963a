/*
 * Loads the regions list once and lets the user filter it with a text query. start calls
 * loadRegions, which reuses regionsList when it is already set and otherwise requests the regions.
 * The pickup-point task is used only when onlyPickupLocations is true and offerIds is non-null.
 * Every result goes through processRegionsList, which stores the full list and shows all of it,
 * while filterData copies the matches into visibleRegionsList. onDestroy disposes both tasks.
 */
package ro.calmero.android.cleancode.localities.presentation.presenter

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.localities.data.model.GetRegionsResponse
import ro.calmero.android.cleancode.localities.domain.usecase.GetRegionsTask
import ro.calmero.android.cleancode.localities.domain.usecase.GetRegionsWithPickupPointsTask
import ro.calmero.android.cleancode.localities.presentation.ContractChooseRegion
import ro.calmero.android.cleancode.localities.util.filterDeliveryLocation

class PresenterRegionChooser
(private val view : ContractChooseRegion.View,
 private val getRegionsTask : GetRegionsTask,
 private val getRegionsWithPickupPointsTask : GetRegionsWithPickupPointsTask,
 private val offerIds : Map<String, String>?,
 private val onlyPickupLocations : Boolean = false) : ContractChooseRegion.Presenter
{
    // Null until the first response with data arrives; once set, a later start call shows it
    // without a new request.
    private var regionsList : List<Region>? = null
    // This list is cleared and refilled on each display, so filtering never changes regionsList.
    private var visibleRegionsList : MutableList<Region> = mutableListOf()

    init {
        view.setPresenter(this)
    }

    override fun onDestroy() {
        getRegionsTask.dispose()
        getRegionsWithPickupPointsTask.dispose()
    }

    override fun start() {
        loadRegions()
    }

    override fun selectRegion(region: Region) {
        view.onRegionSelected(region)
    }

    override fun filterData(query : String?)
    {
        // Queries typed before the regions arrive are dropped and are not applied once the list
        // loads.
        if (regionsList == null) return

        if (query.isNullOrEmpty())
            showAllRegions()
        else {
            visibleRegionsList.clear()
            visibleRegionsList.addAll(filterDeliveryLocation(query, regionsList!!))
            showData(visibleRegionsList)
        }
    }

    private fun loadRegions() {
        if (!view.isActive()) {
            return
        }

        view.setRegionsTitleLabel()
        // The stored list is shown again, for example on a second start call, without a new
        // request.
        if (regionsList != null) {
            processRegionsList(regionsList!!)
        } else {
            getRegionsFromApi()
        }
    }

    private fun getRegionsFromApi()
    {
        if (view.isActive()) {
            view.setLoadingIndicator(true)
        }

        val observer : KtDisposableSingleObserver<DataSourceResponse<GetRegionsResponse>> =
            KtDisposableSingleObserver({
                if (!view.isActive()) {
                    return@KtDisposableSingleObserver
                }
                view.setLoadingIndicator(false)
                // A response with null data hides the loading indicator but leaves the shown list
                // as it was.
                it.data.data?.let {
                    processRegionsList(it)
                }
            }, {
                if (!view.isActive()) {
                    return@KtDisposableSingleObserver
                }
                view.setLoadingIndicator(false)
            })

        // Pickup regions need both the flag and the offer ids. With onlyPickupLocations true but
        // offerIds null, the plain task runs and still receives the flag.
        if (onlyPickupLocations && offerIds != null) {
            getRegionsWithPickupPointsTask.execute(observer,
                GetRegionsWithPickupPointsTask.Params(offerIds, onlyPickupLocations))
        } else {
            getRegionsTask.execute(observer, GetRegionsTask.Params(onlyPickupLocations))
        }
    }

    private fun processRegionsList(regions : List<Region>)
    {
        // An empty list is stored as well, so showData reports it through showEmptyList.
        regionsList = regions
        showAllRegions()
    }

    private fun showAllRegions()
    {
        visibleRegionsList.clear()
        regionsList?.let {
            visibleRegionsList.addAll(it)
        }
        showData(visibleRegionsList)
    }

    private fun showData(regions : List<Region>)
    {
        if (regions.isEmpty()) {
            view.showEmptyList()
        } else {
            view.showRegionsList(regions)
        }
    }
}
