/*
 * Converts between the response SearchEntity and the flat SearchSuggestionsEntity through the
 * DataDomainMapper contract, calling the target type's companion create in each direction. Null
 * single items return null, and collections are mapped in order.
 */
package ro.calmero.android.cleancode.search.data.mapper

import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode.search.data.model.SearchSuggestionsEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity

class SearchSuggestionOldToNewMapper: DataDomainMapper<SearchEntity, SearchSuggestionsEntity> {

    override fun fromEntity(typeList: Collection<SearchEntity>): List<SearchSuggestionsEntity> {
        return typeList.map { SearchSuggestionsEntity.create(it) }
    }

    override fun fromEntity(type: SearchEntity?): SearchSuggestionsEntity? {
        return type?.let { SearchSuggestionsEntity.create(it) }
    }

    /**
     * A round trip loses data: this direction rebuilds url from the deeplink alone and drops
     * isResealed, image and the display extras.
     */
    override fun toEntity(typeList: Collection<SearchSuggestionsEntity>): List<SearchEntity> {
        return typeList.map { SearchEntity.create(it) }
    }

    override fun toEntity(type: SearchSuggestionsEntity?): SearchEntity? {
        return type?.let { SearchEntity.create(it) }
    }
}
