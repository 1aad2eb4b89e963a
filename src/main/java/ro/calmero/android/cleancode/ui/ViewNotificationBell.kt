/*
 * A bell icon with a badge. showInboxNotificationBubble sets the badge text and visibility and
 * stores the flag in unreadStatus for callers to read back.
 */
package ro.calmero.android.cleancode.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.databinding.ViewNotificationBellBinding

class ViewNotificationBell @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Whether the bell shows unread events, as the last showInboxNotificationBubble set it.
     */
    var unreadStatus: Boolean = false
        private set

    private val binding: ViewNotificationBellBinding =
        ViewNotificationBellBinding.inflate(LayoutInflater.from(context), this)

    fun showInboxNotificationBubble(showNotificationWithBubble: Boolean, unreadCount: Int) {
        unreadStatus = showNotificationWithBubble
        // A count of zero or below leaves the badge text empty, so a shown bubble can have no
        // number.
        binding.tvBadge.text = if (unreadCount > 0) unreadCount.toString() else ""
        // Visibility follows only the flag, not unreadCount.
        binding.tvBadge.visibility = showNotificationWithBubble.toVisibility()
    }
}
