/*
 * Use case that reads the viewed subcategories from the data source and emits them wrapped in a
 * RecentlyViewedCategoriesItem.
 */
package ro.calmero.android.cleancode.categories.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode.categories.data.source.CategoriesDataSource
import ro.calmero.android.cleancode.categories.domain.model.RecentlyViewedCategoriesItem

/**
 * Use case for obtaining recently viewed categories
 */
class GetViewedSubcategoriesTask (
    private val repo: CategoriesDataSource
): SingleUseCaseWithChecks<RecentlyViewedCategoriesItem, Any>() {

    override fun buildUseCaseSingle(params: Any?): Single<RecentlyViewedCategoriesItem> {
        // The repository is read when the Single is built. If create returns null, the Single
        // fails with a plain Throwable instead of emitting.
        val viewedCategories =  RecentlyViewedCategoriesItem.create(repo.getViewedSubcategories())
        viewedCategories?.let {
            return Single.just(viewedCategories)
        } ?: run {
            return Single.error(Throwable("Viewed categories are null"))
        }
    }
}
