/*
 * A listing row that carries a label and the DSA details it opens.
 */
package ro.calmero.android.cleancode.dsa.ui

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

data class DSAListingLabelUIModel(
    val label: String,
    val uiModel: DSAUIModel,
) : DisplayableProductListingItem
