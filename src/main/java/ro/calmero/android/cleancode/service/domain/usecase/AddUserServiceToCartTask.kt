/*
 * Use case that adds a service to the cart. It unpacks Params into the repository's
 * addServiceToCart call and runs the resulting Single through doChecks, using the ResponseChecks
 * and FailureChecks handed to SingleUseCaseWithChecks.
 */
package ro.calmero.android.cleancode.service.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.service.data.source.ServiceDataSource
import ro.calmero.android.responses.AddToCartResponse

class AddUserServiceToCartTask(private val servicesRepository: ServiceDataSource,
                               responseChecks: ResponseChecks,
                               failureChecks: FailureChecks)
    : SingleUseCaseWithChecks<DataSourceResponse<AddToCartResponse>, AddUserServiceToCartTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddToCartResponse>> {

        // A null params object throws IllegalArgumentException when this method is called, before
        // any Single exists or any request is made.
        requireNotNull(params) { "Params cannot be null" }

        return servicesRepository.addServiceToCart(params.productId, params.orderLineId, params.warrantyId, params.orderId, params.orderDate, params.ref).doChecks()
    }

    /**
     * The defaults let callers set only the fields they have. An omitted productId is sent as 0,
     * and each omitted optional field is sent as null.
     */
    data class Params(val productId: Int = 0,
                      val orderLineId: Int? = null,
                      val warrantyId: Int? = null,
                      val orderId: String? = null,
                      val orderDate: String? = null,
                      val ref: String? = null)
}
