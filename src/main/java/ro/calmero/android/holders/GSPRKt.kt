@file:JvmName("GSPRKt")

package ro.calmero.android.holders

/**
 * Returns true if the GSPR is valid and should be displayed.
 *
 * @return true if gspr has buttonText and url.formattedUrl is not null or empty, false otherwise
 */
fun GSPR.isValid(): Boolean {
    // Both the button text and the formatted URL must be non-blank; a null url also fails.
    return !buttonText.isNullOrBlank() && !url?.formattedUrl.isNullOrBlank()
}
