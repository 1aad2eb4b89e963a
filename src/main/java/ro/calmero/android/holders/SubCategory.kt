package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.navigation.util.BottomDestination

/**
 * A category a listing is opened for, as sent by the server or built by the app: a [Category]
 * (id, name, type, link and display hints) with its slug. [bottomDestination] is set only by the
 * app, for rows that open a tab.
 */
class SubCategory : Category() {
    @SerializedName("slug")
    var slug: String? = null
    @SerializedName("position")
    var position: Int? = null
    @Transient
    var bottomDestination: BottomDestination? = null

    companion object {
        private const val serialVersionUID = 1L
    }
}
