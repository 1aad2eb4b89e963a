/*
 * Response model for recommendations that Gson parses into a map from integer keys to
 * RecommendationItemEntity.
 */
package ro.calmero.android.cleancode.recommendations.data.model.response

import com.google.gson.annotations.SerializedName

import ro.calmero.android.cleancode.recommendations.data.model.RecommendationItemEntity
import ro.calmero.android.responses.BaseResponseEmag

/**
 * JSON object keys are strings, so Gson converts each key of "data" to an Int. favProductPnks has
 * no SerializedName and is read from a key with exactly that name.
 */
data class GetRecommendationsBySlotResponse(@SerializedName("data") val data: Map<Int, RecommendationItemEntity>,
                                            val favProductPnks: List<String>? = null) : BaseResponseEmag()
