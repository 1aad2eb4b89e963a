/*
 * Builds a recommendation bundle from a Recommendations result and exposes a total price for the
 * selected items. create turns the bundle product's collection into RecBundleItem entries. It
 * takes recommendation info from the last recommended product, or else builds it from the last
 * collection product. totalPrice is recomputed on every read from the items' isSelected flags, so
 * toggling an item updates it without rebuilding the model.
 */
package ro.calmero.android.cleancode.product.presentation.details._recbundle.domain.model

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getBundleVendor
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductBundleItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.PriceUiBuilder

data class RecBundleModel(
    val rec: Recommendations,
    val recInfo: ProductRecommendationItem,
    val title: String,
    val sortId: String?,
    val bundleItems: List<RecBundleItem>,
    val currency: String?,
    val recIndex: Int,
    val recTrackingAlias: String?,
    val recId: String,
    val provider: String,
    val bundleVendor: ProductBundleItem? = null
) : TrackableItem(), DisplayableProductDetailsItem {

    /**
     * Falls back to a fixed sort key when no sortId is given.
     */
    override val SORT_ID = sortId ?: "recommendation_packagesAndPromotions"

    val totalPrice: CharSequence? get() {
        // Sum of the prices of the selected items; null when nothing is selected
        val totalSum = bundleItems.filter { it.isSelected }.sumOf { it.price }

        // A sum of 0 also happens when every selected item has price 0.0, for example products
        // without an offer. In that case no label is shown either.
        return if (totalSum > 0) {
            PriceUiBuilder.Builder(totalSum)
                .withCurrency(currency)
                .withPriceColor(Pocket.getColor(R.color.misc_red))
                .withPrefix(Pocket.getString(R.string.buy_together))
                .withPrefixTextColor(Pocket.getColor(R.color.primary_text))
                .build()
        } else {
            null
        }
    }


    companion object {
        /**
         * With an empty list, an empty Product() is used, so the result is never null.
         */
        private fun asRecInfo(list: List<Product>, item: Recommendations) = (list.lastOrNull() ?: Product())
            .let {
                ProductRecommendationItem(
                    it,
                    provider = item.provider,
                    recId = item.id,
                    refCode = it.refCode,
                    isFavorite = false,
                )
            }

        fun create(item: Recommendations, sortId: String?, screenWidth: Int): RecBundleModel? {
            return with(item) {
                // Returns null when the bundle product or its collections are missing. An empty
                // collection still yields a model with no items.
                bundleProduct?.productCollections?.let {
                    // recId and provider default to empty strings. bundleVendor comes from the
                    // offer of the first collection product.
                    RecBundleModel(
                        rec = item,
                        recInfo = recProducts.lastOrNull() ?: asRecInfo(it, item),
                        title = title,
                        sortId = sortId,
                        bundleItems = it.map { item -> RecBundleItem.create(item, screenWidth) },
                        currency = bundleProduct?.price?.currency?.name?.display,
                        recIndex = index,
                        recTrackingAlias = trackingAlias,
                        recId = id ?: "",
                        provider = provider ?: "",
                        bundleVendor = it.firstOrNull()?.let { first -> first.offer.getBundleVendor() }
                    )
                }
            }
        }
    }
}
