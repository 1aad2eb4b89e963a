/*
 * Immutable brand record read by Gson, with id -1 and null fields when their JSON keys are
 * missing.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Suppress("LongParameterList")
data class Brand(
    @SerializedName("id") val id: Int = -1,
    @SerializedName("name") val name: String? = null,
    @SerializedName("url") val url: Url? = null,
    @SerializedName("image") val image: ImageGallery? = null
) : Serializable {

    companion object {
        /**
         * Fixed version id for Java serialization of brands.
         */
        const val serialVersionUID: Long = 7009079553723442374L
    }
}
