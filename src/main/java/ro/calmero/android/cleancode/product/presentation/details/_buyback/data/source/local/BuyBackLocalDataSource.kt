/*
 * Serves buy-back evaluations from the Room table, gated by a CacheValidator. Reads return the
 * stored row only while the validator reports valid, and writes mark it dirty first. Network
 * operations are not supported here and throw, so callers such as the repository must route them
 * to a remote source.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.local

import ro.calmero.android.cleancode._common.cache.CacheValidator
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.BuyBackEvaluationEntity
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.model.EvaluationLink
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackDataSource
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation
import ro.calmero.android.core.network.ApiResult

class BuyBackLocalDataSource(
    private val buyBackDao: BuyBackDao,
    private val buyBackCacheValidator: CacheValidator
) : BuyBackDataSource {

    /**
     * Each of the three network calls throws IllegalStateException instead of returning a result.
     */
    override suspend fun getBuyBackEvaluationLink(
        buyBackId: Int,
        offerId: Int
    ): ApiResult<ApiResponse<EvaluationLink>> =
        throw IllegalStateException("Not available on local")

    override suspend fun acceptEvaluation(evaluationId: String): ApiResult<ApiResponse<BuyBackEvaluationEntity>> =
        throw IllegalStateException("Not available on local")

    override suspend fun refuseEvaluation(evaluationId: String): ApiResult<ApiResponse<Any>> =
        throw IllegalStateException("Not available on local")

    override suspend fun getBuyBackEvaluation(): BuyBackEvaluation? {
        return if (buyBackCacheValidator.isValid()) {
            buyBackDao.select()
        } else {
            null
        }
    }

    /**
     * Dirty is called before the insert and refresh only after it returns, so an insert that
     * throws leaves refresh uncalled.
     */
    override suspend fun addBuyBackEvaluation(buyBackEvaluation: BuyBackEvaluation) {
        buyBackCacheValidator.dirty()
        buyBackDao.insert(buyBackEvaluation)
        buyBackCacheValidator.refresh()
    }

    /**
     * Clearing marks the validator dirty without refreshing it, and only the next add calls
     * refresh.
     */
    override suspend fun clearBuyBackEvaluation() {
        buyBackCacheValidator.dirty()
        buyBackDao.deleteAll()
    }

    companion object {
        const val cachedTimestampKey = "buy_back_cache"
        const val firebaseCacheLimitKey = "cache_duration_emag_pay"
    }
}
