/*
 * Builds immutable, display-ready search suggestions, either from a SearchEntity or from a plain
 * typed query. The private constructor leaves the companion factories as the only way to create
 * one. create copies entity fields, turning a missing name or deeplink into an empty string, and
 * works out how much of the typed prefix to highlight. createAll applies create to every entity in
 * a response. getEncodedDeeplink falls back to a search link built from the value, and getReferer
 * attaches ref to the url.
 */
package ro.calmero.android.cleancode.search.domain.model

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.utils.DataSourceResponse.DataSourceType
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.data.model.response.SearchResponse
import ro.calmero.android.holders.Url

data class SearchSuggestionItem private constructor(
    val value: String,
    val deeplink: String,
    val category: String?,
    val ref: String?,
    val isResealed: Boolean = false,
    val spanEndPosition: Int? = null,
    val image: String? = null,
    val isShoppingAssistant: Boolean = false,
    val blackFridayLabel: String? = null,
    val dataSourceType: DataSourceType = DataSourceType.LOCAL,
    val url: Url? = null,
    val color: Int? = null,
    val suffix: String? = null,
    val suffixLink: String? = null,
) {
    companion object {
        const val serialVersionUID: Long = 390258952060661121L

        fun create(
            entity: SearchEntity,
            query: String? = null,
            dataSourceType: DataSourceType = DataSourceType.REMOTE,
        ): SearchSuggestionItem {
            // Worked example: query " ph " trims to "ph". Name "Phone" matches ignoring case,
            // giving spanEndPosition 2, while "iPhone" gives 0. An empty query matches any name,
            // giving 0.
            val q = query.orEmpty().trim()
            return SearchSuggestionItem(
                entity.name.orEmpty(),
                entity.deeplink.orEmpty(),
                entity.category?.name.orEmpty(),
                entity.ref,
                // length of the typed prefix matched at the start of the suggestion
                spanEndPosition = if (entity.name.orEmpty().startsWith(q, ignoreCase = true)) q.length
                else 0,
                image = entity.image,
                isShoppingAssistant = entity.specialSuggestions,
                url = entity.url,
                blackFridayLabel = entity.blackFridayLabel,
                color = entity.color?.normalize(),
                dataSourceType = dataSourceType,
                suffix = entity.suffix,
                suffixLink = entity.suffixLink
            )
        }

        fun createAll(
            response: SearchResponse,
            query: String? = null,
            dataSourceType: DataSourceType,
        ): List<SearchSuggestionItem> {
            // A null data or null queries yields an empty list rather than null.
            return response.data?.let {
                ArrayList<SearchSuggestionItem>().apply {
                    it.queries?.let { queries ->
                        addAll(queries.map { create(it, query, dataSourceType) })
                    }
                }
            } ?: emptyList()
        }

        /**
         * A typed-query item has an empty deeplink, so getEncodedDeeplink builds its link from the
         * query. Its dataSourceType stays LOCAL.
         */
        fun create(query: String) = SearchSuggestionItem(query, "", null, null)
    }

    /**
     * URLEncoder turns spaces into "+", so "red shoes" becomes "red+shoes". If the charset is
     * rejected, the raw value is used unencoded.
     */
    fun getEncodedDeeplink() = if (deeplink.isNotEmpty()) deeplink else try {
        "emag-hu://search?q=" + URLEncoder.encode(value, "utf-8")
    } catch (e: UnsupportedEncodingException) {
        "emag-hu://search?q=$value"
    }

    fun getReferer(): String? {
        // Without a url the result is null, even when ref is set.
        val formattedUrl = url?.formattedUrl ?: return null
        return if (ref != null) "$formattedUrl?ref=$ref" else formattedUrl
    }
}
