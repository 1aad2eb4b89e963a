/*
 * Wraps a WalletWidgetInfo so that one budget widget can appear as an item in several listings. It
 * extends TrackableItem and implements the product listing, ecredit, cart and user card item
 * interfaces. Because it is a data class, equality and hashing compare only the wrapped
 * budgetLayout.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.DisplayableEcreditItem
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.DisplayableUserCard
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo

data class DisplayableWalletBudgetItem(val budgetLayout: WalletWidgetInfo) :
    TrackableItem(), DisplayableProductListingItem, DisplayableEcreditItem, CartDisplayableItem,
    DisplayableUserCard
