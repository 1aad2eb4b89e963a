/*
 * Bundles one vendor's name, id, checkout bundle, line info and nullable pickup points. The
 * constructor is private, so outside code cannot call it directly.
 */
package ro.calmero.android.views.checkout.delivery.model

import ro.calmero.android.holders.PickupPoint
import ro.calmero.android.utils.objects.CheckoutBundle

data class VendorDeliveryOptionsModel private constructor(
    
    val vendorName: String,
    val vendorId: Int,
    val checkoutBundle: CheckoutBundle,
    val lineSingleData: List<LineSingleBundleInfo>,
    val pickupPoints: List<PickupPoint>?) {

    enum class DeliveryOptionsViewType {
        COURIER_ONLY,
        COURIER_WITH_PICKUP,
        PICKUP,
        ELECTRONIC
    }
}
