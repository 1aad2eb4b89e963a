/*
 * Puts a remote source and a local source behind the same interface that both of them implement.
 * Each read asks the local source first. If the local Single fails for any reason, it switches to
 * the remote Single, and the remote result is then written back through the local source, which
 * stamps it with the storage time. Saves, deletes and viewed-subcategory calls go only to the
 * local source, because the remote one throws on them. The repository is a process-wide singleton
 * holding whichever sources were passed on the first call.
 */
package ro.calmero.android.cleancode.categories.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetCategoriesResponse
import ro.calmero.android.cleancode.categories.data.model.response.GetSupraCategoriesResponse
import ro.calmero.android.cleancode.categories.domain.model.Category

class CategoriesRepository private constructor(
    private val remoteDataSource: CategoriesDataSource,
    private val localDataSource: CategoriesDataSource
) : CategoriesDataSource {

    // Cached data is served first; on a miss the remote result is fetched and stored locally.
    override fun getSupraCategories(imageSizes: String?): Single<DataSourceResponse<GetSupraCategoriesResponse>> {
        // The remote Single is built on every call as the argument here, but it is subscribed only
        // when the local Single errors; any error counts, not just a cache miss.
        return localDataSource.getSupraCategories(imageSizes)
            .onErrorResumeNext(
                getSupraCategoriesFromRemote(imageSizes)
            )
    }

    /**
     * doOnEvent fires on both success and error; on error the value is null, so only a successful
     * response is saved. In RxJava, an exception thrown by the save turns the success into an
     * error.
     */
    private fun getSupraCategoriesFromRemote(imageSizes: String?): Single<DataSourceResponse<GetSupraCategoriesResponse>> {
        return remoteDataSource.getSupraCategories(imageSizes)
            .doOnEvent { categoriesResponse, _ ->
                if (categoriesResponse != null) {
                    // Saves the inner data, not the wrapper, through this repository's own save,
                    // which delegates to the local source.
                    saveSupracategories(categoriesResponse.data)
                }
            }
    }

    override fun saveSupracategories(response: GetSupraCategoriesResponse?) {
        localDataSource.saveSupracategories(response)
    }

    override fun getCategoriesWithId(id: Int, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        // The arguments keep this interface's order; the remote source reorders them for
        // ApiService.
        return localDataSource.getCategoriesWithId(id, referer, imageSizes)
            .onErrorResumeNext(getCategoriesWithIdFromRemote(id, referer, imageSizes))
    }

    private fun getCategoriesWithIdFromRemote(id: Int, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        return remoteDataSource.getCategoriesWithId(id, referer, imageSizes)
            .doOnEvent { categoriesResponse, _ ->
                if (categoriesResponse != null) {
                    // Cached under the requested id, so the next call with the same id can be
                    // served locally until the entry expires.
                    saveCategoriesWithId(categoriesResponse.data, id)
                }
            }
    }

    override fun saveCategoriesWithId(response: GetCategoriesResponse?, id: Int) {
        localDataSource.saveCategoriesWithId(response, id)
    }

    override fun getCategoriesWithSlug(slug: String, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        return localDataSource.getCategoriesWithSlug(slug, referer, imageSizes)
            .onErrorResumeNext(getCategoriesWithSlugFromRemote(slug, referer, imageSizes))
    }

    private fun getCategoriesWithSlugFromRemote(slug: String, referer: String?, imageSizes: String?): Single<DataSourceResponse<GetCategoriesResponse>> {
        return remoteDataSource.getCategoriesWithSlug(slug, referer, imageSizes)
            .doOnEvent { categoriesResponse, _ ->
                if (categoriesResponse != null) {
                    // Cached under the requested slug only; an id lookup for the same list still
                    // goes to the network.
                    saveCategoriesWithSlug(categoriesResponse.data, slug)
                }
            }
    }

    override fun saveCategoriesWithSlug(response: GetCategoriesResponse?, slug: String) {
        localDataSource.saveCategoriesWithSlug(response, slug)
    }

    override fun deleteViewedSubcategory(category: Category) {
        localDataSource.deleteViewedSubcategory(category)
    }

    override fun deleteAllViewedSubcategories() {
        localDataSource.deleteAllViewedSubcategories()
    }

    override fun getViewedSubcategories(): List<Category> {
        // Viewed subcategories exist only locally, so nothing here touches the remote source.
        return localDataSource.getViewedSubcategories()
    }

    override fun saveViewedSubcategory(category: Category) {
        localDataSource.saveViewedSubcategory(category)
    }

    companion object {
        @Volatile
        private var instance: CategoriesRepository? = null

        /**
         * Double-checked locking: after the first call, both source arguments are ignored.
         */
        @JvmStatic
        fun getInstance(remoteDataSource: CategoriesDataSource,
                        localDataSource: CategoriesDataSource) = instance ?: synchronized(this) {
            instance ?: CategoriesRepository(remoteDataSource, localDataSource).also { instance = it }
        }

        @JvmStatic
        fun destroyInstance() {
            instance = null
        }
    }
}
