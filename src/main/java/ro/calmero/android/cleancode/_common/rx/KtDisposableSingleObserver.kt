/*
 * Wraps optional lambdas as a DisposableSingleObserver; a missing callback makes that event do
 * nothing, errors included.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.observers.DisposableSingleObserver

open class KtDisposableSingleObserver<T>(
    private val onSuccess: ((t: T) -> Unit)? = null,
    private val onError: ((Throwable) -> Unit)? = null
) : DisposableSingleObserver<T>() {

    override fun onSuccess(t: T & Any) {
        onSuccess?.invoke(t)
    }

    override fun onError(e: Throwable) {
        onError?.invoke(e)
    }
}
