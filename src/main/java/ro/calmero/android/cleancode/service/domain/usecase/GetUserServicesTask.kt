/*
 * Use case that loads one page of the user's services through the repository. It passes the Single
 * through doChecks with the ResponseChecks and FailureChecks given to the base class.
 */
package ro.calmero.android.cleancode.service.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.service.data.model.GetUserServicesResponse
import ro.calmero.android.cleancode.service.data.source.ServiceDataSource

class GetUserServicesTask(private val servicesRepository: ServiceDataSource,
                          responseChecks: ResponseChecks,
                          failureChecks: FailureChecks)
    : SingleUseCaseWithChecks<DataSourceResponse<GetUserServicesResponse>, GetUserServicesTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetUserServicesResponse>> {

        // Null params throw IllegalArgumentException when this method is called, instead of
        // surfacing as an error of a returned Single.
        requireNotNull(params) { "Params cannot be null" }

        return servicesRepository.getUserServices(params.page).doChecks()
    }

    /**
     * The page is forwarded unchanged, and no range check happens here.
     */
    data class Params(val page: Int)
}
