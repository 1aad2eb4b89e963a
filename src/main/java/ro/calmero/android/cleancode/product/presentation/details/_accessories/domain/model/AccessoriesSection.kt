/*
 * Titled accessories section of product details listing products, with an optional DSA model.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model

import java.io.Serializable
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel
import ro.calmero.android.holders.Product

data class AccessoriesSection(
    val title: String,
    val products: List<Product>,
    val dsaUIModel: DSAUIModel? = null
) : Serializable, DisplayableProductListingItem {

    /**
     * True only with more than two products: 3 products shows the more section, 2 do not.
     */
    val isMoreSectionVisible: Boolean
        get() = products.size > sectionProductThreshold

    companion object {
        const val sectionProductThreshold = 2
    }
}
