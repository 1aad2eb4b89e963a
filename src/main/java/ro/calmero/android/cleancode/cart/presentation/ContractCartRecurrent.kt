/*
 * Declares the contract between a recurrent-cart screen and its presenter. The view forwards user
 * actions to the presenter, either as list positions (onClickATC, onClickItem, trackImpression) or
 * as items and products. The presenter answers through view callbacks for loading state, list
 * data, add-to-cart results, navigation and tracking.
 */
package ro.calmero.android.cleancode.cart.presentation

import android.content.Context

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.BaseView
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

interface ContractCartRecurrent {
    interface Presenter : RxBasePresenter {
        /**
         * Callers may pass only the product, because trackingData defaults to null and
         * shouldRequestAccessories defaults to true.
         */
        fun addProductToCart(product: Product, trackingData: TrackingData? = null, shouldRequestAccessories: Boolean = true)

        fun addRecommendationToFavorite(isChecked: Boolean, product: Product, headerReferer: String)

        /**
         * refreshAdultConsent takes the consent value explicitly, while
         * refreshAdultConsentOnRestart takes no argument.
         */
        fun refreshAdultConsent(adultConsent: Boolean)

        fun refreshAdultConsentOnRestart()

        /**
         * onClickATC, onClickItem and trackImpression receive only an Int position, so the
         * presenter must resolve it to an item itself.
         */
        fun onClickATC(position: Int)

        fun onClickItem(position: Int)

        fun removeItem(item: DisplayableProductListingItem)

        fun trackImpression(position: Int)

        fun trackPromotionClick(ctx: Context, banner: Banner, position: String)

        fun trackPromotionImpression(ctx: Context, banner: Banner, position: String)

        /** Helper to build [TrackingData] for a product. */
        fun getTrackingDataForProduct(product: ProductListingModel, productPosition: Int, isAddToCart: Boolean = false): TrackingData?

        fun getCurrentUserId(): String?
    }

    interface View : BaseView<Presenter> {
        fun trackProductImpression(item: ProductListingModel, position: Int)

        fun toggleLoading(show: Boolean)

        fun setData(data: List<DisplayableProductListingItem>)

        fun showAddToCartMessage(success: Boolean)

        fun trackAddToCart(trackingData: TrackingData?)

        fun trackAddRemoveFromFavorites(product: Product, isAdded: Boolean)

        /**
         * trackingData is optional here too and defaults to null.
         */
        fun showOtherOffers(product: Product, trackingData: TrackingData? = null)

        fun showProductDetails(product: ProductListingModel, productPosition: Int)

        fun showReserveInShowroom(product: Product)

        /**
         * payload defaults to null, so callers may omit it when they have no extra data for the
         * change.
         */
        fun notifyItemChanged(position: Int, payload: Any? = null)
    }
}
