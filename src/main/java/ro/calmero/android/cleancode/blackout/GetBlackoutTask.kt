/*
 * Fetches blackout data from the API service as a single-value use case and emits the unwrapped
 * response body.
 */
package ro.calmero.android.cleancode.blackout

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.BaseResponseEmag

class GetBlackoutTask constructor(private val apiService: ApiService) : SingleUseCase<BaseResponseEmag, GetBlackoutTask.Params?>() {

    /**
     * Null params throw synchronously while the Single is being built, not as an emitted error. A
     * response with a null body fails the Single inside the map step.
     */
    override fun buildUseCaseSingle(params: Params?) = params?.let {
        apiService.getBlackout(params.blackoutUrl)
                .map { response -> response.body()!! }
    } ?: throw IllegalArgumentException("Params cannot be null")

    data class Params constructor(val blackoutUrl: String)
}
