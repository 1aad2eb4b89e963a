/*
 * Use case that removes a service from a cart line by wrapping the data source's callback-based
 * removeService in a Single. Success emits the payload unwrapped from the response, failure emits
 * an error, and null params throw before any Single exists.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.responses.DeleteFromCartResponse

class RemoveExtraServiceTaskRx(private val repo: CartDataSource) : SingleUseCaseWithChecks<DeleteFromCartResponse, RemoveExtraServiceTaskRx.Params>() {
    override fun buildUseCaseSingle(params: Params?): Single<DeleteFromCartResponse> {
        params?.let { pair ->
            return Single.create {
                repo.removeService(pair.vendorLineId, pair.serviceId, object : LoadDataCallback<DataSourceResponse<DeleteFromCartResponse>> {
                    override fun onDataLoaded(data: DataSourceResponse<DeleteFromCartResponse>) {
                        // The disposed check drops a callback that arrives after the subscriber
                        // has gone.
                        if (!it.isDisposed) it.onSuccess(data.data)
                    }

                    override fun onDataNotAvailable(failReason: Throwable?) {
                        // A null fail reason is replaced by a bare Throwable, so subscribers
                        // always receive a non-null error.
                        if (!it.isDisposed) it.onError(failReason ?: Throwable())
                    }
                })
            }
        } ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(val vendorLineId: String, val serviceId: String)

}
