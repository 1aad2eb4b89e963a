/*
 * Converts search suggestions between the data-layer SearchEntity and the domain
 * SearchSuggestionItem by calling the target type's companion create factory. The single-item
 * forms return null for a null input, and the collection forms map element by element and keep the
 * input order.
 */
package ro.calmero.android.cleancode.search.data.mapper

import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem

class SearchSuggestionEntityMapper {

    /**
     * query and dataSourceType are passed to SearchSuggestionItem.create as they are, so every
     * item built in one call gets the same query and source type.
     */
    fun fromEntity(type: SearchEntity?, query: String? = null, dataSourceType: DataSourceResponse.DataSourceType): SearchSuggestionItem? {
        return type?.let { SearchSuggestionItem.create(it, query, dataSourceType) }
    }

    fun fromEntity(typeList: Collection<SearchEntity>, query: String? = null, dataSourceType: DataSourceResponse.DataSourceType): List<SearchSuggestionItem> {
        return typeList.map {
            SearchSuggestionItem.create(it, query, dataSourceType)
        }
    }

    fun toEntity(type: SearchSuggestionItem?): SearchEntity? {
        return type?.let { SearchEntity.create(it) }
    }

    fun toEntity(typeList: Collection<SearchSuggestionItem>): List<SearchEntity> {
        return typeList.map {
            SearchEntity.create(it)
        }
    }
}
