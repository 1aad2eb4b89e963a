package ro.calmero.android.utils.objects.tracking.interfaces

/**
 * Checkout events sent to the bulk logger; each carries its action and page.
 */
enum class CheckoutEvent(val params: Map<String, String>) {
    GeniusWidgetTrialImpression(
        linkedMapOf(
            "X-Action-UA" to "ignore_view_checkout_genius_widget_trial",
            "X-PHP-Self" to "/checkout_genius_widget"
        )
    )
}
