/*
 * Builds the brand row shown in product details from the product's brand, and yields null when the
 * product has no brand or the brand fails the logo check below. A brand that passes becomes one
 * immutable item, with a missing name replaced by an empty string.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.cleancode._common.extensions.original
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer

class ProductDetailsItemBrand private constructor(
    val logoUrl: String?,
    val detailsUrl: String?,
    val name: String?
) : TrackableItem(), DisplayableProductDetailsItem {

    companion object {
        fun create(product: ProductDomainLayer): ProductDetailsItemBrand? {
            // Only brands with a non-empty logo image are shown
            return product.product.brand?.takeIf {
                it.image?.original?.let { original -> original.isNotEmpty() }.normalize()
            }?.let {
                ProductDetailsItemBrand(
                    logoUrl = it.image?.original ?: "",
                    detailsUrl = it.url?.formattedUrl,
                    name = it.name ?: ""
                )
            }
        }
    }

    override val SORT_ID: String = "brand_logo"

}
