/*
 * Reads saved search suggestions from searchDao and, on each read, moves any suggestions still
 * held by the older dao into searchDao. The result is wrapped as a LOCAL DataSourceResponse. Save,
 * delete and clear hand straight to searchDao, and the query argument plays no part in local
 * reads.
 */
package ro.calmero.android.cleancode.search.data.source.local

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.toDataSourceResponse
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.search.data.mapper.SearchSuggestionOldToNewMapper
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse
import ro.calmero.android.cleancode.search.data.source.SearchDataSource
import ro.calmero.android.dao.Dao

class SearchLocalDataSource(
    private val searchDao: SearchDao,
    private val dao: Dao,
    private val oldToNewMapper: SearchSuggestionOldToNewMapper,
) : SearchDataSource {

    override fun getSearchSuggestions(query: String?): Single<DataSourceResponse<SearchResponse>> {
        return searchDao.getAll()
            .map {
                // Suggestions kept by the old storage are moved into the new table, then cleared
                val oldSearches = dao.readSearchSuggestionItems()
                // When old items exist, the response carries the mapped old items instead of the
                // table rows from getAll. Reversal only applies on the fallback paths.
                val searchItems = if (oldSearches != null) {
                    val items = oldToNewMapper.toEntity(oldSearches)
                    // The insert is started with subscribe() and not awaited, so this emission
                    // does not wait for the rows to be written.
                    searchDao.insert(items)
                        .subscribe()
                    // Setting the old storage to null means the next read finds nothing to move,
                    // so the move runs once.
                    dao.saveSearchSuggestionItems(null)
                    items ?: it.asReversed()
                } else {
                    it.asReversed()
                }
                SearchResponse.create(searchItems).toDataSourceResponse(DataSourceResponse.DataSourceType.LOCAL)
            }
    }

    override fun saveSearchSuggestion(item: SearchEntity): Completable {
        return searchDao.insert(item)
    }

    override fun deleteSearchSuggestion(item: SearchEntity): Completable {
        // Only the entity's searchPK is used, so two entities sharing that key delete the same
        // row.
        return searchDao.delete(item.searchPK)
    }

    override fun clear() {
        searchDao.clear()
    }
}
