/*
 * Declares the suspend Retrofit calls: a JSON event post relative to the base URL and a GET to a
 * separate host.
 */
package ro.calmero.android.criteo.internal.api

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.QueryMap

internal interface CriteoApiService {

    @POST("event")
    suspend fun postEvent(
        @Body eventBody: PostEventRequestBody
    ): Any

    @GET("https://creativecdn.com/partner/omni/postbacks?type=none&ckt=AAID")
    suspend fun trackRtbEvent(
        @QueryMap queryParams: Map<String, String>
    )
}
