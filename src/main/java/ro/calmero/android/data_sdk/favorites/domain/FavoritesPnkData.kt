/*
 * Holds the list of favorite product pnks.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

/**
 * The items are null when absent.
 */
data class FavoritesPnkData(
    val items: List<FavoritePnk>? = null
) : Serializable
