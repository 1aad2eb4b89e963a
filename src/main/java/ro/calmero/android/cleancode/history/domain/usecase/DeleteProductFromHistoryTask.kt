/*
 * Use case that removes one product, identified by pnk, from the navigation history through
 * HistoryRepository. The repository's Single goes through doChecks() from SingleUseCaseWithChecks,
 * which receives the optional response and failure checks.
 */
package ro.calmero.android.cleancode.history.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.history.data.source.HistoryRepository
import ro.calmero.android.responses.BaseResponseEmag

class DeleteProductFromHistoryTask(
    private val historyRepository: HistoryRepository,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
): SingleUseCaseWithChecks<DataSourceResponse<BaseResponseEmag>, DeleteProductFromHistoryTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<BaseResponseEmag>> {
        // A null params throws IllegalArgumentException while the Single is being built, not as an
        // error emitted by it. For example, Params("abc") leads to deleteFromHistory("abc").
        return params?.let { historyRepository.deleteFromHistory(it.pnk).doChecks() }
            ?: throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * pnk is non-null here, although the data source's deleteFromHistoryNew accepts a nullable
     * one.
     */
    data class Params(val pnk: String)
}
