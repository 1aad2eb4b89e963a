/*
 * Use case for a paged listing search by sort, filter and rupture values, built as a Single from
 * the filters data source and passed through the base class's doChecks. Params can be built
 * directly or converted from the older SearchRequestParams, whose null maps become empty maps.
 */
package ro.calmero.android.cleancode.products.filters.domain.usecase

import io.reactivex.Single
import kotlin.jvm.JvmStatic
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.products.filters.data.source.FiltersDataSource
import ro.calmero.android.dialogs.SearchRequestParams
import ro.calmero.android.responses.ListingResponse

class SearchByFiltersTask(
    private val filtersDataSource: FiltersDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<ListingResponse>, SearchByFiltersTask.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<ListingResponse>> {
        // A null Params throws IllegalArgumentException. Otherwise all eight fields go to
        // searchByFilters in declaration order.
        return params?.run {
            filtersDataSource.searchByFilters(
                page,
                count,
                sort,
                filters,
                ruptureMap,
                imagesSize,
                ref,
                fashionImageGalleryLimit
            ).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val page: Int,
        val count: Int,
        val sort: Map<String, String>,
        val filters: Map<String, Any>,
        var ruptureMap: Map<String, Any>,
        val imagesSize: String? = null,
        val ref: String? = null,
        val fashionImageGalleryLimit: Int
) {
        companion object {
            /**
             * Callable as a static method from Java. Image size and ref are left null, and the
             * fashion gallery limit is fixed at 1. For example, page 2, count 20 and null
             * filterValues give Params with those paging values and an empty filters map.
             */
            @JvmStatic
            fun fromDeprecatedSearchParams(
                params: SearchRequestParams,
                page: Int,
                count: Int
            ) =
                Params(
                    page,
                    count,
                    params.sortValues.orEmpty(),
                    params.filterValues.orEmpty(),
                    params.ruptureValues.orEmpty(),
                    null,
                    null,
                    1
                )
        }
    }
}
