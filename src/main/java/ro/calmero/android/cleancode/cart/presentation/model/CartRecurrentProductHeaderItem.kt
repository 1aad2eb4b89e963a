/*
 * Models a header row that fits both product-listing and recurrent-cart lists.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.dsa.ui.DSAUIModel

/**
 * Every argument is optional: the title may come from a string resource or from plain text, and
 * the background falls back to the card primary color.
 */
class CartRecurrentProductHeaderItem(
    @StringRes val titleResId: Int? = null,
    val dsauiModel: DSAUIModel? = null,
    val title: String? = null,
    @ColorRes val backgroundColorRes: Int = R.color.card_primary_background,
) : DisplayableProductListingItem, DisplayableCartRecurrentItem
