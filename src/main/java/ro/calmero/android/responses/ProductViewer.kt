package ro.calmero.android.responses

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * How many users are viewing a product, over which period (the product page shows both).
 */
data class ProductViewer(
    @SerializedName("count") val count: Int = 0,
    @SerializedName("duration") val duration: Long = 0
) : Serializable
