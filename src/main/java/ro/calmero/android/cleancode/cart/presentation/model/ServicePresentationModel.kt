/*
 * Holds one service or warranty line attached to a cart product. create fills it from a
 * LineSingle, turning a null itemId or name into an empty string. primaryProductId and maxQuantity
 * come from the caller, the parent line, rather than from the service line itself.
 */
package ro.calmero.android.cleancode.cart.presentation.model

import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.Price

class ServicePresentationModel(
    val primaryProductId: String,
    val maxQuantity: Int,
    val id: String,
    val name: String,
    val pricingInfo: Price?,
    val quantity: Int,
    val price: Double
) {
    companion object {
        @JvmStatic
        fun create(primaryProductId: String, maxQuantity: Int, serviceLineSingle: LineSingle): ServicePresentationModel {
            return ServicePresentationModel(
                primaryProductId,
                maxQuantity,
                serviceLineSingle.itemId ?: "",
                serviceLineSingle.name ?: "",
                serviceLineSingle.priceInfo,
                serviceLineSingle.quantity,
                serviceLineSingle.price
            )
        }
    }
}
