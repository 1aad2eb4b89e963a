/*
 * Shared favorites constant, which Java callers reach through the FavoritesKt class.
 */
@file:JvmName("FavoritesKt")

package ro.calmero.android.data_sdk.favorites.domain

const val DEFAULT_LIST_ID = "emag"
