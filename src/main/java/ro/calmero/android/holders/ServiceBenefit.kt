/*
 * Holds one benefit title read by Gson from the JSON key title, null when absent.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceBenefit(
        @SerializedName("title") val title: String? = null
) : Serializable {
    companion object {
        /**
         * Fixed serial ID for Java serialization.
         */
        private const val serialVersionUID = -2168027297751859009L
    }
}
