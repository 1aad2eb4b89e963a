/*
 * Gson response wrapper that holds the quick filters under the "items" key. The fixed
 * serialVersionUID keeps Java serialization compatible while the fields stay the same.
 */
package ro.calmero.android.cleancode.products.filters.data.model.response

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import ro.calmero.android.holders.Filter

data class QuickFilters(
    @SerializedName("items")
    val items: List<Filter>? = null
) : Serializable {

    companion object {
        private const val serialVersionUID = 1707292775235181039L
    }

}
