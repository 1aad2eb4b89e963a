/*
 * Binds a notification message to a cart row. The factory inflates the layout passed as the view
 * type. Each bind writes the message into the row's text view, or hides the whole row when the
 * message is null or empty.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.utils.objects.ItemAdapter
import ro.calmero.android.views.FontTextView

class CartMktpNotificationViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartMktpNotificationItemHolder>(itemView) {
    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartMktpNotificationViewHolder {
            return CartMktpNotificationViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    override fun onBindItemView(itemHolder: CartMktpNotificationItemHolder, payloads: List<Any>) {
        super.onBindItemView(itemHolder, payloads)
        itemHolder.item.notificationMessage?.message.bindMessage()
    }

    private fun CharSequence?.bindMessage() {
        // The let block ends in an assignment, so it returns Unit, never null. The following run
        // therefore always executes after the text is set. The elvis branch runs only when
        // takeUnless yields null.
        takeUnless { this.isNullOrEmpty() }
            ?.let { message ->
                containerView.findViewById<FontTextView>(R.id.tvNotificationMessage).text = message
            }
            ?.run { itemView.visibility = View.VISIBLE }
            ?: run { itemView.visibility = View.GONE }
    }

    companion object {
        const val VIEW_TYPE = R.layout.item_cart_mktp_notification
    }
}
