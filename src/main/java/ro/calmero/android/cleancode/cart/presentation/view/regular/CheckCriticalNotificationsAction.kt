/*
 * Wraps a server response in a function that, given the activity, has that activity check the
 * response for critical notifications.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.responses.BaseResponseEmag

internal class CheckCriticalNotificationsAction(private val response: BaseResponseEmag) : (EmagActivity) -> Unit {
    override fun invoke(it: EmagActivity) {
        it.checkForCriticalNotifications(response)
    }
}
