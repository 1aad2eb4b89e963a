/*
 * Turns the ApiService blackout request for a given URL into a use case that emits the response
 * body as a Single. Params are mandatory.
 */
package ro.calmero.android.cleancode.blackout.domain

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.BaseResponseEmag

class GetBlackoutTask(private val apiService: ApiService) :
    SingleUseCase<BaseResponseEmag, GetBlackoutTask.Params>() {

    override fun buildUseCaseSingle(params: Params?): Single<BaseResponseEmag> {
        return if (params != null) {
            apiService.getBlackout(params.blackoutUrl).map {
                it.body()!!
            }
        } else {
            // Thrown while the Single is being built, so it reaches the caller directly and is not
            // emitted as an error through the Single.
            throw IllegalArgumentException("Params cannot be null")
        }
    }

    data class Params(
        val blackoutUrl: String
    )
}
