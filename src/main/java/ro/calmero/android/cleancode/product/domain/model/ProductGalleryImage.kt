/*
 * Holds one gallery entry: a main image URL, with an optional second image URL and video URL,
 * tagged by kind.
 */
package ro.calmero.android.cleancode.product.domain.model

import java.io.Serializable

data class ProductGalleryImage(
    val type: Type,
    val mainImageUrl: String,
    val secondImageUrl: String? = null,
    val videoUrl: String? = null,
) : Serializable {
    enum class Type {
        NORMAL,
        BUNDLE,
        VIDEO
    }
}
