/*
 * Logs the user out by adapting the callback-based UserDataSource.logout into an RxJava Single
 * that emits the unwrapped LogOutResponse. When the response reports a successful request, it
 * starts several separate cache-clearing tasks before emitting. Otherwise it emits the response
 * untouched, so callers must inspect it themselves. Failures pass through the failure checks and
 * surface as the Single's error.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Single
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.KoinJavaExposure
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FailureChecks
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode._common.utils.ResponseChecks
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.cleancode.user.domain.UserCacheUtils
import ro.calmero.android.responses.LogOutResponse

class LogoutTaskRx(
        private val repo: UserDataSource,
        responseChecks: ResponseChecks? = null,
        failureChecks: FailureChecks? = null
) : SingleUseCaseWithChecks<LogOutResponse, Any?>(responseChecks = responseChecks, failureChecks = failureChecks) {

    /**
     * params is never read, so any value, null included, is accepted.
     */
    override fun buildUseCaseSingle(params: Any?): Single<LogOutResponse> =
            Single.create { emitter ->
                repo.logout(object : LoadDataCallback<DataSourceResponse<LogOutResponse>> {
                    override fun onDataLoaded(data: DataSourceResponse<LogOutResponse>) {
                        // Subscribers receive only data.data, while responseChecks below still
                        // inspects the whole DataSourceResponse wrapper.
                        val logOutResponse = data.data

                        responseChecks?.checkResponse(data)

                        // Cache clearing depends only on isRequestSuccessful, not on the response
                        // checks, and the response is emitted below in either case.
                        if (logOutResponse.isRequestSuccessful()) {
                            // Each cleanup call below is started on its own and its outcome is not
                            // joined into this Single, so the Single may emit before those caches
                            // are actually empty.
                            UserCacheUtils.clearUserCardsAndAddressesAndCompaniesCache(Injection.provideUseCaseHandler(), Injection.provideDeleteAllUserPaymentTokensTask())

                            UserCacheUtils.clearWishlistAndCartCaches(
                                    Injection.provideUseCaseHandler(),
                                    Injection.provideDeleteWishlistAndCartCachesTask()
                            )

                            // Clear not related feature caches
                            KoinJavaExposure.getClearDeliveryDataTask().execute(KtDisposableCompletableObserver(), null)
                            KoinJavaExposure.getDeleteRecentlyViewedCategoriesTask().execute(KtDisposableCompletableObserver(), null)

                            Injection.provideClearUserCacheTask().execute(KtDisposableCompletableObserver())
                        }

                        if (!emitter.isDisposed) {
                            emitter.onSuccess(logOutResponse)
                        }
                    }

                    override fun onDataNotAvailable(failReason: Throwable) {
                        failureChecks?.checkFailureReason(failReason)

                        if (!emitter.isDisposed) {
                            emitter.onError(failReason ?: Throwable())
                        }
                    }
                })
            }
}
