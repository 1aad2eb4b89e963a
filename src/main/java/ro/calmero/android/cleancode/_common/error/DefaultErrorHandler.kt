/*
 * Sends both critical problems and a response's regular notifications to one delegate, and sends
 * no-network or weak-connection failures to another. As in CriticalOnlyErrorHandler, the base
 * ErrorHandler runs first. Delivery then happens on the main thread, posted through a main-looper
 * Handler when the call comes from another thread.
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
import ro.calmero.android.responses.BaseResponseEmag

class DefaultErrorHandler(
    private val checkNotificationsDelegate: CheckNotificationsCallback?,
    private val networkErrorsDelegate: NetworkErrorsCallback?
) : ErrorHandler() {

    /**
     * Same wrapping as the critical-only handler: a slot is null exactly when its delegate is.
     */
    override val deprecated = Pair(
        checkNotificationsDelegate?.let { RemoteResponseChecks(it) },
        networkErrorsDelegate?.let { RemoteFailureChecks(it) }
    )

    override fun checkOnSuccess(response: BaseResponseEmag) {
        super.checkOnSuccess(response)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The critical check runs before the notifications, so with
            // AllAsGenericNotificationCallback the critical error is raised before any dialogs or
            // toasts for the same response.
            checkNotificationsDelegate?.checkForCriticalNotifications(response)
            // A response without notifications skips only this step, and its critical check has
            // already run.
            response.notifications?.let { checkNotificationsDelegate?.checkForNotifications(it) }
        } else {
            Handler(Looper.getMainLooper()).post {
                checkNotificationsDelegate?.checkForCriticalNotifications(response)
                response.notifications?.let { checkNotificationsDelegate?.checkForNotifications(it) }
            }
        }
    }

    override fun checkOnFailure(failure: Throwable?) {
        super.checkOnFailure(failure)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (failure is NoNetworkConnectionException) {
                networkErrorsDelegate?.onNetworkNotAvailable()
            } else if (failure is WeakConnectionException) {
                networkErrorsDelegate?.onWeakConnection(failure.message ?: "")
            }
        } else
            Handler(Looper.getMainLooper()).post {
                // Failures of any other type, and a null failure, reach no delegate.
                if (failure is NoNetworkConnectionException) {
                    networkErrorsDelegate?.onNetworkNotAvailable()
                } else if (failure is WeakConnectionException) {
                    networkErrorsDelegate?.onWeakConnection(failure.message ?: "")
                }
            }
    }
}
