/*
 * Builds the details item listing bundles grouped by vendor for the displayed offer, or returns
 * null when getMetroBundles finds none.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.getMetroBundles
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.bundles.BundleFirst

data class ProductDetailsItemMetroBundles private constructor(
    val offer: Offer,
    val data: Map<Vendor, List<BundleFirst>>,
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "metro"

    companion object {
        fun create(item: ProductDomainLayer): ProductDetailsItemMetroBundles? {
            // takeIf turns an empty map into null, so a product without bundles produces no item
            // rather than an empty one.
            return item.product.getMetroBundles(item.displayOffer)
                .takeIf { it.isNotEmpty() }?.let {
                    ProductDetailsItemMetroBundles(
                        offer = item.displayOffer,
                        data = it,
                    )
                }
        }
    }

}
