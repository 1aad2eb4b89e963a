package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * @param start the start of the delivery interval
 * @param stop the end of the delivery interval
 * @param isWeekendDelivery indicates that the delivery day will fall on a weekend
 * @param cost the delivery cost estimate, if any
 */
data class DeliveryEstimationInterval(
    @SerializedName(value = "start", alternate = ["delivery_estimate"])
    val start: String?,
    @SerializedName("stop")
    val stop: String?,
    @SerializedName("is_weekend_delivery")
    val isWeekendDelivery: Boolean,
    @SerializedName("tax")
    val tax: Double,
    @SerializedName("cost")
    val cost: CostDeliveryEstimate?,
    @SerializedName("texts")
    val texts: Texts? = null,

    @SerializedName("label")
    val processedPrefix: String? = null,
    @SerializedName("label_text")
    val processedLabel: String? = null,
    @SerializedName("cost_disclaimer")
    val costDisclaimer: String? = null
) : Serializable {

    /**
     * Pinned serialVersionUID so serialized intervals survive recompilation; changing it breaks
     * reading previously written data.
     */
    companion object {
        private const val serialVersionUID = 8434516490029975832L
    }

    /**
     * Nested Texts must also be Serializable, otherwise serializing an interval that holds texts
     * would throw NotSerializableException.
     */
    data class Texts(

        @SerializedName("title")
        val title: String? = null,
        @SerializedName("description")
        val description: String? = null
    ) : Serializable {
        /**
         * Separate pinned serialVersionUID for Texts, with the same compatibility rule as the
         * outer class.
         */
        companion object {
            private const val serialVersionUID = -3308916285822595856L
        }
    }
}
