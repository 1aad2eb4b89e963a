/*
 * Maps a landing block from JSON: heading texts, a benefit list, an offer and a promo string, each
 * nullable and defaulting to null.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Offer

data class Landing(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("subtitle")
    val subtitle: String? = null,
    @SerializedName("label")
    val label: String? = null,
    @SerializedName("benefits")
    val benefits: List<Benefit>? = null,
    @SerializedName("offer")
    val offer: Offer? = null,
    @SerializedName("promo")
    val promo: String? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialization id means Java serialization does not compute one from the class
         * shape.
         */
        private const val serialVersionUID = 1072995162535446884L
    }
}
