/*
 * Request body whose single pickup key Gson writes to JSON under the name pickup_key.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.request

import com.google.gson.annotations.SerializedName

data class ShowroomProductReservationBody(
    @SerializedName("pickup_key")
    val pickupKey: String
)
