/*
 * Renders one in-app notification row and routes its two click actions. bind fills the title, HTML
 * body, details button and close button from the same item. Each click first records a tracking
 * event for the page and then forwards the item to the optional listener. The nested Delegator
 * lets a VHDelegator-based list create these holders under a fixed view type for any
 * InAppNotificationItem.
 */
package ro.calmero.android.cleancode.inappnotification.v2

import android.view.View
import android.view.ViewGroup

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.livedata.LiveVH
import ro.calmero.android.cleancode._common.livedata.VHDelegator
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.databinding.ItemInappNotificationBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

/**
 * View Holder for in-app notification item
 */
class InAppNotificationsVH constructor(
    itemView: View,
    private val appNotificationListener: AppNotificationListener?,
    private val page: PageName,
) : LiveVH<InAppNotificationItem>(itemView) {
    val binding = ItemInappNotificationBinding.bind(itemView)
    override fun bind(data: InAppNotificationItem, payloads: List<Any>?) {
        bindTitle(data)
        bindContent(data)
        bindDetailsAction(data)
        bindDismissAction(data)
    }

    private fun bindContent(data: InAppNotificationItem) {
        binding.tvContent.apply {
            // Null and empty content both hide the body; otherwise the HTML is parsed and its
            // surrounding whitespace trimmed. Visibility is set in both branches because a
            // recycled holder keeps the previous row's state.
            data.htmlContent.orEmpty().takeIf { it.isNotEmpty() }?.run {
                text = this.fromHtml().trim()
                visibility = View.VISIBLE
            } ?: run {
                visibility = View.GONE
            }
        }
    }

    private fun bindTitle(appNotificationItem: InAppNotificationItem) {
        // Voucher campaign notifications get a green title; all others use the primary text color.
        val textColorRes = if (appNotificationItem.isVoucherCampaignType()) {
            R.color.misc_green
        } else {
            R.color.primary_text
        }
        binding.tvTitle.apply {
            text = appNotificationItem.title
            setTextColor(Pocket.getColor(textColorRes))
        }
    }

    private fun bindDetailsAction(notification: InAppNotificationItem) {
        val textColorRes = if (notification.isVoucherCampaignType()) {
            R.color.misc_green
        } else {
            R.color.misc_blue
        }
        binding.tvAction.apply {
            // The button is hidden only when deeplink and url are both null or empty; either one
            // alone shows it.
            if (notification.deeplink.isNullOrEmpty() && notification.url.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                // A null or empty custom label falls back to the see_details string.
                text = notification.detailsButtonText.takeIf { !it.isNullOrEmpty() }
                    ?: context.getString(R.string.see_details)
                setTextColor(Pocket.getColor(textColorRes))
                visibility = View.VISIBLE
            }
            // The listener is set on every bind, even when the button is hidden, so a click always
            // reports the currently bound notification and not one from an earlier bind.
            setOnClickListener {
                // Tracking runs before the callback and happens even when no listener is set.
                TrackingManager.trackInAppNotification(
                    page,
                    ViewInteraction.click,
                    notification.getFirebaseEventLabel()
                )
                appNotificationListener?.onSeeDetailsClick(notification)
            }
        }
    }

    private fun bindDismissAction(notification: InAppNotificationItem) {
        // This follows the same order as the details click: track the close interaction, then
        // notify the listener if one is present.
        binding.ivClose.setOnClickListener {
            TrackingManager.trackInAppNotification(
                page,
                ViewInteraction.close,
                notification.getFirebaseEventLabel()
            )
            appNotificationListener?.onDismissClick(notification)
        }
    }

    companion object {
        val layout = R.layout.item_inapp_notification
    }

    class Delegator(
        private val notificationsListener: AppNotificationListener,
        private val page: PageName,
    ) : VHDelegator<InAppNotificationItem>() {

        init {
            // Every Delegator instance uses this same constant view type.
            viewType = viewTypeNewNotificationDesign
        }

        /**
         * Matches any InAppNotificationItem without checking its notification type, unlike the
         * adapter delegate's check.
         */
        override fun matchesViewType(item: Any) = item is InAppNotificationItem

        /**
         * Uses the same layout that the adapter delegate inflates.
         */
        override fun create(parent: ViewGroup): InAppNotificationsVH {
            return InAppNotificationsVH(
                newView(parent, layout),
                notificationsListener,
                page
            )
        }

        companion object {
            const val viewTypeNewNotificationDesign = 23421
        }
    }
}
