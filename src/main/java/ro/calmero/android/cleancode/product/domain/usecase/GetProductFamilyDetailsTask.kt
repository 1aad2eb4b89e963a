/*
 * Loads product family details from the product data source as a Single and runs the result
 * through doChecks with the optional response and failure checks. The family id, referer link,
 * tracking map and image sizes are passed through. Characteristics are turned into query entries
 * keyed by their value.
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

class GetProductFamilyDetailsTask(
    private val productRepository: ProductDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<
        DataSourceResponse<SapiProductResponse>,
        GetProductFamilyDetailsTask.Params>(
    responseChecks = responseChecks,
    failureChecks = failureChecks
) {

    /**
     * A null characteristics map sends an empty map of characteristic queries.
     */
    data class Params(
        val familyId: String,
        val refererHeader: RefererProd,
        val trackingParams: ProductTrackingQueryParams,
        val imageSizes: String,
        val characteristics: Map<String, String>?
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<SapiProductResponse>> {
        params?.let {
            // For {"color" to "red"} the entry is "characteristics[red]" to "color". Because toMap
            // keeps the last pair for a repeated key, two characteristics with the same value
            // leave only the later one.
            return productRepository.getProductFamilyDetails(
                it.familyId,
                it.refererHeader.link,
                it.trackingParams.trackingParamsMap,
                it.imageSizes,
                // Query entries of the form characteristics[value] -> key
                params.characteristics?.map { entry ->
                    "characteristics[${entry.value}]" to entry.key
                }.orEmpty().toMap()
            ).doChecks()
        }
        /**
         * Null params throw here, synchronously, before any Single exists.
         */
        throw IllegalArgumentException("Params cannot be null")
    }
}
