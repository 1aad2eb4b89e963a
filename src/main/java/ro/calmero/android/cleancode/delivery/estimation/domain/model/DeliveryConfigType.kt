/*
 * Classifies a delivery estimation's pickup situation into one of four configurations, using the
 * screen arguments and an estimation item that defaults to the one the arguments carry.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery.estimation.presentation.utils.hasPickup
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs

enum class DeliveryConfigType : Serializable {
    ValidPickup,
    UnavailablePickup,
    NotSupportedPickup,
    Default;
    companion object {
        fun from(
            args: DeliveryEstimationArgs,
            estimationItem: DeliveryEstimationItem? = args.deliveryEstimationItem,
        ): DeliveryConfigType {
            val hasPickup = args.hasPickup()
            val onlyPickup = args.deliveryFlow.isOnlyPickup
            val itemHasPickup = estimationItem?.isValidAndEligiblePickup
            val isPickupNotEligible = itemHasPickup?.not()

            // Branches run in order, so later ones are reached only when pickup is offered or the
            // flow is pickup-only; with no item both item flags are null.
            return when {
                !onlyPickup && !hasPickup -> NotSupportedPickup
                isPickupNotEligible.normalize() && (hasPickup || onlyPickup) -> UnavailablePickup
                itemHasPickup.normalize() && (hasPickup || onlyPickup) -> ValidPickup
                else -> Default
            }
        }
    }
}
