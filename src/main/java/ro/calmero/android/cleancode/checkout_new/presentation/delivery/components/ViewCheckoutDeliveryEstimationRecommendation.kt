/*
 * Shows a recommended alternative pickup point next to the one the user selected. bind builds a
 * sentence from a green interval label, a bold pickup name and the whole-number distance between
 * the two points. It then wires two buttons: one reports the originally selected point and the
 * other the recommended one, and each tracks the choice. An impression is tracked on every bind
 * call, and listener is a public var that must be set for the clicks to reach anyone.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.delivery.components

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.annotation.LayoutRes

import com.squareup.phrase.Phrase

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.getStyled
import ro.calmero.android.cleancode.checkout_new.util.distanceTo
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.PickupRecommendation
import ro.calmero.android.databinding.IncludeCheckoutDeliveryEstimationRecommendationBinding
import ro.calmero.android.utils.objects.tracking.TrackingManager

class ViewCheckoutDeliveryEstimationRecommendation @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        @LayoutRes
        private val layoutRes = R.layout.include_checkout_delivery_estimation_recommendation
    }

    /**
     * Passing true attaches the inflated layout to this view directly, so no addView call is
     * needed.
     */
    private val binding = IncludeCheckoutDeliveryEstimationRecommendationBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    var listener: ViewCheckoutDeliveryInformation.EstimationSelectionListener? = null

    fun bind(recommendation: PickupRecommendation) {
        val color = context.getColorCompat(R.color.misc_green)

        // A null estimation label becomes an empty string, so the sentence still formats but shows
        // no interval.
        val interval = (recommendation.estimation.getFormattedEstimationLabel()?.toString().orEmpty())
            .getColored(color)

        val pickupPointName = (recommendation.recommendedPickupPoint.name.orEmpty())
            .getStyled(Typeface.BOLD)

        // toInt truncates the distance, so 1.9 becomes 1.
        val distance = recommendation.recommendedPickupPoint.distanceTo(recommendation.selectedPickupPoint).toInt()

        val description = Phrase.from(context, R.string.recommended_delivery_estimation)
            .put("interval", interval)
            .put("pickup", pickupPointName)
            .put("distance", distance.toString())
            .format()

        binding.tvEstimation.text = description

        // Going back reports the originally selected point and tracks it with false, while the
        // recommendation button below reports the recommended point with true.
        binding.btnBackOnMap.setOnClickListener {
            listener?.onRecommendedPickupPointSelected(recommendation.selectedPickupPoint)

            TrackingManager.trackHighDemandPickupSelection(
                recommendation.selectedPickupPoint,
                false
            )
        }

        binding.btnRecommendationSelection.setOnClickListener {
            listener?.onRecommendedPickupPointSelected(recommendation.recommendedPickupPoint)

            TrackingManager.trackHighDemandPickupSelection(
                recommendation.recommendedPickupPoint,
                true
            )
        }

        // Because this runs on every bind, binding the same recommendation again records another
        // impression.
        TrackingManager.trackHighDemandPickupImpression(
            recommendation.selectedPickupPoint,
            recommendation.recommendedPickupPoint
        )
    }
}
