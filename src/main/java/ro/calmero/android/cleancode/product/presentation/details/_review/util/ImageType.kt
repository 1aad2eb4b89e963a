/*
 * Lists the extensions, compared ignoring case, that rotateImage rewrites; any other extension
 * leaves the file unchanged.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.util

enum class ImageType(val type: String) {
    PNG("png"), JPEG("jpeg"), JPG("jpg")
}
