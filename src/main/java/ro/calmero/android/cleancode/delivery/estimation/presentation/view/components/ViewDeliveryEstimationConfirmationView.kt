/*
 * Shows one CheckoutDeliveryItem for confirmation and reports close and confirm taps through two
 * nullable callbacks. The layout is inflated into this view, and the item row is filled by the
 * same DeliveryItemVH that other screens use. The close listener is attached once in init, while
 * the confirm listener is replaced on every bind.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.LinearLayoutCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItem
import ro.calmero.android.cleancode.checkout_new.presentation.delivery.tabs.adapter.DeliveryItemVH
import ro.calmero.android.databinding.ViewDeliveryEstimationConfirmationViewBinding

class ViewDeliveryEstimationConfirmationView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's root becomes a child of this
     * FrameLayout.
     */
    private val binding: ViewDeliveryEstimationConfirmationViewBinding
    var onConfirmationClick: ((CheckoutDeliveryItem) -> Unit)? = null
    var onDismiss: (() -> Unit)? = null

    init {
        binding =
            ViewDeliveryEstimationConfirmationViewBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        with(binding) {
            ivClose.setOnClickListener {
                // The callback is read when the tap happens, so onDismiss can be assigned after
                // construction; while it is null the tap does nothing.
                onDismiss?.invoke()
            }
        }
    }

    fun bind(item: CheckoutDeliveryItem) {
        with(binding) {
            // The parent of layAddress serves as the row: it gets the card background, then
            // DeliveryItemVH binds the item into it.
            layAddress.parent.run {
                setBackgroundColor(context.getColorCompat(R.color.card_primary_background))

                DeliveryItemVH(this).bind(item, true)
            }

            // Replaced on each bind, so confirming always passes the item from the most recent
            // bind.
            btnConfirm.setOnClickListener {
                onConfirmationClick?.invoke(item)
            }
        }
    }

    fun contentView(): LinearLayoutCompat = binding.llContent
}
