/*
 * Passes a successful search listing body to mockSearchListing and returns that result in a new
 * success response. Failures are returned unchanged.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.listing.mockSearchListing
import ro.calmero.android.responses.ListingResponse

object MockProductsSearchMapper
    : Function<Response<ListingResponse>, Response<ListingResponse>> {

    override fun apply(it: Response<ListingResponse>): Response<ListingResponse> {
        return if (it.isSuccessful) {
            // The apply block sets code to 200 on the original body itself, before
            // mockSearchListing receives it.
            Response.success(mockSearchListing(it.body()!!.apply { code = 200 }))
        } else {
            it
        }
    }
}
