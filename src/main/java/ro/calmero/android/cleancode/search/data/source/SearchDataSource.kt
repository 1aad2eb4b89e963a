/*
 * Contract shared by the repository and its local and remote sources: suggestions arrive as a
 * Single, save and delete return Completables, and clear returns nothing.
 */
package ro.calmero.android.cleancode.search.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse

interface SearchDataSource {
  fun getSearchSuggestions(query: String?): Single<DataSourceResponse<SearchResponse>>
  fun saveSearchSuggestion(item: SearchEntity): Completable
  fun deleteSearchSuggestion(item: SearchEntity): Completable
  fun clear()
}
