/*
 * Serves the buyback data source from the network, and each request method wraps its Retrofit call
 * in makeApiCall so callers get an ApiResult. getBuyBackEvaluation is the only method that unwraps
 * the result: it turns a successful body into a domain BuyBackEvaluation. The companion keeps one
 * instance, built on the first getInstance call from the shared ApiServiceBuilder.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.remote

import ro.calmero.android.cleancode._common.network.makeApiCall
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackEvaluationEntity
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackDataSource
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.ApiServiceBuilder

/**
 * The constructor is private; callers get the shared instance through getInstance. Storing and
 * clearing exist only locally; calling them here always throws.
 */
class BuyBackRemoteDataSource private constructor(private val buyBackApi: BuyBackApiService) : BuyBackDataSource {

    override suspend fun getBuyBackEvaluationLink(buyBackId: Int, offerId: Int): ApiResult<ApiResponse<EvaluationLink>> =
        makeApiCall { buyBackApi.getBuyBackEvaluationLink(buyBackId, offerId) }

    override suspend fun acceptEvaluation(evaluationId: String): ApiResult<ApiResponse<BuyBackEvaluationEntity>> =
        makeApiCall { buyBackApi.acceptEvaluation(evaluationId) }

    override suspend fun refuseEvaluation(evaluationId: String): ApiResult<ApiResponse<Any>> =
        makeApiCall { buyBackApi.refuseEvaluation(evaluationId) }

    /**
     * Null when the request fails or the response carries no evaluation.
     */
    override suspend fun getBuyBackEvaluation(): BuyBackEvaluation? =
        (makeApiCall { buyBackApi.getBuyBackEvaluation() } as? ApiResult.Success)
            ?.data?.data?.let { BuyBackEvaluation.create(it) }

    override suspend fun addBuyBackEvaluation(buyBackEvaluation: BuyBackEvaluation) =
        throw IllegalStateException("Not available on remote")

    override suspend fun clearBuyBackEvaluation() =
        throw IllegalStateException("Not available on remote")

    companion object {
        // Volatile, so a thread reading it outside the lock sees an instance that another thread
        // has fully constructed.
        @Volatile private var instance: BuyBackRemoteDataSource? = null
        fun getInstance() =
            instance ?: synchronized(this) {
                // Checked again inside the lock, so two threads that both passed the first check
                // still create only one instance.
                instance ?: BuyBackRemoteDataSource(ApiServiceBuilder.getInstance().create(BuyBackApiService::class.java)).also { instance = it }
            }
    }
}
