/*
 * Forwards network failures to a NetworkErrorsCallback held through weakRef, always on the main
 * thread. NoNetworkConnectionException triggers onNetworkNotAvailable and WeakConnectionException
 * triggers onWeakConnection with its message or an empty string; other throwables are ignored.
 * Calls on the main looper act at once, others are posted to it.
 */
package ro.calmero.android.cleancode._common.utils

import android.os.Handler
import android.os.Looper

import ro.calmero.android.cleancode._common.utils.exception.NoNetworkConnectionException
import ro.calmero.android.cleancode._common.utils.exception.WeakConnectionException

class RemoteFailureChecks(networkErrorsDelegate: NetworkErrorsCallback) : FailureChecks {


    private val networkErrorsDelegate by weakRef(networkErrorsDelegate)

    override fun checkFailureReason(failReason: Throwable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (failReason is NoNetworkConnectionException) {
                val delegate = networkErrorsDelegate ?: return
                delegate.onNetworkNotAvailable()
            } else if (failReason is WeakConnectionException) {
                val delegate = networkErrorsDelegate ?: return
                delegate.onWeakConnection(failReason.message.orEmpty())
            }
        } else {
            // Here the delegate is looked up when the posted block runs, so a null delegate at
            // that moment skips the callback.
            Handler(Looper.getMainLooper()).post {
                if (failReason is NoNetworkConnectionException) {
                    val delegate = networkErrorsDelegate ?: return@post
                    delegate.onNetworkNotAvailable()
                } else if (failReason is WeakConnectionException) {
                    val delegate = networkErrorsDelegate ?: return@post
                    delegate.onWeakConnection(failReason.message.orEmpty())
                }
            }
        }
    }

}
