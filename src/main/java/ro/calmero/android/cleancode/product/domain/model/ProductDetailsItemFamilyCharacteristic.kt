/*
 * Turns a product's family characteristics into one details row each, all sharing the same
 * fashion, design, sort id and legal unit values.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.holders.LegalUnit
import ro.calmero.android.holders.product.characteristic.Characteristic

data class ProductDetailsItemFamilyCharacteristic private constructor(
    val data: Characteristic,
    val isFashionProduct : Boolean,
    val isNewDesignEnabled: Boolean,
    private val overrideSortId: String?,
    val legalUnit: LegalUnit?
) : DisplayableProductDetailsItem, Serializable {

    /**
     * Rows sort under "family" unless the caller passes overrideSortId.
     */
    override val SORT_ID: String = overrideSortId ?: "family"

    companion object {
        fun createAll(
            item: ProductDomainLayer,
            isFashionProduct: Boolean,
            isNewDesignEnabled: Boolean,
            overrideSortId: String? = null,
            legalUnit: LegalUnit?
        ): List<DisplayableProductDetailsItem> {
            // Resealed offers and products without the has-family flag get no rows, and a missing
            // family or characteristics list also gives an empty list.
            return if (!item.isResealedOffer && item.product.flags?.isHasFamily.normalize()) item.product.family
                ?.characteristics
                ?.map { ProductDetailsItemFamilyCharacteristic(it, isFashionProduct, isNewDesignEnabled, overrideSortId, legalUnit) }
                ?: emptyList()
            else emptyList()
        }
    }
}
