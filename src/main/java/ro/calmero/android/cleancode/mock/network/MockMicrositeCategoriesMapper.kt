/*
 * Rebuilds a successful microsite categories response around mockMicrositeCategoriesListing of the
 * original data, so only that field is carried over. Unsuccessful responses are returned
 * unchanged, keeping their error status and body.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeCategoriesResponse
import ro.calmero.android.cleancode.mock.listing.mockMicrositeCategoriesListing

object MockMicrositeCategoriesMapper
    : Function<Response<GetMicrositeCategoriesResponse>, Response<GetMicrositeCategoriesResponse>> {

    override fun apply(it: Response<GetMicrositeCategoriesResponse>): Response<GetMicrositeCategoriesResponse> {
        return if (it.isSuccessful) {
            Response.success(
                GetMicrositeCategoriesResponse(
                    mockMicrositeCategoriesListing(it.body()!!.data)
                ).also {
                    // This sets the code field of the new body, not the HTTP status.
                    // Response.success already gives the wrapper status 200.
                    it.code = 200
                })
        } else {
            it
        }
    }
}
