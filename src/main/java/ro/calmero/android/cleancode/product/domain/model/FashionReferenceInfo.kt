/*
 * Wraps a product's fashion reference as a displayable details item, built only through create.
 * The sort id is the caller's override, or "family" when none is given.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

import ro.calmero.android.holders.FashionReference

class FashionReferenceInfo private constructor(
        val data: FashionReference?,
        overrideSortId: String?) : DisplayableProductDetailsItem, Serializable {

    /**
     * A null override falls back to "family", which is also the value of sortIdFamily.
     */
    override val SORT_ID: String = overrideSortId ?: DisplayableProductDetailsItem.SORT_ID_FAMILY


    companion object {
        fun create(item: ProductDomainLayer, overrideSortId: String? = null): FashionReferenceInfo? {
            val fashionReference = item.product.fashionReference
            // A reference with an empty modelFittingSize and a null modelDimension yields null,
            // even though the reference itself is present.
            return if (fashionReference != null &&
                    (!fashionReference.modelFittingSize.isNullOrEmpty() || !fashionReference.modelDimension.isNullOrEmpty())) {
                FashionReferenceInfo(fashionReference, overrideSortId)
            } else {
                null
            }
        }
    }
}
