/*
 * Builds an RxJava Single for a DfpBanner from the cart data source, forwarding the ad unit, app
 * version, user labels and targeting parameters unchanged. Unlike the sibling tasks, it passes no
 * checks to the base class and does not call doChecks.
 */
package ro.calmero.android.cleancode.cart.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.cart.data.source.CartDataSource
import ro.calmero.android.holders.DfpBanner

class GetRecurrentPurchaseBannerTask(private val repo: CartDataSource) :
        SingleUseCaseWithChecks<DataSourceResponse<DfpBanner>, GetRecurrentPurchaseBannerTask.Params>() {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<DfpBanner>> {
        // Null params throws IllegalArgumentException from buildUseCaseSingle rather than
        // returning a Single.
        return params?.let {
            repo.getRecurrentPurchaseBanner(params.adUnitId, params.appVersion, params.userLabels, params.additionalTargetingParams)
        } ?: throw IllegalArgumentException("Params cannot be null")
    }
    data class Params(val adUnitId: String, val appVersion: String, val userLabels: List<String>?, val additionalTargetingParams: Map<String, String>?)
}
