/*
 * Gson-mapped flat suggestion record holding the text, deeplink, category name, ref and a resealed
 * flag. Its companion factories build it from either the domain SearchSuggestionItem or the
 * response SearchEntity.
 */
package ro.calmero.android.cleancode.search.data.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.search.data.model.response.SearchEntity
import ro.calmero.android.cleancode.search.domain.model.SearchSuggestionItem

data class SearchSuggestionsEntity(
    @SerializedName("value")
    val value: String? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("in")
    val category: String? = null,

    @SerializedName("ref")
    val ref: String? = null,

    @SerializedName("is_resealed")
    val isResealed: Boolean = false): Serializable {

    companion object {
        /**
         * Version id checked by Java serialization, so changing it makes instances serialized
         * earlier unreadable.
         */
        const val serialVersionUID = -3591334403875246117L

        fun create(item: SearchSuggestionItem) = SearchSuggestionsEntity(
            item.value,
            item.deeplink,
            item.category,
            item.ref,
            item.isResealed
        )

        /**
         * A missing deeplink, category name or ref becomes an empty string here, while name may
         * stay null. isResealed is true only for non-empty text: resealed null or "" gives false,
         * "x" gives true.
         */
        fun create(item: SearchEntity) = SearchSuggestionsEntity(
            item.name,
            item.deeplink ?: "",
            item.category?.name ?: "",
            item.ref ?: "",
            !item.resealed.isNullOrEmpty()
        )
    }
}
