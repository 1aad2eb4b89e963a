package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One notification setting of the user: its id, texts and whether it is switched on.
 */
class NotificationStatus : Serializable {
    @SerializedName("id")
    var id: Int = -1
    @SerializedName("label")
    var label: String? = null
    @SerializedName("description")
    var description: String? = null
    @SerializedName("enabled")
    var isEnabled: Boolean? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
