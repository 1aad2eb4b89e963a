/*
 * Binds a notification message to a cart header row. The factory inflates the layout that doubles
 * as the view type. Each bind shows the message with a red error or light-blue info background and
 * icon. With no message, it hides the row's text view instead.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.holders.NotificationMessageWrapper
import ro.calmero.android.utils.objects.ItemAdapter

private val View.tv_item_cart_notifications: TextView get() = findViewById(R.id.tv_item_cart_notifications)

class CartHeaderNotificationViewHolder private constructor(itemView: View) : ItemAdapter.ItemViewHolder<CartHeaderNotificationItemHolder>
    (itemView) {

    class Factory(private val inflater: LayoutInflater) : ItemAdapter.ItemViewHolder.Factory {
        override fun createViewHolder(parent: ViewGroup, viewType: Int): CartHeaderNotificationViewHolder {
            // viewType is a layout resource ID here, because VIEW_TYPE is the layout itself.
            return CartHeaderNotificationViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    override fun onBindItemView(itemHolder: CartHeaderNotificationItemHolder, payloads: List<Any>) {
        super.onBindItemView(itemHolder, payloads)
        bindNotificationMessage(itemHolder.item)
    }

    private fun bindNotificationMessage(data: NotificationMessageWrapper) {
        containerView.tv_item_cart_notifications.run {
            // A null notification and a null message both fall back to empty, which hides the text
            // view below.
            val message = data.notificationMessage?.message ?: ""
            if (message.isNotEmpty()) {
                text = message
                val isErrorType = data.isErrorMessage()
                setNotificationUiStyle(this, isErrorType)
            }
            // This is set outside the if, so a recycled view that once showed a message is hidden
            // again. Its old text and style stay but are invisible.
            isVisible = message.isNotEmpty()
        }
    }

    private fun setNotificationUiStyle(textView: TextView, isErrorType: Boolean) {
        val colorRes = if (isErrorType) R.color.error_red else R.color.mainBlueLight
        val iconRes = if (isErrorType) {
            R.drawable.ic_notification_error
        }
        else R.drawable.ic_notification_info
        itemView.context.run {
            textView.setBackgroundColor(getColorCompat(colorRes))
            textView.setCompoundDrawablesWithIntrinsicBounds(getDrawableCompat(iconRes), null, null, null)
        }
    }

    private fun NotificationMessageWrapper.isErrorMessage(): Boolean {
        // Only messageType 0 counts as an error. Every other value, including unknown ones, gets
        // the info style.
        return messageType == 0
    }

    companion object {
        const val VIEW_TYPE = R.layout.item_cart_notifications
    }
}
