/*
 * Fetches easy-care info for a service by passing the caller's query parameters to the service
 * data source and returning that Single unchanged.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.product.presentation.details._services.data.model.EasyCareInfoResponse
import ro.calmero.android.cleancode.service.data.source.ServiceDataSource

class GetEasyCareInfoTask(
    private val repo: ServiceDataSource
) : SingleUseCase<EasyCareInfoResponse, GetEasyCareInfoTask.Params>() {

    /**
     * A null Params throws from this method rather than producing a Single, so no request is
     * built.
     */
    override fun buildUseCaseSingle(params: Params?): Single<EasyCareInfoResponse> {
        return params?.let {
            repo.getEasyCareInfo(it.queryParams)
        } ?: throw IllegalArgumentException("Params cannot be null.")
    }

    data class Params(
        val queryParams: Map<String, String>
    )
}
