/*
 * Holds one product part-number key as a string, empty by default.
 */
package ro.calmero.android.data_sdk.favorites.local.data

data class FavoritePnkLocalEntity(
    val pnk: String = ""
)
