/*
 * Holds an offer banner parsed by Gson, with its type, text, availability, deep link, price and
 * label.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferBanner(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("availability")
    val availability: String? = null,
    @SerializedName("link")
    val deepLink: String? = null,
    @SerializedName("price")
    val price: Double = 0.toDouble(),
    @SerializedName("label")
    val label: String? = null
) : Serializable {

    companion object {

        private val serialVersionUID = 1480730278975475440L
        /**
         * A known value of the type field, for comparison with it.
         */
        const val TYPE_BF_OUT_OF_STOCK = "bf_out_of_stock"
    }
}
