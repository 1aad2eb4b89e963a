/*
 * Declares one call that tracks an in-app notification interaction on a given page, with an
 * optional notification type and id.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

interface InAppNotificationTracker : Tracker{

    fun trackInAppNotificationView(
        action: ViewInteraction,
        pageName: PageName,
        notificationType: String?,
        notificationId: String?
    )
}
