/*
 * Loads several custom-format Ad Manager banners in parallel and passes each one to a single
 * observer as it arrives. execute builds one GetSingleDfpBannerRequest per Params, all sharing one
 * Correlator, and tags each request with its list index. It merges their Singles while delaying
 * errors, so a failed ad does not cut off the others, and delivers the results on the
 * post-execution scheduler. Subscriptions are kept in a CompositeDisposable: dispose clears it,
 * and addDisposable creates a new one after disposal.
 */
package ro.calmero.android.cleancode.dfp

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.observers.DisposableObserver
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Executor
import ro.calmero.android.cleancode._common.rx.UseCaseThreadExecutorProvider
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.holders.DfpBanner

class GetMultipleDfpBannersTask(
    private val threadExecutor: Executor = UseCaseThreadExecutorProvider.useCaseThreadPoolExecutor,
    private val postExecutionThread: Scheduler = AndroidSchedulers.mainThread()
) : Disposable {

    private var disposables = CompositeDisposable()

    fun execute(
        observer: DisposableObserver<DataSourceResponse<DfpBanner>>,
        params: List<GetSingleDfpBannerTask.Params>
    ) {
        // position is the index in params (the third Params gets position 2), so the observer can
        // order banners that arrive out of order; an empty list yields an observable that
        // completes at once.
        val observable = Correlator.create().let { correlator ->
            params.mapIndexed { index, item ->
                val customTargetingParams: HashMap<String, String> = hashMapOf(
                    "app_version" to item.appVersion,
                    "app_platform" to "android"
                )
                // Extra params are added after the defaults, so a key such as app_platform given
                // here replaces the default value.
                item.additionalTargetingParams?.let {
                    customTargetingParams.putAll(it)
                }

                GetSingleDfpBannerRequest(
                    adUnitId = item.adUnitId,
                    customTargetingParams = customTargetingParams,
                    userLabels = item.userLabels,
                    correlator = correlator,
                    position = index
                )
            }
        }.map { request ->
            request.dfpBannerSingle.toObservable()
        }.toList()
            .let { observables ->
                Observable.mergeDelayError(observables)
            }

        // Ad loads start on the use-case executor; the delayError flag on observeOn keeps an error
        // from jumping ahead of successes already queued for the main thread.
        observable
            .subscribeOn(Schedulers.from(threadExecutor))
            .observeOn(postExecutionThread, true)
            .subscribeWith(observer)
            .also {
                addDisposable(it)
            }
    }

    /**
     *  Dispose from current [Disposable][CompositeDisposable].
     */
    override fun dispose() {
        if (!isDisposed()) {
            disposables.dispose()
        }
    }

    /**
     * Returns `true` if this [Disposable][CompositeDisposable] is disposed.
     * @return `true` if this [CompositeDisposable] is disposed.
     */
    override fun isDisposed(): Boolean {
        return disposables.isDisposed
    }

    /**
     * Adds a [Disposable] to the [CompositeDisposable], creating a new one if the current one has been disposed.
     * @param disposable the disposable to add
     */
    fun addDisposable(disposable: Disposable) {
        // A disposed CompositeDisposable would immediately dispose anything added to it, so a
        // fresh one is created, which lets the task run again after dispose.
        if (isDisposed()) {
            disposables = CompositeDisposable()
        }
        disposables.add(disposable)
    }
}
