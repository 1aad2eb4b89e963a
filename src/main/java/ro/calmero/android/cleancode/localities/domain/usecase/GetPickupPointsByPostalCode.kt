/*
 * Fetches pickup points for a postal code together with optional offer ids, passing both
 * positionally to the data source and running the returned Single through the inherited doChecks
 * step. The response and failure checks default to null, so only the repository is required.
 */
package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource
import ro.calmero.android.responses.PickupPointsResponse

/**
 * Get list of pickup points by postal code
 */
class GetPickupPointsByPostalCode(
    private val localitiesRepo: LocalitiesDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<PickupPointsResponse>, GetPickupPointsByPostalCode.Params>(
    responseChecks,
    failureChecks
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<PickupPointsResponse>> {
        if (params == null) {
            // Thrown at build time, before any Single exists, so callers get it directly rather
            // than through onError.
            throw IllegalArgumentException("Params cannot be null")
        }

        return localitiesRepo.getPickupPointsByPostalCode(
                params.postalCode,
                params.offerIds
            )
            .doChecks()
    }

    data class Params(
        val postalCode: String,
        val offerIds: Map<String, String>?
    )
}
