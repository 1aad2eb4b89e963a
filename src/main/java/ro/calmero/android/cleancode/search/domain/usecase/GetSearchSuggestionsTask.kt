/*
 * Builds the Rx stream that loads search suggestions for a query. The request goes through the
 * data source, is passed through the response and failure checks held by the base class, and is
 * then mapped into suggestion items. The result is rewrapped with the same data-source type that
 * the raw response carried.
 */
package ro.calmero.android.cleancode.search.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse
import ro.calmero.android.cleancode.search.data.source.SearchDataSource
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem

class GetSearchSuggestionsTask(private val repo: SearchDataSource,
                               responseChecks: ResponseChecks? = null,
                               failureChecks: FailureChecks? = null) : SingleUseCaseWithChecks
<DataSourceResponse<List<SearchSuggestionItem>>, GetSearchSuggestionsTask.Params>(
    responseChecks = responseChecks, failureChecks = failureChecks
) {
    // A null query is passed to the data source unchanged. It is also passed to
    // SearchSuggestionItem.createAll.
    data class Params(val query: String?)

    // Null params throw IllegalArgumentException right away, when the stream is built, instead of
    // being emitted as an error through the Single.
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<List<SearchSuggestionItem>>> =
        params?.let {
            /**
             * doChecks runs before map, so the conversion only sees responses that get past the
             * checks. The data must be a SearchResponse. Otherwise the cast throws inside map, and
             * the Single ends with that error.
             */
            repo.getSearchSuggestions(params.query).doChecks()
                .map { SearchSuggestionItem.createAll(it.data as SearchResponse, params.query, it.dataSourceType)
                    .toDataSourceResponse(it.dataSourceType) }
        } ?: throw IllegalArgumentException("Params cannot be null")
}
