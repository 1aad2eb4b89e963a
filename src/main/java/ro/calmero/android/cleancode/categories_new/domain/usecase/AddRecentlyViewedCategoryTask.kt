/*
 * Hands a category to the data source's addRecentlyViewedCategory and returns the Completable that
 * call produces.
 */
package ro.calmero.android.cleancode.categories_new.domain.usecase

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

class AddRecentlyViewedCategoryTask(
        private val repo: CategoriesNewDataSource
) : CompletableUseCase<AddRecentlyViewedCategoryTask.Params>() {

    data class Params(val category: CategoryNew)

    /**
     * Null params or a null category throw IllegalArgumentException as soon as this method is
     * called, rather than coming back as an erroring Completable.
     */
    override fun buildUseCaseCompletable(params: Params?): Completable =
            params?.category?.let { category ->
                repo.addRecentlyViewedCategory(category)
            } ?: throw IllegalArgumentException("Params must not be null")
}
