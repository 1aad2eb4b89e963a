/*
 * Fetches filter data over the network through ApiService and converts each reply to the type the
 * filters contract promises. Two of the calls pass their Single through mapToDataSourceResponse to
 * get a DataSourceResponse wrapper. The recommended-categories call goes through mapBody and
 * yields the response type itself.
 */
package ro.calmero.android.cleancode.products.filters.data.source.remote

import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.cleancode.products.filters.data.source.FiltersDataSource
import ro.calmero.android.responses.ListingResponse

class FiltersRemoteDataSource private constructor(private val apiService: ApiService) : FiltersDataSource {


    /**
     * Arguments reach ApiService.getFilters in the order they arrive. When either signature
     * changes, keep the two in step: swapping filtersMap with ruptureMap, or imageSize with ref,
     * would still compile.
     */
    override fun getFiltersValues(filterId: String?, sortMap: Map<String, String>, filtersMap: Map<String, Any?>, ruptureMap: Map<String, Any?>, imageSize: String?, ref: String?): Single<DataSourceResponse<ListingResponse>> = apiService
        .getFilters(filterId, sortMap, filtersMap, ruptureMap, imageSize, ref)
        .mapToDataSourceResponse()

    /**
     * Page and count are passed on unchecked, so no range is enforced here.
     */
    override fun searchByFilters(page: Int, count: Int, sort: Map<String, String>, filters: Map<String, Any?>, ruptureMap: Map<String, Any?>, imagesSize: String?, ref: String?, fashionImageGalleryLimit: Int): Single<DataSourceResponse<ListingResponse>> = apiService
        .getProductsUsingSearchRx(page, count, sort, filters, ruptureMap, imagesSize, ref, fashionImageGalleryLimit)
        .mapToDataSourceResponse()

    override fun getMoreRuptureCategories(
        filtersMap: Map<String, Any?>,
        visualSearchImageData: VisualSearchImageData?
    ): Single<RecommendedCategoriesResponse> =
        apiService.recommendedCategories(filtersMap, visualSearchImageData).mapBody()

    companion object {

        @Volatile
        private var INSTANCE: FiltersDataSource? = null

        // The ApiService from the first call is kept. Later callers get the same instance until
        // destroyInstance sets it back to null.
        @JvmStatic
        fun getInstance(apiService: ApiService): FiltersDataSource {
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: FiltersRemoteDataSource(apiService).also { INSTANCE = it }
            }
        }

        @JvmStatic
        internal fun destroyInstance() {
            INSTANCE = null
        }
    }
}
