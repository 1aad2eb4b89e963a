/*
 * Builds the warranty and extra services section from the display offer and the product's service
 * groups. It returns null only when the offer has no warranty flag and there are no services.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductServices.WarrantyModel
import ro.calmero.android.holders.ServiceItemsGroup

data class ProductDetailsItemServices private constructor(val warranty: WarrantyModel, val services: List<ServiceItemsGroup>) : DisplayableProductDetailsItem, Serializable {
    override val SORT_ID: String = "extraWarranties"

    companion object {
        fun create(item: ProductDomainLayer, isEuroPriceDisplayed: Boolean = false): ProductDetailsItemServices? {
            val hasWarranty = item.displayOffer.flags?.hasWarranty.normalize()
            val services = item.services ?: listOf()
            val warranties = item.displayOffer.warranties
            // Missing warranty texts become empty strings, so WarrantyModel never receives null
            // text.
            val individualWarrantyText = warranties?.individual?.text ?: ""
            val judicialWarrantyText = warranties?.judicial?.text ?: ""
            val warranty = WarrantyModel(hasWarranty, individualWarrantyText, judicialWarrantyText, isEuroPriceDisplayed)
            // Services alone are enough: a product without a warranty but with one service group
            // still gets the section.
            return if (!hasWarranty && services.isEmpty()) null
            else ProductDetailsItemServices(warranty, services)
        }
    }
}
