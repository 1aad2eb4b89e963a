/*
 * Describes one service as Gson reads it from JSON; every field has a default, so a key missing
 * from the JSON keeps the value shown here.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceItem(
        @SerializedName("id") val id: Int = -1,
        @SerializedName("name") val name: String? = null,
        @SerializedName("length") val length: Int = 0,
        @SerializedName("price") val price: Price? = null,
        @SerializedName("value") val value: Int = 0,
        @SerializedName("easy_care_general_info") val easyCareInfo: String? = null,
        @SerializedName("deductible") val deductible: Float = 0f
) : Serializable {
    companion object {
        /**
         * Fixed serial ID for Java serialization.
         */
        private const val serialVersionUID = 966245939194259304L
    }
}
