/*
 * Variant of SingleUseCase in which one optional ErrorHandler inspects both successful
 * BaseResponseEmag results and failures through the doChecks operator, which subclasses apply to
 * the Single they build.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.Executor

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.responses.BaseResponseEmag

/**
 * A [SingleUseCase] that supports [ErrorHandler].
 * If needed, you can also provide a [moduleAvailability] checker to make sure the module is enabled.
 */
abstract class SingleUseCaseWithErrorHandler<T, Params>(
    private val errorHandler: ErrorHandler? = null,
    threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : SingleUseCase<T, Params>(threadExecutor, postExecutionThread, moduleAvailability) {

    /**
     * The bound is BaseResponseEmag itself, not the DataSourceResponse wrapper used by the checks
     * variants; a null errorHandler makes both steps no-ops.
     */
    protected fun <T : BaseResponseEmag> Single<T>.doChecks(): Single<T> {
        // If checkOnSuccess throws, RxJava routes that exception to onError, so checkOnFailure is
        // called for it as well.
        return this.doOnSuccess { errorHandler?.checkOnSuccess(it) }
                .doOnError { errorHandler?.checkOnFailure(it) }
    }
}
