/*
 * List item that fills an empty comparison slot in getSelectedProducts.
 */
package ro.calmero.android.cleancode.compare.data.model

import ro.calmero.android.cleancode.compare.presentation.model.DisplayableCompareListingItem

class CompareItemAdd : DisplayableCompareListingItem
