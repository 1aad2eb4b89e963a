/*
 * Fetches a product's genius benefits as a Single from the data source, forwarding a caller-built
 * parameter map. Unlike the accessories task, it extends plain SingleUseCase and applies no
 * response or failure checks.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.data.source.ProductDataSource

/**
 * Returns a [DataSourceResponse] that contains the genius benefits of the product.
 */
class GetProductGeniusBenefitsTask(private val repo: ProductDataSource) :
        SingleUseCase<DataSourceResponse<ProductGeniusBenefitsResponse>, GetProductGeniusBenefitsTask.Params>() {

    /**
     * The map goes through unchanged, so the caller must supply every key the data source expects.
     */
    data class Params(val params: Map<String, Any>)

    public override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<ProductGeniusBenefitsResponse>> {
        /**
         * A null params throws IllegalArgumentException before any data-source call.
         */
        requireNotNull(params) { "Params cannot be null" }
        return repo.getProductGeniusTrialUpcell(params.params)
    }
}
