/*
 * Carries optional filters, filter conditions and visual search image data between screens inside
 * an Android Bundle. toBundle writes each field under a constant key and fromBundle reads it back
 * with the same key, so the two must stay in step.
 */
package ro.calmero.android.cleancode.products.filters.presentation.model

import android.os.Bundle
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.responses.FilterConditions

data class ArgsExploringCategories(
    val filters: HashMap<String, Any>? = null,
    val filterCondition: FilterConditions? = null,
    val visualSearchImageData: VisualSearchImageData? = null
) {
    /**
     * Null fields are still put into the bundle, so reading them back yields null.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            putSerializable(keyFilters, filters)
            putSerializable(keyFilterConditions, filterCondition)
            putParcelable(keyVisualSearchImageData, visualSearchImageData)
        }
    }

    companion object {
        private const val keyFilters = "keyFilters"
        /**
         * toBundle and fromBundle both use this string, so changing it stops earlier bundles from
         * being read back.
         */
        private const val keyFilterConditions = "keyPageType"
        private const val keyVisualSearchImageData = "keyVisualSearchImageData"
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle: Bundle?): ArgsExploringCategories {
            // A null bundle gives an instance whose three fields are all null. A missing entry, or
            // one of another type, also becomes null through the safe casts.
            return bundle?.run {
                val filters = getSerializable(keyFilters) as? HashMap<String, Any>?
                val filterCondition = getSerializable(keyFilterConditions) as? FilterConditions
                val visualSearchImageData =
                    getParcelable<VisualSearchImageData>(keyVisualSearchImageData)
                ArgsExploringCategories(filters, filterCondition, visualSearchImageData)
            } ?: ArgsExploringCategories()
        }
    }
}
