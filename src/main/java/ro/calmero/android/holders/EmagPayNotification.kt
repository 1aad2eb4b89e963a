/*
 * Status flag plus optional text from JSON; a missing status reads as false.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EmagPayNotification(
    @SerializedName("status") val status: Boolean,
    @SerializedName("text") val text: String? = null
) : Serializable
