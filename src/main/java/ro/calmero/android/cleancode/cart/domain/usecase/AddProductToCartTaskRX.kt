/*
 * Adds a product to the cart as an RxJava Single built on CartDataSource.addProductToCart. The
 * request body is computed once, when Params is constructed. The referer link, query ref and
 * recommendation ids go to the repository as separate arguments. Each emitted response passes
 * through doChecks. After that, the cart counter refresh runs for responses whose data reports a
 * successful request.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import io.reactivex.Single

import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.cart.data.model.AddToCartRequestBody
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.responses.AddToCartResponse
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

class AddProductToCartTaskRX(
    private val repo: CartDataSource,
    responseChecks: ResponseChecks? = null,
    failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<DataSourceResponse<AddToCartResponse>, AddProductToCartTaskRX.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<AddToCartResponse>> {
        // Null params make this method throw IllegalArgumentException instead of returning a
        // Single.
        params?.let {
            // The arguments follow the repository's order: provider, then recId, then scenarioId,
            // not the order in which Params declares them.
            return repo.addProductToCart(
                it.requestBody,
                it.headerReferer?.link,
                it.queryRef,
                it.aid,
                it.aidr,
                it.oid,
                it.provider,
                it.recId,
                it.scenarioId
            ).doChecks().doOnSuccess {
                // This runs after doChecks and only for successful requests. The Single emits the
                // response unchanged either way, so callers must still inspect it.
                if (it.data.isRequestSuccessful()) {
                    repo.getCartProductsCount(SendUpdateCartCounterCallback())
                }
            }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    class Params(
        val product: TrackableProduct,
        promoPack: String? = null,
        serviceIds: IntArray? = null,
        buybackIsChecked: Boolean? = null,
        resealed: String? = null,
        val headerReferer: RefererProd? = null,
        val queryRef: String? = null,
        val aid: String? = null,
        val aidr: String? = null,
        val oid: String? = null,
        val scenarioId: String? = null,
        val provider: String? = null,
        val recId: String? = null,
        walletMethod: String? = null,
        saveForLater: Boolean? = null,
        eCreditProduct: Int? = null,
        eCreditInstallments: Int? = null,
        labelSefName: String? = null
    ) {
        /**
         * Built eagerly from the product's offerId. Referer, ref and the recommendation fields
         * stay outside the body.
         */
        val requestBody = AddToCartRequestBody(
            product.offerId.toInt(),
            promoPack,
            serviceIds,
            buybackIsChecked,
            resealed,
            saveForLater,
            walletMethod,
            eCreditProduct,
            eCreditInstallments,
            labelSefName
        )
    }
}
