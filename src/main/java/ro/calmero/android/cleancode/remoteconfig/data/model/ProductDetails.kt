/*
 * Gson model of the product details block, mapping snake_case JSON keys to properties and nesting
 * a list of Notification entries.
 */
package ro.calmero.android.cleancode.remoteconfig.data.model

import com.google.gson.annotations.SerializedName

data class ProductDetails(
        @SerializedName("favorites_add_count")
        val favoritesAddCount: Int,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("image")
        val image: String? = null,
        @SerializedName("notifications")
        val notifications: List<Notification>? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("is_button_dark")
        val isButtonDark: Boolean,
        @SerializedName("category_ids_to_activate")
        val categoryIdsToActivate: List<String>? = null)
