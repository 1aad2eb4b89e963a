package ro.calmero.android.cleancode._common.rx

import io.reactivex.observers.DisposableObserver

/**
 *  Base implementation class for Observers that lets the
 *  users cancel the upstream connection the Observable conveniently.
 */
open class KtDisposableObserver<T>(
    private val onNext: ((item: T) -> Unit)? = null,
    private val onComplete: (() -> Unit)? = null,
    private val onError: ((Throwable) -> Unit)? = null
) : DisposableObserver<T>() {

    /**
     * Any callback left null is ignored, so callers pass only the events they need.
     */
    override fun onNext(t: T & Any) {
        onNext?.invoke(t)
    }

    /**
     * A missing onError means errors are silently dropped.
     */
    override fun onError(e: Throwable) {
        onError?.invoke(e)
    }

    override fun onComplete() {
        onComplete?.invoke()
    }
}
