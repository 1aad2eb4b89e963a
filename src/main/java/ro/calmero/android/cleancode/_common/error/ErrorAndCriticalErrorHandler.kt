/*
 * Routes the results of remote calls to optional notification and network-error callbacks, and
 * runs those callbacks on the main thread. Each check first runs the base class hook on the
 * calling thread. It then calls the delegates directly when already on the main looper, or posts
 * the same work to a main-looper Handler otherwise. Either delegate may be null, and its part is
 * then skipped.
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

/**
 * Handles notifications and network failure.
 *
 * @param checkNotificationsDelegate the delegate to check for notifications and critical notifications
 * @param networkErrorsDelegate the delegate to check for network errors
 */
class ErrorAndCriticalErrorHandler(
    private val checkNotificationsDelegate: CheckNotificationsCallback?,
    private val networkErrorsDelegate: NetworkErrorsCallback?,
) : ErrorHandler() {

    /**
     * Builds the legacy check objects from whichever delegates are present; a null delegate leaves
     * a null slot in the Pair instead of a wrapper.
     */
    override val deprecated: Pair<RemoteResponseChecks?, RemoteFailureChecks?> =
        Pair(
            checkNotificationsDelegate?.let { RemoteResponseChecks(it) },
            networkErrorsDelegate?.let { RemoteFailureChecks(it) }
        )

    override fun checkOnSuccess(response: BaseResponseEmag) {
        // The base hook runs synchronously on the caller's thread, so it always runs before any
        // posted delegate work.
        super.checkOnSuccess(response)
        // Comparing loopers tells whether this call is already on the main thread; if so, the
        // delegates run inline and finish before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            checkNotificationsDelegate?.checkForCriticalNotifications(response)
            // Only the error part is copied into a fresh Notifications, so the plain notification
            // check sees errors and no other field; with null notifications only the critical
            // check runs.
            response.notifications?.let {
                val anonymousNotifications = Notifications()
                anonymousNotifications.error = it.error
                checkNotificationsDelegate?.checkForNotifications(anonymousNotifications)
            }
        } else {
            // From a background thread the same work is queued on the main looper, so this method
            // returns before the delegates run.
            Handler(Looper.getMainLooper()).post {
                checkNotificationsDelegate?.checkForCriticalNotifications(response)
                response.notifications?.let {
                    val anonymousNotifications = Notifications()
                    anonymousNotifications.error = it.error
                    checkNotificationsDelegate?.checkForNotifications(anonymousNotifications)
                }
            }
        }
    }

    override fun checkOnFailure(failure: Throwable?) {
        super.checkOnFailure(failure)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Only the two connection exceptions reach the delegate; any other Throwable, or null,
            // reaches the base hook only. A weak connection with a null message is passed on as an
            // empty string.
            when (failure) {
                is NoNetworkConnectionException -> networkErrorsDelegate?.onNetworkNotAvailable()
                is WeakConnectionException -> networkErrorsDelegate?.onWeakConnection(failure.message
                    ?: "")
            }
        } else {
            // Posted for the same reason as in checkOnSuccess; the failure is captured by the
            // lambda and matched later on the main thread.
            Handler(Looper.getMainLooper()).post {
                when (failure) {
                    is NoNetworkConnectionException -> networkErrorsDelegate?.onNetworkNotAvailable()
                    is WeakConnectionException -> networkErrorsDelegate?.onWeakConnection(
                        failure.message ?: ""
                    )
                }
            }
        }
    }
}
