/*
 * Inflates the push-notification status layout into itself and forwards the close button and the
 * switch to two optional callbacks set by the owner; while a callback is null, its event is
 * dropped.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import ro.calmero.android.databinding.ViewPushNotificationStatusBinding

class PushNotificationStatusView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewPushNotificationStatusBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var onDismissNotificationInfoClickInnerFn: (() -> Unit)? = null
    var onNotStatusUpdateInnerFn: (() -> Unit)? = null

    init {
        binding.closeNotificationStatus.setOnClickListener { onDismissNotificationInfoClickInnerFn?.invoke() }
        // Fires on any checked change, including programmatic ones, and drops the new checked
        // value.
        binding.switchNotificationStatus.setOnCheckedChangeListener { _, _ ->
            onNotStatusUpdateInnerFn?.invoke()
        }
    }
}
