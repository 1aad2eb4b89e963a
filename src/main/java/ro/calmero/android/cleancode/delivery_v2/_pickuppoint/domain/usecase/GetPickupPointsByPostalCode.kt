/*
 * Fetches pickup points by postal code as a checked Single. It forwards the optional offer ids and
 * throws from this method, rather than returning a failed Single, when no params are given.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.responses.PickupPointsResponse

class GetPickupPointsByPostalCode(
        private val repo: PickupPointDataSource,
        responseChecks: ResponseChecks,
        failureChecks: FailureChecks
) : SingleUseCaseWithChecks<DataSourceResponse<PickupPointsResponse>, GetPickupPointsByPostalCode.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: GetPickupPointsByPostalCode.Params?): Single<DataSourceResponse<PickupPointsResponse>> {
        return params?.let {
            // The postal code is passed on as given, with no trimming or format check here. The
            // result is wrapped by doChecks using the checks handed to the base constructor.
            repo.getPickupPoints(it.postalCode, it.offerIds).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val postalCode: String,
        val offerIds: Map<String, String>? = null
    )
}
