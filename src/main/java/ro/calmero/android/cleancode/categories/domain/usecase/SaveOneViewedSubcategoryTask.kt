/*
 * Records a category as a viewed subcategory through the categories data source and returns a
 * Single that emits Unit. The repository call happens while buildUseCaseSingle runs, not when the
 * returned Single is subscribed to.
 */
package ro.calmero.android.cleancode.categories.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource
import ro.calmero.android.cleancode.categories.domain.model.Category

class SaveOneViewedSubcategoryTask(
    private val repo: CategoriesDataSource
) : SingleUseCaseWithChecks<Unit, SaveOneViewedSubcategoryTask.Params>() {

    override fun buildUseCaseSingle(params: Params?): Single<Unit> {
        // A missing Params is thrown as IllegalArgumentException from the build call itself rather
        // than emitted as an error by the Single.
        if (params == null) {
            throw IllegalArgumentException("Params cannot be null")
        } else {
            repo.saveViewedSubcategory(params.category)
            return Single.just(Unit)
        }
    }

    data class Params(val category: Category)
}
