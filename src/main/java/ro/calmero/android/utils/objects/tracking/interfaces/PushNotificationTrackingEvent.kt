/*
 * Groups three push-notification popup tracking events, each a data class that passes a fixed
 * action and path plus the caller's referer to VoucherTrackingEvent. The sealed parent itself only
 * forwards its three strings to LoggerTrackingEvent.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

sealed class PushNotificationTrackingEvent(uaString: String, phpSelf: String, referer: String) :
    LoggerTrackingEvent(uaString, phpSelf, referer) {

    /**
     * Logged when the user activates notifications from the popup; the path's query names the
     * favorite_trigger type and the activate_category action.
     */
    data class PushNotificationPopupActivateNotification(val referer: String) :
        VoucherTrackingEvent(
            action = "ignore_activate_notifications",
            phpSelf = "/notifications_popup?type=favorite_trigger&action=activate_category",
            referer = referer
        )

    data class PushNotificationPopupCloseEvent(val referer: String) : VoucherTrackingEvent(
        action = "ignore_close_popup",
        phpSelf = "/notifications_popup?type=favorite_trigger&action=close",
        referer = referer
    )

    data class PushNotificationPopupViewEvent(val referer: String) : VoucherTrackingEvent(
        action = "ignore_view_popup",
        phpSelf = "/notifications_popup?type=favorite_trigger",
        referer = referer
    )
}
