package ro.calmero.android.cleancode._common.rx

import io.reactivex.observers.DisposableCompletableObserver

/**
 *  Base implementation class for CompletableObservers that lets the
 *  users cancel the upstream connection the Completable conveniently.
 */
open class KtDisposableCompletableObserver(
    private val onComplete: (() -> Unit)? = null,
    private val onError: ((Throwable) -> Unit)? = null
) : DisposableCompletableObserver() {

    /**
     * With no handler the error is swallowed here rather than raised as an undeliverable error.
     */
    override fun onError(e: Throwable) {
        onError?.invoke(e)
    }

    /**
     * Null callbacks are simply skipped.
     */
    override fun onComplete() {
        onComplete?.invoke()
    }
}
