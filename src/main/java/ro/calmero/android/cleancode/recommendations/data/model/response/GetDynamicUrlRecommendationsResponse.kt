/*
 * Gson response model that keeps the "data" field as an untyped JsonObject for callers to read.
 */
package ro.calmero.android.cleancode.recommendations.data.model.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import ro.calmero.android.responses.BaseResponseEmag

/**
 * Every constructor parameter has a default, so Gson can use the no-argument constructor, and data
 * stays null when the key is absent.
 */
data class GetDynamicUrlRecommendationsResponse(@SerializedName("data") val data: JsonObject? = null) : BaseResponseEmag()
