package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The unit a legal (unit) price is given for, e.g. value 100 and name "g" for "per 100 g".
 */
data class LegalUnit(
    @SerializedName("name") val name: String? = null,
    @SerializedName("unit") val unit: String? = null,
    @SerializedName("value") val value: Int? = null
) : Serializable
