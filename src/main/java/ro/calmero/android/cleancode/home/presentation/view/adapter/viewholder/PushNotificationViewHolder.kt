/*
 * Shows the push-notification info row in a home list. Its text comes from a remote config key.
 * Dismiss and row clicks are passed to the two callbacks the adapter supplies.
 */
package ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder

import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection

class PushNotificationViewHolder(
        itemView: View,
        private val onClosePushNotificationInfoFn: (Int) -> Unit,
        private val onPushNotificationInfoClickFn: () -> Unit) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @LayoutRes @JvmField
        val RES_LAYOUT_ID = R.layout.item_home_push_notification
    }

    init {
        // adapterPosition is read when the click happens, so it gives the row's current position
        // after earlier inserts or removals.
        itemView.findViewById<ImageButton>(R.id.ibNotificationDismiss).setOnClickListener { onClosePushNotificationInfoFn.invoke(adapterPosition) }
        itemView.setOnClickListener { onPushNotificationInfoClickFn.invoke() }
        val view = itemView.findViewById<TextView>(R.id.tvPushNotificationInfo)
        // This runs once in init, so the text is the remote config value at holder creation and is
        // not refreshed when the holder is rebound.
        view.text = getInfoText()
    }

    private fun getInfoText(): String {
        return RemoteConfigInjection.provideRemoteConfigAdapter().getString("push_notification_info_text")
    }
}
