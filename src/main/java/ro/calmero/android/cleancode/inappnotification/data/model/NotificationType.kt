/*
 * Gson-mapped, Java-serializable pair of an optional numeric id and type string, with a fixed
 * serialVersionUID.
 */
package ro.calmero.android.cleancode.inappnotification.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class NotificationType(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("type") val type: String? = null
) :
    Serializable {
    companion object {
        private const val serialVersionUID = 8979798408757156902L
    }
}
