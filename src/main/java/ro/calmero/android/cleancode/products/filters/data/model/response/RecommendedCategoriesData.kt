/*
 * Gson model for the response "data" object, which holds the "recommended_categories" section.
 */
package ro.calmero.android.cleancode.products.filters.data.model.response

import com.google.gson.annotations.SerializedName

data class RecommendedCategoriesData(
    @SerializedName("recommended_categories")
    val recommendedCategories: RecommendedCategoriesItems? = null
)
