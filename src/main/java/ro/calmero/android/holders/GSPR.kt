/*
 * Gson-mapped button text and web-view URL entity, both nullable; the companion holds the literal
 * {OFFER_ID} path key.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GSPR(
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("url")
    val url: WebViewUrlItemEntity? = null
) : Serializable {

    companion object {
        const val OFFER_ID_PATH_KEY = "{OFFER_ID}"
    }

}
