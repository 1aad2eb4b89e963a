/*
 * Describes a Genius upsell offer read from JSON. hasOffer defaults to false, and the widget and
 * landing parts stay null when absent.
 */
package ro.calmero.android.cleancode.cart.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GeniusUpsell(
    @SerializedName("has_offer")
    val hasOffer: Boolean = false,

    @SerializedName("widget")
    val widget: Widget? = null,

    @SerializedName("landing")
    val landing: Landing? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = -6781431827195337595L
    }
}
