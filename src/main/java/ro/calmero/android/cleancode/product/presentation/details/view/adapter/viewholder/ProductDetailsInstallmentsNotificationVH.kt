/*
 * Renders a notification row in the product details list from the item's notification data. bind
 * fills a description parsed from HTML, an optional logo, a title and a details button. It also
 * sets a click on that button that passes the same data back through the optional callback.
 */
package ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.utils.fromHtml
import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemNotification
import ro.calmero.android.databinding.ItemProductDetailsInstallmentsNotificationBinding

class ProductDetailsInstallmentsNotificationVH(
    private val binding: ItemProductDetailsInstallmentsNotificationBinding,
    private val onClickViewMoreFn: ((InAppNotificationItem) -> Unit)? = null
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ProductDetailsItemNotification) {
        with(item.data) {
            binding.tvDescription.setTextAndVisibility(fromHtml(htmlContent).trim())
            with(binding.ivLogo) {
                // The logo is shown only when a drawable resource id is present, and hidden
                // otherwise so a recycled row does not show an older logo.
                if (imageResId != null) {
                    show()
                    setImageResource(imageResId!!)
                } else {
                    hide()
                }
            }
            binding.tvTitle.setTextAndVisibility(title)
            with(binding.tvViewDetails) {
                // The button is visible only when both its text and the url are non-empty; for
                // example, text present with a null url gives GONE. The text and click listener
                // are still set while it is hidden.
                visibility = if (detailsButtonText.isNullOrEmpty().not() && url.isNullOrEmpty().not()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
                text = detailsButtonText
                setOnClickListener {
                    // The listener captures the item from this bind and is replaced on every bind;
                    // with no callback a click does nothing.
                    onClickViewMoreFn?.invoke(item.data)
                }
            }
        }
    }
}
