/*
 * Each constant holds an ordered map of two parameters: the action name and the page path. The two
 * Genius widget impressions share one page, and the three push notification events share another
 * page and differ only by action.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

/**
 * Thank you page events sent to the bulk logger; each carries its action and page.
 */
enum class ThankYouPageEvent(val params: Map<String, String>) {
    GeniusWidgetPaidImpression(
        linkedMapOf(
            "X-Action-UA" to "ignore_view_ty_genius_widget_paid",
            "X-PHP-Self" to "/thank_you_page_genius_widget"
        )
    ),
    GeniusWidgetTrialImpression(
        linkedMapOf(
            "X-Action-UA" to "ignore_view_ty_genius_widget_trial",
            "X-PHP-Self" to "/thank_you_page_genius_widget"
        )
    ),
    ActivatePushNotificationsImpression(
        linkedMapOf(
            "X-Action-UA" to "ignore_view_ty_notifications",
            "X-PHP-Self" to "/thank_you_page_activatenotifications"
        )
    ),
    /**
     * Closing the notifications prompt keeps the page of its impression; only the action changes
     * from view to close.
     */
    DismissPushNotifications(
        linkedMapOf(
            "X-Action-UA" to "ignore_close_ty_notifications",
            "X-PHP-Self" to "/thank_you_page_activatenotifications"
        )
    ),
    ChangePushNotifications(
        linkedMapOf(
            "X-Action-UA" to "ignore_click_ty_notifications",
            "X-PHP-Self" to "/thank_you_page_activatenotifications"
        )
    )
}
