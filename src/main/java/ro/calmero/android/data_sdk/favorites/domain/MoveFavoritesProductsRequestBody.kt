/*
 * Serializable move payload: product ids, the target list id, and a source id that may be null.
 */
package ro.calmero.android.data_sdk.favorites.domain

import java.io.Serializable

data class MoveFavoritesProductsRequestBody(
    val productsIds: List<String>,
    val toListId: String,
    val sourceId: String?
) : Serializable
