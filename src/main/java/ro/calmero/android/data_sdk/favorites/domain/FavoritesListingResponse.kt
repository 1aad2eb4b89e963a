/*
 * Response wrapper around one favorites listing page.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

/**
 * The data is null when absent.
 */
data class FavoritesListingResponse(
    val data: FavoritesListingData? = null
) : Serializable
