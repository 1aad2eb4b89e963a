/*
 * Names the four right-angle rotations with their value in degrees.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.util

enum class ExifRotationDegrees(val degree: Int) {
    ROTATE_0(0), ROTATE_90(90), ROTATE_180(180), ROTATE_270(270)
}
