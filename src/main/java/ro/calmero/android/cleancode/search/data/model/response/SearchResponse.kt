/*
 * Wraps a search payload under the "data" key for Gson; create builds one whose queries list holds
 * the given suggestions.
 */
package ro.calmero.android.cleancode.search.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class SearchResponse(@SerializedName("data") val data: SearchResponseEntity) : BaseResponseEmag() {

  companion object {
    fun create(suggestions: List<SearchEntity>) = SearchResponse(
      SearchResponseEntity(
        suggestions
      )
    )
  }
}
