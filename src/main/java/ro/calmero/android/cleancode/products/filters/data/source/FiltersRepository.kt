/*
 * Gives callers filter data through one shared instance that implements the same interface as its
 * sources and passes each call on, arguments unchanged, to the remote source. Construction goes
 * only through getInstance, which builds the instance once. destroyInstance clears it, so a later
 * getInstance call builds a new one from the arguments it gets.
 */
package ro.calmero.android.cleancode.products.filters.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.responses.ListingResponse

class FiltersRepository private constructor(
    private val localDataSource: FiltersDataSource,
    private val remoteDataSource: FiltersDataSource
) : FiltersDataSource {
    /**
     * Note: every call is delegated to remoteDataSource.
     */

    override fun getFiltersValues(filterId: String?, sortMap: Map<String, String>, filtersMap: Map<String, Any?>, ruptureMap: Map<String, Any?>, imageSize: String?, ref: String?): Single<DataSourceResponse<ListingResponse>> =
        remoteDataSource.getFiltersValues(filterId, sortMap, filtersMap, ruptureMap, imageSize, ref)

    override fun searchByFilters(page: Int, count: Int, sort: Map<String, String>, filters: Map<String, Any?>, ruptureMap: Map<String, Any?>, imagesSize: String?, ref: String?, fashionImageGalleryLimit: Int): Single<DataSourceResponse<ListingResponse>> =
        remoteDataSource.searchByFilters(page, count, sort, filters, ruptureMap, imagesSize, ref, fashionImageGalleryLimit)

    override fun getMoreRuptureCategories(
        filtersMap: Map<String, Any?>,
        visualSearchImageData: VisualSearchImageData?
    ): Single<RecommendedCategoriesResponse> = remoteDataSource.getMoreRuptureCategories(filtersMap, visualSearchImageData)

    companion object {

        // Volatile makes a write from one thread visible to the unlocked read in getInstance on
        // other threads.
        @Volatile
        private var INSTANCE: FiltersDataSource? = null

        @JvmStatic
        fun getInstance(localDataSource: FiltersDataSource, remoteDataSource: FiltersDataSource): FiltersDataSource {

            // The unlocked read skips the lock once the instance exists. The second read inside
            // synchronized stops two threads that both saw null from each building an instance.
            // After the first build, the arguments of later calls are ignored.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FiltersRepository(localDataSource, remoteDataSource).also { INSTANCE = it }
            }
        }

        @JvmStatic
        internal fun destroyInstance() {
            INSTANCE = null
        }
    }
}
