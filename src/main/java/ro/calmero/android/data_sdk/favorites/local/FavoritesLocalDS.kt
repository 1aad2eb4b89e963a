/*
 * Contract for the local favorites store, driven by the domain request types that carry product
 * pnks. Writes return nothing, while the read wraps its answer in a Result so that a failure comes
 * back as a value.
 */
package ro.calmero.android.data_sdk.favorites.local

import ro.calmero.android.data_sdk.favorites.domain.AddProductsToFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.GetAllProductsPnkRequest
import ro.calmero.android.data_sdk.favorites.domain.RemoveProductsFromFavoriteRequest
import ro.calmero.android.data_sdk.favorites.domain.SetAllProductsPnkRequest
import ro.calmero.android.data_sdk.favorites.local.data.FavoritesLocalEntity

interface FavoritesLocalDS {
    suspend fun setAllProductsPnk(request: SetAllProductsPnkRequest)

    suspend fun getAllProductsPnk(request: GetAllProductsPnkRequest): Result<FavoritesLocalEntity>

    suspend fun addProducts(request: AddProductsToFavoriteRequest)

    suspend fun removeProducts(request: RemoveProductsFromFavoriteRequest)
}
