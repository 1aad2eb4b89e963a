/*
 * Callbacks a parent fragment implements to receive the locality or showroom picked in its child
 * list fragments.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.holders.PickupPoint

interface LocalitiesListener {
    fun onLocalitySelected(locality: Locality)
    fun onShowroomSelected(pickupPoint: PickupPoint)

}
