package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.navigation.util.BottomDestination

/**
 * A category a listing is opened for, as sent by the server or built by the app (id, name, link
 * and display hints). [bottomDestination] is set only by the app, for rows that open a tab.
 */
class SubCategory : Serializable {
    @SerializedName("id")
    var id: Int = 0
    @SerializedName("name")
    var name: String? = null
    @SerializedName("type")
    var type: String? = null
    @SerializedName("slug")
    var slug: String? = null
    @SerializedName("ref")
    var ref: String? = null
    @SerializedName("deeplink")
    var deeplink: String? = null
    @SerializedName("display_type")
    var displayType: String? = null
    @Transient
    var bottomDestination: BottomDestination? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
