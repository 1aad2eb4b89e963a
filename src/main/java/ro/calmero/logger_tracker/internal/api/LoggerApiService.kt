/*
 * Retrofit suspend call that uploads a whole list of strings in a single POST.
 */
package ro.calmero.logger_tracker.internal.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

internal interface LoggerApiService {
    @POST("/bulk-logger.json")
    suspend fun postLogger(@Body payload: List<String>): Response<Unit>
}
