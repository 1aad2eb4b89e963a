/*
 * Use case that clears every viewed subcategory through the data source, ignoring params and
 * emitting Unit.
 */
package ro.calmero.android.cleancode.categories.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource

class DeleteAllViewedSubcategoriesTask(
    private val repo: CategoriesDataSource
) : SingleUseCaseWithChecks<Unit, Any>() {

    /**
     * The deletion runs here, at build time; Single.just only re-emits its result.
     */
    override fun buildUseCaseSingle(params: Any?): Single<Unit> = Single.just(repo.deleteAllViewedSubcategories())

}
