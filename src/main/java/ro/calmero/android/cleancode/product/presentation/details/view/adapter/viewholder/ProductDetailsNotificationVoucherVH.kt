/*
 * Binds a voucher notification on the product details page. bind first reports a one-time display
 * event, then fills the title, the HTML description and the button text. isNewFashionProductPage
 * sets start alignment instead of centred for all three texts. isVoucherInPdEnabled switches the
 * card background, its alpha and the red text colour. A tap on the card calls the optional
 * callback and then sends a click tracking event. The "already tracked" state lives on the item's
 * data, not on the holder, so it survives view recycling.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.IntRange
import androidx.recyclerview.widget.RecyclerView
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.NotificationTypeProductDetails
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.databinding.ItemProductDetailsVoucherNotificationBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

/**
 * [ProductDetailsNotificationVoucherVH] is a [RecyclerView.ViewHolder] for the notification item
 */
class ProductDetailsNotificationVoucherVH(
    private val binding: ItemProductDetailsVoucherNotificationBinding,
    private val onClickVoucherFn: ((InAppNotificationItem, NotificationTypeProductDetails) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * These are read from the inflated layout once, at construction, so bind can restore the
     * original colours on a recycled holder that an enabled item had turned red.
     */
    private val defaultTitleTextColors = binding.tvVoucherTitle.textColors
    private val defaultButtonTextColors = binding.tvClickSaveVoucher.textColors

    fun bind(item: ProductDetailsItemNotification) {
        val isNewFashionProductPage = item.isNewFashionProductPage
        val textAlignment = if (isNewFashionProductPage) View.TEXT_ALIGNMENT_TEXT_START else View.TEXT_ALIGNMENT_CENTER
        trackItem(item)
        with(binding) {
            val data = item.data
            tvVoucherTitle.setTextAndVisibility(textContent = data.title)
            tvVoucherTitle
                .setTextAlignment(textAlignment)

            // Defaults for the disabled case: the green overlay at alpha 33 of 255, about 13%
            // opaque. The enabled branch swaps in the card background at full opacity.
            @DrawableRes
            var backgroundResId = R.drawable.bg_green_overlay_effect

            @IntRange(from = 0, to = 255)
            var alphaTint = 33

            // Both branches set the text colours, because a holder reused from the other case
            // would otherwise keep the wrong colour.
            if (item.isVoucherInPdEnabled) {
                backgroundResId = R.drawable.bg_card_background_overlay_effect
                alphaTint = 255
                val textColor = binding.root.context.getColorCompat(R.color.misc_red)
                binding.tvVoucherTitle.setTextColor(textColor)
                tvClickSaveVoucher.setTextColor(textColor)
            } else {
                tvVoucherTitle.setTextColor(defaultTitleTextColors)
                tvClickSaveVoucher.setTextColor(defaultButtonTextColors)
            }
            llVoucherNotification.run {
                setBackgroundResource(backgroundResId)
                // The alpha applies to the drawable just set by setBackgroundResource, so it must
                // come after that call.
                background?.alpha = alphaTint
            }

            // The HTML-converted text is trimmed so surrounding whitespace does not add blank
            // space to the card.
            tvVoucherDescription
                .setTextAndVisibility(textContent = fromHtml(data.htmlContent).trim())
            tvVoucherDescription
                .setTextAlignment(textAlignment)
            tvClickSaveVoucher
                .setTextAndVisibility(textContent = data.detailsButtonText)
            tvClickSaveVoucher
                .setTextAlignment(textAlignment)
            // The callback runs before tracking, and the click event is still sent when
            // onClickVoucherFn is null.
            llVoucherNotification.setOnClickListener {
                onClickVoucherFn?.invoke(data, item.notificationTypeProductDetails)
                TrackingManager.trackInAppNotification(
                    PageName.product_details,
                    ViewInteraction.click,
                    item.data.getFirebaseEventLabel()
                )
            }
        }
    }

    // region PRIVATE
    private fun trackItem(item: ProductDetailsItemNotification) {
        val data = item.data
        // The flag is set before the event is sent. Rebinding the same data, for example when
        // scrolling back, therefore skips the display event.
        if (!data.hasBeenTracked()) {
            data.markAsTracked()

            TrackingManager.trackInAppNotification(
                PageName.product_details,
                ViewInteraction.display,
                data.getFirebaseEventLabel()
            )
        }
    }
    // endregion
}
