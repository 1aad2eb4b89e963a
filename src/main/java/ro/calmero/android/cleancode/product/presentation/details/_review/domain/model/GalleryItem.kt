/*
 * Anything shown in a gallery exposes the address of its image.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.domain.model

interface GalleryItem {
    val url: String
}
