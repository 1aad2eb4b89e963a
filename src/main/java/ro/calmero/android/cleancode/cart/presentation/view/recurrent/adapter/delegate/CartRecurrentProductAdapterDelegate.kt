/*
 * Handles recurrent product rows in the recurrent cart list by reusing the accessories product
 * card. isForViewType claims RecurrentProductWithTrackingData entries. onCreateViewHolder inflates
 * the accessories item layout and builds AccessoriesProductVH with the delegate's flags, listener
 * and badge filter. onBindViewHolder binds only the product inside each item.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.delegate

import android.view.LayoutInflater
import android.view.ViewGroup

import com.hannesdorfmann.adapterdelegates3.AbsListItemAdapterDelegate

import ro.calmero.android.R
import ro.calmero.android.cleancode.cart.domain.model.RecurrentProductWithTrackingData
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableCartRecurrentItem
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.viewholder.AccessoriesProductVH

/**
 * The flags, callback and badge list are fixed when the delegate is built and are passed unchanged
 * to every holder it creates; each holder gets the callback value current at its creation.
 */
class CartRecurrentProductAdapterDelegate(
    private val isVendorRatingEnabled: Boolean,
    private val isUnfairPriceEnabled: Boolean,
    private var callback: AccessoriesProductVH.AccessoriesVhListener,
    private val badgesTypeToDisplay: List<String>? = null,
) : AbsListItemAdapterDelegate<RecurrentProductWithTrackingData, DisplayableCartRecurrentItem, AccessoriesProductVH>() {

    override fun onCreateViewHolder(parent: ViewGroup): AccessoriesProductVH {
        val rootView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_product_accessories, parent, false)
        return AccessoriesProductVH(
            rootView,
            isVendorRatingEnabled,
            isUnfairPriceEnabled,
            callback,
            badgesTypeToDisplay
        )
    }

    override fun isForViewType(item: DisplayableCartRecurrentItem, items: MutableList<DisplayableCartRecurrentItem>, position: Int): Boolean {
        return item is RecurrentProductWithTrackingData
    }

    override fun onBindViewHolder(item: RecurrentProductWithTrackingData, holder: AccessoriesProductVH, payloads: MutableList<Any>) {
        // Only item.product reaches the holder; the item's other data is not used here, and
        // payloads are ignored, so every bind is a full bind.
        holder.bind(item.product)
    }
}
