/*
 * Gson model for the recommended categories section, which lists its RuptureItem entries under
 * "items".
 */
package ro.calmero.android.cleancode.products.filters.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.holders.RuptureItem

data class RecommendedCategoriesItems(
    @SerializedName("items")
    val items: List<RuptureItem>? = null
)
