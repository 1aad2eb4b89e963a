/*
 * Passes the given flag synchronously to the data source as the green easybox dismissed state.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class SetGreenEasyboxToDismissTask(private val repo: CheckoutDataSource) {
    fun execute(availability: Boolean): Unit {
        repo.setGreenEasyboxToDismiss(availability)
    }
}
