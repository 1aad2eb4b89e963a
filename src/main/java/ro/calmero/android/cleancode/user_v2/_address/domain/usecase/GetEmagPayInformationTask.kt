/*
 * Fetches pay information from the data source as a Single use case and passes it through the base
 * class's doChecks before returning it.
 */
package ro.calmero.android.cleancode.user_v2._address.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.user_v2._address.data.model.response.EmagPayResponse
import ro.calmero.android.cleancode.user_v2._address.data.source.UserAddressDataSource

class GetEmagPayInformationTask(
        private val repo: UserAddressDataSource,
        errorHandler: ErrorHandler? = null
) : SingleUseCaseWithErrorHandler<EmagPayResponse, Any>(errorHandler) {

    /**
     * params is ignored, null included, so every call makes the same request; errorHandler
     * defaults to null when omitted.
     */
    override fun buildUseCaseSingle(params: Any?): Single<EmagPayResponse> {
        return repo
                .getEmagPayInformation()
                .doChecks()
    }
}
