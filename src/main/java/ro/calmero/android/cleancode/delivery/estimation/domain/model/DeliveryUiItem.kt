/*
 * Holds the delivery-estimation arguments with values derived from them once in create, plus a
 * mutable config type that create sets from the arguments alone and update recomputes from an
 * estimation item; the three pickup checks read whatever that type is at call time.
 */
package ro.calmero.android.cleancode.delivery.estimation.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode.delivery.estimation.presentation.utils.hasPickup
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs

data class DeliveryUiItem(
    val args: DeliveryEstimationArgs,
    val hasPickup: Boolean,
    val deliveryFlow: DeliveryFlow,
    var configType: DeliveryConfigType
) : Serializable {

    companion object {

        fun create(args: DeliveryEstimationArgs) = DeliveryUiItem(
            args = args,
            hasPickup = args.hasPickup(),
            deliveryFlow = args.deliveryFlow,
            configType = DeliveryConfigType.from(args)
        )
    }

    /**
     * Replaces configType in place, so later pickup checks reflect the last estimation passed,
     * while args, hasPickup and deliveryFlow keep the values create gave them.
     */
    fun update(estimationItem: DeliveryEstimationItem) {
        this.configType = DeliveryConfigType.from(args, estimationItem)
    }

    fun isValidPickup(): Boolean {
        return configType == DeliveryConfigType.ValidPickup
    }

    fun isUnavailablePickup(): Boolean {
        return configType == DeliveryConfigType.UnavailablePickup
    }

    fun isNotSupportedPickup(): Boolean {
        return configType == DeliveryConfigType.NotSupportedPickup
    }
}
