/*
 * Passes an overlay item's extra-warranty or e-protect service group to a callback, and does
 * nothing when there is no offer, the normalized services flag is false, or no matching group
 * exists.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.utils

import ro.calmero.android.cleancode._common.extensions.findEprotectService
import ro.calmero.android.cleancode._common.extensions.findExtraWarrantyService
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesOverlayItem
import ro.calmero.android.holders.ServiceItemsGroup

fun AccessoriesOverlayItem.withExtraWarrantyService(block: (ServiceItemsGroup) -> Unit) {
  // The local copy gives the null check a stable value to smart-cast, whatever the property's
  // getter does.
  val offer = offer
  if (offer != null && offer.flags?.hasServices.normalize()) {
    offer.findExtraWarrantyService()?.let(block)
  }
}

fun AccessoriesOverlayItem.withEprotectService(block: (ServiceItemsGroup) -> Unit) {
  val offer = offer
  if (offer != null && offer.flags?.hasServices.normalize()) {
    offer.findEprotectService()?.let(block)
  }
}
