/*
 * Fetches search suggestions from ApiService for a query and wraps the reply through
 * mapToDataSourceResponse. Every write operation throws IllegalAccessError, so callers must send
 * saving, deleting and clearing to a local source.
 */
package ro.calmero.android.cleancode.search.data.source.remote

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapToDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse
import ro.calmero.android.cleancode.search.data.source.SearchDataSource

class SearchRemoteDataSource(private val apiService: ApiService) : SearchDataSource {

    override fun getSearchSuggestions(query: String?): Single<DataSourceResponse<SearchResponse>> {
        // A null query is sent as an empty string rather than being rejected.
        return apiService.getSearchSuggestions(query.orEmpty())
            .mapToDataSourceResponse()
    }

    override fun saveSearchSuggestion(item: SearchEntity): Completable {
        // The error is thrown when the method is called, not emitted later through the
        // Completable.
        throw IllegalAccessError("Not available on remote")
    }

    override fun deleteSearchSuggestion(item: SearchEntity): Completable {
        throw IllegalAccessError("Not available on remote")
    }

    override fun clear() {
        throw IllegalAccessError("Not available on remote")
    }
}
