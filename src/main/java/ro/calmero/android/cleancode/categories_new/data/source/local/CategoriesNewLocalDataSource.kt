/*
 * Serves the recently viewed half of CategoriesNewDataSource from Room, passing each call straight
 * to one CategoriesDao method. The four fetch methods do not serve data here, so callers must send
 * them to the remote source, as CategoriesNewRepository does.
 */
package ro.calmero.android.cleancode.categories_new.data.source.local

import io.reactivex.Single

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse
import ro.calmero.android.cleancode.categories_new.data.source.CategoriesNewDataSource
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

class CategoriesNewLocalDataSource(
    private val dao: CategoriesDao
) : CategoriesNewDataSource {

    override fun getNewCategories(
        sefName: String,
        referer: String?,
        ref: String?,
        imageSizes: String?
    ): Single<DataSourceResponse<GetCategoriesNewResponse>> {
        // The error is thrown at call time and is not wrapped in Single.error. A chain that
        // reaches this method gets an exception, not an onError event.
        throw IllegalAccessError("Data is not available on local")
    }

    override fun getHomeCategories(
        imageSizes: String?,
        pageLimit: Int?,
        source: String?,
        referer: String?
    ): Single<DataSourceResponse<GetHomeCategoriesResponse>> {
        throw IllegalAccessError("Data is not available on local")
    }

    override fun getListingCategories(
        categoryId: String,
        navId: String?,
        referer: String?
    ): Single<DataSourceResponse<GetListingCategoriesResponse>> {
        throw IllegalAccessError("Data is not available on local")
    }

    override fun getRedirectedDeeplink(deeplink: String?): Single<DataSourceResponse<GetRedirectedDeeplinkResponse>> {
        throw IllegalAccessError("Data is not available on local")
    }

    /**
     * Room's Single emits the current rows on each subscription. An empty table yields an empty
     * list, not an error.
     */
    override fun getRecentlyViewedCategories() = dao.selectAll()

    /**
     * This uses the DAO's REPLACE rule, so adding a category that is already stored overwrites it
     * and does not duplicate it.
     */
    override fun addRecentlyViewedCategory(category: CategoryNew) =
        dao.insert(category)

    override fun deleteRecentlyViewedCategory(category: CategoryNew) =
        dao.delete(category)

    override fun deleteAllRecentlyViewedCategories() =
        dao.deleteAll()

}
