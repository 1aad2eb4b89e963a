/*
 * Holds one favorites list: ids, title, type, position, visibility flags, product count, optional
 * public URL and optional product listing.
 */
package ro.calmero.android.data_sdk.favorites.domain

import ro.calmero.android.holders.Url
import java.io.Serializable

/**
 * Every property has a default, so it can be built without arguments.
 */
data class Favorite(
    val id: String = "",
    val customerId: String = "",
    val title: String = "",
    val publicHash: String = "",
    val type: String = "",
    val position: Int = 0,
    val isPublic: Boolean = false,
    val isDefault: Boolean = false,
    val isSavedForLater: Boolean = false,
    val productsCount: Int = 0,
    val publicUrl: Url? = null,
    val products: FavoritesListingData? = null
) : Serializable
