/*
 * Use case that clears the navigation history through HistoryRepository. It passes the
 * repository's Single through doChecks() from SingleUseCaseWithChecks, whose constructor receives
 * the optional response and failure checks.
 */
package ro.calmero.android.cleancode.history.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.history.data.source.HistoryRepository
import ro.calmero.android.responses.BaseResponseEmag

class ClearNavigationHistoryTask(
    private val historyRepository: HistoryRepository,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, Any?>(responseChecks, failureChecks) {

    /**
     * params is not used; clearing needs no input, so a null value is fine.
     */
    override fun buildUseCaseSingle(params: Any?): Single<DataSourceResponse<BaseResponseEmag>> {
        // Nothing runs until the returned Single is subscribed, and subscribing is left to the
        // caller or the base class.
        return historyRepository.clearNavigationHistory().doChecks()
    }
}
