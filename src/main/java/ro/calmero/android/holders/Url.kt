/*
 * Holds link parts from JSON. formattedUrl has no backing field: each read recomputes it from
 * desktopBase and path through resolveToFormattedUrl, so it is neither stored nor serialized.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode._common.utils.resolveToFormattedUrl

data class Url(

    @SerializedName("path") val path: String? = null,

    @SerializedName("desktop_base") val desktopBase: String? = null,

    @SerializedName("deeplink") val deeplink: String? = null,

    @SerializedName("label") val label: String? = null

) : Serializable {

    /* ------------------------------------------- Computed Properties ---------------------------------------------- */

    val formattedUrl get() = resolveToFormattedUrl(desktopBase, path)

    companion object {

        private const val serialVersionUID = 562326626667623775L

    }

}
