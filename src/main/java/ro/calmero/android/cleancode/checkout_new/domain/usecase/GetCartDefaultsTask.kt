/*
 * Fetches the cart defaults from the data source as a Single and returns it after the inherited
 * doChecks, using no parameters.
 */
package ro.calmero.android.cleancode.checkout_new.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithErrorHandler
import ro.calmero.android.cleancode.checkout_new.data.model.GetCartDefaultsResponse
import ro.calmero.android.cleancode.checkout_new.data.source.CheckoutDataSource

class GetCartDefaultsTask(private val repo: CheckoutDataSource, errorHandler: ErrorHandler) :
    SingleUseCaseWithErrorHandler<GetCartDefaultsResponse, Any>(errorHandler) {

    /**
     * The params argument is ignored, so callers may pass null.
     */
    override fun buildUseCaseSingle(params: Any?): Single<GetCartDefaultsResponse> {
        val single = repo.getCartDefaults()
        return single.doChecks()
    }
}
