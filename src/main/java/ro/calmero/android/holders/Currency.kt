package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A currency as sent by the server: its id and its default and display names.
 */
data class Currency(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("name")
    var name: Name? = null
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
