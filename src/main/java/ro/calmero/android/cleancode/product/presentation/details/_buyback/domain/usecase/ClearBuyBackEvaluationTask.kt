/*
 * Clears the stored buy-back evaluation by delegating to whichever BuyBackDataSource it was given.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase

import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackDataSource

class ClearBuyBackEvaluationTask(private val repo: BuyBackDataSource) {

    suspend fun clearCache() {
        repo.clearBuyBackEvaluation()
    }
}
