/*
 * A successful product details response is replaced by a new SapiProductResponse whose data is
 * mockProductWith of the original data. Error responses are returned unchanged.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.config.product.mockProductWith
import ro.calmero.android.responses.SapiProductResponse

object MockProductDetailsMapper
    : Function<Response<SapiProductResponse>, Response<SapiProductResponse>> {

    override fun apply(it: Response<SapiProductResponse>): Response<SapiProductResponse> {
        return if (it.isSuccessful) {
            // Only data is set on the new SapiProductResponse. Nothing else is copied from the
            // original body.
            Response.success(SapiProductResponse().also { response ->
                response.data = mockProductWith(it.body()!!.data)
            })
        } else {
            it
        }
    }
}
