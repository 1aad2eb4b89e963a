/*
 * Builds a pickup-point recommendation that pairs a recommended point and its delivery estimate
 * with the user's selected pickup point. The private constructor leaves create as the only way in,
 * and it yields null unless every part is present.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryInterval
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType
import ro.calmero.android.cleancode.checkout_new.domain.model.DeliveryItem
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.PickupRecommendationEntity
import ro.calmero.android.holders.PickupPoint

data class PickupRecommendation private constructor(
    val recommendedPickupPoint: PickupPoint,
    val estimation: CheckoutDeliveryInterval,
    val selectedPickupPoint: PickupPoint,
) {

    companion object {

        /**
         * Both arguments may be null; a null recommendation leaves the point and the estimation
         * null, so the result is null. The estimation is always typed Standard and Easybox.
         */
        fun create(selection: DeliveryItem?, recommendation: PickupRecommendationEntity?): PickupRecommendation? {
            val recommendedPickupPoint = recommendation?.pickupPoint
            val estimation = recommendation?.let {
                CheckoutDeliveryInterval.create(
                    it.estimation,
                    it.estimationFormatted,
                    CheckoutDeliveryInterval.IntervalType.Standard,
                    CheckoutDeliveryItemType.Easybox,
                )
            }

            // Shown only for a selected pickup point and a recommendation that carries some estimation
            val canShow = selection is PickupPoint
                    && recommendedPickupPoint != null
                    && estimation != null
                    && (recommendation?.estimation != null || recommendation?.estimationFormatted != null)

            return if (canShow) {
                // The cast cannot fail, because canShow already required the selection to be a
                // PickupPoint.
                PickupRecommendation(recommendedPickupPoint, estimation, selectedPickupPoint = selection as PickupPoint)
            } else {
                null
            }
        }

    }

}
