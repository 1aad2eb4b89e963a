/*
 * Defines the kinds of delivery estimate text and maps a checkout delivery item type onto one of
 * them.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.domain.model

import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutDeliveryItemType

enum class DeliveryEstimateTextType {
    Delivery,
    Scheduled,
    Delivery6h,
    Easybox,
    Post,
    Showroom,
    CheckoutScheduled,
    BusyPickup;

    companion object {
        /**
         * A null or unmatched item type falls back to Delivery, so this mapping never returns
         * Scheduled, Delivery6h, CheckoutScheduled or BusyPickup.
         */
        fun from(deliveryItemType: CheckoutDeliveryItemType?): DeliveryEstimateTextType =
            when (deliveryItemType) {
                CheckoutDeliveryItemType.Easybox -> Easybox
                CheckoutDeliveryItemType.Showroom -> Showroom
                CheckoutDeliveryItemType.PostalOffice -> Post
                else -> Delivery
            }
    }
}
