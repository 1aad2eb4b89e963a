/*
 * Holds one related-offer badge as Gson reads it from JSON; every field is nullable, so a missing
 * key leaves that field null.
 */
package ro.calmero.android.cleancode.product.presentation.details._related_offers.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RelatedBadgeEntity(
    @SerializedName(value = "icon")
    val icon: String? = null,

    @SerializedName(value = "button_text")
    val buttonText: String? = null,

    @SerializedName(value = "deeplink")
    val deeplink: String? = null,

    @SerializedName(value = "url")
    val url: String? = null,

    @SerializedName(value = "title")
    val title: String? = null
) : Serializable {
    companion object {
        /**
         * Fixed so that Java-serialized instances stay readable while the field set is unchanged.
         */
        private const val serialVersionUID = 3170575898353447263L
    }
}
