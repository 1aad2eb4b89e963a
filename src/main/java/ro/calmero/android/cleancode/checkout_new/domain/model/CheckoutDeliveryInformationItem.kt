/*
 * Builds the checkout delivery information for one delivery type from the cart. Within each vendor
 * cart, lines that have a vendor are grouped by seller vendor, then filtered by what the delivery
 * type can carry. Each group that keeps at least one line becomes an estimation item. The factory
 * returns null when no group keeps a line, so any built item has at least one vendor. Pickup
 * recommendation and aggregated cost start as null and are mutable, to be set afterwards.
 */
package ro.calmero.android.cleancode.checkout_new.domain.model

import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.delivery_v2._estimation.domain.model.PickupRecommendation
import ro.calmero.android.holders.Name
import ro.calmero.android.holders.Vendor
import ro.calmero.android.holders.VendorCart
import ro.calmero.android.holders.VendorLine

data class CheckoutDeliveryInformationItem private constructor(
    val type: CheckoutDeliveryType,
    var vendors: List<CheckoutDeliveryEstimationItem>,
    var deliveryItem: CheckoutDeliveryItem?,
    val userHasAddresses: Boolean = false,
    var pickupRecommendation: PickupRecommendation? = null,
    var aggregatedCostValue: CheckoutDeliveryInterval? = null
) {

    companion object {
        fun create(
            type: CheckoutDeliveryType,
            cart: CartData,
            deliveryItem: CheckoutDeliveryItem?,
            userHasAddresses: Boolean = false,
            hasUserAdultConsent: Boolean
        ): CheckoutDeliveryInformationItem? {
            val vendors: MutableList<CheckoutDeliveryEstimationItem> = mutableListOf()

            // A null vendor cart list adds nothing, which leads to the null result below.
            cart.vendorCart?.forEach { vendorCart ->
                (vendorCart.vendorLines ?: listOf())
                    .filter {
                        // Lines without a vendor are dropped before grouping. Grouping happens per
                        // vendor cart, so the same seller in two vendor carts yields two separate
                        // items.
                        it.vendor != null
                    }
                    .groupBy {
                        it.vendor
                    }
                    .mapNotNull {
                        val vendorCheckoutItem = it.key?.let { vendor ->
                            CheckoutDeliveryEstimationItem(
                                sellerVendor = vendor,
                                deliveryVendor = createVendor(vendorCart),
                                lines = (it.value.filter { line ->
                                    when (type) {
                                        // Courier keeps showroom lines too, while
                                        // CourierWithPickup leaves them out. For example, a line
                                        // with showroom delivery and no electronic delivery lands
                                        // under Courier and Pickup but not under
                                        // CourierWithPickup.
                                        CheckoutDeliveryType.Courier -> {
                                            !line.hasElectronicDelivery
                                        }
                                        CheckoutDeliveryType.CourierWithPickup -> {
                                            !line.hasShowroomDelivery && !line.hasElectronicDelivery
                                        }
                                        CheckoutDeliveryType.Pickup -> {
                                            line.hasShowroomDelivery
                                        }
                                        CheckoutDeliveryType.Electronic -> {
                                            line.hasElectronicDelivery
                                        }
                                    }
                                }),
                                hasUserAdultConsent = hasUserAdultConsent
                            )
                        }
                        // Groups whose filtered lines are empty are discarded. Only the kept items
                        // are added to vendors, which feeds the result.
                        vendorCheckoutItem?.let {
                            if (it.lines.isNullOrEmpty()) {

                                null
                            } else {
                                vendors.add(element = it)
                                return@mapNotNull it
                            }
                        }

                    }
            }

            // An empty vendors list means no line matched this delivery type.
            if (vendors.isEmpty()) {
                return null
            }

            return CheckoutDeliveryInformationItem(
                type = type,
                vendors = vendors,
                deliveryItem = deliveryItem,
                userHasAddresses = userHasAddresses
            )
        }

        /**
         * The delivery vendor copies the vendor cart's id and name, so every seller group in one
         * cart shares the same delivery vendor.
         */
        private fun createVendor(vendorCart: VendorCart): Vendor =
            Vendor().apply {
                this.id = vendorCart.id
                // A missing name becomes an empty value.
                this.name = Name(
                    default = vendorCart.name ?: "",
                    display = vendorCart.name ?: ""
                )
            }
    }
}
