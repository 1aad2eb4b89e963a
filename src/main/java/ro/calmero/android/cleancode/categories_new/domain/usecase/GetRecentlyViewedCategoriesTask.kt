/*
 * Loads recently viewed categories from the data source and emits them in reverse order, ignoring
 * any params.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

class GetRecentlyViewedCategoriesTask(
        private val repo: CategoriesNewDataSource
) : SingleUseCase<List<CategoryNew>, Any>() {

    /**
     * Example: a stored list [a, b, c] is emitted as [c, b, a].
     */
    override fun buildUseCaseSingle(params: Any?): Single<List<CategoryNew>> =
            repo.getRecentlyViewedCategories().map { it.reversed() }
}
