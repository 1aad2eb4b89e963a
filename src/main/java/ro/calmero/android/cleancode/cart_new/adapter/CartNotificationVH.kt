/*
 * Renders cart notifications styled either as errors or as information. bind sets the text, then
 * asks isErrorCartNotification, a companion extension of DisplayableCartNotification, twice. The
 * first answer picks the leading icon and the second picks a red or blue background. The nested
 * Delegator registers the CART_NOTIFICATION view type and inflates the companion's layout for
 * every DisplayableCartNotification.
 */
package ro.calmero.android.cleancode.cart_new.adapter

import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartNotification.Companion.isErrorCartNotification
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode.cart_new.CartViewTypes
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartNotification
import ro.calmero.android.databinding.ItemCartNotificationNewBinding

class CartNotificationVH(view: View) : LiveVH<DisplayableCartNotification>(view) {
    val binding = ItemCartNotificationNewBinding.bind(view)

    override fun bind(data: DisplayableCartNotification, payloads: List<Any>?) {
        // Any non-empty payload list returns early, leaving the text, icon and background as they
        // were.
        if (!payloads.isNullOrEmpty()) return

        binding.tvNotification.run {
            text = data.content
            setNotificationUiStyle(data.isErrorCartNotification())
        }
        binding.viewBackground.run {
            // Error notifications get misc_red; every other notification gets misc_blue.
            val notificationColor = if (data.isErrorCartNotification()) R.color.misc_red else R.color.misc_blue
            setBackgroundColor(ContextCompat.getColor(itemView.context, notificationColor))
        }
    }

    /**
     * Declared inside the holder so the extension can read itemView.context for the drawable.
     */
    private fun AppCompatTextView.setNotificationUiStyle(isErrorType: Boolean) {
        val iconRes = when {
            isErrorType -> R.drawable.ic_notification_new_error
            else        -> R.drawable.ic_notification_new_info
        }
        // The icon goes at the start (left) position; passing null for the other three positions
        // removes any drawable there.
        setCompoundDrawablesWithIntrinsicBounds(itemView.context.getDrawableCompat(iconRes), null, null, null)
    }

    companion object {
        val layout = R.layout.item_cart_notification_new
    }

    class Delegator : VHDelegator<DisplayableCartNotification>() {
        init {
            viewType = CartViewTypes.CART_NOTIFICATION.id
        }

        override fun create(parent: ViewGroup) =
            CartNotificationVH(view = (parent.newView(CartNotificationVH.layout)))

        override fun matchesViewType(item: Any) = item is DisplayableCartNotification
    }
}
