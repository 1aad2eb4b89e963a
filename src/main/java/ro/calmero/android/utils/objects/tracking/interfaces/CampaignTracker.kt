/*
 * A Tracker with one in-app notification method taking a PageName, a ViewInteraction and a
 * nullable label.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ViewInteraction

interface CampaignTracker : Tracker {
    fun trackInAppNotification(screen: PageName, action: ViewInteraction, label: String?)
}
