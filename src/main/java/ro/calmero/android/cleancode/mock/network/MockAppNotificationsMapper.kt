/*
 * Replaces the body of a successful in-app notification response with the result of
 * mockInAppNotificationsResponse. Unsuccessful responses are returned as they are, so code further
 * down still sees the real error.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.inappnotification.data.model.InAppNotificationsResponse
import ro.calmero.android.cleancode.mock.config.inapnotification.mockInAppNotificationsResponse

object MockAppNotificationsMapper
    : Function<Response<InAppNotificationsResponse>, Response<InAppNotificationsResponse>> {

    override fun apply(it: Response<InAppNotificationsResponse>): Response<InAppNotificationsResponse> {
        return if (it.isSuccessful) {
            // A successful response must carry a body, because !! throws on null. Response.success
            // builds a new Retrofit response with status 200, so headers from the original are not
            // kept.
            Response.success(mockInAppNotificationsResponse(it.body()!!))
        } else {
            it
        }
    }
}
