/*
 * Wraps mockRecommendationsListing of a successful slot response's data in a new
 * GetRecommendationsBySlotResponse with the body's code set to 200. Error responses pass through
 * unchanged.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.listing.mockRecommendationsListing
import ro.calmero.android.cleancode.recommendations.data.model.response.GetRecommendationsBySlotResponse

object MockRecommendationsBySlotMapper
    : Function<Response<GetRecommendationsBySlotResponse>, Response<GetRecommendationsBySlotResponse>> {

    override fun apply(it: Response<GetRecommendationsBySlotResponse>): Response<GetRecommendationsBySlotResponse> {
        return if (it.isSuccessful) {
            Response
                .success(GetRecommendationsBySlotResponse(mockRecommendationsListing(it.body()!!.data)).also {
                    it.code = 200
                })
        } else {
            it
        }
    }

}
