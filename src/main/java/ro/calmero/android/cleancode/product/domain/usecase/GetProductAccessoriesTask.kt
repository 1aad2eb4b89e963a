/*
 * Loads a product's accessories as a Single from the product data source, then runs the response
 * and failure checks inherited from the base use case. The base class also receives a
 * FirebaseModuleAvailability built from a fixed key, along with the optional check objects given
 * to the constructor.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.responses.GetProductAccessoriesResponse

/**
 * Returns a [DataSourceResponse] that contains the list of accessories of the product.
 */
class GetProductAccessoriesTask(private val productRepository: ProductDataSource,
                                responseChecks: ResponseChecks? = null,
                                failureChecks: FailureChecks? = null) : SingleUseCaseWithChecks<DataSourceResponse<GetProductAccessoriesResponse>, GetProductAccessoriesTask.Params>(
        responseChecks = responseChecks,
        failureChecks = failureChecks,
        moduleAvailability = FirebaseModuleAvailability("is_module_status_enabled_product_accessories")) {

    /**
     * ref defaults to null and singleLine defaults to false; both are forwarded unchanged to
     * getAccessories along with productPnk.
     */
    data class Params(val productPnk: String,
                      val ref: String? = null,
                      val singleLine: Boolean = false)

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetProductAccessoriesResponse>> {
        /**
         * A null params throws IllegalArgumentException before the repository is called.
         */
        requireNotNull(params) { "Params cannot be null" }
        /**
         * doChecks comes from SingleUseCaseWithChecks, which holds the responseChecks and
         * failureChecks passed to this constructor; either of these may be null.
         */
        return productRepository.getAccessories(params.productPnk, params.ref, params.singleLine).doChecks()
    }

}
