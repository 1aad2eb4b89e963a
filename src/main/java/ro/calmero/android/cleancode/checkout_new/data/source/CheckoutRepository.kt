/*
 * Exposes a single CheckoutDataSource that routes each call to one of two injected sources. Cart
 * operations and sendProfitShareUrl go to remoteDs, while the click id and green easybox flag go
 * to localDs. Nothing is cached, merged or retried between the two, and errors from either source
 * reach the caller unchanged.
 */
package ro.calmero.android.cleancode.checkout_new.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.ValidateCheckoutStepResponse

/**
 * Both parameters share a type, so swapping CheckoutRemoteDataSource and CheckoutLocalDataSource
 * still compiles. Every call would then reach a source that throws for it.
 */
class CheckoutRepository(
    private val remoteDs: CheckoutDataSource,
    private val localDs: CheckoutDataSource
) : CheckoutDataSource {

    override fun getCart(ref: String?): Single<GetCartResponse> {
        return remoteDs.getCart(ref)
    }

    override fun getCartDefaults(): Single<GetCartDefaultsResponse> {
        return remoteDs.getCartDefaults()
    }

    override fun updateCart(params: Map<String, String>): Single<GetCartResponse> {
        return remoteDs.updateCart(params)
    }

    override fun validateCart(params: Map<String, String>): Single<ValidateCheckoutStepResponse> {
        return remoteDs.validateCart(params)
    }

    override fun processCart(path: String, params: Map<String, String>): Single<CartProcessResponse> {
        return remoteDs.processCart(path, params)
    }

    /**
     * With CheckoutLocalDataSource as localDs, this returns null when nothing is stored or the
     * cache is no longer valid.
     */
    override fun getEmagClickId(): String? {
        return localDs.getEmagClickId()
    }

    override fun setEmagClickId(clickId: String?) {
        localDs.setEmagClickId(clickId)
    }

    override fun isGreenEasyboxDismissed(): Boolean {
        return localDs.isGreenEasyboxDismissed()
    }

    override fun setGreenEasyboxToDismiss(dismiss: Boolean) {
        localDs.setGreenEasyboxToDismiss(dismiss)
    }

    override fun sendProfitShareUrl(hash: String, clickId: String): Completable {
        return remoteDs.sendProfitShareUrl(hash, clickId)
    }

}
