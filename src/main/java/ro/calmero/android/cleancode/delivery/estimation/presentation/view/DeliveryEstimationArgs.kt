/*
 * Holds the inputs of the delivery estimation flow and converts them to and from a Bundle under
 * private string keys. toBundle writes each of the five properties. fromBundle reads them back
 * with nullable casts and falls back to defaults for a missing bundle or missing entries.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.view

import android.os.Bundle

import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryFlow
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.Product

/**
 * Every property has a default, so empty() and partial construction such as
 * commonKeyDeliveryEstimationArgs work.
 */
data class DeliveryEstimationArgs(
   val product: Product? = null,
   val displayOffer: Offer? = null,
   val redirectToPickupPointSelection: Boolean = false,
   val deliveryEstimationItem: DeliveryEstimationItem? = null,
   val deliveryFlow: DeliveryFlow = DeliveryFlow.GeneralDelivery
) {

   /**
    * Null properties are still written under their keys, and fromBundle's nullable casts accept
    * them.
    */
   fun toBundle(): Bundle {
      val bundle = Bundle()
      // fromBundle casts back with the same keys, so keys and types must stay paired.
      bundle.putSerializable(keyProduct, product)
      bundle.putSerializable(keyDisplayOffer, displayOffer)
      bundle.putBoolean(keyRedirectPickup, redirectToPickupPointSelection)
      bundle.putSerializable(keyDeliveryEstimationItem, deliveryEstimationItem)
      bundle.putSerializable(keyDeliveryFLow, deliveryFlow)
      return bundle
   }

   companion object {

      private const val keyProduct = "keyProduct"
      private const val keyDisplayOffer = "keyDisplayOffer"
      private const val keyRedirectPickup = "keyRedirectPickup"
      private const val keyDeliveryEstimationItem = "keyDeliveryEstimationItem"
      private const val keyDeliveryFLow = "keyDeliveryFLow"

      fun empty() = DeliveryEstimationArgs()

      fun fromBundle(bundle: Bundle?): DeliveryEstimationArgs {
         return if (bundle != null) {
            // Missing entries fall back to defaults. For example, a bundle without keyDeliveryFLow
            // makes getSerializable return null, so the elvis operator picks GeneralDelivery. A
            // bundle without keyRedirectPickup reads false.
            DeliveryEstimationArgs(
               product = bundle.getSerializable(keyProduct) as Product?,
               displayOffer = bundle.getSerializable(keyDisplayOffer) as Offer?,
               redirectToPickupPointSelection = bundle.getBoolean(keyRedirectPickup, false),
               deliveryEstimationItem = bundle.getSerializable(keyDeliveryEstimationItem) as DeliveryEstimationItem?,
               deliveryFlow = (bundle.getSerializable(keyDeliveryFLow) as DeliveryFlow?) ?: DeliveryFlow.GeneralDelivery
            )
         } else {
            // A null bundle gives the same all-default args as the constructor with no arguments.
            empty()
         }
      }
   }
}
