/*
 * Serializable pair of a product id and a list id; either argument may be omitted, since both have
 * defaults.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

data class ProductMoveItem(
    val productId: String = "",
    val listId: String = ""
) : Serializable
