/*
 * Builds a single-use request for the genius trial upsell data, passing the caller's parameter map
 * straight to the product data source. The result comes back as a Single of a DataSourceResponse
 * through the SingleUseCase base class.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.data.model.ProductGeniusBenefitsResponse
import ro.calmero.android.cleancode.product.data.source.ProductDataSource

class GetProductGeniusTrialTask(
    private val repo: ProductDataSource
) : SingleUseCase<DataSourceResponse<ProductGeniusBenefitsResponse>,
        GetProductGeniusTrialTask.Params>() {

    override fun buildUseCaseSingle(
        params: Params?
    ): Single<DataSourceResponse<ProductGeniusBenefitsResponse>> {
        // Null params make this call throw IllegalArgumentException instead of returning a Single,
        // so callers must always supply Params.
        return params?.let { repo.getProductGeniusTrialUpcell(it.params) }
            ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val params: Map<String, Any>)
}
