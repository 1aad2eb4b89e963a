/*
 * Passes remote responses to a CheckNotificationsCallback held through weakRef, always on the main
 * thread. Only responses for which isRemote holds and whose data is non-null are checked; critical
 * notifications come first, then regular ones when the notifications list is non-null. Main-thread
 * calls act at once, others are posted to the main looper.
 */
package ro.calmero.android.cleancode._common.utils

import android.os.Handler
import android.os.Looper

import ro.calmero.android.cleancode._common.extensions.isRemote
import ro.calmero.android.responses.BaseResponseEmag

class RemoteResponseChecks(checkNotificationsDelegate: CheckNotificationsCallback) : ResponseChecks {

    private val checkNotificationsDelegate by weakRef(checkNotificationsDelegate)

    override fun checkResponse(dataSourceResponse: DataSourceResponse<out BaseResponseEmag>) {
        dataSourceResponse.takeIf { it.isRemote() }?.data?.let {
            checkEmagResponse(it)
        }
    }

    private fun checkEmagResponse(response: BaseResponseEmag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val delegate = checkNotificationsDelegate ?: return

            delegate.checkForCriticalNotifications(response)
            val notifications = response.notifications
            if (notifications != null) {
                delegate.checkForNotifications(notifications)
            }
        } else {
            // The delegate is fetched only when the posted block runs, and a null one skips both
            // checks.
            Handler(Looper.getMainLooper()).post {
                val delegate = checkNotificationsDelegate ?: return@post

                delegate.checkForCriticalNotifications(response)
                val notifications = response.notifications
                if (notifications != null) {
                    delegate.checkForNotifications(notifications)
                }
            }
        }
    }

}
