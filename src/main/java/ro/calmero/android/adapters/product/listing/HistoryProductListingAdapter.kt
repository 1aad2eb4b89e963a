/*
 * Lists history products in HistoryProductVH holders, using the array data of
 * RecyclerViewArrayAdapter. Each holder gets the feature flags, the badge filter, the add-to-cart
 * function and the product callback from the constructor. Each also gets one shared click
 * callback, which turns an adapter position back into a product before it calls
 * productCallback.onProductClicked.
 */
package ro.calmero.android.adapters.product.listing

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.adapters.RecyclerViewArrayAdapter
import ro.calmero.android.cleancode.history.presentation.ui.viewholder.HistoryProductVH
import ro.calmero.android.cleancode.recommendations.presentation.ViewHolderClickListener
import ro.calmero.android.holders.Product

class HistoryProductListingAdapter(
        private val productCallback: ProductListener,
        private val badgesTypeToDisplay: List<String>? = null,
        private val isVendorRatingEnabled: Boolean,
        private val isUnfairPriceEnabled: Boolean,
        private val onAddToCartClickFn: (Product) -> Unit,
) : RecyclerViewArrayAdapter<Product, HistoryProductVH>() {

    /**
     * Every holder shares this one instance. It looks up the model when the click happens, so the
     * lookup uses the current list contents.
     */
    private val innerClickCallback = object : ViewHolderClickListener {
        override fun onItemClick(itemAdapterPosition: Int) {
            // NO_POSITION arrives when the holder is no longer tied to an adapter position, for
            // example while it is being removed. The click is then ignored instead of reading an
            // invalid index.
            if (itemAdapterPosition != RecyclerView.NO_POSITION) {
                val model = getItem(itemAdapterPosition)
                productCallback.onProductClicked(model, itemAdapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryProductVH {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.item_product_history, parent, false)

        return HistoryProductVH(
                v,
                isVendorRatingEnabled = isVendorRatingEnabled,
                isUnfairPriceEnabled = isUnfairPriceEnabled,
                clickCallback = innerClickCallback,
                productCallback = productCallback,
                badgesTypeToDisplay = badgesTypeToDisplay,
                onAddToCartClickFn = this.onAddToCartClickFn,
        )
    }

    override fun onBindViewHolder(holder: HistoryProductVH, position: Int) {
        val model = getItem(position)
        holder.bind(model as Product)
    }

}
