/*
 * Loads the cart and the cart defaults together and combines them into one CartInfo. Both
 * responses flow through one merged stream, are collected into a map keyed by response type, and
 * the map is read back to build the result. A cart failure fails the whole Single, while a
 * defaults failure is dropped so CartInfo gets null defaults.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.checkout_new.data.model.CartDefaultsData
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartResponse
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo

class GetCartInfoTask(private val repo: CheckoutDataSource, errorHandler: ErrorHandler)
    : SingleUseCaseWithErrorHandler<CartInfo, GetCartInfoTask.Params>(errorHandler) {

    override fun buildUseCaseSingle(params: Params?): Single<CartInfo> {
        // mergeDelayError holds back a cart error until the defaults stream ends; the defaults
        // stream cannot error because it falls back to empty, so any error ending the chain comes
        // from the cart.
        return Observable.mergeDelayError(
            listOf(
                repo.getCart(params?.ref).doChecks().toObservable(),
                repo.getCartDefaults().toObservable().onErrorResumeNext(Observable.empty())
            )
        )
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread, true)
            .toMap { res ->
                when (res) {
                    is GetCartResponse -> ResultType.Cart
                    is GetCartDefaultsResponse -> ResultType.CartDefaults
                    else -> ResultType.Error
                }
            }
            .map { results ->
                val cartInfo: CartData? = (results[ResultType.Cart] as? GetCartResponse)?.data
                val cartDefaults: CartDefaultsData? =
                    (results[ResultType.CartDefaults] as? GetCartDefaultsResponse)?.data

                // A cart response whose data is null also fails here with an IOException, even
                // when defaults arrived.
                if (cartInfo == null) {
                    throw IOException("Cart data is not available")
                }

                CartInfo(cartInfo, cartDefaults)
            }
    }

    data class Params(val ref: String?)

    private enum class ResultType {
        Cart, CartDefaults, Error
    }
}
