/*
 * Holds switches that turn microsite widgets on or off. A key missing from the JSON leaves its
 * flag false, since every parameter has a default.
 */
package ro.calmero.android.cleancode.microsite.data.model

import com.google.gson.annotations.SerializedName

data class MicrositeFlagsEntity(
    @SerializedName("has_favorites_button") val hasFavoritesButton: Boolean = false,
    @SerializedName("has_add_to_cart") val hasAddToCart: Boolean = false,
    @SerializedName("has_active_users") val hasActiveUsers: Boolean = false,
    @SerializedName("has_wow_widget") val hasWowWidget: Boolean = false,
)
