/*
 * Builds the list item that offers extra warranty and protect-plus services for the product's
 * displayed offer. The item also holds the services already chosen in each group. The companion
 * create reads the available groups from the display offer and the chosen items from the product's
 * services. It returns null when the product is missing or when neither group has items.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.services

import java.io.Serializable
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.extensions.findExtraWarrantyService
import ro.calmero.android.cleancode._common.extensions.findProtectPlusService
import ro.calmero.android.cleancode._common.extensions.isExtraWarranty
import ro.calmero.android.cleancode._common.extensions.isProtectPlus
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.holders.ServiceItemsGroup

data class ExtraServicesUIModel(
    val warranties: ServiceItemsGroup?,
    val protectPlus: ServiceItemsGroup?,
    val selectedWarranties: MutableList<ServiceItem>,
    val selectedProtectPlus: MutableList<ServiceItem>,
    val offerId: Int,
    val isEuroPriceDisplayed: Boolean = false,
) : Serializable, DisplayableProductListingItem {

    val hasSelectedWarranties: Boolean
        get() = selectedWarranties.isNotEmpty()

    val hasSelectedProtectPlus: Boolean
        get() = selectedProtectPlus.isNotEmpty()

    /**
     * Equality ignores selectedWarranties, selectedProtectPlus and isEuroPriceDisplayed. A model
     * whose selection lists were changed in place therefore still equals its earlier state.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ExtraServicesUIModel
        if (warranties != other.warranties) return false
        if (protectPlus != other.protectPlus) return false
        if (offerId != other.offerId) return false
        return true
    }

    override fun hashCode(): Int {
        // Uses the 31-multiplier scheme of a generated data class hash, but only over warranties,
        // protectPlus and offerId, matching equals. A null group hashes to 0.
        var result = warranties?.hashCode() ?: 0
        result = 31 * result + (protectPlus?.hashCode() ?: 0)
        result = 31 * result + offerId
        return result
    }

    companion object {
        fun create(
            productDomainLayer: ProductDomainLayer?,
            isEuroPriceDisplayed: Boolean
        ): ExtraServicesUIModel? {
            productDomainLayer ?: return null
            val warranties = productDomainLayer.displayOffer.findExtraWarrantyService()
            val protectPlus = productDomainLayer.displayOffer.findProtectPlusService()
            // Keeps only services that have a non-null selectedItem and count as extra warranty,
            // then takes that item. A null services list gives an empty mutable list.
            val selectedWarranties =
                productDomainLayer.services
                    ?.filter { it.selectedItem != null && it.isExtraWarranty() }
                    ?.mapNotNull { it.selectedItem }
                    .orEmpty()
                    .toMutableList()
            // Uses the same steps as the warranty selection, filtered with isProtectPlus instead.
            val selectedProtectPlus =
                productDomainLayer.services
                    ?.filter { it.selectedItem != null && it.isProtectPlus() }
                    ?.mapNotNull { it.selectedItem }
                    .orEmpty()
                    .toMutableList()
            return ExtraServicesUIModel(
                warranties,
                protectPlus,
                selectedWarranties,
                selectedProtectPlus,
                productDomainLayer.displayOffer.id,
                isEuroPriceDisplayed
            ).takeIf {
                // The model is kept only when at least one group has a non-empty item list.
                // normalize turns each nullable result, from a missing group or missing items,
                // into a plain Boolean for the or.
                warranties?.items?.isNotEmpty().normalize() || protectPlus?.items?.isNotEmpty()
                    .normalize()
            }
        }
    }

}
