/*
 * Carries the filters screen's inputs and converts them to and from a Bundle under four fixed
 * keys, so the activity intent and the navigation graph share one argument format.
 */
package ro.calmero.android.cleancode.products.filters.v2

import android.os.Bundle

import ro.calmero.android.cleancode._common.extensions.toApiString
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingRequestParams
import ro.calmero.android.cleancode.products.filters.v2.model.FilterCategorySectionDomainModel

data class FiltersArgs(
    val params: ProductListingRequestParams? = null,
    val ruptureItems: FilterCategorySectionDomainModel? = null,
    val hasMoreCategories: Boolean = true,
    val moreCategoriesStandalone: Boolean = false
) {
    companion object {
        private const val keyProductListingRequestParams = "productListingRequestParams"
        private const val keyRuptureItems = "ruptureItems"
        private const val keyHasMoreCategories = "hasMoreCategories"
        private const val keyMoreCategoriesStandalone = "keyMoreCategoriesStandalone"
        /**
         * A null bundle gives all defaults, with hasMoreCategories true. A non-null bundle lacking
         * that key gives false instead, because getBoolean falls back to false and the elvis
         * applies only when the bundle is null.
         */
        fun fromBundle(bundle: Bundle?): FiltersArgs {
            return FiltersArgs(
                params = bundle?.getParcelable(keyProductListingRequestParams),
                ruptureItems = bundle?.getParcelable(keyRuptureItems),
                hasMoreCategories = bundle?.getBoolean(keyHasMoreCategories, false) ?: true,
                moreCategoriesStandalone = bundle?.getBoolean(
                    keyMoreCategoriesStandalone,
                    false
                ) ?: false
            )
        }
    }

    /**
     * Writes every field, nulls included, so fromBundle reads back the same values, provided the
     * parcelables round-trip.
     */
    fun toBundle() = Bundle().apply {
        hasMoreCategories.toApiString()
        putParcelable(keyProductListingRequestParams, params)
        putParcelable(keyRuptureItems, ruptureItems)
        putBoolean(keyHasMoreCategories, hasMoreCategories)
        putBoolean(keyMoreCategoriesStandalone, moreCategoriesStandalone)
    }
}
