package ro.calmero.android.holders

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * A bold label with two alternative messages: index 0 for a product not in favourites, index 1
 * for a favourite one.
 */
data class IncentiveMessage(
    @SerializedName("label") val label: String? = null,
    @SerializedName("messages") val messages: List<String>? = null
) : Serializable
