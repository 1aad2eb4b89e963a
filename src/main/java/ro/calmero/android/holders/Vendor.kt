package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The seller (or delivering vendor) of an offer: its id, names, page link and rating.
 */
data class Vendor(
    @SerializedName("id") var id: Int? = null,
    @SerializedName("name") var name: Name? = null,
    @SerializedName("url") var url: Url? = null,
    @SerializedName("rating") var rating: Rating? = null
) : Serializable {

    /**
     * The vendor's average rating.
     */
    data class Rating(
        @SerializedName("value") val value: Double? = null
    ) : Serializable {
        companion object {
            private const val serialVersionUID = 1L
        }
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
