/*
 * A spacer item for the product details list. It holds no data and its sort key is a fixed
 * placeholder.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

class ProductDetailsItemSpace private constructor() : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID: String = "not_necessary"

    companion object {
        fun create(): ProductDetailsItemSpace {
            return ProductDetailsItemSpace()
        }
    }
}
