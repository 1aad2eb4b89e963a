/*
 * Common type for every entry in the favorites adapter's item list.
 */
package ro.calmero.android.cleancode.favorites.presentation.model

interface DisplayFavoriteItem
