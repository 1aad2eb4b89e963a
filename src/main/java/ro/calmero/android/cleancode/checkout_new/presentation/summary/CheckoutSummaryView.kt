/*
 * A FrameLayout that inflates the checkout summary layout once, in init, and fills it from a
 * CheckoutSummaryItem through bind. Each bind call sets the text and visibility of every row, so
 * the same view can be rebound with new data without keeping leftovers from an earlier item.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.summary

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getDrawableCompat
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.view.showDialog

class CheckoutSummaryView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.checkout_summary_view, this)
    }

    /**
     * Views are looked up by id on every call rather than cached, so bind relies on the layout
     * inflated in init.
     */
    fun bind(summaryItem: CheckoutSummaryItem) {
        findViewById<TextView>(R.id.tvSummaryTotalProducts).text = summaryItem.totalProducts
        findViewById<TextView>(R.id.tvSummaryTotalPrice).text = summaryItem.total

        // The info icon and click dialog are only set when a notification exists; they are
        // cleared first, so rebinding this view with no notification removes the earlier icon and
        // listener.
        findViewById<TextView>(R.id.tvSummaryTotalExchangeRatePrice).apply {
            setTextAndVisibility(summaryItem.exchangeRateTotal)
            setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            setOnClickListener(null)
            isClickable = false
            summaryItem.exchangeRateNotification?.let { notificationMessage ->
                setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    context.getDrawableCompat(R.drawable.ic_info_gray),
                    null,
                )
                setOnClickListener {
                    showDialog(
                        context,
                        notificationMessage.toString(),
                    )
                }
            }
        }

        findViewById<TextView>(R.id.tvSummaryVoucher).text = summaryItem.voucher
        // The whole voucher group is hidden when the item has no voucher, which happens when the
        // cart's voucher discount was not positive.
        findViewById<View>(R.id.groupVoucher).isVisible = summaryItem.voucher != null

        findViewById<TextView>(R.id.tvSummaryLoyalty).text = summaryItem.loyalty
        findViewById<View>(R.id.groupLoyalty).isVisible = summaryItem.loyalty != null

        findViewById<TextView>(R.id.tvSummaryDeliveryAdditionalCost).text = summaryItem.additionalCost
        findViewById<View>(R.id.groupAdditionalCost).isVisible = summaryItem.additionalCost != null

        // A null shipping tax shows the free-delivery text instead of an amount.
        findViewById<TextView>(R.id.tvSummaryDeliveryCost).text = summaryItem.shippingTax
            ?: context.getString(R.string.livrare_gratuit)
        // The delivery row is hidden only when there is no shipping tax and the cart has only
        // electronic delivery; any cart with physical delivery shows it, even when delivery is
        // free.
        findViewById<View>(R.id.groupDeliveryCost).isVisible =
            summaryItem.shippingTax != null || !summaryItem.hasOnlyElectronicDelivery

        // Both label and value must be non-empty for the group to appear; the texts below are
        // still assigned while it is hidden.
        val showRecycleWarrantyGroup = !summaryItem.recycleWarrantyLabel.isNullOrEmpty() && !summaryItem.recycleWarrantyValue.isNullOrEmpty()
        findViewById<View>(R.id.groupRecycleWarranty).isVisible = showRecycleWarrantyGroup
        findViewById<TextView>(R.id.tvSummaryRecycleWarrantyLabel).text = summaryItem.recycleWarrantyLabel
        findViewById<TextView>(R.id.tvSummaryRecycleWarrantyValue).text = summaryItem.recycleWarrantyValue
    }
}
