/*
 * Gson-mapped video gallery item with thumbnails as an ImageGallery and MP4 sources. All three
 * classes are Java-serializable with fixed serialVersionUIDs.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GalleryVideo(
    @SerializedName("thumbs")
    val thumbs: ImageGallery? = null,
    @SerializedName("mp4")
    val mp4Videos: Mp4? = null
) : Serializable {
    /**
     * Wraps one URL so that a JSON object {"url": ...} maps onto it; url stays null when the key
     * is missing.
     */
    data class UrlHolder(
        @SerializedName("url")
        var url: String? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -3672082994189730067L
        }
    }

    /**
     * Each quality maps from the JSON keys small, medium and high, so a missing quality and a
     * quality without a URL both end as null, at different levels.
     */
    data class Mp4(
        @SerializedName("small")
        val urlSmall: UrlHolder? = null,
        @SerializedName("medium")
        val urlMedium: UrlHolder? = null,
        @SerializedName("high")
        val urlHigh: UrlHolder? = null,
    ) : Serializable {
        companion object {
            private const val serialVersionUID = -6689958409132686798L
        }
    }

    companion object {
        private const val serialVersionUID = 554242571569143567L
    }
}
