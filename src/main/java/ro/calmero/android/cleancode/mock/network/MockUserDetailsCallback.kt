/*
 * Decorates a user details callback by replacing the response's data with mockUserResponse of it
 * before forwarding. Failures go straight to the wrapped callback.
 */
package ro.calmero.android.cleancode.mock.network

import ro.calmero.android.cleancode.mock.config.user.mockUserResponse
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.responses.UserDetailsResponse

class MockUserDetailsCallback internal constructor(private val apiCallback: RestApiCallback<UserDetailsResponse>) : RestApiCallback<UserDetailsResponse> {

    override fun onResponse(request: EmagCall<UserDetailsResponse>, response: UserDetailsResponse?) {
        // A null response skips the mock step and is forwarded as null. Otherwise data is replaced
        // in place on the same object, so anything else holding that object sees the change.
        response?.let {
            it.data = mockUserResponse(it.data)
        }
        apiCallback.onResponse(request, response)
    }

    override fun onFailure(request: EmagCall<UserDetailsResponse>, exception: Throwable?) {
        apiCallback.onFailure(request, exception)
    }
}
