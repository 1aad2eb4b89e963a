/*
 * Gson model of one search suggestion, with its category nested as SearchCategoryEntity. Its
 * display extras have private setters, so only this class or Gson's reflective fill writes them.
 * The derived searchPK is set once at construction. The companion factories rebuild an instance
 * from SearchSuggestionsEntity or SearchSuggestionItem, filling only the fields those types carry.
 */
package ro.calmero.android.cleancode.search.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.search.data.model.SearchSuggestionsEntity
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem
import ro.calmero.android.holders.ARGB
import ro.calmero.android.holders.Url

data class SearchEntity(

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("url")
    val url: Url? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("ref")
    val ref: String? = null,

    @SerializedName("category")
    val category: SearchCategoryEntity? = null,

    @SerializedName("image")
    val image: String? = null,

    @SerializedName("is_special_suggestion")
    val specialSuggestions: Boolean = false,

    @SerializedName("resealed")
    val resealed: String? = null,

    @SerializedName("black_friday")
    val blackFridayLabel: String? = null
): Serializable {

    @SerializedName("color")
    var color: ARGB? = null
        private set

    @SerializedName("suffix")
    var suffix: String? = null
        private set

    @SerializedName("suffix_link")
    var suffixLink: String? = null
        private set

    var searchPK: String = ""

    /**
     * For example, name "phone" and category "Audio" give "phoneAudio". A null name is rendered by
     * the template as the text "null".
     */
    init {
        // Key made of the suggestion name followed by its category name
        searchPK = "$name${category?.name ?: ""}"
    }

    companion object {
        /**
         * A null value becomes "", and url is built from the deeplink alone. The resealed flag is
         * not carried over, so resealed stays null.
         */
        fun create(item: SearchSuggestionsEntity) = SearchEntity(
            item.value ?: "",
            Url(deeplink = item.deeplink),
            item.deeplink,
            item.ref,
            SearchCategoryEntity(name = item.category)
        )

        /**
         * image is kept here, but specialSuggestions, resealed and blackFridayLabel take their
         * defaults.
         */
        fun create(item: SearchSuggestionItem) = SearchEntity(
            item.value,
            item.url,
            item.deeplink,
            item.ref,
            SearchCategoryEntity(name = item.category),
            item.image
        )
    }
}
