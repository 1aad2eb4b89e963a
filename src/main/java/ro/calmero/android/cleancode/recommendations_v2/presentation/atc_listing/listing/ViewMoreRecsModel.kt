/*
 * A listing item that holds an optional label and deeplink for the view-more row.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.listing

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem

data class ViewMoreRecsModel(
    val label: String? = null,
    val deeplink: String? = null,
) : DisplayableProductListingItem
