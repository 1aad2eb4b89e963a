/*
 * Renders the home QR orders card and sends its impression event. Payloads decide the mode: a
 * non-empty list only handles tracking and returns, and an empty one fills the texts, the
 * new-orders bubble and the click listener. A tracked flag kept on the item guards the impression.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.orders.domain.HomeOrdersDomainModel
import ro.calmero.android.databinding.ItemHomeQrOrdersBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.QrOrdersInteraction
import ro.calmero.android.utils.objects.tracking.interfaces.OrdersQrTracker

class HomeQrOrdersVh(
    view: View,
    private val onQrOrderClickFn: ((HomeOrdersDomainModel) -> Unit)? = null
) : RecyclerView.ViewHolder(view) {

    companion object {
        val RES_ID_LAYOUT = R.layout.item_home_qr_orders
    }

    val binding: ItemHomeQrOrdersBinding = ItemHomeQrOrdersBinding.bind(view)

    fun bind(item: HomeOrdersDomainModel, payloads: MutableList<Any>) {

        if (payloads.isNotEmpty()) {
            // Only the first payload is checked. Marking the item before tracking keeps later
            // IN_VIEW_PORT payloads from sending the impression again.
            if (payloads[0] == (HomeContentAdapter.Payload.IN_VIEW_PORT) && item.hasBeenTracked().not()) {
                item.markAsTracked()
                (TrackingManager as OrdersQrTracker).trackQrInteraction(QrOrdersInteraction.home_impression)
            }
            // Returning here leaves the content from the last full bind untouched.
            return
        }

        with(binding) {
            itemView.setOnClickListener {
                onQrOrderClickFn?.invoke(item)
            }
            tvTitle.text = item.title
            tvBody.text = item.body
            tvActionText.text = item.actionText
            ivNotificationBubble.visibility = if (item.hasNewOrders) View.VISIBLE else View.GONE
        }
    }
}
