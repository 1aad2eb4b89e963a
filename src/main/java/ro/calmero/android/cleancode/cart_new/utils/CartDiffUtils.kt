/*
 * Supplies the DiffUtil callback that a RecyclerView adapter uses to animate changes in the cart
 * list. Row identity is worked out per item type. If the identity matches but the rows are not
 * equal, the row is updated in place. Voucher rows report a selection payload so the bind can be
 * partial.
 */
package ro.calmero.android.cleancode.cart_new.utils

import androidx.recyclerview.widget.DiffUtil

import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartTotal
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableVendorCartFooter
import ro.calmero.android.cleancode.cart.presentation.model.EmptyStateHeaderData
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellFastCheckoutItem
import ro.calmero.android.cleancode.cart.presentation.model.GeniusUpsellPaidItem
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartVouchersV2
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine

class CartDiffUtils {

    companion object {

        val diffCallback = object : DiffUtil.ItemCallback<CartDisplayableItem>() {
            override fun areItemsTheSame(
                oldItem: CartDisplayableItem,
                newItem: CartDisplayableItem,
            ): Boolean {
                // Two items are the same row only when they are the same type and their identity
                // key matches; a mismatched pair falls through to else.
                return when {
                    oldItem is DisplayableVendorLine && newItem is DisplayableVendorLine -> {
                        oldItem.vendorLineId == newItem.vendorLineId
                    }
                    oldItem is DisplayableVendorCartFooter && newItem is DisplayableVendorCartFooter -> {
                        oldItem.id == newItem.id
                    }
                    oldItem is DisplayableCartTotal && newItem is DisplayableCartTotal -> {
                        // There is at most one total row, so any two totals count as the same row
                        // and differences show as content changes.
                        true
                    }
                    oldItem is DisplayableCartDonation && newItem is DisplayableCartDonation -> {
                        // Donation rows match by list size, so adding or removing a donation is
                        // treated as a different row (remove plus insert), not an update.
                        oldItem.donation.size == newItem.donation.size
                    }
                    oldItem is EmptyStateHeaderData && newItem is EmptyStateHeaderData -> {
                        oldItem.userIsLoggedIn == newItem.userIsLoggedIn
                    }
                    oldItem is GeniusUpsellFastCheckoutItem && newItem is GeniusUpsellFastCheckoutItem -> {
                        true
                    }
                    oldItem is GeniusUpsellPaidItem && newItem is GeniusUpsellPaidItem -> {
                        true
                    }
                    oldItem is FreeDeliveryDataModel && newItem is FreeDeliveryDataModel -> {
                        // A change in progress makes the free-delivery row a new item rather than
                        // an updated one.
                        oldItem.progress == newItem.progress
                    }
                    oldItem is DisplayableCartVouchersV2 && newItem is DisplayableCartVouchersV2 -> {
                        oldItem.vouchersToShow.size == newItem.vouchersToShow.size
                    }
                    else -> {
                        // For other types, and for mixed-type pairs, identity falls back to full
                        // equality.
                        oldItem == newItem
                    }
                }
            }

            override fun areContentsTheSame(
                oldItem: CartDisplayableItem,
                newItem: CartDisplayableItem
            ): Boolean {
                // Reached only for pairs that passed areItemsTheSame, so any unequal field
                // triggers getChangePayload.
                return  oldItem == newItem
            }

            override fun getChangePayload(
                oldItem: CartDisplayableItem,
                newItem: CartDisplayableItem
            ): Any? {
                return when {
                    oldItem is DisplayableCartVouchersV2 && newItem is DisplayableCartVouchersV2 -> {
                        // The per-voucher flags are compared as ordered lists, for example [false,
                        // true] versus [true, true] gives the selection payload.
                        val oldSelectedStates = oldItem.vouchersToShow.map { it.isSelected }
                        val newSelectedStates = newItem.vouchersToShow.map { it.isSelected }

                        if (oldSelectedStates != newSelectedStates) {
                            "PAYLOAD_SELECTION_CHANGED"
                        } else {
                            // With no selection change, the default payload is returned, which
                            // causes a full rebind.
                            super.getChangePayload(oldItem, newItem)
                        }
                    }

                    else -> {
                        super.getChangePayload(oldItem, newItem)
                    }
                }
            }
        }
    }
}
