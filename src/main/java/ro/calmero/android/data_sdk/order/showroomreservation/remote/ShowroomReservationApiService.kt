/*
 * Retrofit endpoint that reserves a product in a showroom and returns the response body wrapped in
 * ApiResponse.
 */
package ro.calmero.android.data_sdk.order.showroomreservation.remote

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path
import ro.calmero.android.cleancode._common.network.response.ApiResponse
import ro.calmero.android.data_sdk.order.showroomreservation.remote.data.ShowroomReservationRemoteEntity

interface ShowroomReservationApiService {

    @POST("product-reservation/{item_id}")
    @FormUrlEncoded
    suspend fun reserveProductInShowroom(
        @Path("item_id") offerId: String,
        @Field("pickup_key") pickupKey: String
    ): ApiResponse<ShowroomReservationRemoteEntity>
}
