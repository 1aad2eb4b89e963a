package ro.calmero.android.cleancode.product.presentation.listing_v2.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel

class ProductListingDiff {
    companion object {
        /**
         * Shared, stateless callback comparing listing rows.
         */
        val diffCallback = object : DiffUtil.ItemCallback<DisplayableProductListingItem>() {

            override fun areItemsTheSame(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Boolean {
                // Products keep identity by sortId, so a changed price or favorite state updates the
                // row instead of replacing it.
                if (oldItem is ProductListingModel && newItem is ProductListingModel) {
                    return oldItem.sortId == newItem.sortId
                }
                // Other item types have no id here, so full equality decides identity.
                return oldItem == newItem
            }

            @SuppressLint("DiffUtilEquals")
            override fun areContentsTheSame(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Boolean = oldItem == newItem
        }
    }
}
