/*
 * Describes the promotion on a delivery cost: either free shipping through genius or a free
 * campaign, together with the shipping tax before the discount and its currency. create picks at
 * most one of these, based on flags read from the cost estimate. It returns null when neither case
 * applies or when the pre-discount tax is missing.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import java.io.Serializable

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery_v2._estimation.data.model.CostDeliveryEstimate
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.TransitionCurrency
import ro.calmero.android.cleancode.delivery_v2._estimation.presentation.model.toTransitionCurrency
import ro.calmero.android.holders.Currency

data class DeliveryPromoInfo(
    val hasGeniusDiscount: Boolean,
    val shippingTaxBeforeDiscount: Double,
    val hasFreeCampaign: Boolean,
    val badgeUrl: String? = null,
    val currency: Currency? = null,
    val transitionCurrency: TransitionCurrency? = null
) : Serializable {

    companion object {
        /**
         * useGenius defaults to false, which turns off the genius branch unless a caller asks for
         * it.
         */
        fun create(costDeliveryEstimate: CostDeliveryEstimate?, promoBadgeUrl: String?, useGenius: Boolean = false): DeliveryPromoInfo? {
            val hasOnlyFreeCampaign = costDeliveryEstimate?.hasFreeCampaign().normalize()
            val hasFreeGenius = costDeliveryEstimate?.hasFreeGeniusCost.normalize()

            return when {
                // This branch is checked first, so it wins when both flags are set. It leaves
                // badgeUrl null and hasFreeCampaign false.
                useGenius && hasFreeGenius && costDeliveryEstimate?.shippingTaxBeforeDiscount != null ->
                    DeliveryPromoInfo(
                        true,
                        costDeliveryEstimate.shippingTaxBeforeDiscount!!,
                        false,
                        currency = costDeliveryEstimate.currency,
                        transitionCurrency = costDeliveryEstimate.currencyTransitionPrice?.toTransitionCurrency()
                    )
                // A free genius cost blocks this branch. With useGenius false, hasFreeGenius true
                // and hasFreeCampaign true, both branches fail and create returns null.
                hasOnlyFreeCampaign && costDeliveryEstimate?.shippingTaxBeforeDiscount != null && !hasFreeGenius ->
                    DeliveryPromoInfo(
                        false,
                        costDeliveryEstimate.shippingTaxBeforeDiscount!!,
                        true,
                        promoBadgeUrl,
                        currency = costDeliveryEstimate.currency,
                        transitionCurrency = costDeliveryEstimate.currencyTransitionPrice?.toTransitionCurrency()
                    )
                else -> null
            }
        }
    }
}
