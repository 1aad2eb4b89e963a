/*
 * Combines a local and a remote BuyBackDataSource behind the same interface. Link, accept and
 * refuse calls go to the remote source, store and clear calls go to the local one, and reads check
 * local storage first.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.core.network.ApiResult

class BuyBackRepo(
    private val localDataSource: BuyBackDataSource,
    private val remoteDataSource: BuyBackDataSource
) : BuyBackDataSource {


    override suspend fun getBuyBackEvaluationLink(
        buyBackId: Int,
        offerId: Int
    ): ApiResult<ApiResponse<EvaluationLink>>? =
        remoteDataSource.getBuyBackEvaluationLink(buyBackId = buyBackId, offerId = offerId)

    override suspend fun getBuyBackEvaluation(): BuyBackEvaluation? {
        // A local hit is returned at once. On a local null, a non-null remote result is written
        // locally before it is returned. A remote null returns null with no write.
        return localDataSource.getBuyBackEvaluation() ?: remoteDataSource.getBuyBackEvaluation()
            ?.also { localDataSource.addBuyBackEvaluation(it) }
    }

    override suspend fun acceptEvaluation(evaluationId: String) =
        remoteDataSource.acceptEvaluation(evaluationId = evaluationId)

    override suspend fun refuseEvaluation(evaluationId: String) =
        remoteDataSource.refuseEvaluation(evaluationId)

    /**
     * Add and clear never touch the remote source.
     */
    override suspend fun addBuyBackEvaluation(buyBackEvaluation: BuyBackEvaluation) =
        localDataSource.addBuyBackEvaluation(buyBackEvaluation)

    override suspend fun clearBuyBackEvaluation() = localDataSource.clearBuyBackEvaluation()
}
