/*
 * Gson model of the suggestions response, made of the BaseResponseEmag fields plus a data list of
 * SearchSuggestionsEntity that stays null when "data" is absent.
 */
package ro.calmero.android.cleancode.search.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.search.data.model.SearchSuggestionsEntity
import ro.calmero.android.responses.BaseResponseEmag

data class GetSearchSuggestionsResponse(

        @SerializedName("data")
        val data: List<SearchSuggestionsEntity>? = null

): BaseResponseEmag(), Serializable {

    companion object {
        private const val serialVersionUID = 6939160835649355749L
    }
}
