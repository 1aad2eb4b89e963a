/*
 * Wraps another cart callback and sits between the network call and it. Each response goes through
 * mockCartGenius before it is forwarded. Failures reach the wrapped callback unchanged.
 */
package ro.calmero.android.cleancode.mock.network

import ro.calmero.android.cleancode.mock.config.cart.mockCartGenius
import ro.calmero.android.cleancode.network.EmagCall
import ro.calmero.android.cleancode.network.callback.RestApiCallback
import ro.calmero.android.responses.CartResponse

class MockCartCallback internal constructor(private val apiCallback: RestApiCallback<CartResponse>) : RestApiCallback<CartResponse> {

    override fun onResponse(request: EmagCall<CartResponse>, response: CartResponse?) {
        // The response may be null, and it is handed to mockCartGenius as it is.
        apiCallback.onResponse(request, mockCartGenius(response))
    }

    override fun onFailure(request: EmagCall<CartResponse>, exception: Throwable?) {
        apiCallback.onFailure(request, exception)
    }
}
