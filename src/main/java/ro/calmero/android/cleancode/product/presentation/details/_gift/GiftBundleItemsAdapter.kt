/*
 * Adapts a list of gift items to rows built in code as ViewProductGiftItem views, and gives each
 * row the adapter's current listener when it is bound.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.adapters.RecyclerViewArrayAdapter
import ro.calmero.android.cleancode.product.data.model.GiftItemModel
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem.OnGiftListener

/**
 * Read on every bind, so a listener set after items are bound only reaches rows that are bound
 * afterwards.
 */
class GiftBundleItemsAdapter(var giftCallback: OnGiftListener? = null) :
    RecyclerViewArrayAdapter<GiftItemModel, BundleGiftItemVH>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleGiftItemVH {
        val view = ViewProductGiftItem(parent.context).also {
            // Full width and wrapped height, because the view is created without layout params
            // from an inflated parent.
            it.layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
        }
        return BundleGiftItemVH(view)
    }

    override fun onBindViewHolder(holder: BundleGiftItemVH, position: Int) {
        holder.bind(getItem(position), giftCallback)
    }
}
