/*
 * Use case that loads the pickup points available for one locality from the data source and passes
 * the result through the base class's checks. Params carries only the locality id, and a null
 * Params throws IllegalArgumentException while the Single is being built, before the repository is
 * called. Module availability defaults to a FirebaseModuleAvailability keyed by
 * is_card_available_in_showroom_displayed, and callers may pass a different one.
 */
package ro.calmero.android.cleancode.delivery_v2._pickuppoint.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._pickuppoint.data.source.PickupPointDataSource
import ro.calmero.android.responses.PickupPointsResponse

class GetAvailablePickupPointsTask(
    private val repo: PickupPointDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    moduleAvailability: ModuleAvailability = FirebaseModuleAvailability("is_card_available_in_showroom_displayed")
) : SingleUseCaseWithChecks<DataSourceResponse<PickupPointsResponse>, GetAvailablePickupPointsTask.Params>(
    responseChecks, failureChecks, moduleAvailability = moduleAvailability
) {

    data class Params(
        val localityId: Int
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<PickupPointsResponse>> {
        return params?.let {
            // doChecks, inherited from the base class, is applied to the repository Single itself
            // rather than to a later result.
            repo.getAvailablePickupPoints(localityId = it.localityId)
                .doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }
}
