/*
 * Presenter for the accessories screen: start either shows one given section directly or loads
 * recommendations for a zone, groups their products by category and hands the sections to the
 * view. The loaded sections stay in data so that seeMore can look one up by index later. Adding to
 * cart runs its own task and reports success with a toast and a tracking call. Both tasks are
 * registered as disposables at construction and cancelled together in onDestroy. Every view call
 * is guarded by isActive so results that arrive after the view has gone are dropped.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.presenter

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.domain.usecase.AddProductToCartTaskRX
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesSection
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.ContractAccessories
import ro.calmero.android.cleancode.product.util.getImageSizesForRecommendations
import ro.calmero.android.cleancode.recommendations.domain.usecase.GetRecommendationsByZoneTask
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class PresenterAccessories(
    private val view: ContractAccessories.View,
    private val identifier: String? = null,
    private val zone: RecommendationZone? = null,
    private val seeMoreSection: AccessoriesSection? = null,
    private val addProductToCart: AddProductToCartTaskRX,
    private val getRecommendationsByZoneTask: GetRecommendationsByZoneTask,
    private val screenWidth: Int,
    private val remoteConfigAdapter: RemoteConfigAdapter
) : DisposablePresenter(), ContractAccessories.Presenter {

    /**
     * Sections from the last successful load, in category order; stays empty when start took the
     * seeMoreSection path or the load failed.
     */
    var data: List<AccessoriesSection> = emptyList()

    /**
     * Computed once from the screen width and sent with each recommendations request.
     */
    private val recommendationsImageSizes: String = getImageSizesForRecommendations(screenWidth)
    private val isUnfairPriceEnabled: Boolean =
        remoteConfigAdapter.getBoolean("is_fair_price_enabled")

    init {
        // Registers this presenter with the view before any task can call back into it.
        view.setPresenter(this)
        // Registering both tasks lets the single dispose() in onDestroy cancel any request still
        // in flight.
        addDisposables(addProductToCart, getRecommendationsByZoneTask)
    }

    private fun getRecommendationsByZone() {
        showLoading(true)
        // A missing identifier is sent as an empty string, and a missing zone falls back to MCART.
        getRecommendationsByZoneTask.execute(
            KtDisposableSingleObserver<Recommendations>(
                onSuccess = { recommendationsResponse ->

                    data = mapRecommendationsToSections(recommendationsResponse)

                    if (view.isActive()) {
                        // The view was already checked as active just above, so the view is called
                        // directly here rather than through the guarded helper.
                        view.showLoading(false)
                        view.showCategoryListing(data)
                        view.setTitle(recommendationsResponse?.scenarioName ?: "")
                        RecommendationsTracker.Builder(
                            trackingAlias = recommendationsResponse?.trackingAlias,
                            recId = recommendationsResponse?.id,
                            provider = recommendationsResponse?.provider,
                            scenarioId = recommendationsResponse?.scenarioId
                        )
                            .build()
                            .let { view.setRecommTracker(it) }
                    }
                },
                onError = {
                    if (view.isActive())
                        view.showLoading(false)
                }
            ),
            GetRecommendationsByZoneTask.Params(
                identifier = identifier ?: "",
                zones = zone ?: RecommendationZone.MCART,
                resizedImages = recommendationsImageSizes
            )
        )
    }

    /**
     * Guarded helper so that loading state is never pushed to an inactive view.
     */
    private fun showLoading(show: Boolean) = with(view) {
        if (isActive())
            showLoading(show)
    }

    private fun mapRecommendationsToSections(
        recommendationsResponse: Recommendations?
    ): List<AccessoriesSection> {
        // A null response or a null product list yields no sections.
        val recommendations = recommendationsResponse?.products ?: return emptyList()

        // groupBy keeps categories in order of first appearance, so products A(X), B(Y), C(X)
        // become sections X=[A, C] and Y=[B].
        return recommendations
            .groupBy { it.category }
            .map { (category, products) ->
                AccessoriesSection(
                    title = category.name,
                    products = products
                )
            }
    }

    override fun addProductToCart(product: Product, trackingData: TrackingData) {
        showLoading(true)
        val promoPack = ProductUtils.getPromoPackFromProduct(product)
        // The trackable product already in trackingData is preferred, and one is built from the
        // product only when it is absent.
        addProductToCart.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddToCartResponse>>(
                onSuccess = {
                    if (view.isActive()) {
                        view.showToast(R.string.product_add_success)
                        view.showLoading(false)
                        view.trackAddToCart(trackingData)
                    }
                },
                onError = {
                    showLoading(false)
                }
            ),
            AddProductToCartTaskRX.Params(
                product = trackingData.trackableProduct ?: TrackableProduct.fromProduct(product),
                promoPack = promoPack,
                headerReferer = trackingData.headerReferer
            )
        )
    }

    override fun seeMore(sectionIndex: Int) {
        // sectionIndex must be a valid index into data, which holds sections only after a
        // successful load.
        val section = data[sectionIndex]
        if (view.isActive())
            view.showMore(section)
    }

    override fun onDestroy() {
        dispose()
    }

    override fun start() {
        seeMoreSection?.let {
            if (view.isActive()) {
                view.showFullListing(it)
                view.setTitle(it.title)
            }
            // This return leaves start itself, so the elvis branch runs only when seeMoreSection
            // is null and no network load happens for a preset section.
            return
        } ?: getRecommendationsByZone()
    }
}
