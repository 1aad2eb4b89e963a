/*
 * Retrofit interface for the suspend endpoint listing the user's products without reviews; the
 * page limit is fixed at 24 in the path, so callers choose only the offset.
 */
package ro.calmero.android.cleancode.product.presentation.details._review.data.source.remote

import retrofit2.http.GET
import retrofit2.http.Query

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.product.presentation.details._review.data.model.responses.ReviewProductsResponse

interface ReviewsApiService {
    @GET("/users/products-without-reviews?page[limit]=24")
    suspend fun getReviewProducts(@Query("page[offset]") offset: String): ApiResponse<ReviewProductsResponse>
}
