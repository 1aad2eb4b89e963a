/*
 * Recycler view holder that renders InfoNotificationData by passing the data and the optional
 * click callback to the notification view inside its layout. The nested Delegator recognizes items
 * by type, inflates the shared layout, and can switch the row height to wrap content before it
 * builds the holder.
 */
package ro.calmero.android.cleancode.ui.info_notification

import android.view.View
import android.view.ViewGroup
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.databinding.ItemInfoNotificationBinding

class InfoNotificationVH(
    view: View,
    val onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null
) : LiveVH<InfoNotificationData>(view) {
    companion object {
        private val ITEM_LAYOUT = R.layout.item_info_notification
        fun getLayout() = ITEM_LAYOUT
    }

    val binding = ItemInfoNotificationBinding.bind(view)

    override fun bind(data: InfoNotificationData, payloads: List<Any>?) {
        // Rebinds that carry payloads are ignored, so partial updates keep the current content.
        // Only a full bind, with null or empty payloads, redraws the card.
        if (!payloads.isNullOrEmpty()) return

        binding.viewNotificationInfo.bind(data, onInfoNotificationButtonClick)
    }

    class Delegator(
        private val onInfoNotificationButtonClick: ((InfoNotificationData) -> Unit)? = null,
        private val useWrapContent: Boolean = false
    ) : VHDelegator<InfoNotificationData>() {

        override fun matchesViewType(item: Any): Boolean {
            return item is InfoNotificationData
        }

        override fun create(parent: ViewGroup): InfoNotificationVH {
            val view = parent.newView(getLayout())

            // Only the height is overridden; the width keeps the value the layout defines.
            if (useWrapContent) {
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }

            return InfoNotificationVH(view, onInfoNotificationButtonClick)
        }
    }
}
