/*
 * Use case that fetches the home buttons response from the home data source as an RxJava
 * Observable. It runs that stream through the response and failure checks passed to the base
 * class, and delivers results on the given post-execution scheduler.
 */
package ro.calmero.android.cleancode.home.domain.usecase

import io.reactivex.Observable
import io.reactivex.Scheduler

import ro.calmero.android.cleancode._common.rx.ObservableUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.home.data.source.HomeDataSource
import ro.calmero.android.responses.GetHomeButtonsResponse

// TODO not needed anymore - second banner
@Deprecated("Not needed anymore - second banner")
class GetHomeButtonsTask(
        private val homeRepository: HomeDataSource,
        responseChecks: ResponseChecks?,
        failureChecks: FailureChecks?,
        postExecutionThread: Scheduler
) : ObservableUseCaseWithChecks<DataSourceResponse<GetHomeButtonsResponse>, Void?>(
        responseChecks,
        failureChecks,
        postExecutionThread = postExecutionThread
) {

    public override fun buildUseCaseObservable(params: Void?): Observable<DataSourceResponse<GetHomeButtonsResponse>> {
        // doChecks applies the inherited checks to the repository stream before it is returned, so
        // subscribers only see the checked stream.
        return this.homeRepository.getButtons().doChecks()
    }
}
