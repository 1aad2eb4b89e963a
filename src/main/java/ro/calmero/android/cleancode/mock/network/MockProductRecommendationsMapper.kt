/*
 * A successful product recommendations response becomes a new GetRecommendationsResponse built
 * from mockRecommendationsListing of its recommendations, with the body's code set to 200.
 * Unsuccessful responses are returned as they are.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.listing.mockRecommendationsListing
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse

object MockProductRecommendationsMapper
    : Function<Response<GetRecommendationsResponse>, Response<GetRecommendationsResponse>> {

    override fun apply(it: Response<GetRecommendationsResponse>): Response<GetRecommendationsResponse> {
        return if (it.isSuccessful) {
            // The !! requires a body on success, and inside also, it is the new body.
            Response.success(GetRecommendationsResponse(mockRecommendationsListing(it.body()!!.recommendations)).also {
                it.code = 200
            })
        } else {
            it
        }
    }
}
