/*
 * Five snake_case constants; name returns each as written, like save_card.
 */
package ro.calmero.android.utils.objects.tracking.constants

enum class ThankYouPageCards {
    save_card,
    feedback,
    upsell_genius,
    verified_phone,
    tazz
}
