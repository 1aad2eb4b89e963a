/*
 * Retrofit interface with a single GET endpoint returning genius localities wrapped in
 * ApiResponse; unlike the cart endpoints, its path has no version prefix.
 */
package ro.calmero.android.cleancode.cart_new.data.source

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.cleancode.cart_new.data.response.GeniusLocalitiesResponse

interface CartSapiService {
    @GET("genius/get-localities-with-genius")
    suspend fun getLocalitiesWithGenius(): ApiResponse<GeniusLocalitiesResponse>
}
