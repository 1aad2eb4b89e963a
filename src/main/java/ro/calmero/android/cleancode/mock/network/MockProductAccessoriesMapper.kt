/*
 * For product accessories, the whole successful body goes to mockAccessoriesListing. Its return
 * value becomes the body of a new success response, and failures pass through.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.listing.mockAccessoriesListing
import ro.calmero.android.responses.GetProductAccessoriesResponse

object MockProductAccessoriesMapper
    : Function<Response<GetProductAccessoriesResponse>, Response<GetProductAccessoriesResponse>> {

    override fun apply(it: Response<GetProductAccessoriesResponse>): Response<GetProductAccessoriesResponse> {
        return if (it.isSuccessful) {
            // The also block acts on the object that mockAccessoriesListing returns, so the code
            // is set to 200 after the mock step.
            Response.success(mockAccessoriesListing(it.body()!!).also { it.code = 200 })
        } else {
            it
        }
    }
}
