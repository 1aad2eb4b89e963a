/*
 * Serializable move payload that pairs each product with a list id and names one shared target
 * list.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

data class MoveProductsFromFavoriteListRequestBody(
    val products: List<ProductMoveItem>,
    val toListId: String
) : Serializable
