/*
 * Writes the given click id, which may be null, synchronously to the data source.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class SetEmagClickIdTask(private val repo: CheckoutDataSource)  {
    fun execute(emagClickId: String?): Unit {
        repo.setEmagClickId(emagClickId)
    }
}
