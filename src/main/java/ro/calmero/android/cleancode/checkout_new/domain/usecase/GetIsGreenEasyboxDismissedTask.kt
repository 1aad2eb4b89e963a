/*
 * Reads synchronously from the data source whether the green easybox has been dismissed.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class GetIsGreenEasyboxDismissedTask(private val repo: CheckoutDataSource) {
    fun execute(): Boolean = repo.isGreenEasyboxDismissed()
}
