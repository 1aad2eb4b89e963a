/*
 * Removes recently viewed categories through the data source, either a single given category or
 * all of them, and returns the resulting Completable.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

class DeleteRecentlyViewedCategoriesTask(
        private val repo: CategoriesNewDataSource
) : CompletableUseCase<DeleteRecentlyViewedCategoriesTask.Params>() {

    data class Params(val category: CategoryNew?)

    /**
     * A null params object or a null category does not fail; both fall through to
     * deleteAllRecentlyViewedCategories.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
            params?.category?.let { category ->
                repo.deleteRecentlyViewedCategory(category)
            } ?: repo.deleteAllRecentlyViewedCategories()
}
