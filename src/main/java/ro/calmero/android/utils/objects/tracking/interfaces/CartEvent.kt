package ro.calmero.android.utils.objects.tracking.interfaces

/**
 * Cart events sent to the bulk logger; each carries its action and page.
 */
enum class CartEvent(val params: Map<String, String>) {
    GeniusWidgetImpression(
        linkedMapOf(
            "X-Action-UA" to "ignore_view_cart_genius_widget",
            "X-PHP-Self" to "/cart_genius_widget"
        )
    ),
    GeniusWidgetTrialToggle(
        linkedMapOf(
            "X-Action-UA" to "ignore_click_cart_genius_widget_trial",
            "X-PHP-Self" to "/cart_genius_widget"
        )
    )
}
