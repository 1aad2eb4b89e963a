/*
 * For category recommendations, a successful call yields a fresh GetRecommendationsResponse built
 * from mockRecommendationsListing of the original recommendations. Error responses are left
 * untouched.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.listing.mockRecommendationsListing
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsResponse

object MockCategoriesRecommendationMapper
    : Function<Response<GetRecommendationsResponse>, Response<GetRecommendationsResponse>> {

    override fun apply(it: Response<GetRecommendationsResponse>): Response<GetRecommendationsResponse> {
        return if (it.isSuccessful) {
            // Only recommendations are taken from the original body. The !! requires a body on
            // success, and the new wrapper gets HTTP status 200 from Response.success.
            Response.success(GetRecommendationsResponse(mockRecommendationsListing(it.body()!!.recommendations)).also {
                it.code = 200
            })
        } else {
            it
        }
    }
}
