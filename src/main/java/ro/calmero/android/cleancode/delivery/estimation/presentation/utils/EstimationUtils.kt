/*
 * Derives pickup data for the delivery estimation screen: whether the args' offer has a pickup, a
 * map position and marker for a pickup point, and args keyed only by a pickup point's common key.
 * asMarker takes its position from pickupPosition, so a missing point still yields a marker.
 */
package ro.calmero.android.cleancode.delivery.estimation.presentation.utils

import android.graphics.Bitmap

import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import ro.calmero.android.cleancode._common.extensions.asLatLng
import ro.calmero.android.cleancode._common.extensions.hasPickup
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryEstimationItem
import ro.calmero.android.cleancode.delivery.estimation.domain.model.DeliveryFlow
import ro.calmero.android.cleancode.delivery.estimation.presentation.view.DeliveryEstimationArgs
import ro.calmero.android.holders.PickupPoint

fun DeliveryEstimationArgs.hasPickup(): Boolean {
   // A null displayOffer turns the safe call into null, and normalize turns that nullable result
   // into the plain Boolean returned.
   return this.displayOffer?.hasPickup().normalize()
}

fun PickupPoint?.pickupPosition(): LatLng {
   // Falls back to LatLng(0.0, 0.0) when the point or its coordinates are null, so a position is
   // always returned.
   return this?.coordinates?.asLatLng() ?: LatLng(0.0, 0.0)
}

fun PickupPoint?.asMarker(markerIcon: Bitmap): MarkerOptions {
   return MarkerOptions()
      .icon(BitmapDescriptorFactory.fromBitmap(markerIcon))
      .position(this.pickupPosition())
      .title(this?.name)
}

/**
 * Only the flow and an item holding the common key are set; product, displayOffer and
 * redirectToPickupPointSelection keep their defaults of null, null and false.
 */
fun commonKeyDeliveryEstimationArgs(pickupPointCommonKey: String, deliveryFLow: DeliveryFlow = DeliveryFlow.GeneralDelivery) =
   DeliveryEstimationArgs(
      deliveryFlow = deliveryFLow,
      deliveryEstimationItem = DeliveryEstimationItem(commonPickupKey = pickupPointCommonKey)
   )
