/*
 * Holds one browse-categories row, with an optional title and optional category list, for the
 * compare listing.
 */
package ro.calmero.android.cleancode.compare.data.model

import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem
import ro.calmero.android.holders.Category

data class CompareBrowseCategoriesItem(val title: String?,
                                           val categories: List<Category>?) : DisplayableCompareListingItem
