/*
 * Fetches active viewer data for a product as an Rx Single, building the request identifier from
 * the product pnk.
 */
package ro.calmero.android.cleancode.product.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.ProductDetailsActiveViewers

class GetProductActiveViewersTask(private val apiService: ApiService) :
    SingleUseCase<ProductDetailsActiveViewers, GetProductActiveViewersTask.Params?>() {

    data class Params(val productPnk: String)

    override fun buildUseCaseSingle(params: Params?): Single<ProductDetailsActiveViewers> {
        params?.let {
            // The body is unwrapped with !! inside map, so a null body becomes an error of the
            // Single.
            return apiService.getProductActiveViewers(buildIdentifierFromPnk(params.productPnk))
                .map { it.body()!! }
        }
        /**
         * Null params throw while the Single is being built, not as an emitted error.
         */
        throw IllegalArgumentException("Params cannot be null")
    }

    /**
     * For example, pnk "123" gives "product-pnk-123".
     */
    private fun buildIdentifierFromPnk(pnk: String) = "product-pnk-$pnk"
}
