/*
 * Declares the contract for loading filter values, searching products by filters and fetching
 * recommended categories. Each call returns an RxJava Single, so a subscriber gets one result or
 * one error. The repository, local and remote sources all implement it.
 */
package ro.calmero.android.cleancode.products.filters.data.source

import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.VisualSearchImageData
import ro.calmero.android.cleancode.products.filters.data.model.response.RecommendedCategoriesResponse
import ro.calmero.android.responses.ListingResponse

interface FiltersDataSource {

    fun getFiltersValues(
        filterId: String?,
        sortMap: Map<String, String>,
        filtersMap: Map<String, Any?>,
        ruptureMap: Map<String, Any?>,
        imageSize: String?,
        ref: String?
    ): Single<DataSourceResponse<ListingResponse>>

    fun searchByFilters(
        page: Int,
        count: Int,
        sort: Map<String, String>,
        filters: Map<String, Any?>,
        ruptureMap: Map<String, Any?>,
        imagesSize: String?,
        ref: String?,
        fashionImageGalleryLimit: Int
    ): Single<DataSourceResponse<ListingResponse>>


    /**
     * The null default for visualSearchImageData is declared only here. Kotlin overrides inherit
     * it and may not restate it.
     */
    fun getMoreRuptureCategories(
        filtersMap: Map<String, Any?>,
        visualSearchImageData: VisualSearchImageData? = null
    ): Single<RecommendedCategoriesResponse>
}
