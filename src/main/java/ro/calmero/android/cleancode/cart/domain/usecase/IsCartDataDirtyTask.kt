package ro.calmero.android.cleancode.cart.domain.usecase

import ro.calmero.android.cleancode.cart.data.source.CartDataSource

/**
 * Use case to verify if the cart data is dirty
 *
 */
class IsCartDataDirtyTask(private val repo: CartDataSource){

    /**
     * Reads the repository flag directly, with no asynchronous call.
     */
    fun executeUseCase(): Boolean {
        return repo.isCartDataDirty()
    }
}
