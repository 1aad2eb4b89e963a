/*
 * Binds a voucher notification row. The description joins a bold red title with the notification's
 * HTML content, and a details button triggers the optional voucher callback. A display event is
 * sent only the first time a given notification object is bound, and each click sends a click
 * event.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.graphics.Typeface
import android.text.SpannableStringBuilder

import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.databinding.ItemProductDetailsVoucherNotificationNewBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

class ProductDetailsNotificationVoucherNewVH(
    private val binding: ItemProductDetailsVoucherNotificationNewBinding,
    private val onClickVoucherFn: ((InAppNotificationItem) -> Unit)? = null,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductDetailsItemNotification) {
        trackItem(item)
        val data = item.data

        // For a title of "Promo" the prefix is "Promo: " in bold red, followed by the trimmed text
        // parsed from the HTML content.
        val boldTitle = data.title.plus(": ").getStyled(Typeface.BOLD).getColored(Pocket.getColor(R.color.misc_red))
        binding.tvVoucherDescription.text = SpannableStringBuilder()
            .append(boldTitle)
            .append(fromHtml(data.htmlContent).trim())

        binding.tvClickSaveVoucher.setTextAndVisibility(
            data.detailsButtonText.takeUnless { it.isNullOrEmpty() } ?: itemView.resources.getString(R.string.see_details)
        )
        // The listener is replaced on every bind, so it always refers to the current item after
        // the holder is recycled.
        binding.tvClickSaveVoucher.setOnClickListener {
            onClickVoucherFn?.invoke(item.data)
            TrackingManager.trackInAppNotification(PageName.product_details, ViewInteraction.click, item.data.getFirebaseEventLabel())
        }
    }

    private fun trackItem(item: ProductDetailsItemNotification) {
        val data = item.data
        // The tracked flag lives on the notification data. Rebinding the same object after
        // scrolling therefore sends no second display event, and marking happens before the event
        // is sent.
        if (data.hasBeenTracked().not()) {
            data.markAsTracked()
            TrackingManager.trackInAppNotification(PageName.product_details, ViewInteraction.display, data.getFirebaseEventLabel())
        }
    }

}
