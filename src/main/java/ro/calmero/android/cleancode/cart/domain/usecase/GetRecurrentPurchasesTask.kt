/*
 * Builds an RxJava Single for recurrent purchases from the cart data source. It passes the
 * requested image sizes and chains doChecks with the optional checks given to the constructor, in
 * the same shape as the list aggregator task.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentPurchasesResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource

class GetRecurrentPurchasesTask(private val repo: CartDataSource,
                                responseChecks: ResponseChecks? = null,
                                failureChecks: FailureChecks? = null)
    : SingleUseCaseWithChecks<DataSourceResponse<GetRecurrentPurchasesResponse>, GetRecurrentPurchasesTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetRecurrentPurchasesResponse>> {
        // A null params and a null imageSizes both reach getRecurrentPurchases as null.
        return repo.getRecurrentPurchases(params?.imageSizes).doChecks()
    }
    /**
     * imageSizes is a single nullable String that is handed over as it is.
     */
    data class Params(val imageSizes: String?)
}
