/*
 * Holds the localities list as one serializable value for ArgsAvailability to bundle.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view

import java.io.Serializable

import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality

data class Data(
    val localities: List<Locality>,
) : Serializable
