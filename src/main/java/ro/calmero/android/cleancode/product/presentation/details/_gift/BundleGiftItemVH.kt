/*
 * Holds one gift row whose item view must be a ViewProductGiftItem; the cast throws for any other
 * view, and bind hands both the listener and the gift data to that view.
 */
package ro.calmero.android.cleancode.product.presentation.details._gift

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode.product.data.model.GiftItemModel
import ro.calmero.android.cleancode.product.presentation.details._gift.ViewProductGiftItem.OnGiftListener

class BundleGiftItemVH(view: View) : RecyclerView.ViewHolder(view) {
    private val giftProductView = itemView as ViewProductGiftItem

    fun bind(data: GiftItemModel, giftListener: OnGiftListener?) {
        giftProductView.setGiftListener(giftListener)
        giftProductView.bind(data)
    }
}
