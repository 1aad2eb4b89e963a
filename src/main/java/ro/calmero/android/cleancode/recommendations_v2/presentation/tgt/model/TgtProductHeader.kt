package ro.calmero.android.cleancode.recommendations_v2.presentation.tgt.model

import androidx.annotation.StringRes
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.holders.Product

/**
 * Header row of the TGT recommendations list: a label and the product the recommendations are for.
 */
data class TgtProductHeader(
    @StringRes val title: Int,
    val product: Product
) : DisplayableProductListingItem
