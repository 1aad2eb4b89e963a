/*
 * Holds a badge campaign's end time and deeplink, both kept as raw strings.
 */
package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UnifiedBadgeBfCampaign(

    @SerializedName("end_at")
    val endDate: String? = null,

    @SerializedName("deeplink")
    val deeplink: String? = null

) : Serializable
