/*
 * Declares one contract for category data: four fetch calls that return a Single of
 * DataSourceResponse, and four recently viewed calls over CategoryNew. CategoriesNewRepository
 * implements it by sending fetches to a remote instance and recently viewed calls to a local one.
 * Each of those two also implements the whole contract, and each throws IllegalAccessError for the
 * half it does not serve.
 */
package ro.calmero.android.cleancode.categories_new.data.source

import io.reactivex.Completable
import io.reactivex.Single

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetHomeCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetListingCategoriesResponse
import ro.calmero.android.cleancode.categories_new.data.model.response.GetRedirectedDeeplinkResponse
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew

interface CategoriesNewDataSource {

    fun getNewCategories(sefName: String, referer: String?, ref: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesNewResponse>>
    fun getHomeCategories(imageSizes: String?, pageLimit: Int?, source: String?, referer: String?): Single<DataSourceResponse<GetHomeCategoriesResponse>>
    fun getListingCategories(categoryId: String, navId: String?, referer: String?): Single<DataSourceResponse<GetListingCategoriesResponse>>
    fun getRedirectedDeeplink(deeplink: String?): Single<DataSourceResponse<GetRedirectedDeeplinkResponse>>

    /**
     * The recently viewed calls return a plain Single or Completable, with no DataSourceResponse
     * wrapper.
     */
    fun getRecentlyViewedCategories(): Single<List<CategoryNew>>
    fun addRecentlyViewedCategory(category: CategoryNew): Completable
    fun deleteRecentlyViewedCategory(category: CategoryNew): Completable
    fun deleteAllRecentlyViewedCategories(): Completable

}
