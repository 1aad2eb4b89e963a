package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One instalment plan of an option: the number of payments and the value of each.
 */
data class InstallmentType(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("value") val value: Double = 0.0
) : Serializable
