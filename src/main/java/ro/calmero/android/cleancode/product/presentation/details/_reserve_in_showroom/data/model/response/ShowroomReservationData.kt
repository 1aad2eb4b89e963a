/*
 * Holds the reservation result's order id, which Gson reads from order_id; it stays null when the
 * response has no such field.
 */
package ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.data.model.response

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ShowroomReservationData(
    @SerializedName("order_id")
    val orderId: String? = null
) : Serializable {
    companion object {
        /**
         * A fixed id keeps Java serialization of this class from depending on the generated one.
         */
        private const val serialVersionUID = 6454157806006836520L
    }
}
