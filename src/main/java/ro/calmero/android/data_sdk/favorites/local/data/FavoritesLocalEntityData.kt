/*
 * Carries the favorite product keys as a list, empty by default.
 */
package ro.calmero.android.data_sdk.favorites.local.data

data class FavoritesLocalEntityData(
    val favorites: List<FavoritePnkLocalEntity> = emptyList(),
)
