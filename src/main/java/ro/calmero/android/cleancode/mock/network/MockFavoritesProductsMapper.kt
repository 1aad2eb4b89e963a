/*
 * A successful favorites listing response is rebuilt around mockFavoritesListing of its data, with
 * the body's code set to 200. Failed responses pass through as they are.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.favorites.domain.model.response.FavoritesListingResponse
import ro.calmero.android.cleancode.mock.listing.mockFavoritesListing

object MockFavoritesProductsMapper
    : Function<Response<FavoritesListingResponse>, Response<FavoritesListingResponse>> {

    override fun apply(it: Response<FavoritesListingResponse>): Response<FavoritesListingResponse> {
        return if (it.isSuccessful) {
            // Only data comes from the original body. The outer it is the Retrofit response, while
            // the inner it is the new FavoritesListingResponse.
            Response.success(FavoritesListingResponse(mockFavoritesListing(it.body()!!.data)).also {
                it.code = 200
            })
        } else {
            it
        }
    }
}
