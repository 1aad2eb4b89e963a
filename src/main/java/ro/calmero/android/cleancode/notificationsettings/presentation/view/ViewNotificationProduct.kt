/*
 * Shows a notification product card: setData fills title, subtitle and image from a
 * NotificationDisplayRemoteUIModel through shared extensions that also set visibility, optionally
 * adding side margins first.
 */
package ro.calmero.android.cleancode.notificationsettings.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import ro.calmero.android.cleancode._common.extensions.setImageAndVisibility
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationDisplayRemoteUIModel
import ro.calmero.android.databinding.ViewNotificationProductBinding

class ViewNotificationProduct @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewNotificationProductBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setData(data: NotificationDisplayRemoteUIModel, withMargin: Boolean = false) {
        // Margins are only added, never removed: a later call with withMargin false keeps the
        // earlier layout params.
        if (withMargin) setMargin()
        binding.run {
            notificationProductTitle.setTextAndVisibility(data.title)
            notificationProductSubTitle.setTextAndVisibility(data.subtitle)
            notificationProductImage.setImageAndVisibility(data.image, View.VISIBLE)
        }
    }

    private fun setMargin() {
        val margin = 8.toPx()
        // Replaces the inflated root's layout params with full width and wrapped height, with 8
        // converted by toPx on left and right only; top and bottom margins stay zero.
        binding.root.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            leftMargin = margin
            rightMargin = margin
        }
    }
}
