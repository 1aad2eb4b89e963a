/*
 * Implements the filters contract for a local store built around a Dao, but none of the three
 * operations is supported, and each throws IllegalAccessError. The instance is a lazily built
 * singleton in the same form as the repository's.
 */
package ro.calmero.android.cleancode.products.filters.data.source.local

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.cleancode.products.filters.data.source.FiltersDataSource
import ro.calmero.android.dao.Dao
import ro.calmero.android.responses.ListingResponse

class FiltersLocalDataSource private constructor(private val dao: Dao) : FiltersDataSource {


    /**
     * The error is thrown when the method is called, before any Single exists. A caller therefore
     * sees it as an exception at the call site, not through onError. The other two methods behave
     * the same way.
     */
    override fun getFiltersValues(filterId: String?, sortMap: Map<String, String>, filtersMap: Map<String, Any?>, ruptureMap: Map<String, Any?>, imageSize: String?, ref: String?): Single<DataSourceResponse<ListingResponse>> = throw IllegalAccessError("Not available on local")

    override fun searchByFilters(page: Int, count: Int, sort: Map<String, String>, filters: Map<String, Any?>, ruptureMap: Map<String, Any?>, imagesSize: String?, ref: String?, fashionImageGalleryLimit: Int): Single<DataSourceResponse<ListingResponse>> = throw IllegalAccessError("Not available on local")

    override fun getMoreRuptureCategories(
        filtersMap: Map<String, Any?>,
        visualSearchImageData: VisualSearchImageData?
    ): Single<RecommendedCategoriesResponse> = throw IllegalAccessError("Not available on local")

    companion object {

        @Volatile
        private var INSTANCE: FiltersDataSource? = null

        // The Dao passed on the first call is the one kept. Later calls return that instance
        // whatever Dao they pass, until destroyInstance clears it.
        @JvmStatic
        fun getInstance(dao: Dao): FiltersDataSource {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FiltersLocalDataSource(dao).also { INSTANCE = it }
            }
        }

        @JvmStatic
        internal fun destroyInstance() {
            INSTANCE = null
        }
    }
}
