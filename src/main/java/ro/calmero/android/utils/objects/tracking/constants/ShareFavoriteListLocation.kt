/*
 * Two lowercase constants; each name yields exactly the text shown.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class ShareFavoriteListLocation {
    button,
    options
}
