/*
 * Use case that deletes the one viewed subcategory carried in Params through the data source and
 * emits Unit.
 */
package ro.calmero.android.cleancode.categories.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource
import ro.calmero.android.cleancode.categories.domain.model.Category

class DeleteOneViewedSubcategoryTask (
    private val repo: CategoriesDataSource
) : SingleUseCaseWithChecks<Unit, DeleteOneViewedSubcategoryTask.Params?>() {

    /**
     * A null params is thrown from this method as IllegalArgumentException rather than returned as
     * an error Single. The deletion itself runs when the Single is built, before any subscription.
     */
    override fun buildUseCaseSingle(params: Params?): Single<Unit> {
        if (params != null) {
            return Single.just(repo.deleteViewedSubcategory(params.category))
        } else {
            throw IllegalArgumentException("Params cannot be null")
        }
    }

    data class Params(val category: Category)
}
