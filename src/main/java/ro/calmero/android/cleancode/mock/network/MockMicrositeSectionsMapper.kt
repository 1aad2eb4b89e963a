/*
 * Wraps mockMicrositeWith of a successful response's data in a new GetMicrositeSectionsResponse
 * with the body's code set to 200. Failed responses are passed on untouched.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.microsite.data.model.response.GetMicrositeSectionsResponse
import ro.calmero.android.cleancode.mock.config.microsite.mockMicrositeWith

object MockMicrositeSectionsMapper
    : Function<Response<GetMicrositeSectionsResponse>, Response<GetMicrositeSectionsResponse>> {

    override fun apply(it: Response<GetMicrositeSectionsResponse>): Response<GetMicrositeSectionsResponse> {
        return if (it.isSuccessful) {
            Response.success(
                GetMicrositeSectionsResponse(
                    mockMicrositeWith(it.body()!!.data)
                ).also {
                    it.code = 200
                })
        } else {
            it
        }
    }
}
