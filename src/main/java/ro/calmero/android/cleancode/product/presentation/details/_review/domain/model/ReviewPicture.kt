/*
 * Review picture URLs in three sizes; as a gallery item it shows the big one.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

import java.io.Serializable

data class ReviewPicture(
    val small: String,
    val big: String,
    var original: String
) : Serializable,
    GalleryItem {
    override val url: String
        get() = big
}
