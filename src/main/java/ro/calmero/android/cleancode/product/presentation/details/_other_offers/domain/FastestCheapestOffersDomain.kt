/*
 * Builds the product-details widget that lists a product's alternative offers. create takes the
 * server's cheapest and fastest offers first, then falls back to the product's first listed offer,
 * and returns null when neither gives a row. Each row puts the chosen offer onto a fresh product
 * that copies the original's part number, image and brand, so the listing shows the same item with
 * another offer's data. A delivery line is added when the offer has an estimate with a start for
 * its best delivery method.
 */
package ro.calmero.android.cleancode.product.presentation.details._other_offers.domain

import android.text.SpannableStringBuilder

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationIntervalItem
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.DeliveryEstimateTextType
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._other_offers.data.FastestCheapestOffersData
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingConfig
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd.SourceArea

data class FastestCheapestOffersDomain(val offersCount: Int?, val otherOffers: List<FastestCheapestOfferDisplayData>, val showMoreButton: Boolean = false, val isOtherOffersClickEnabled: Boolean) : DisplayableProductDetailsItem, DisplayableProductListingItem {

    companion object {
        fun create(data: FastestCheapestOffersData?, originalProduct: Product, productListingConfig: ProductListingConfig, isOtherOffersClickEnabled: Boolean): FastestCheapestOffersDomain? {
            // The size of the product's own offer list is kept as the count only when no response
            // arrives.
            var offersCount: Int? = (originalProduct.multipleOffers?.size)
            val otherOffers = mutableListOf<FastestCheapestOfferDisplayData>()
            if (data != null) {
                // A response replaces the count even when its total is null, so a response with no
                // total gives a null count.
                offersCount = data.total
                // The cheapest offer is added before the fastest, so when both are present it is
                // the first of the two rows.
                data.cheapestOffer?.let { otherOffers.add(createProd(it, originalProduct, data.cheapestLabel, SourceArea.CHEAPEST_OFFER, productListingConfig)) }
                data.fastestOffer?.let { otherOffers.add(createProd(it, originalProduct, data.fastestLabel, SourceArea.FASTEST_OFFER, productListingConfig)) }
            }
            // The fallback runs only if the response added no row, for example when the response
            // is null or has neither offer.
            if (otherOffers.isEmpty()) {
                originalProduct.multipleOffers?.firstOrNull()?.let { otherOffers.add(createProd(it, originalProduct, null, SourceArea.OTHER_OFFERS, productListingConfig)) }
            }
            // Null tells the caller there is no widget to show.
            if (otherOffers.isEmpty()) return null
            return FastestCheapestOffersDomain(offersCount, otherOffers, true, isOtherOffersClickEnabled)
        }

        private fun createProd(overrideOffer: Offer, originalProduct: Product, label: String?, sourceArea: SourceArea, productListingConfig: ProductListingConfig): FastestCheapestOfferDisplayData {
            // Only these four fields are set, so every other field keeps the value it has after
            // Product().
            val prod = Product().apply {
                partNumberKey = originalProduct.partNumberKey
                image = originalProduct.image
                brand = originalProduct.brand
                offer = overrideOffer
            }
            return FastestCheapestOfferDisplayData(ProductListingModel.create(prod, productListingConfig), label, getDeliveryEstimation(overrideOffer), sourceArea)
        }

        private fun getDeliveryEstimation(offer: Offer): CharSequence? {
            // With no best delivery method, or no estimate with a start for that method, the row
            // shows no delivery text.
            val method = offer.bestDeliveryMethod ?: return null
            val data = offer.deliveryEstimate?.get(method)
            if (data?.start == null) return null
            // A missing estimation label becomes an empty string, so the order-delivery prefix is
            // still shown.
            val estimationLabel = DeliveryEstimationIntervalItem.create(data, DeliveryEstimateTextType.Delivery).estimationLabel?.toString() ?: ""
            return SpannableStringBuilder().append(Pocket.getString(R.string.label_delivery_order)).append(" ").append(estimationLabel.getColored(Pocket.getColor(R.color.misc_green)))
        }
    }

    /**
     * Fixed identifier for this widget type.
     */
    override val SORT_ID: String="other_offers_widget"
}
