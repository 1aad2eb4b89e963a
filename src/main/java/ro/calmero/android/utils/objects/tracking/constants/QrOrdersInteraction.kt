/*
 * Lists QR order interaction kinds: one click and two impression types.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class QrOrdersInteraction {
    click,
    home_impression,
    details_impression
}
