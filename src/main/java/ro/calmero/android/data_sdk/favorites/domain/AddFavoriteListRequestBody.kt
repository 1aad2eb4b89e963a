/*
 * Serializable fields for a new list; isPublic and isDefault are Ints, and sourceId is nullable.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

data class AddFavoriteListRequestBody(
    val title: String,
    val isPublic: Int,
    val isDefault: Int,
    val type: String = "emag",
    val sourceId: String?
) : Serializable
