/*
 * Builds a Single that loads one DFP banner: the params become a targeting map holding the app
 * version and an android platform tag. That map goes to GetSingleDfpBannerRequest together with
 * the ad unit and user labels, and its dfpBannerSingle is returned. The scheduler goes to
 * SingleUseCase.
 */
package ro.calmero.android.cleancode.dfp

import io.reactivex.Scheduler
import io.reactivex.Single
import ro.calmero.android.cleancode._common.rx.SingleUseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.holders.DfpBanner

class GetSingleDfpBannerTask(
    postExecutionThread: Scheduler
) : SingleUseCase<DataSourceResponse<DfpBanner>, GetSingleDfpBannerTask.Params>(
    postExecutionThread = postExecutionThread
) {

    override fun buildUseCaseSingle(params: Params?): Single<DataSourceResponse<DfpBanner>> {
        params ?: throw IllegalArgumentException("Params cannot be null")
        val dfpExtras = hashMapOf<String, String>(
            Pair("app_version", params.appVersion),
            Pair("app_platform", "android")
        ).apply {
            // Extra targeting pairs are written after the two defaults, so an app_version or
            // app_platform key among them replaces the default value.
            params.additionalTargetingParams?.forEach { (key, value) ->
                this[key] = value
            }
        }
        return GetSingleDfpBannerRequest(
            adUnitId = params.adUnitId,
            customTargetingParams = dfpExtras,
            userLabels = params.userLabels,
        ).dfpBannerSingle ?: throw IllegalArgumentException("Params cannot be null")
    }

    data class Params(
        val adUnitId: String,
        val appVersion: String,
        val userLabels: List<String>?,
        val additionalTargetingParams: Map<String, String>? = null
    )
}
