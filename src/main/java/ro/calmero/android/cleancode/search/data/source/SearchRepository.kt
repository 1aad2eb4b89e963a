/*
 * Chooses where search suggestions are read from and sends every write to the local source. Reads
 * go remote only when a remote-config flag is on and the query is non-null; save, delete and clear
 * never reach the remote source.
 */
package ro.calmero.android.cleancode.search.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse

class SearchRepository(
  private val localDataSource: SearchDataSource,
  private val remoteDataSource: SearchDataSource
) : SearchDataSource {

  /**
   * Read once when the repository is built, so a later change to this remote flag only takes
   * effect in a new instance.
   */
  private val isSearchSuggestionsEnabled =
    RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_module_status_enabled_search_suggestions")

  override fun getSearchSuggestions(query: String?): Single<DataSourceResponse<SearchResponse>> {
    // A null query always falls back to the local source, even with the flag on.
    return if (isSearchSuggestionsEnabled && query != null) {
      remoteDataSource.getSearchSuggestions(query)
    } else {
      localDataSource.getSearchSuggestions(query)
    }
  }

  override fun saveSearchSuggestion(item: SearchEntity): Completable {
    return localDataSource.saveSearchSuggestion(item)
  }

  override fun deleteSearchSuggestion(item: SearchEntity): Completable {
    return localDataSource.deleteSearchSuggestion(item)
  }

  override fun clear() {
    localDataSource.clear()
  }

}
