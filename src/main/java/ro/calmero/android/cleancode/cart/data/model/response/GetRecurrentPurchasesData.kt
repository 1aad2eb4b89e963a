/*
 * Holds recurrent purchase data: one recommendation entry read from "recurrent_purchases" and a
 * list read from "recurrent_lists", both null by default.
 */
package ro.calmero.android.cleancode.cart.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity

data class GetRecurrentPurchasesData(
    @field:SerializedName("recurrent_purchases")
    val recurrentPurchases: RecommendationItemEntity? = null,

    @field:SerializedName("recurrent_lists")
    val recurrentPurchasedCategories: List<RecommendationItemEntity>? = null
) {
    companion object {
        private const val serialVersionUID: Long = 6936591942422095625L
    }
}
