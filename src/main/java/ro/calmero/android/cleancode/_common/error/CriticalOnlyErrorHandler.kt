/*
 * Reports only critical response problems and network failures from a remote call and ignores the
 * ordinary notifications a response carries. After the base ErrorHandler runs, each check reaches
 * its delegate on the main thread. It runs directly when the caller is already on the main thread
 * and is otherwise posted through a main-looper Handler. A null delegate silently turns off its
 * side.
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

class CriticalOnlyErrorHandler(
    private val checkNotificationsDelegate: CheckNotificationsCallback?,
    private val networkErrorsDelegate: NetworkErrorsCallback?
) : ErrorHandler() {

    /**
     * Each non-null delegate is wrapped in the older check class, and a null delegate leaves null
     * in its slot of the pair.
     */
    override val deprecated = Pair(
        checkNotificationsDelegate?.let { RemoteResponseChecks(it) },
        networkErrorsDelegate?.let { RemoteFailureChecks(it) }
    )

    override fun checkOnSuccess(response: BaseResponseEmag) {
        super.checkOnSuccess(response)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            checkNotificationsDelegate?.checkForCriticalNotifications(response)
        } else {
            // Once posted, the check runs after this method returns, so callers cannot assume it
            // has already happened.
            Handler(Looper.getMainLooper()).post {
                checkNotificationsDelegate?.checkForCriticalNotifications(response)
            }
        }
    }

    override fun checkOnFailure(failure: Throwable?) {
        super.checkOnFailure(failure)
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (failure is NoNetworkConnectionException) {
                networkErrorsDelegate?.onNetworkNotAvailable()
            } else if (failure is WeakConnectionException) {
                // Only these two exception types reach the delegate, and any other failure, null
                // included, is dropped. A weak connection without a message passes an empty
                // string.
                networkErrorsDelegate?.onWeakConnection(failure.message ?: "")
            }
        } else
            Handler(Looper.getMainLooper()).post {
                if (failure is NoNetworkConnectionException) {
                    networkErrorsDelegate?.onNetworkNotAvailable()
                } else if (failure is WeakConnectionException) {
                    networkErrorsDelegate?.onWeakConnection(failure.message ?: "")
                }
            }
    }
}
