package ro.calmero.android.cleancode.localities.data.model.request

import com.google.gson.annotations.SerializedName

/**
 * Request body for the favorite pickup point.
 */
data class FavoritePickupPointRequestBody(
        @SerializedName("common_key") val commonKey: String
)
