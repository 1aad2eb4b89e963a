/*
 * Builds the benefits section of a product details page from the display offer's labels and
 * loyalty data, or returns nothing when neither yields a benefit. create maps the labels to info
 * benefits and adds a loyalty benefit only when the offer flags allow it. It then wraps both,
 * together with the product, in an item sorted under "benefits".
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBenefits
import ro.calmero.android.cleancode.product.presentation.listing.util.getInfoBenefitModelsFrom
import ro.calmero.android.cleancode.product.presentation.listing.util.getLoyaltyBenefitModelFrom
import ro.calmero.android.holders.Product

data class ProductDetailsItemBenefits private constructor(
    val data: ViewProductBenefits.BenefitsModel,
    val product: Product
) : DisplayableProductDetailsItem, Serializable {

    override val SORT_ID: String = "benefits"

    companion object {

        fun create(item: ProductDomainLayer): ProductDetailsItemBenefits? {
            val infoBenefits = getInfoBenefitModelsFrom(item.displayOffer.labels)
            // Loyalty data is used only when the offer flags' hasLoyaltyPoints passes normalize();
            // a null loyalty or a failed check leaves loyaltyBenefit null.
            val loyaltyBenefit = item.displayOffer.loyalty
                ?.takeIf { item.displayOffer.flags?.hasLoyaltyPoints.normalize() }
                ?.let(::getLoyaltyBenefitModelFrom)

            // Returning null lets callers drop the section: for example, labels that map to no
            // info benefit plus no eligible loyalty give no item.
            if (infoBenefits.isEmpty() && loyaltyBenefit == null)
                return null

            return ProductDetailsItemBenefits(
                ViewProductBenefits.BenefitsModel(loyaltyBenefit, infoBenefits),
                item.product
            )
        }

    }

}
