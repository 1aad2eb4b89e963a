/*
 * Use case that loads DFP banners for the home screen. It passes a Context, the caller's user
 * labels and an optional targeting map to the home data source, and emits the list on the given
 * scheduler.
 */
package ro.calmero.android.cleancode.home.domain.usecase

import android.content.Context

import io.reactivex.Observable
import io.reactivex.Scheduler

import ro.calmero.android.cleancode._common.rx.ObservableUseCaseWithChecks
import ro.calmero.android.cleancode.home.data.source.HomeDataSource
import ro.calmero.android.holders.DfpBanner

class GetHomeDfpBannersTask(
        private val ctx: Context,
        private val homeRepository: HomeDataSource,
        postExecutionThread: Scheduler
) : ObservableUseCaseWithChecks<List<DfpBanner>, GetHomeDfpBannersTask.Params>(
        postExecutionThread = postExecutionThread
) {

    public override fun buildUseCaseObservable(params: Params?): Observable<List<DfpBanner>> {
        if (params != null) {
            val dfpBanners = this.homeRepository.getDfpBanners(ctx, params.userLabels, params.additionalTargetingParams)
            if (dfpBanners != null) {
                return dfpBanners
            }
        }
        // Reached both when params is null and when the repository returns null, so either case
        // surfaces as this IllegalArgumentException.
        throw IllegalArgumentException("params can not be null")
    }

    /**
     * userLabels may be null, and additionalTargetingParams defaults to null.
     */
    data class Params(
        val userLabels: List<String>?,
        val additionalTargetingParams: Map<String, String>? = null
    )
}
