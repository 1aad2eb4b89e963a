/*
 * Fetches category data from the network through ApiService and wraps each result with
 * mapToDataSourceResponse. Only the three read methods work. Every save, delete and
 * viewed-subcategory method throws IllegalAccessError, so those calls must go to the local source,
 * as the repository does. One shared instance is created lazily through getInstance.
 */
package ro.calmero.android.cleancode.categories.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories.domain.model.Category
import ro.calmero.android.cleancode.network.ApiService

class CategoriesRemoteDataSource private constructor(
    private val apiService: ApiService) : CategoriesDataSource {
    override fun getSupraCategories(imageSizes: String?): Single<DataSourceResponse<GetSupraCategoriesResponse>> {
        // Nothing is checked or cached here; the Single's success and failure come straight from
        // ApiService after mapping.
        return apiService.getSupraCategories(imageSizes).mapToDataSourceResponse()
    }

    override fun saveSupracategories(response: GetSupraCategoriesResponse?) {
        // IllegalAccessError is an Error, not an Exception, so a handler that catches only
        // Exception will not stop it.
        throw IllegalAccessError("Not available on remote")
    }

    override fun getCategoriesWithId(id: Int, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        // ApiService takes imageSizes before referer, the reverse of this interface's order.
        return apiService.getCategoriesWithId(id, imageSizes, referer)
            .mapToDataSourceResponse()
    }

    override fun saveCategoriesWithId(response: GetCategoriesResponse?, id: Int) {
        throw IllegalAccessError("Not available on remote")
    }

    override fun getCategoriesWithSlug(slug: String, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        // The same argument swap as the id lookup applies here.
        return apiService.getCategoriesWithSlug(slug, imageSizes, referer)
            .mapToDataSourceResponse()
    }

    override fun saveCategoriesWithSlug(response: GetCategoriesResponse?, slug: String) {
        throw IllegalAccessError("Not available on remote")
    }

    override fun deleteViewedSubcategory(category: Category) {
        throw IllegalAccessError("Not available on remote")
    }


    override fun deleteAllViewedSubcategories() {
        throw IllegalAccessError("Not available on remote")
    }

    override fun getViewedSubcategories(): List<Category> {
        throw IllegalAccessError("Not available on remote")
    }

    override fun saveViewedSubcategory(category: Category) {
        throw IllegalAccessError("Not available on remote")
    }

    companion object {
        @Volatile
        private var instance: CategoriesDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService) = instance ?: synchronized(this) {
            instance ?: CategoriesRemoteDataSource(apiService).also { instance = it }
        }

        @JvmStatic
        internal fun destroyInstance() {
            instance = null
        }
    }
}
