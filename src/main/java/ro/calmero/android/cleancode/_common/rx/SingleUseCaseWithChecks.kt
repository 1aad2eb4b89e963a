/*
 * Adds a doChecks operator to SingleUseCase so subclasses can run optional ResponseChecks on a
 * successful response and FailureChecks on an error, while threading and the module availability
 * gate still come from SingleUseCase.
 */
package ro.calmero.android.cleancode._common.rx

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.Executor

import ro.calmero.android.cleancode._common.utils.AlwaysEnabledModuleAvailability
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.responses.BaseResponseEmag

/**
 * A [SingleUseCase] that supports [ResponseChecks] and [FailureChecks].
 * If needed, you can also provide a [moduleAvailability] checker to make sure the module is enabled.
 */
abstract class SingleUseCaseWithChecks<T, Params>(
    val responseChecks: ResponseChecks? = null,
    val failureChecks: FailureChecks? = null,
    threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
    postExecutionThread: Scheduler = AndroidSchedulers.mainThread(),
    moduleAvailability: ModuleAvailability = AlwaysEnabledModuleAvailability
) : SingleUseCase<T, Params>(threadExecutor, postExecutionThread, moduleAvailability) {

    /**
     * The method-level T shadows the class's T and must be a DataSourceResponse; either checker
     * may be null, in which case its step does nothing.
     */
    protected fun <T : DataSourceResponse<out BaseResponseEmag>> Single<T>.doChecks(): Single<T> {
        // An exception thrown by checkResponse inside doOnSuccess turns into an error downstream,
        // which the later doOnError passes to checkFailureReason.
        return this.doOnSuccess { responseChecks?.checkResponse(it) }
                .doOnError { failureChecks?.checkFailureReason(it) }
    }
}
