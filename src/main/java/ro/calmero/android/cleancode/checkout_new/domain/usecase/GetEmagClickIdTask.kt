/*
 * Reads the click id synchronously from the data source; the result may be null.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class GetEmagClickIdTask(private val repo: CheckoutDataSource)  {
    fun execute(): String? {
        return repo.getEmagClickId()
    }
}
