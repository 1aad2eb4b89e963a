/*
 * Serializable reply to list creation; its Favorite data may be null.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

data class AddFavoriteListResponse(
    val data: Favorite?
) : Serializable
