/*
 * Base for observable use cases that only starts work while the ModuleAvailability check reports
 * enabled, and gives subclasses a doChecks operator that runs optional response and failure checks
 * as side effects on the stream they build; defaults are the shared use-case thread pool, the
 * Android main thread and AlwaysEnabledModuleAvailability.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.observers.DisposableObserver

import java.util.concurrent.Executor

import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.network.exception.ModuleDisabledFromFirebaseException
import ro.calmero.android.responses.BaseResponseEmag

/**
 * A [ObservableUseCase] that supports [ResponseChecks] and [FailureChecks].
 * If needed, you can also provide a [moduleAvailability] checker to make sure the module is enabled.
 */
abstract class ObservableUseCaseWithChecks<T, in Params>(
    protected val responseChecks: ResponseChecks? = null,
    protected val failureChecks: FailureChecks? = null,
    threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    private val moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : ObservableUseCase<T, Params>(threadExecutor, postExecutionThread) {

    override fun execute(observer: DisposableObserver<T>, params: Params?) {
        // Availability is asked on every execute call, not at construction, so a module switched
        // off later blocks the next execution.
        if (moduleAvailability.isEnabled()) {
            super.execute(observer, params)
        } else {
            // super.execute is skipped and the observer gets the exception directly on the calling
            // thread, with no scheduler switch.
            observer.onError(ModuleDisabledFromFirebaseException())
        }
    }

    /**
     * The method's own T, bounded to DataSourceResponse, shadows the class's T; a null checker
     * makes its step a no-op.
     */
    protected fun <T : DataSourceResponse<out BaseResponseEmag>> Observable<T>.doChecks(): Observable<T> {
        // Because doOnError comes after doOnNext, an exception thrown by checkResponse becomes an
        // error that checkFailureReason also receives.
        return this.doOnNext { responseChecks?.checkResponse(it) }
                .doOnError { failureChecks?.checkFailureReason(it) }
    }
}
