/*
 * Rebuilds a successful recurrent purchases response around mockRecurrentPurchasesResponse of its
 * data, setting the new body's code to 200. Unsuccessful responses are returned untouched.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.mock.config.cart.mockRecurrentPurchasesResponse

object MockRecurrentPurchasesMapper
    : Function<Response<GetRecurrentPurchasesResponse>, Response<GetRecurrentPurchasesResponse>> {

    override fun apply(it: Response<GetRecurrentPurchasesResponse>): Response<GetRecurrentPurchasesResponse> {
        return if (it.isSuccessful) {
            Response.success(
                GetRecurrentPurchasesResponse(
                    mockRecurrentPurchasesResponse(it.body()!!.data)
                ).also {
                    it.code = 200
                })
        } else {
            it
        }
    }
}
