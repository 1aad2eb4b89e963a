/*
 * Collects Rx subscriptions in one CompositeDisposable so a subclass can cancel them all with
 * dispose; the presenter stays reusable afterwards.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class DisposablePresenter {

    private var disposables = CompositeDisposable()

    protected fun addDisposables(vararg disposable: Disposable) {
        for (item in disposable) {
            addDisposable(item)
        }
    }

    protected fun addDisposable(disposable: Disposable) {
        // A disposed composite disposes anything added to it at once, so a fresh one is created.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        disposables.add(disposable)
    }

    protected fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }
}
