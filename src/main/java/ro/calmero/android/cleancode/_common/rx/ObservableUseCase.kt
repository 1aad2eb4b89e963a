/*
 * Base for use cases that emit an Observable. A subclass builds the stream, and execute subscribes
 * it on the executor and delivers events on postExecutionThread. Each subscription is kept so that
 * dispose cancels every running execution. After dispose, the next execute starts a new composite,
 * so the instance can run again.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor

/**
 * Abstract class that represents a Use Case with a [Observable]
 * execution.
 *
 * Outside modules should send an observer that will handle the observable execution result.
 *
 */
abstract class ObservableUseCase<T, in Params>(
    private val threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
    private val postExecutionThread: Scheduler = AndroidSchedulers.mainThread()
) : Disposable {

    private var disposables = CompositeDisposable()

    /**
     * Called anew on every execute, so each call gets its own stream.
     */
    abstract fun buildUseCaseObservable(params: Params? = null): Observable<T>

    open fun execute(observer: DisposableObserver<T>, params: Params? = null) {
        val subscription = buildUseCaseObservable(params)
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread)
            .subscribeWith(observer)
        addDisposable(subscription)
    }

    fun addDisposable(disposable: Disposable) {
        // A disposed composite would dispose the new subscription immediately.
        if (disposables.isDisposed) {
            disposables = CompositeDisposable()
        }

        disposables.add(disposable)
    }

    override fun dispose() {
        if (!isDisposed) {
            disposables.dispose()
        }
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
