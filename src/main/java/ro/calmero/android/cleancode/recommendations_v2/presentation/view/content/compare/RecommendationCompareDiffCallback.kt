/*
 * Supplies one shared DiffUtil item callback for lists that mix product listings and comparison
 * characteristics. Item identity is decided by a key that depends on the type, and content changes
 * by plain equality.
 */
package ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.compare

import androidx.recyclerview.widget.DiffUtil
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.recommendations_v2.domain.model.CompareCharacteristicDomainModel

class RecommendationCompareDiffCallback {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<DisplayableProductListingItem>() {
            override fun areItemsTheSame(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Boolean {
                if (oldItem is ProductListingModel && newItem is ProductListingModel)
                    // Two products count as the same item when their original ids match, even if
                    // other fields differ.
                    return oldItem.original.id == newItem.original.id
                else if (oldItem is CompareCharacteristicDomainModel && newItem is CompareCharacteristicDomainModel)
                    // Characteristic rows are matched by name, so rows that share a name are
                    // treated as one item.
                    return oldItem.characteristicName == newItem.characteristicName
                // Any other pairing, including a product against a characteristic, falls back to
                // equals.
                return oldItem == newItem
            }

            override fun areContentsTheSame(
                oldItem: DisplayableProductListingItem,
                newItem: DisplayableProductListingItem
            ): Boolean {
                // Contents are compared only through equals, for every item type.
                return oldItem == newItem
            }
        }
    }
}
