/*
 * Wraps an optional favorites payload, which is null when none is set.
 */
package ro.calmero.android.data_sdk.favorites.local.data

data class FavoritesLocalEntity(
    val data: FavoritesLocalEntityData? = null,
)
