/*
 * Turns clicks on product recommendation cards shown on the home screen into navigation, cart,
 * favorite and deep-link actions carried out by the home fragment and its presenter. Each product
 * action first builds a RefererProd through getRefererForRecomm, which picks its fields by whether
 * the item is a flash deal and whether the action is add-to-cart or add-to-favorites.
 * getTrackingData wraps that referer with the product, the recommendation tracker, the home source
 * area and the current user id. The results go either to presenter calls or to screens started
 * from the fragment.
 */
package ro.calmero.android.cleancode.home.presentation.view

import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.recommendations_v2.utils.isFlashDeals
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.HomeEventConfig
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

class HomeProductRecommendationListener(private val home: FragmentHome) : ProductRecommendationListener {

    /**
     * Only the referer's link string reaches the presenter, isChecked is passed as the new
     * favorite state, and position is not used.
     */
    override fun onFavoriteRecommendationsClick(
        isChecked: Boolean,
        recProduct: ProductRecommendationItem,
        position: Int
    )= home.presenter.addRecommendationToFavorite(
        isProductFavorite = isChecked,
        product = recProduct.product,
        referer = getRefererForRecomm(recProduct, addToFavs = true).link
    )

    override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
        // Only history recommendations also log an event, and it sends the position exactly as
        // received.
        if (recProduct.recommendationType == RecommendationType.HISTORY){
            TrackingManager.trackEventWithPosition(HomeEventConfig.HistoryProductClick,position)
        }
        // This call does not pass the add-to-cart flag, so the referer comes from the plain-click
        // branch of getRefererForRecomm.
        val data =getTrackingData(recProduct)
        home.navigateToProductDetails(
            ProductArgs.create(
                product = recProduct.product,
                referer = data.stringReferer,
                provider = recProduct.provider,
                recId = recProduct.recId,
                refCode = recProduct.product.refCode,
                destinationType = ProductDetailsDestinationType.BottomNavigation,
                trackingData = data
            )
        )
    }

    override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
        // With the add-to-cart flag set, the referer carries the source area instead of
        // isRefreshed.
        val tdata = getTrackingData(recProduct, true)
        // The checks run in a fixed order. An unfair price opens the other offers screen.
        // Otherwise, showroom-only products open the reservation flow, and installable products
        // open installation services only when service localities are enabled. Everything else is
        // added to the cart by the presenter.
        if (recProduct.hasUnfairPrice) {
            home.runWithContext {context->
                context.run {
                    val args = OtherOffersArgs(recProduct.product,
                        recProduct.product.offer,
                        tdata.stringReferer
                    )
                    // The intent is built with the provided context but started from the fragment.
                    home.startActivity(ActivityOtherOffers.getStartIntent(context, args))
                }
            }

        } else {
            if (recProduct.product.hasOnlyInShowroomFlag()) {
                home.openReserveInShowroom(recProduct)
            } else if (recProduct.product.hasInstallationService && home.isServiceLocalitiesEnabled) {
                // Installation services receive the header referer object rather than a string.
                home.openInstallationServices(recProduct, tdata.headerReferer)
            } else {
                home.presenter.onClickAddToCart(recProduct.product, tdata)
            }
        }
    }

    override fun onRecWidgetClick(url: String?) {
        // A null url is ignored. Inside run, this is the non-null url handed to DeepLinkHandler.
        url?.run {
            home.runWithContext { context ->
                DeepLinkHandler.open(context, this)
            }
        }
    }

    override fun onAdultConsentRecommendationsClick() {
        home.openAdultConsentDialog()
    }

    /**
     * isAddToCart defaults to false, so product-detail navigation gets the click referer, which
     * the builder stores as the header referer.
     */
    private fun getTrackingData(
        item: ProductRecommendationItem,
        isAddToCart: Boolean = false
    ): TrackingData {
        val prod = getRefererForRecomm(item, isAddToCart)
        val product = TrackableProduct.fromProduct(item.product)
        return TrackingData.Builder()
            .trackableProduct(product)
            .recommendationsTracker(item.basicRecommendationTracker())
            .sourceArea(RefererProd.SourceArea.HOME)
            .headerReferer(prod)
            .userId(home.presenter.getCurrentUserId())
            .build()
    }

    /**
     * Picks one of six referer shapes. For flash deals, add-to-cart uses the general link plus the
     * item's source area, while other actions use the item's tracker link, with isRefreshed set
     * only for plain clicks. For other items every shape carries the tracker link, provider, recId
     * and product refCode. Add-to-cart adds the source area, and the others add isRefreshed. If
     * both flags are true, addToCart wins because it is checked first.
     */
    private fun getRefererForRecomm(
        item: ProductRecommendationItem,
        addToCart: Boolean = false,
        addToFavs: Boolean = false
    ): RefererProd {
        val isFlashDeals = item.isFlashDeals()
        // isRefreshed is fixed here, so every branch that sets it passes false.
        val isRefreshed = false
        return if (isFlashDeals) {
            if (addToCart)

                RefererProd.Builder()
                    .url(RefererTrackerLinks.EMAG_GENERAL.value)
                    .sourceArea(sourceArea = item.sourceArea)
                    .build()
            else {
                if (addToFavs) {
                    RefererProd.Builder()
                        .url(item.refTracker.value)
                        .build()
                } else
                    RefererProd.Builder()
                        .url(item.refTracker.value)
                        .isRefreshed(isRefreshed = isRefreshed)
                        .build()
            }

        } else
            if (addToCart)
                RefererProd.Builder()
                    .url(item.refTracker.value)
                    .provider(provider = item.provider)
                    .recId(recId = item.recId)
                    .refCode(refCode = item.product.refCode)
                    .sourceArea(sourceArea = item.sourceArea)
                    .build()
            else if (addToFavs) {
                // This favorites branch and the plain-click branch below build identical referers.
                RefererProd.Builder()
                    .url(item.refTracker.value)
                    .provider(provider = item.provider)
                    .recId(recId = item.recId)
                    .refCode(refCode = item.product.refCode)
                    .isRefreshed(isRefreshed = isRefreshed)
                    .build()
            } else {
                RefererProd.Builder()
                    .url(item.refTracker.value)
                    .provider(provider = item.provider)
                    .recId(recId = item.recId)
                    .refCode(refCode = item.product.refCode)
                    .isRefreshed(isRefreshed = isRefreshed)
                    .build()
            }
    }
}
