/*
 * Maps a successful categories response to a new GetCategoriesNewResponse built from
 * mockCategoriesResponse of the original data. Error responses pass through unchanged.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.categories_new.data.model.response.GetCategoriesNewResponse
import ro.calmero.android.cleancode.mock.config.categories.mockCategoriesResponse

object MockCategoriesNewMapper
    : Function<Response<GetCategoriesNewResponse>, Response<GetCategoriesNewResponse>> {

    override fun apply(it: Response<GetCategoriesNewResponse>): Response<GetCategoriesNewResponse> {
        return if (it.isSuccessful) {
            Response.success(GetCategoriesNewResponse(mockCategoriesResponse(it.body()!!.data)).also {
                // Inside also, it is the new body and not the Retrofit response, so this sets the
                // body's own code field to 200.
                it.code = 200
            })
        } else {
            it
        }
    }
}
