/*
 * Card that shows one in-app notification. Its init inflates the layout into the card and enlarges
 * the dismiss button's touch area. bind then fills the title, HTML content, an optional logo and
 * the two buttons from an InAppNotificationItem. Both clicks are tracked under the given page
 * before the listener is called. The listener is read at click time, so it can be set before or
 * after bind.
 */
package ro.calmero.android.cleancode.inappnotification.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.bumptech.glide.Glide

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.expandViewHitAreaBy
import ro.calmero.android.cleancode._common.extensions.setCompatTextAppearance
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.views.FontButton
import ro.calmero.android.views.FontTextView

class InAppNotificationView @JvmOverloads constructor(ctx: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : CardView(ctx, attrs, defStyleAttr) {

    private var inAppNotificationCallback: OnInAppNotificationListener? = null

    init {
        val context = context
        View.inflate(context, R.layout.include_inapp_notification, this)
        // One dimension resource sets the extra hit area on all four sides of the dismiss button.
        val extraSpacePx = context.resources.getDimensionPixelSize(R.dimen.small_views_extra_bounds)
        val dismiss = findViewById<ImageButton>(R.id.ibNotificationDismiss)
        dismiss.expandViewHitAreaBy(extraSpacePx, extraSpacePx, extraSpacePx, extraSpacePx, this)
    }

    interface OnInAppNotificationListener {
        fun onSeeDetailsClick(notification: InAppNotificationItem)
        fun onDismissClick(notification: InAppNotificationItem)
    }

    fun setAppNotificationCardViewListener(listener: OnInAppNotificationListener?) {
        this.inAppNotificationCallback = listener
    }

    fun bind(notification: InAppNotificationItem, page: PageName) {
        bindTitle(notification.title)
        bindContent(notification.htmlContent)
        bindLogo(notification.logoImageUrl)
        bindDetailsAction(notification, page)
        bindDismissAction(notification, page)
    }

    /**
     * Changes only the content text's appearance; the title and buttons keep their layout styling.
     */
    fun updateWithAppStyle() {
        val descriptionView = findViewById<FontTextView>(R.id.tvNotificationContent)
        (descriptionView as TextView).setCompatTextAppearance(context, R.style.Product_InfoCard_Body_Line_WithoutColor)
    }

    private fun bindTitle(titleText: String?) {
        val titleView = findViewById<FontTextView>(R.id.tvNotificationTitle)
        titleView.text = titleText
    }

    private fun bindContent(contentText: String?) {
        val descriptionView = findViewById<FontTextView>(R.id.tvNotificationContent)
        (descriptionView as TextView).let {
            // Null or empty content sets GONE, so the view takes no space. Otherwise the HTML goes
            // through fromHtml and is trimmed, so leading or trailing whitespace does not pad the
            // card.
            it.visibility = if (!contentText.isNullOrEmpty()) {
                it.text = contentText.fromHtml().trim()
                View.VISIBLE
            } else View.GONE
        }
    }

    private fun bindLogo(url: String?) {
        val logoImageView = findViewById<ImageView>(R.id.ivNotificationLogo)
        // A missing URL hides the logo. Otherwise Glide loads the image into the view, which is
        // made visible before the image arrives.
        logoImageView.visibility = if (url.isNullOrEmpty()) {
            View.GONE
        } else {
            url.takeUnless { it.isNullOrEmpty() }?.let {
                Glide.with(logoImageView.context).load(it).into(logoImageView)
            }
            View.VISIBLE
        }
    }

    private fun bindDetailsAction(notification: InAppNotificationItem, page: PageName) {
        findViewById<FontButton>(R.id.btnNotificationDetails).also {
            // The button shows only when there is a deeplink or a URL to open. For example, a null
            // deeplink with an empty url hides it.
            it.visibility = if (notification.deeplink.isNullOrEmpty() && notification.url.isNullOrEmpty()) {
                View.GONE
            } else {
                // A null or empty detailsButtonText falls back to the see_details string.
                it.text = notification.detailsButtonText.takeUnless { it.isNullOrEmpty() } ?: it.context.getString(R.string.see_details)
                View.VISIBLE
            }
        }.setOnClickListener {
            // Tracking comes before the callback, so the click is recorded even when no listener
            // is set.
            TrackingManager.trackInAppNotification(page, ViewInteraction.click, notification.getFirebaseEventLabel())
            inAppNotificationCallback?.onSeeDetailsClick(notification)
        }
    }

    private fun bindDismissAction(notification: InAppNotificationItem, page: PageName) {
        findViewById<ImageButton>(R.id.ibNotificationDismiss).setOnClickListener {
            // Recorded as a close interaction with the same event label the details click uses.
            TrackingManager.trackInAppNotification(page, ViewInteraction.close, notification.getFirebaseEventLabel())
            inAppNotificationCallback?.onDismissClick(notification)
        }
    }
}
