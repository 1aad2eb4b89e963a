/*
 * Handles clicks on cart product cards by passing them to the fragment and its model. A product
 * click does nothing when the model has no item at that position. Otherwise it builds tracking
 * data, adding the recommendation tracker when one is present, and opens either the other-offers
 * screen or the product details. ATC and ATF clicks pass the position straight to the model.
 */
package ro.calmero.android.cleancode.cart_new

import ro.calmero.android.cleancode._common.extensions.isOfferResealed
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker

class CartListingListener(private val fragment: FragmentCartRegularNew) :
    ProductListingVH.ProductListingListener {
    override fun onClickProduct(position: Int) {
        fragment.model.getProductAtPos(position)?.let {
            val tData = fragment.model.getTrackingData(
                it.original, recTracker = it.rec.recInfo?.basicRecommendationTracker()
            )

            // Resealed offers open the other-offers screen filtered to resealed, and this branch
            // reports no recommendation click.
            if (it.original.offer
                    ?.isOfferResealed()
                    .normalize()
            ) {
                fragment.openOtherOffersScreen(it.original, tData, OtherOffersType.Resealed)
            } else {
                fragment.showProductDetails(it.original, tData)
                // A missing recommendation index is reported as -1.
                fragment.recTrackingListener?.trackProductClick(
                    it.original,
                    it.rec.recInfo?.index ?: -1,
                    it.rec.recommendation?.index ?: -1,
                    it.rec.recommendation?.trackingAlias.normalize()
                )
            }
        }
    }

    override fun onClickATC(position: Int) {
        fragment.model.onClickATC(position)
    }

    override fun onClickATF(position: Int) {
        fragment.model.onClickATF(position)
    }
}
