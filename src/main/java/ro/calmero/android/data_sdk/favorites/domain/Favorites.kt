/*
 * Top-level wrapper around the favorites pnk payload.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

/**
 * The data is null when no payload is set.
 */
data class Favorites(
    val data: FavoritesPnkData? = null
) : Serializable
