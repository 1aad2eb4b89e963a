/*
 * Builds a listing's rupture items from ProductListingData, together with the more-categories flag
 * and the user's adult consent.
 */
package ro.calmero.android.cleancode.product.domain.model.listing

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.holders.RuptureItem

data class RuptureItemsListingModel(
    val ruptureItems: List<RuptureItem>,
    val hasMoreCategories: Boolean,
    var hasUserAdultConsent: Boolean
) {
    companion object {
        /**
         * A shared instance with no items and both flags false, created on first access.
         */
        val empty by lazy { RuptureItemsListingModel(emptyList(), false, false) }

        fun create(
            listingData: ProductListingData,
            hasUserAdultConsent: Boolean
        ): RuptureItemsListingModel {

            // A missing menu or item list gives an empty list instead of null.
            return RuptureItemsListingModel(
                ruptureItems = listingData.menu?.items
                    ?: emptyList(),
                hasMoreCategories = listingData.flags?.hasMoreRuptureCategories.normalize(),
                hasUserAdultConsent = hasUserAdultConsent
            )
        }
    }
}
