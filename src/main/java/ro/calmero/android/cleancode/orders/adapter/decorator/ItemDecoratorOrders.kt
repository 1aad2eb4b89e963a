/*
 * Spaces out the orders list by giving each child view margins based on its view holder type,
 * through RecyclerView's item-offset hook that runs as each child is laid out.
 */
package ro.calmero.android.cleancode.orders.adapter.decorator

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.orders.adapter.OrderVH
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationVH

class ItemDecoratorOrders : RecyclerView.ItemDecoration() {

    private val margin = 16.toPx()
    /**
     * Rect.set takes ints, so this is whole pixels, and an odd margin rounds down.
     */
    private val halfMargin = margin / 2

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Children with no adapter position get no offsets set here, so outRect is left as it was
        // passed in.
        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }
            ?.let {
                when (parent.getChildViewHolder(view)) {
                    // The holder is taken from the view itself, so it matches even while an
                    // adapter update is pending.
                    is OrderVH ->
                        outRect.set(halfMargin, halfMargin, halfMargin, 0)
                    is InfoNotificationVH ->
                        outRect.set(halfMargin, halfMargin, halfMargin, halfMargin)
                    else -> outRect.set(halfMargin, 0, halfMargin, 0)
                }
            }
    }

}
