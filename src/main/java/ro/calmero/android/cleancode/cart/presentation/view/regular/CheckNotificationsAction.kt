/*
 * Holds a notifications value and, when invoked with the activity, passes it to the activity's
 * notification check, keeping no other state.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.holders.Notifications

internal class CheckNotificationsAction(private val notifications: Notifications) : (EmagActivity) -> Unit {
    override fun invoke(it: EmagActivity) {
        it.checkForNotifications(notifications)
    }
}
