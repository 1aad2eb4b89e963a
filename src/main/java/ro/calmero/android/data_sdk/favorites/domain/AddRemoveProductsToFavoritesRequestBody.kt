/*
 * Serializable body carrying the product ids to add or remove.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

data class AddRemoveProductsToFavoritesRequestBody(
    val productsIds: List<String>
) : Serializable
