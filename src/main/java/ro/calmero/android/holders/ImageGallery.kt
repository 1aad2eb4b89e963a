/*
 * Describes one gallery image: an id, an original image string and its resized Image variants,
 * read through Gson.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and any JSON key that
 * is absent keeps its default.
 */
data class ImageGallery(
        @Deprecated("Use extension val ImageGallery.original")
        @SerializedName("original")
        var _original: String = "",

        @SerializedName("resized_images")
        val resizedImages: ArrayList<Image> = ArrayList(),

        @SerializedName("id")
        val id: Int = 0
): Serializable {
        companion object {
                private const val serialVersionUID = -7551386856183841119L
        }
}
