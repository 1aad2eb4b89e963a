/*
 * Top-level recommended-categories response that adds the "data" payload to the fields of
 * BaseResponseEmag.
 */
package ro.calmero.android.cleancode.products.filters.data.model.response

import com.google.gson.annotations.SerializedName
import ro.calmero.android.responses.BaseResponseEmag

data class RecommendedCategoriesResponse(
    @SerializedName("data")
    val data: RecommendedCategoriesData? = null
) : BaseResponseEmag()
