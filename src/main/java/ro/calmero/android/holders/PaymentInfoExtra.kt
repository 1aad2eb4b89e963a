/*
 * Holds one extra field for payment info, read by Gson from the JSON key in each annotation and
 * kept Java Serializable so it can be passed whole; absent keys keep these defaults.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInfoExtra(
    @SerializedName("input") val input: String? = null,
    @SerializedName("type") val type: String? = null,
    @SerializedName("visible") val visible: Boolean = false,
    @SerializedName("selected") val selected: Boolean = false,
    @SerializedName("required") val required: Boolean = false,
    @SerializedName("notification") val notification: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("label_html") val labelHtml: String? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("values") val values: List<PaymentInfoExtraValue>? = null
) : Serializable {
    companion object {
        /**
         * A fixed serialVersionUID keeps serialized copies readable after the class changes.
         */
        private const val serialVersionUID = -2684174931266014450L
        /**
         * JvmStatic gives Java callers a static getter for each type constant.
         */
        @JvmStatic
        val TYPE_TEXT = "text"
        @JvmStatic
        val TYPE_CHECKBOX = "checkbox"
        @JvmStatic
        val TYPE_SPINNER = "dropdown"
    }
}
