/*
 * Sends the result of a remote call to optional callbacks on the main thread. A successful
 * response goes to the notifications callback. A failure of either of two network exception types
 * goes to the network-errors callback. Each check runs at once when already on the main looper,
 * and is otherwise posted to a main-looper Handler. The deprecated pair wraps the same callbacks
 * in the older check classes, with null where a callback is absent.
 */
package ro.calmero.android.cleancode._common.error

import android.os.Handler
import android.os.Looper
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.utils.exception.NoNetworkConnectionException
import ro.calmero.android.cleancode._common.utils.exception.WeakConnectionException
import ro.calmero.android.holders.Notifications
import ro.calmero.android.responses.BaseResponseEmag

class CriticalErrorHandler(
    private val checkNotificationsDelegate: CheckNotificationsCallback?,
    private val networkErrorsDelegate: NetworkErrorsCallback?,
) :
    ErrorHandler() {

    override val deprecated: Pair<RemoteResponseChecks?, RemoteFailureChecks?> =
        Pair(
            checkNotificationsDelegate?.let { RemoteResponseChecks(it) },
            networkErrorsDelegate?.let { RemoteFailureChecks(it) }
        )

    /**
     * The callback first scans the whole response for critical notifications. It then gets a new
     * Notifications that carries only the error field. When the response has no notifications,
     * only the first call happens.
     */
    override fun checkOnSuccess(response: BaseResponseEmag) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            checkNotificationsDelegate?.checkForCriticalNotifications(response)
            response.notifications?.let { notifications ->
                val notificationsCopy = Notifications()
                notificationsCopy.error = notifications.error
                checkNotificationsDelegate?.checkForNotifications(notificationsCopy)
            }
        } else {
            // The posted block runs after this method has returned, so the response is read only
            // at that later time.
            Handler(Looper.getMainLooper()).post {
                checkNotificationsDelegate?.checkForCriticalNotifications(response)
                response.notifications?.let { notifications ->
                    val notificationsCopy = Notifications()
                    notificationsCopy.error = notifications.error
                    checkNotificationsDelegate?.checkForNotifications(notificationsCopy)
                }
            }
        }

    }

    /**
     * Only NoNetworkConnectionException and WeakConnectionException reach the callback; any other
     * throwable, or null, is ignored. A weak connection without a message is reported as an empty
     * string.
     */
    override fun checkOnFailure(failure: Throwable?) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            when (failure) {
                is NoNetworkConnectionException ->
                    networkErrorsDelegate?.onNetworkNotAvailable()

                is WeakConnectionException ->
                    networkErrorsDelegate?.onWeakConnection(failure.message ?: "")
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                when (failure) {
                    is NoNetworkConnectionException ->
                        networkErrorsDelegate?.onNetworkNotAvailable()

                    is WeakConnectionException ->
                        networkErrorsDelegate?.onWeakConnection(failure.message ?: "")
                }

            }
        }
    }
}
