/*
 * Serializable, Gson-mapped description of a button whose fields are all nullable and default to
 * null; the companion constants name known values for action and type.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Action(
        @SerializedName("type")
    val type: String? = null,

        @SerializedName("action")
    val action: String? = null,

        @SerializedName("label")
    val label: String? = null,

        @SerializedName("url")
    val url: String? = null
) : Serializable {

    companion object {

        const val ACTION_CONFIRM = "confirm"
        const val ACTION_CLOSE = "close"
        const val ACTION_LINK = "link"

        const val TYPE_BLUE = "blue"
        const val TYPE_GREY = "grey"
    }
}
