/*
 * Groups text strings for a payment option, each read by Gson from the snake_case JSON key in its
 * annotation; any absent key stays null.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInfoLabel(
    @SerializedName("name") val name: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("notification") val notification: String? = null,
    @SerializedName("card_description") val cardDescription: String? = null,
    @SerializedName("extra_description") val extraDescription: String? = null,
    @SerializedName("short_description") val shortDescription: String? = null,
    @SerializedName("disclaimer") val disclaimer: String? = null
) : Serializable {
    companion object {
        /**
         * Fixed so that stored serialized copies stay compatible with this class.
         */
        private const val serialVersionUID = 1480730278975475440L
    }
}
