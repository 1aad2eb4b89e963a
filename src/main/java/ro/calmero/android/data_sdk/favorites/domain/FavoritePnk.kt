/*
 * Holds one product pnk string for the favorites pnk list.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

/**
 * The pnk defaults to an empty string.
 */
data class FavoritePnk(
    val pnk: String = ""
) : Serializable
