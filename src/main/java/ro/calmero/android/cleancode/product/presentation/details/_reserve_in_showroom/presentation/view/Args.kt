/*
 * Wraps the showroom list so it can travel as one serializable value.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import java.io.Serializable

import ro.calmero.android.holders.PickupPoint

data class Args(
    val showrooms: List<PickupPoint>
) : Serializable
