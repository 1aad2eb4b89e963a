/*
 * Distinguishes trial and paid variants of the Genius upsell.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class GeniusUpsellType {
    trial,
    paid
}
