/*
 * Use case that asks the cart data source to attach an extra service to a vendor cart line,
 * returning the repository's Single unchanged. Params are mapped into the request body before the
 * call.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceEntity
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AddServiceRequestBody

class AddExtraServiceTaskRx(private val repo: CartDataSource) : SingleUseCaseWithChecks<DataSourceResponse<AddServiceEntity>, AddExtraServiceTaskRx.Params>() {

    /**
     * Null params throw IllegalArgumentException while the Single is being built, rather than
     * being emitted as an error through it.
     */
    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddServiceEntity>> {
        params?.let {
            // Field names shift in the mapping: primaryProductId becomes itemId and serviceId
            // becomes warrantyId.
            return repo.addExtraServices(
                requestBody = AddServiceRequestBody(
                    lineId = it.vendorLineId,
                    itemId = it.primaryProductId,
                    warrantyId = it.serviceId
                )
            )
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val vendorLineId: String, val primaryProductId: String, val serviceId: String)

}
