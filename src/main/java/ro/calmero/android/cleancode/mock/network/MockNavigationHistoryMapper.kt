/*
 * Turns a successful navigation history response into a new HistoryResponseEntity holding
 * mockHistoryListing of the original historyResponse. Failures pass through as they are.
 */
package ro.calmero.android.cleancode.mock.network

import io.reactivex.functions.Function

import retrofit2.Response

import ro.calmero.android.cleancode.history.data.model.HistoryResponseEntity
import ro.calmero.android.cleancode.mock.listing.mockHistoryListing

object MockNavigationHistoryMapper
    : Function<Response<HistoryResponseEntity>, Response<HistoryResponseEntity>> {

    override fun apply(it: Response<HistoryResponseEntity>): Response<HistoryResponseEntity> {
        return if (it.isSuccessful) {
            Response.success(
                HistoryResponseEntity(mockHistoryListing(it.body()!!.historyResponse)).also {
                    // Sets the new entity's code field to 200, separately from the HTTP status
                    // that Response.success gives.
                    it.code = 200
                }
            )
        } else {
            it
        }
    }
}
