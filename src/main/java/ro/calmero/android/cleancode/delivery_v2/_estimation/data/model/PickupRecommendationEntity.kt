/*
 * Pairs a recommended pickup point with raw and formatted estimate text read by Gson; the
 * formatted value is read from either its snake_case or camelCase key.
 */
package ro.calmero.android.cleancode.delivery_v2._estimation.data.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import ro.calmero.android.holders.PickupPoint

data class PickupRecommendationEntity(
    @SerializedName("delivery_point")
    val pickupPoint: PickupPoint? = null,
    @SerializedName("estimate")
    val estimation: String? = null,
    @SerializedName(value = "estimate_formatted", alternate = ["estimateFormatted"])
    val estimationFormatted: String? = null
) : Serializable
