/*
 * Rebuilds a successful flash deals response by passing its data through mockFlashDealsWith and
 * copying favProductPnks over unchanged. Error responses are returned as received.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.mock.config.home.mockFlashDealsWith
import ro.calmero.android.cleancode.recommendations._flashdeals_v2.data.model.GetFlashDealsResponse

object MockFlashDealsMapper
    : Function<Response<GetFlashDealsResponse>, Response<GetFlashDealsResponse>> {

    override fun apply(it: Response<GetFlashDealsResponse>): Response<GetFlashDealsResponse> {
        return if (it.isSuccessful) {
            Response.success(
                GetFlashDealsResponse(
                    it.body()!!.data?.let(::mockFlashDealsWith),
                    it.body()!!.favProductPnks
                )
            )
        } else {
            it
        }
    }
}
