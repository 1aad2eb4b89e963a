/*
 * Wraps the product's characteristics model as a product-details entry. The factory creates it
 * only when the product's flags mark it as having characteristics, and returns null otherwise.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.listing.util.getCharacteristicsModelFrom

data class ProductDetailsItemCharacteristicsSnippet private constructor(val data: ViewProductCharacteristics.CharacteristicsModel) :
    DisplayableProductDetailsItem, Serializable {
    override val SORT_ID = "specifications"

    companion object {
        fun create(item: ProductDomainLayer): ProductDetailsItemCharacteristicsSnippet? {
            // When flags is null, the check passes a null value to normalize.
            return if (item.product.flags?.isHasCharacteristics.normalize()) {
                ProductDetailsItemCharacteristicsSnippet(getCharacteristicsModelFrom(item.product))
            } else null
        }
    }
}
