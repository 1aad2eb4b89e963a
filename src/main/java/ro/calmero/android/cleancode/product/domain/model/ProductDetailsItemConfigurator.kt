/*
 * Wraps the category's configurator as the shopping-assistant entry on product details. The
 * factory creates it only when the caller enables it and the product's category has a
 * configurator.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable
import ro.calmero.android.cleancode.product.data.model.Configurator

class ProductDetailsItemConfigurator private constructor(val data: Configurator) : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID = "assistant"

    companion object {
        fun create(item: ProductDomainLayer, displayShoppingAssistant: Boolean): ProductDetailsItemConfigurator? {
            return if (displayShoppingAssistant) {
                // A null category or a null configurator returns null, the same result as a
                // disabled assistant.
                item.product.category?.configurator?.let { ProductDetailsItemConfigurator(it) }
            } else null
        }
    }
}
