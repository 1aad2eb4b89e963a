/*
 * Keeps a ViewModel's Rx subscriptions in one CompositeDisposable and cancels them all when the
 * ViewModel is cleared. Adding after dispose starts a new composite, since a disposed one would
 * dispose new items at once.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ro.calmero.android.cleancode._common._base.CoroutineViewModel

abstract class DisposableViewModel : CoroutineViewModel() {

    private var disposables = CompositeDisposable()

    protected fun addDisposables(vararg disposable: Disposable) {
        for (item in disposable) {
            addDisposable(item)
        }
    }

    protected fun addDisposable(disposable: Disposable) {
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

    override fun onCleared() {
        super.onCleared()
        // Runs after the parent's cleanup, so no subscription outlives the ViewModel.
        dispose()
    }
}
