package ro.calmero.android.cleancode._common.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Executor

import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.network.exception.ModuleDisabledFromFirebaseException

/**
 * Abstract class for building a Single use case.
 *
 * It contains an [Executor] and a [Scheduler] which are used to execute the [Single] on the requested thread and to make UI updates on the Main thread.
 *
 * Extend this class if you need a [Single] only.
 */
abstract class SingleUseCase<T, in Params>(
    protected val threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
    protected val postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    protected val moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : Disposable {

    /**
     * This is a var because a disposed CompositeDisposable cannot be reused. See addDisposable.
     */
    private var disposables = CompositeDisposable()

    abstract fun buildUseCaseSingle(params: Params? = null): Single<T>

    /**
     * Availability is checked once, when the Single is built, not when it is subscribed. The error
     * branch skips subscribeOn and observeOn, so the error reaches the subscriber on the
     * subscribing thread.
     */
    fun getObservable(params: Params? = null): Single<T> {
        return if (moduleAvailability.isEnabled()) {
            buildUseCaseSingle(params)
                    .subscribeOn(Schedulers.from(threadExecutor))
                    .observeOn(postExecutionThread)
        } else {
            Single.error(ModuleDisabledFromFirebaseException())
        }
    }

    open fun execute(observer: DisposableSingleObserver<T>, params: Params? = null) {
        val observerSingle = getObservable(params).subscribeWith(observer)
        addDisposable(observerSingle)
    }

    /**
     * A disposed CompositeDisposable disposes anything added to it straight away. Replacing it
     * lets the use case run again after dispose().
     */
    fun addDisposable(disposable: Disposable) {
        if (isDisposed) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }

    /**
     * The guard makes repeated dispose() calls no-ops.
     */
    override fun dispose() {
        if (!isDisposed) {
            disposables.dispose()
        }
    }

    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }
}
