/*
 * Use case that builds the single request for a filter's values through the filters data source.
 * The request is passed through the base class's doChecks, which is built with the response and
 * failure checks given here. Callers supply every request value in Params, and a null Params is
 * rejected.
 */
package ro.calmero.android.cleancode.products.filters.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.products.filters.data.source.FiltersDataSource
import ro.calmero.android.responses.ListingResponse

class GetFilterValuesTaskRx(
    private val filtersDataSource: FiltersDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<ListingResponse>, GetFilterValuesTaskRx.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<ListingResponse>> {
        // When params is null, IllegalArgumentException is thrown inside buildUseCaseSingle before
        // any Single exists. Otherwise the Params fields go to getFiltersValues in declaration
        // order.
        return params?.run {
            filtersDataSource.getFiltersValues(
                filterId,
                sortMap,
                filtersMap,
                ruptureMap,
                imageSize,
                ref
            ).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val filterId: String?,
        val sortMap: Map<String, String>,
        val filtersMap: Map<String, Any>,
        val ruptureMap: Map<String, Any>,
        val imageSize: String? = null,
        val ref: String? = null
    )
}
