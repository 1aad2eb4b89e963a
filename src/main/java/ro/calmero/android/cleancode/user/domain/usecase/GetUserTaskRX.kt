/*
 * Loads the user through the repository as an RxJava Single, optionally asking it to refresh
 * first. After a forced refresh succeeds, it syncs adult consent, sends the purchase event and
 * syncs cookie consent. The optional error handler sees every success and failure before the
 * emitter is checked, even if the subscriber has already disposed.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Scheduler
import io.reactivex.Single

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.SingleUseCaseWithChecks
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.adult_consent.AdultConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.SyncCookiesConsent
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.responses.UserDetailsResponse

class GetUserTaskRX(
    private val repo: UserDataSource,
    postExecutionThread: Scheduler,
    private val adultConsentManger: AdultConsentManager,
    private val cookiesConsentSyncManager: SyncCookiesConsent,
    private val sendGeniusPurchaseEventTask: SendGeniusPurchaseEventTask,
    private val errorHandler : ErrorHandler? = null
) : SingleUseCaseWithChecks<UserDetailsResponse, GetUserTaskRX.Params>(
    postExecutionThread = postExecutionThread
) {

    data class Params(val forceUpdate: Boolean = false)


    override fun buildUseCaseSingle(params: Params?): Single<UserDetailsResponse> {
        /**
         * Params is required, so a null value throws while the Single is being built, before the
         * repository is touched.
         */
        if (params == null) throw IllegalArgumentException("Params cannot be null")

        /**
         * The refresh is requested when the Single is built, not when it is subscribed, so
         * building it without subscribing still triggers the refresh.
         */
        if (params.forceUpdate) repo.refreshUserData()
        return Single.create<UserDetailsResponse> { emitter ->
            repo.getUser(object : LoadDataCallback<DataSourceResponse<UserDetailsResponse>> {

                override fun onDataLoaded(data: DataSourceResponse<UserDetailsResponse>) {
                    errorHandler?.run {
                        this.checkOnSuccess(data.data)
                    }
                    if (!emitter.isDisposed) {
                        emitter.onSuccess(data.data)
                        val user = data.data.data
                        // These side effects run only after emitting, only for a forced refresh
                        // with a non-null user, and never if the subscriber already disposed.
                        if (params.forceUpdate && user != null) {
                            adultConsentManger.syncAdultConsent(user.options.adultAgreement)
                            sendGeniusPurchaseEventTask.execute(user)
                            cookiesConsentSyncManager.syncCookiesConsent()
                        }
                    }
                }

                override fun onDataNotAvailable(failReason: Throwable?) {
                    errorHandler?.run {
                        this.checkOnFailure(failReason)
                    }
                    if (!emitter.isDisposed) {
                        // A null fail reason becomes a bare Throwable so subscribers always get an
                        // error.
                        emitter.onError(failReason ?: Throwable())
                    }
                }

            })
        }
    }
}
