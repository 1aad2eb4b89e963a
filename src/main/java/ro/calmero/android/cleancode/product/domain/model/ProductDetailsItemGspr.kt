/*
 * Builds the product-details item for the GSPR block, pairing the product's brand name and link
 * with the GSPR button text and link. The private constructor leaves the companion create as the
 * only way to build one. create returns null when the product has no valid GSPR data.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.holders.isValid

data class ProductDetailsItemGspr private constructor(
    val brandPrefix: String,
    val brandName: String,
    val brandUrl: String,
    val gsprLabel: String,
    val gsprLink: String,
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "gspr"

    companion object {
        fun create(item: ProductDomainLayer): ProductDetailsItemGspr? {
            // This is null when gspr is absent or isValid() rejects it. Either case makes create
            // return null, so callers must skip the item.
            val gspr = item.product.gspr
                ?.takeIf { it.isValid() }

            if (gspr != null) {
                return ProductDetailsItemGspr(
                    brandPrefix = Pocket.getString(R.string.brand),
                    brandName = item.product.brand?.name.orEmpty(),
                    brandUrl = item.product.brand?.url?.formattedUrl.orEmpty(),
                    gsprLabel = gspr.buttonText.orEmpty(),
                    // The link template carries a placeholder for the displayed offer id
                    gsprLink = gspr.url?.formattedUrl.orEmpty()
                        .replace("{OFFER_ID}", item.displayOffer.id.toString()),
                )
            }
            return null
        }
    }
}
