/*
 * Produces the green tax and compliance disclaimer item, or null when there is neither a label to
 * show nor a disclaimer.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize

data class ProductDetailsItemGreenTax private constructor(
    val greenTax: String?,
    val complianceDisclaimer: String? = null
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "greenTax"

    companion object {
        fun create(item: ProductDomainLayer, legalDisclaimer: String? = null): ProductDetailsItemGreenTax? {
            // The label is kept only when the normalized non-empty check and isVisible both hold.
            // Otherwise greenTax is null.
            val greenTax = item.displayOffer.greenTax?.takeIf {
                it.label?.isNotEmpty().normalize() && it.isVisible
            }?.label

            // Either value alone is enough. For example, a hidden tax with a disclaimer still
            // yields an item with a null greenTax.
            return if (greenTax != null || legalDisclaimer != null) ProductDetailsItemGreenTax(
                greenTax,
                complianceDisclaimer = legalDisclaimer
            ) else null
        }
    }
}
