/*
 * Looks up postal codes that match a query. It picks one of two data source calls depending on
 * whether offer ids were given, and runs the chosen Single through the base class's doChecks.
 */
package ro.calmero.android.cleancode.localities.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.localities.data.model.GetPostalCodesResponse
import ro.calmero.android.cleancode.localities.data.source.LocalitiesDataSource

class GetPostalCodesTask(
    private val localitiesRepository: LocalitiesDataSource,
    responseChecks: ResponseChecks?,
    failureChecks: FailureChecks?
) : SingleUseCaseWithChecks<DataSourceResponse<GetPostalCodesResponse>, GetPostalCodesTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetPostalCodesResponse>> {
        // Null params throw here synchronously, before any Single exists.
        return params?.let {
            // A non-null offerIds selects getPostalCodesWithDeliveryPoints, even when it is an
            // empty map. Only null falls through to the plain getPostalCodes call, and both paths
            // send the same query string.
            it.offerIds?.let { offerIds ->
                localitiesRepository.getPostalCodesWithDeliveryPoints(
                    it.postalCodeQuery, offerIds
                ).doChecks()
            } ?: localitiesRepository.getPostalCodes(it.postalCodeQuery).doChecks()
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val postalCodeQuery: String,
        val offerIds: Map<String, String>?
    )
}
