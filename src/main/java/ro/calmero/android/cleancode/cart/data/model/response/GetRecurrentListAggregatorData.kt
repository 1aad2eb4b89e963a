/*
 * Gson model for the data block of a recurrent-list response, mapping the "recurrent_lists" JSON
 * array to a nullable list of recommendation entries.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity

data class GetRecurrentListAggregatorData(
    @field:SerializedName("recurrent_lists")
    val recurrentLists: List<RecommendationItemEntity>? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -8100573966199450188L
    }
}
