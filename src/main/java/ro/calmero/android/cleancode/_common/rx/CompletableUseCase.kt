package ro.calmero.android.cleancode._common.rx

import io.reactivex.Completable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableCompletableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.network.exception.ModuleDisabledFromFirebaseException

/**
 * Abstract class that represents a Use Case with a [Completable]
 * execution.
 *
 * Outside modules should send an observer that will handle the completable execution result.
 *
 */
abstract class CompletableUseCase<in Params>(
        private val threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
        private val postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
        private val moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : Disposable {

    /**
     * Replaced rather than reused once disposed, because a disposed CompositeDisposable disposes
     * anything added to it immediately.
     */
    private var disposables = CompositeDisposable()

    /**
     * Builds a [Completable] which will be used when the current Completable is executed.
     */
    abstract fun buildUseCaseCompletable(params: Params? = null): Completable

    /**
     * Executes the current use case.
     *
     * @param observer [DisposableCompletableObserver] which will be listening to the completable execution.
     * @param params Parameters (Optional) used to build/execute this case.
     */
    open fun execute(observer: DisposableCompletableObserver, params: Params? = null) {
        val subscription = getCompletable(params)
                .subscribeWith(observer)

        addDisposable(subscription)
    }

    /**
     * When the module is disabled the subscriber gets ModuleDisabledFromFirebaseException instead
     * of running buildUseCaseCompletable, and no schedulers are applied.
     */
    fun getCompletable(params: Params? = null): Completable =
            if (moduleAvailability.isEnabled()) {
                buildUseCaseCompletable(params)
                        .subscribeOn(Schedulers.from(threadExecutor))
                        .observeOn(postExecutionThread)
            } else {
                // This error is delivered on the subscribing thread, not postExecutionThread.
                Completable.error(ModuleDisabledFromFirebaseException())
            }


    fun addDisposable(disposable: Disposable) {
        // Lets the use case be executed again after dispose(); without a fresh container the new
        // subscription would be cancelled at once.
        if (isDisposed) {
            disposables = CompositeDisposable()
        }

        disposables.add(disposable)
    }

    /**
     * Disposes all subscriptions started by execute; the use case stays reusable through
     * addDisposable.
     */
    override fun dispose() {
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
