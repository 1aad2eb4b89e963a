/*
 * Serves the cart and profit share calls from the network by delegating each one to ApiService.
 * Each cart result is passed through the mapBody extension to produce the model type the interface
 * declares. The four locally stored values are not available here: those methods throw
 * IllegalAccessException when called, so the repository sends them to the local source.
 */
package ro.calmero.android.cleancode.checkout_new.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode._common.extensions.mapBody
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.ValidateCheckoutStepResponse

class CheckoutRemoteDataSource(private val apiService: ApiService) : CheckoutDataSource {

    override fun getCart(ref: String?): Single<GetCartResponse> {
        // ref is forwarded even when null, and ApiService determines how a null ref is sent.
        return apiService.getCart(ref).mapBody()
    }

    override fun getCartDefaults(): Single<GetCartDefaultsResponse> {
        return apiService.getCartDefaults().mapBody()
    }

    override fun updateCart(params: Map<String, String>): Single<GetCartResponse> {
        return apiService.updateCart(params).mapBody()
    }

    override fun validateCart(params: Map<String, String>): Single<ValidateCheckoutStepResponse> {
        return apiService.validateCart(params).mapBody()
    }

    override fun processCart(path: String, params: Map<String, String>): Single<CartProcessResponse> {
        return apiService.processCart(path, params).mapBody()
    }

    override fun sendProfitShareUrl(hash: String, clickId: String): Completable {
        // Returned as is, without mapBody, because a Completable carries no value to extract.
        return apiService.sendProfitShareUrl(hash, clickId)
    }

    /**
     * Throws immediately instead of erroring a stream.
     */
    override fun getEmagClickId(): String? {
        throw IllegalAccessException("Not available for remote")
    }

    override fun setEmagClickId(clickId: String?) {
        throw IllegalAccessException("Not available for remote")
    }

    override fun isGreenEasyboxDismissed(): Boolean {
        throw IllegalAccessException("Not available for remote")
    }

    override fun setGreenEasyboxToDismiss(dismiss: Boolean) {
        throw IllegalAccessException("Not available for remote")
    }

}
