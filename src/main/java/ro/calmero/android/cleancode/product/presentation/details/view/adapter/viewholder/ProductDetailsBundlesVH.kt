/*
 * A view holder whose root view is a ViewProductBundleDisplay: the listener is attached once when
 * the holder is created, and each bind passes only the item's data to the view.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemBundles
import ro.calmero.android.cleancode.product.presentation.details.view.components.ViewProductBundleDisplay

class ProductDetailsBundlesVH(
    view: View,
    listener: ViewProductBundleDisplay.BundleDisplayListener
) : RecyclerView.ViewHolder(view) {

    /**
     * Set here rather than in bind, so the listener stays fixed for the holder's life while
     * recycled binds only swap data.
     */
    init {
        (itemView as ViewProductBundleDisplay).setListener(listener)
    }

    fun bind(item: ProductDetailsItemBundles) {
        (itemView as ViewProductBundleDisplay).bind(item.data)
    }

    companion object {
        val RES_ID_LAYOUT = R.layout.item_product_details_bundles
    }
}
