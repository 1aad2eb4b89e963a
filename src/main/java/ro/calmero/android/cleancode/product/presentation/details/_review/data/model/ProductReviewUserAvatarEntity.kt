/*
 * Holds a review author's avatar fields as read by Gson from the named JSON keys; each field is
 * nullable.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductReviewUserAvatarEntity(
    @SerializedName("initials")
    val initials: String? = null,
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("background_color")
    val bkColor: String? = null
) : Serializable {
    companion object {
        /**
         * The fixed serialVersionUID keeps Java-serialized copies readable while the fields stay
         * compatible.
         */
        private const val serialVersionUID = 2214610775425493264L
    }
}
