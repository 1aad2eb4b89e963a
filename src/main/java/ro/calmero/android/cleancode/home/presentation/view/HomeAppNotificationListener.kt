/*
 * Handles the user's actions on an in-app notification shown on the home screen by forwarding them
 * to the home fragment and its presenter. Dismissing goes straight to the presenter. Seeing
 * details first tracks a click, then opens the notification through InAppNotificationsController
 * with a referer carrying the notification's ref parameter, and finally schedules a dismissal for
 * one-time notifications.
 */
package ro.calmero.android.cleancode.home.presentation.view

import android.os.Handler

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem
import ro.calmero.android.cleancode.inappnotification.presentation.InAppNotificationsController
import ro.calmero.android.cleancode.inappnotification.v2.AppNotificationListener
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class HomeAppNotificationListener(private val home: FragmentHome) : AppNotificationListener {
    override fun onDismissClick(notification: InAppNotificationItem) {
        home.presenter.dismissAppNotification(notification)
    }

    override fun onSeeDetailsClick(notification: InAppNotificationItem) {
        // track view interaction
        home.trackInAppNotification(notification, ViewInteraction.click)

        // navigate to details screen if any
        home.runWithContext { context ->
            InAppNotificationsController.open(
                context,
                notification,
                RefererProd.Builder()
                    .url(RefererTrackerLinks.EMAG_GENERAL.value)
                    .refCode(refCode = notification.refParameter)
                    .build().link
            )
        }

        // check if is one time app notification, then dismiss it
        if (notification.isOneTimeNotification) {
            // The no-argument Handler binds to the current thread's Looper, so the dismissal runs
            // on the clicking thread 500 ms after the open request; repeated clicks each post
            // their own dismissal.
            val handler = Handler()
            handler.postDelayed({
                home.presenter.dismissAppNotification(notification)
            }, 500)
        }
    }
}
