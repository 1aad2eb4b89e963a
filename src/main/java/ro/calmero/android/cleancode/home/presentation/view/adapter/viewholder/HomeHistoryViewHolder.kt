/*
 * Binds the browsing-history row of the home list and filters its tracking events so that each one
 * is reported once per item. A full bind installs a click callback, fills the row with the item's
 * products and attaches a tracking callback. That callback records seen product ids and a
 * line-level tracked flag on the item before forwarding to the shared listener. A payload bind
 * only tells the view that it is on screen. Tracking state lives on the item, not on the holder.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.cleancode.history.presentation.ui.HistoryProductsLineView
import ro.calmero.android.cleancode.home.data.model.HomeHistoryItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.recommendations.presentation.ProductItemListener
import ro.calmero.android.cleancode.recommendations.presentation.TrackableHorizontalView
import ro.calmero.android.cleancode.recommendations.presentation.applyTracking
import ro.calmero.android.cleancode.recommendations.presentation.tracking.HorizontalWidgetTrackingListener
import ro.calmero.android.cleancode.recommendations.presentation.tracking.TrackableHorizontalLineWidget
import ro.calmero.android.holders.Product

class HomeHistoryViewHolder(
    itemView: View,
    private val onHistoryActionsListener: (Product, String?) -> Unit,
    private val historyTrackingListener: HorizontalWidgetTrackingListener
) : RecyclerView.ViewHolder(itemView) {
    fun bind(item: HomeHistoryItem, payloads: MutableList<Any>) {
        // A non-empty payload list means a partial update, and only the first payload is checked.
        // For the viewport marker the view, if it is trackable, is told it is visible, and its
        // data is not rebound.
        if (payloads.isNotEmpty()) {
            if (payloads[0] == HomeContentAdapter.Payload.IN_VIEW_PORT) {
                (itemView as? TrackableHorizontalView)?.setIsShownToUser()
            }
        } else if (itemView is HistoryProductsLineView) {
            (itemView as HistoryProductsLineView).setProductCallback(object : ProductItemListener {
                // The callback captures this bind's item. It passes along that item's formatted
                // URL, or null when the history products or their URL are missing.
                override fun onItemClick(product: Product, itemPosition: Int) {
                    onHistoryActionsListener(product, item.historyProducts?.url?.formattedUrl)
                }
            })

            // Products are shown only when the list is non-null and non-empty. Otherwise the empty
            // state is shown and no tracking callback is attached in this bind.
            if (item.historyProducts?.products?.isNotEmpty() == true) {
                (itemView as HistoryProductsLineView).setHistoryProducts(item.historyProducts!!)

                (itemView as TrackableHorizontalView).applyTracking(
                    line = item.historyProducts!!,
                    linePosition = 0,
                    trackingCallback = object : HorizontalWidgetTrackingListener {
                        override fun onItemVisible(
                            horizontalLineWidget: TrackableHorizontalLineWidget,
                            linePosition: Int,
                            product: Product,
                            productPositionInLine: Int
                        ) {
                            // A product id already in the item's set is skipped, so each product's
                            // visibility is forwarded at most once while the set holds that id.
                            val hasProductBeenTracked = item.trackedProductIds.contains(product.id)
                            if (hasProductBeenTracked.not()) {
                                item.trackedProductIds.add(product.id)
                                historyTrackingListener.onItemVisible(
                                    horizontalLineWidget,
                                    linePosition,
                                    product,
                                    productPositionInLine
                                )
                            }
                        }

                        override fun onItemClick(
                            horizontalLineWidget: TrackableHorizontalLineWidget,
                            linePosition: Int,
                            product: Product,
                            productPositionInLine: Int
                        ) {
                            // Clicks are forwarded every time, with no filtering.
                            historyTrackingListener.onItemClick(
                                horizontalLineWidget,
                                linePosition,
                                product,
                                productPositionInLine
                            )
                        }

                        override fun onItemsLineVisible(
                            horizontalLineWidget: TrackableHorizontalLineWidget,
                            linePosition: Int
                        ) {
                            // Line visibility uses the item's tracked flag, the same flag that is
                            // checked after applyTracking returns.
                            val hasHistoryBeenTracked = item.hasBeenTracked()
                            if (hasHistoryBeenTracked.not()) {
                                item.markAsTracked()
                                historyTrackingListener.onItemsLineVisible(horizontalLineWidget, linePosition)
                            }
                        }
                    }
                )

                // If the line was already reported for this item, the view is marked as shown as
                // soon as it is rebound.
                if (item.hasBeenTracked()) {
                    (itemView as HistoryProductsLineView).setIsShownToUser()
                }
            } else {
                (itemView as HistoryProductsLineView).showEmptyHistoryProducts()
            }
        }
    }
}
