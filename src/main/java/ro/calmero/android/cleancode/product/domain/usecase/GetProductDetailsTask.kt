/*
 * Loads product details by pnk from the product data source as a Single. The referer link,
 * tracking query map and image sizes are passed along with the pnk. The result goes through
 * doChecks, which applies the optional response and failure checks given to the constructor and
 * passed to SingleUseCaseWithChecks.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.responses.SapiProductResponse
import ro.calmero.android.utils.objects.tracking.trackingData.ProductTrackingQueryParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class GetProductDetailsTask(
    private val productRepository: ProductDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<
        DataSourceResponse<SapiProductResponse>,
        GetProductDetailsTask.Params>(
    responseChecks = responseChecks,
    failureChecks = failureChecks
) {

    /**
     * Each field is unpacked into a separate repository argument: refererHeader gives its link and
     * trackingParams its map.
     */
    data class Params(
        val pnk: String,
        val refererHeader: RefererProd,
        val trackingParams: ProductTrackingQueryParams,
        val imageSizes: String,
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<SapiProductResponse>> {
        params?.let {
            return productRepository.getProductDetails(
                it.pnk,
                it.refererHeader.link,
                it.trackingParams.trackingParamsMap,
                it.imageSizes
            ).doChecks()
        }
        /**
         * Reached only when params is null; the exception is thrown while the Single is being
         * built.
         */
        throw IllegalArgumentException("Params cannot be null")
    }
}
