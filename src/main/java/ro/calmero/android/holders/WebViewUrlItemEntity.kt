/*
 * Gson-mapped pair of path and mobile base, combined into a URL each time formattedUrl is read.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode._common.utils.resolveToFormattedUrl

data class WebViewUrlItemEntity(
    @SerializedName("path") private val path: String? = null,
    @SerializedName("mobile_base") private val mobileBase: String? = null
) : Serializable {

    /**
     * A null result from resolveToFormattedUrl becomes an empty string, so callers always get a
     * non-null String.
     */
    val formattedUrl: String
        get() = resolveToFormattedUrl(mobileBase, path).orEmpty()

    companion object {
        private const val serialVersionUID = -8830717757155587511L
    }
}
