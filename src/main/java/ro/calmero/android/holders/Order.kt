package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A placed order as referenced from a checkout result or a bought service: its id and date.
 */
data class Order(
    @SerializedName("id") val id: String? = null,
    @SerializedName("date") val date: String? = null,
    @SerializedName("profitshare_hash") val profitshare_hash: String? = null
) : Serializable
