/*
 * Serializable favorite entry in which every field has a default, so it can be built with no
 * arguments, and productDetail may be null.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

import ro.calmero.android.holders.Product

data class ProductDetail(
    val productDetail: Product? = null,
    val listId: String = "",
    val id: String = "",
    val dateAdded: String = ""
) : Serializable
