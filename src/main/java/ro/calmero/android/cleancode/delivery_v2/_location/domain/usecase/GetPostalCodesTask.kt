/*
 * Fetches postal codes that match a text query from LocationDataSource. It chooses between two
 * repository calls depending on whether offer ids are given, and chains the base class's
 * doChecks() onto whichever Single is picked.
 */
package ro.calmero.android.cleancode.delivery_v2._location.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.delivery_v2._location.data.source.LocationDataSource
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse

/**
 * Use Case to get the list of postal codes for a query, with delivery points for some offers
 * when offer ids are given.
 */
class GetPostalCodesTask(
        private val repo: LocationDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetPostalCodesResponse>, GetPostalCodesTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetPostalCodesResponse>> {
        if (params == null) throw IllegalArgumentException("Params cannot be null")
        // Any non-null offerIds map selects getPostalCodesWithDeliveryPoints, even an empty one;
        // only null falls through the elvis to plain getPostalCodes. For example, Params("12",
        // emptyMap()) still takes the delivery-points call.
        return (params.offerIds?.let { repo.getPostalCodesWithDeliveryPoints(params.query, it).doChecks() }
                ?: repo.getPostalCodes(params.query).doChecks())
    }

    data class Params(val query: String, val offerIds: Map<String, String>?)

}
