/*
 * Produces the collapsed specifications item for product details, but only when the product's
 * flags mark it as having characteristics, and returns null otherwise. The characteristics model
 * is built from the product once, when the item is created, and is then held in data.
 */
package ro.calmero.android.cleancode.product.domain.model.v2

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.DisplayableProductDetailsItem
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductCharacteristics
import ro.calmero.android.cleancode.product.presentation.listing.util.getCharacteristicsModelFrom

class ProductDetailsItemCollapsedSpecifications(
    val data: ViewProductCharacteristics.CharacteristicsModel
) : DisplayableProductDetailsItem {

    companion object {

        fun create(item: ProductDomainLayer): ProductDetailsItemCollapsedSpecifications? {
            // flags may be absent, so normalize() turns the nullable flag into the plain Boolean
            // that the if needs.
            return if (item.product.flags?.isHasCharacteristics.normalize())
                ProductDetailsItemCollapsedSpecifications(getCharacteristicsModelFrom(item.product))
            else
                null
        }

    }

    override val SORT_ID: String = "collapsed_specifications"

}
