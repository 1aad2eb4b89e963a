/*
 * Fetches the manufacturer models for one product code from ProductDataSource as a single RxJava
 * result, then passes it through the checks inherited from SingleUseCaseWithChecks. The caller
 * must supply Params. The response and failure checks are optional, and module availability
 * defaults to a Firebase flag read under a fixed key.
 */
package ro.calmero.android.cleancode.product.presentation.details._manufacturer.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.product.data.source.ProductDataSource
import ro.calmero.android.cleancode.product.presentation.details._manufacturer.data.model.GetProductManufacturerModelsResponse

class GetManufacturerModelsTask(
    private val productDataSource: ProductDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null,
    moduleAvailability: ModuleAvailability = FirebaseModuleAvailability("is_new_mda_model_enabled")
) : SingleUseCaseWithChecks<DataSourceResponse<GetProductManufacturerModelsResponse>, GetManufacturerModelsTask.Params>(
    responseChecks = responseChecks,
    failureChecks = failureChecks,
    moduleAvailability = moduleAvailability
) {

    data class Params(
        val pnk: String
    )

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetProductManufacturerModelsResponse>> =
        requireNotNull(params) { "Params cannot be null" }.let {
            productDataSource.getManufacturerModels(it.pnk)
        }.doChecks()
}
