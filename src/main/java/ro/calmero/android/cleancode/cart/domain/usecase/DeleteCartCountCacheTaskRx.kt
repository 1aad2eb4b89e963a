/*
 * Clears the cart product count stored offline, calling the data source directly with no Rx type.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import ro.calmero.android.cleancode.cart.data.source.CartDataSource

class DeleteCartCountCacheTaskRx(private val repo: CartDataSource) {
    fun execute() {
        repo.deleteCartProductsCountOffline()
    }
}
