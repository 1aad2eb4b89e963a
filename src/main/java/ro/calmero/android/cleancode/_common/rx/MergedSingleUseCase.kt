/*
 * Subscribes to several use cases at once and forwards all their results to one observer as a
 * single stream. Each use case gets the params entry at its own index, and a failure becomes a
 * string item. The merged stream runs on the executor and is observed on the post-execution
 * thread. Subscriptions are kept so that dispose cancels them together.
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

class MergedSingleUseCase<U: SingleUseCaseWithChecks<Any, in P>, in P>(private val useCases: List<U>,
                                                                   private val threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
                                                                   private val postExecutionThread: Scheduler = AndroidSchedulers.mainThread())
    : Disposable {

    private var disposables = CompositeDisposable()

    /**
     * Executes the use cases and merges their results.
     *
     * @param observer [DisposableObserver] which will be listening to the merged observables
     * of the use cases
     * @param params Parameters used to build/execute the use cases, one per use case.
     */
    fun execute(observer: DisposableObserver<Any>, params: List<P>) {
        // params needs at least as many entries as useCases, and extra entries are ignored.
        // onErrorReturnItem makes the observer receive the text as an onNext item instead of
        // onError.
        val observables = useCases.mapIndexed { index, useCase ->
            useCase.getObservable(params[index])
                    .toObservable().onErrorReturnItem("Module disabled from firebase")
        }
        // Items arrive in completion order, not list order; delaying errors makes a failure wait
        // until the other sources finish.
        val subscription = Observable.mergeDelayError(observables)
                .subscribeOn(Schedulers.from(threadExecutor))
                .observeOn(postExecutionThread, true)
                .subscribeWith(observer)
        addDisposable(subscription)
    }

    fun addDisposable(disposable: Disposable) {
        // Replaces a disposed composite, which would dispose the new subscription at once.
        if (isDisposed) {
            disposables = CompositeDisposable()
        }

        disposables.add(disposable)
    }

    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
