/*
 * Use case that loads the navigation history from the repository as a Single of
 * DataSourceResponse. It passes the result through the base class's doChecks. The optional
 * response and failure checks, the post-execution scheduler and the same product-history
 * availability flag used by AddProductToHistoryTask all go to the base class. Both checks default
 * to null, so callers may omit them.
 */
package ro.calmero.android.cleancode.history.domain.usecase

import io.reactivex.Scheduler
import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.cleancode.history.data.source.HistoryRepository

class GetNavigationHistoryTask(
        private val historyRepository: HistoryRepository,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null,
        postExecutionThread: Scheduler
) : SingleUseCaseWithChecks<DataSourceResponse<HistoryResponseEntity>, GetNavigationHistoryTask.Params>(
        responseChecks, failureChecks, postExecutionThread = postExecutionThread, moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_product_history") ) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<HistoryResponseEntity>> {
        // Params is ignored, so every call issues the same repository request.
        return historyRepository.getNavigationHistory().doChecks()
    }

    data class Params(val params: Any?)
}
