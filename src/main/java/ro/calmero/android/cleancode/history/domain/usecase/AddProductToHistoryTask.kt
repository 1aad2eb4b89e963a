/*
 * Use case that adds a product, identified by its pnk, to history through the data source and
 * returns the resulting Completable. It hands the base class a module-availability check keyed by
 * the product-history flag name.
 */
package ro.calmero.android.cleancode.history.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode.history.data.source.HistoryDataSource

class AddProductToHistoryTask constructor(private val historyRepository: HistoryDataSource) :
        CompletableUseCase<AddProductToHistoryTask.Params>(moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_product_history")) {

    override fun buildUseCaseCompletable(params: Params?): Completable {
        // Null params make this method throw IllegalArgumentException instead of returning a
        // Completable.
        return params?.let { historyRepository.addProductToHistory(it.pnk) }
                ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val pnk: String)
}
