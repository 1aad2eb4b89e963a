/*
 * Explains that pickup cannot be used, in one of two modes chosen by the notPickup flag of bind.
 * The first mode greys out the pickup title and icon and offers no action. The second mode invites
 * the user to choose or change a favorite pickup point, and its button reports taps through
 * onPickupClick. Both modes share a title formatted from pickup_delivery_in with
 * estimationItem.locality. The modes reset each other's pickup title, icon color filter and button
 * visibility.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.squareup.phrase.Phrase
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.databinding.ViewDeliveryEstimationUnavailablePointBinding

class ViewDeliveryEstimationUnavailablePoint @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(ctx, attrs, defStyleAttr) {

    private val binding: ViewDeliveryEstimationUnavailablePointBinding
    var onPickupClick: (() -> Unit)? = null

    init {
        binding =
            ViewDeliveryEstimationUnavailablePointBinding.inflate(
                LayoutInflater.from(context),
                this,
                true,
            )

        with(binding) {
            btnChoose.setOnClickListener {
                // Read at tap time; while onPickupClick is null the button does nothing.
                onPickupClick?.invoke()
            }
        }
    }

    /**
     * notPickup defaults to false, so bind(item) shows the unavailable-pickup mode. The title is
     * built before branching.
     */
    fun bind(estimationItem: DeliveryEstimationItem, notPickup: Boolean = false) {
        val deliveryTitle =
            Phrase
                .from(context, R.string.pickup_delivery_in)
                .put("locality_name", estimationItem.locality)
                .format()

        if (notPickup) {
            bindNoPickup(deliveryTitle)
        } else {
            bindUnavailablePickup(estimationItem, deliveryTitle)
        }
    }

    private fun bindNoPickup(
        deliveryTitle: CharSequence,
    ) {
        // One grey is used for both the title text and the icon filter.
        val disabledColor = context.getColorCompat(R.color.mainGrayDisabled)

        with(binding) {
            with(tvPickupTitle) {
                setTextColor(disabledColor)
                setText(R.string.pickup_point_delivery_not_available)
                show()
            }

            // This filter stays on the icon until bindUnavailablePickup clears it.
            ivDeliveryEstimateIcon.setColorFilter(disabledColor)
            tvDeliveryMethod.text = deliveryTitle

            tvTitle.hide()
            btnChoose.hide()
        }
    }

    private fun bindUnavailablePickup(
        estimationItem: DeliveryEstimationItem,
        deliveryTitle: CharSequence,
    ) {
        val isOnlyPickupFlow = estimationItem.deliveryFlow.isOnlyPickup
        val hasEligibleFavoritePickup = estimationItem.eligiblePickupPoint

        with(binding) {
            tvPickupTitle.hide()
            ivDeliveryEstimateIcon.clearColorFilter()
            // In a pickup-only flow, the icon and title are hidden and tvUnavailablePickup is
            // shown; in any other flow it is the reverse.
            ivDeliveryEstimateIcon.isVisible = !isOnlyPickupFlow
            tvUnavailablePickup.isVisible = isOnlyPickupFlow
            tvTitle.isVisible = !isOnlyPickupFlow

            with(tvTitle) {
                // No pickup point shows the "none selected" label. A point that is present but not
                // eligible shows the incentive with its name, using an empty string for a null
                // name. An eligible point also shows "none selected". The text is set even when
                // tvTitle is hidden.
                text = if (!estimationItem.hasPickupPoint) {
                    context.getString(R.string.label_delivery_no_pick_up_selected)
                } else {
                    if (!hasEligibleFavoritePickup) {
                        Phrase
                            .from(
                                context,
                                R.string.unavailable_fav_pickup_point_incentive,
                            ).put("pickup_point_name", estimationItem.pickupPoint?.name.orEmpty())
                            .format()
                    } else {
                        context.getString(R.string.label_delivery_no_pick_up_selected)
                    }
                }
            }

            with(btnChoose) {
                // Shown in this mode because bindNoPickup hides it. The label says "change" when a
                // pickup point exists and "choose" when it does not.
                show()
                text = context.getString(
                    if (estimationItem.hasPickupPoint) {
                        R.string.label_change_favorite_delivery_point
                    } else {
                        R.string.label_choose_favorite_delivery_point
                    },
                )
            }

            // The pickup-only flow replaces the locality title with the favorite-point label.
            tvDeliveryMethod.text = if (isOnlyPickupFlow) {
                context.getString(R.string.label_favorite_delivery_point)
            } else {
                deliveryTitle
            }
        }
    }
}
