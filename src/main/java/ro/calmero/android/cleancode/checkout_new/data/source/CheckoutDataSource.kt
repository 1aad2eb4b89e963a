/*
 * Declares the checkout data contract: cart calls return RxJava Single results and the profit
 * share call returns a Completable. Storage for a click id and a green easybox dismissed flag is
 * exposed as plain synchronous getters and setters. An implementation may support only part of the
 * contract and throw for the rest.
 */
package ro.calmero.android.cleancode.checkout_new.data.source

import io.reactivex.Completable
import io.reactivex.Single
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.responses.ValidateCheckoutStepResponse

interface CheckoutDataSource {

    fun getCart(ref: String?): Single<GetCartResponse>

    fun getCartDefaults(): Single<GetCartDefaultsResponse>

    fun updateCart(params: Map<String, String>): Single<GetCartResponse>

    fun validateCart(params: Map<String, String>): Single<ValidateCheckoutStepResponse>

    fun processCart(path: String, params: Map<String, String>): Single<CartProcessResponse>

    /**
     * Unlike the reactive cart methods, this returns at once and may return null.
     */
    fun getEmagClickId(): String?

    fun setEmagClickId(clickId: String?)

    fun isGreenEasyboxDismissed(): Boolean

    fun setGreenEasyboxToDismiss(dismiss: Boolean)

    fun sendProfitShareUrl(hash: String, clickId: String): Completable
}
