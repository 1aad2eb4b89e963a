package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Quantities a cart line may be set to: from min to max in steps of step. A missing bound is null
 * and the caller falls back to its own default.
 */
data class LineQuantityRestriction(
    @SerializedName("min") val min: Int? = null,
    @SerializedName("max") val max: Int? = null,
    @SerializedName("step") val step: Int? = null
) : Serializable
