/*
 * Declares the Retrofit endpoint that issues a GET to the blackout-check path and returns the body
 * as an ApiResponse.
 */
package ro.calmero.android.cleancode.blackout.data

import retrofit2.http.GET

import ro.calmero.android.cleancode._common.network.response.ApiResponse

interface BlackoutApiService {

    @GET("/blackout-check")
    suspend fun getBlackout(): ApiResponse<Any>

}
