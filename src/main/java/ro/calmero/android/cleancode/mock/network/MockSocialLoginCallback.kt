/*
 * Decorates another social login callback. Each response is passed through mockSocialLoginResponse
 * before it reaches the wrapped callback, while failures are forwarded with the same request and
 * exception.
 */
package ro.calmero.android.cleancode.mock.network

import ro.calmero.android.cleancode.mock.config.login.mockSocialLoginResponse
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.cleancode.user.data.model.response.SocialLoginResponse

class MockSocialLoginCallback internal constructor(private val apiCallback: RestApiCallback<SocialLoginResponse>) : RestApiCallback<SocialLoginResponse> {

    override fun onResponse(request: EmagCall<SocialLoginResponse>, response: SocialLoginResponse?) {
        // The response may be null and is handed to mockSocialLoginResponse as it is. The wrapped
        // callback gets whatever that returns.
        apiCallback.onResponse(request, mockSocialLoginResponse(response))
    }

    override fun onFailure(request: EmagCall<SocialLoginResponse>, exception: Throwable?) {
        apiCallback.onFailure(request, exception)
    }
}
