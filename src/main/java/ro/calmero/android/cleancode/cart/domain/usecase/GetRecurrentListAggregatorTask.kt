/*
 * Builds an RxJava Single for the recurrent list aggregator response from the cart data source. It
 * passes the requested image sizes and chains doChecks from the base class, which holds the
 * optional response and failure checks given to the constructor.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.cart.data.model.response.GetRecurrentListAggregatorResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource

class GetRecurrentListAggregatorTask(private val repo: CartDataSource,
                                     responseChecks: ResponseChecks? = null,
                                     failureChecks: FailureChecks? = null)
    : SingleUseCaseWithChecks<DataSourceResponse<GetRecurrentListAggregatorResponse>, GetRecurrentListAggregatorTask.Params>(responseChecks, failureChecks) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<GetRecurrentListAggregatorResponse>> {
        // A null params and a null imageSizes both reach getRecurrentListAggregator as null, so no
        // size is passed in either case.
        return repo.getRecurrentListAggregator(params?.imageSizes).doChecks()
    }

    data class Params(val imageSizes: String?)
}
