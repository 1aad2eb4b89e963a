/*
 * Declares the constant name used for the favorites table.
 */
@file:JvmName("FavoritesLocalEntityKt")

package ro.calmero.android.data_sdk.favorites.local.data

const val FAVORITES_TABLE_NAME = "favorites_table"
