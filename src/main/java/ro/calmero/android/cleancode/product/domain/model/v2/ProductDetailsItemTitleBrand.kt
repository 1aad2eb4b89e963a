/*
 * Builds the brand item shown with the product title from the product's brand name and its
 * formatted URL. It returns null when there is no brand or the brand name is empty.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer

class ProductDetailsItemTitleBrand(
    val brandName : String,
    val brandMobileUrl : String?
) : DisplayableProductDetailsItem {

    override val SORT_ID = "product_brand"

    companion object{
        fun create(
            product : ProductDomainLayer
        ): ProductDetailsItemTitleBrand? {

            // Brands whose name is null or empty are filtered out here, so brandName is never
            // empty. orEmpty below only satisfies the non-null type. brandMobileUrl stays null
            // when the brand has no URL.
            return product.product.brand?.takeIf {
                (it.name?.isNotEmpty()).normalize()
            }?.let {
                ProductDetailsItemTitleBrand(
                    brandName = it.name.orEmpty(),
                    brandMobileUrl = it.url?.formattedUrl
                )
            }
        }
    }
}
