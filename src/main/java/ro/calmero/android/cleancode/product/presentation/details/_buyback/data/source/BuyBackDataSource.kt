/*
 * Declares the buy-back data contract shared by the repository and its local and remote sources:
 * suspending calls to fetch an evaluation link, accept or refuse an evaluation by id, and read,
 * store or clear one cached evaluation. Network-style calls wrap their results in ApiResult and
 * may return null.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.source

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackEvaluationEntity
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.core.network.ApiResult

interface BuyBackDataSource {
    suspend fun getBuyBackEvaluationLink(buyBackId: Int, offerId: Int): ApiResult<ApiResponse<EvaluationLink>>?
    suspend fun acceptEvaluation(evaluationId: String): ApiResult<ApiResponse<BuyBackEvaluationEntity>>?
    suspend fun refuseEvaluation(evaluationId: String): ApiResult<ApiResponse<Any>>?
    suspend fun getBuyBackEvaluation(): BuyBackEvaluation?
    suspend fun addBuyBackEvaluation(buyBackEvaluation: BuyBackEvaluation)
    suspend fun clearBuyBackEvaluation()
}
