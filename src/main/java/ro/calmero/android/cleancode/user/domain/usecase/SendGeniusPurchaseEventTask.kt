/*
 * Sends a Genius purchase tracking event for a subscription that started today. execute takes the
 * start date and the active and trial flags from the user. The helper then compares that date with
 * the timestamp stored in the repository. After it tracks the event, it asks the repository to
 * update that stored timestamp.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import java.util.Date

import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.holders.User
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.isToday
import ro.calmero.android.utils.parseStringAsDate
import ro.calmero.android.utils.objects.tracking.TrackingManager

class SendGeniusPurchaseEventTask(private val repo: UserDataSource) {

    /**
     * Executes the task.
     * No error checks are run.
     */
    fun execute(user: User) {
        val startDate = user.subscription?.info?.startDate
        val isSubscriptionActive = user.subscription?.isActive.normalize()
        val isTrial = user.subscription?.info?.membershipType?.isTrial.normalize()
        sendGeniusPurchaseEventIfNeeded(startDate, isSubscriptionActive, isTrial)
    }

    private fun sendGeniusPurchaseEventIfNeeded(
        startDate: String?,
        isSubscriptionActive: Boolean,
        isTrial: Boolean
    ) {
        val startDateInDateFormat = parseStringAsDate(startDate, "yyyy-MM-dd HH:mm:ss")
        val timestamp = repo.geniusPurchasedEventTimestamp
        // This is true only when the start date parses and falls on a different day from the
        // stored timestamp. A null or unparseable start date gives false, so nothing is tracked.
        val geniusPurchasedEventOfThisDateAlreadySent = startDateInDateFormat?.let {
            !DateUtils.isSameDay(
                startDateInDateFormat, Date(timestamp!!)
            )
        } ?: false
        // Example: a subscription that started today, a timestamp from yesterday and an active
        // subscription lead to tracking. A trial picks the free-trial event, and anything else
        // picks the paid one.
        if (geniusPurchasedEventOfThisDateAlreadySent && isSubscriptionActive && startDateInDateFormat?.isToday() == true) {
            if (isTrial) {
                TrackingManager.trackGeniusFreeTrial()
            } else {
                TrackingManager.trackGeniusPaidSubscription()
            }
            repo.updateGeniusPurchasedEventTimestamp()
        }
    }

}
