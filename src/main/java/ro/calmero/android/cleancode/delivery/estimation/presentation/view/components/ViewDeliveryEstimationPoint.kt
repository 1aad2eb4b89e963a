/*
 * Shows the delivery estimate for one method, courier or pickup, fixed per instance by the
 * isPickup XML attribute that is read once in init. The same attributes can also replace the icon
 * and its tint. bind passes one DeliveryEstimationItem through three steps: the interval label,
 * the method text and title, and, in pickup-only flows, the pickup point's address and schedule.
 * isPickup selects which interval item and which strings are used, and deliveryFlow decides which
 * rows are visible.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.imageTintListColor
import ro.calmero.android.cleancode._common.extensions.setTextAndVisibility
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.databinding.ViewDeliveryEstimationPointBinding
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationIntervalItem

class ViewDeliveryEstimationPoint @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding: ViewDeliveryEstimationPointBinding
    /**
     * Written only from XML in init and never changed afterwards; it stays false (courier) when
     * there are no attrs or the attribute is absent.
     */
    private var isPickup: Boolean = false

    init {
        binding =
            ViewDeliveryEstimationPointBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        // Attributes are read only when the view comes from XML; an instance built in code keeps
        // the layout defaults.
        attrs?.also {
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.ViewDeliveryEstimationPoint)

            isPickup = typedArray.getBoolean(R.styleable.ViewDeliveryEstimationPoint_isPickup, false)

            with(binding) {
                // The point name row exists only for pickup instances; bindDelivery fills in its
                // text later.
                tvPointName.isVisible = isPickup

                // Inside with, this is the styleable index, so the icon changes only when the
                // attribute is present.
                with(R.styleable.ViewDeliveryEstimationPoint_deliveryIconId) {
                    if (typedArray.hasValue(this)) {
                        ivDeliveryEstimateIcon.setImageResource(typedArray.getResourceId(this, R.drawable.ic_billing))
                    }
                }

                with(R.styleable.ViewDeliveryEstimationPoint_tintColor) {
                    if (typedArray.hasValue(this)) {
                        ivDeliveryEstimateIcon.imageTintListColor(typedArray.getResourceId(this, R.color.checkout_courier))
                    }
                }
            }

            // Recycled only after every read from the typed array.
            typedArray.recycle()
        }
    }

    fun bind(estimationItem: DeliveryEstimationItem) {
        // The three steps write to separate views, so their order does not change the result.
        bindIntervals(estimationItem)
        bindDelivery(estimationItem)
        binSchedule(estimationItem)
    }

    private fun bindDelivery(estimationItem: DeliveryEstimationItem) {
        with(binding) {
            // tvDeliveryMethod is written only for a valid locality; otherwise it keeps its
            // previous text.
            if (estimationItem.isValidLocality) {
                val resId = if (isPickup) {
                    R.string.pickup_delivery_in
                } else {
                    R.string.courier_delivery_in
                }

                // A pickup-only flow shows the favorite-point label whatever isPickup is.
                // Otherwise the courier or pickup template is filled with
                // getLocalityLabel(isPickup).
                tvDeliveryMethod.text = if (estimationItem.deliveryFlow.isOnlyPickup) {
                    context.getString(R.string.label_favorite_delivery_point)
                } else {
                    Phrase
                        .from(context, resId)
                        .put("locality_name", estimationItem.getLocalityLabel(isPickup))
                        .format()
                }
            }

            // The title depends only on isPickup, not on the item.
            tvTitle.text = context.getString(
                if (isPickup) R.string.label_favorite_delivery_point else R.string.courier_delivery,
            )

            if (isPickup) {
                // The name comes from pickupPoint, so the extension receives null when there is no
                // pickup point.
                tvPointName.setTextAndVisibility(estimationItem.pickupPoint?.name)
            }
        }
    }

    private fun bindIntervals(estimationItem: DeliveryEstimationItem) {
        // A missing interval item for the chosen method falls back to
        // DeliveryEstimationIntervalItem.empty().
        val intervalItem = (
                if (isPickup) {
                    estimationItem.pickupIntervalItem
                } else {
                    estimationItem.courierIntervalItem
                }
                ) ?: DeliveryEstimationIntervalItem.empty()

        with(binding) {
            tvEtaLocality.run {
                text = intervalItem.estimationLabel
                // The text is always set, but the row is visible only in the general delivery
                // flow.
                isVisible = estimationItem.deliveryFlow.isGeneralDelivery
            }
        }
    }

    private fun binSchedule(estimationItem: DeliveryEstimationItem) {
        // Outside the pickup-only flow, the address and schedule views are not touched and keep
        // their previous state.
        if (estimationItem.deliveryFlow.isOnlyPickup) {
            with(binding) {
                tvPointAddress.setTextAndVisibility(estimationItem.pickupPoint?.address)
                // Must run after setTextAndVisibility so that the label follows the address row's
                // new visibility.
                tvPointAddressLabel.isVisible = tvPointAddress.isVisible

                with(customPickupPointSchedule) {
                    // With a schedule, its content is added and the schedule and its label are
                    // shown. A null schedule or a missing pickup point hides both.
                    estimationItem.pickupPoint?.schedule?.also { schedule ->
                        addUpdateScheduleContent(schedule)

                        show()
                        tvScheduleLabel.show()
                    } ?: run {
                        hide()
                        tvScheduleLabel.hide()
                    }
                }
            }
        }
    }
}
