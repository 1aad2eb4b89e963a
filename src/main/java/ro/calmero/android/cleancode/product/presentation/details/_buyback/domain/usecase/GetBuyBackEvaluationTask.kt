/*
 * Fetches the buy-back evaluation only while the given ModuleAvailability reports enabled, and
 * otherwise returns null without calling the data source.
 */
package ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase

import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode.product.presentation.details._buyback.data.source.BuyBackDataSource
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.model.BuyBackEvaluation

class GetBuyBackEvaluationTask(
    private val repo: BuyBackDataSource,
    private val availabilityModule: ModuleAvailability
) {

    suspend fun execute(): BuyBackEvaluation? {
        return when {
            // isEnabled is checked on every call, so a change in availability takes effect without
            // recreating the task.
            availabilityModule.isEnabled() -> repo.getBuyBackEvaluation()
            else -> null
        }
    }
}
