/*
 * Gson model for a search payload: query and category suggestion lists plus one resealed query,
 * each null when the field is absent.
 */
package ro.calmero.android.cleancode.search.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class SearchResponseEntity(
  @SerializedName("queries") val queries: List<SearchEntity>? = null,
  @SerializedName("categories") val categories: List<SearchEntity>? = null,
  @SerializedName("resealed_query") val resealedQuery: SearchEntity? = null
) : Serializable {}
