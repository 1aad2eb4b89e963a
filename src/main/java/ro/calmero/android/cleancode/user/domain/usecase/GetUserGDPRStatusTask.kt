/*
 * Completes only while the user's GDPR age status is unknown both locally and on the server, and
 * errors once it is known. Both locally stored flags must be 0 before the server is asked for the
 * user; then the server's gdprAgeStatus must also be 0. A failed server request completes as well,
 * so completion means still unknown or not fetchable. The base use case gets a
 * FirebaseModuleAvailability tied to a remote-config key.
 */
package ro.calmero.android.cleancode.user.domain.usecase

import io.reactivex.Completable

import ro.calmero.android.cleancode._common.extensions.runIfNotDisposed
import ro.calmero.android.cleancode._common.rx.CompletableUseCase
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.LoadDataCallback
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user.data.source.UserDataSource
import ro.calmero.android.holders.ParseCoreFields
import ro.calmero.android.responses.UserDetailsResponse

/**
 * This task is responsible for getting the GDPR status of the user from the remote DB
 */
class GetUserGDPRStatusTask(
    private val repo: UserDataSource,
    remoteConfigAdapter: RemoteConfigAdapter
) : CompletableUseCase<Any?>(
    moduleAvailability = FirebaseModuleAvailability(
        "is_gdpr_age_pop_up_enabled",
        remoteConfigAdapter
    )
) {
    override fun buildUseCaseCompletable(params: Any?): Completable {
        // Both flags are read when the Completable is built, not when it is subscribed, so later
        // changes to them are not seen by an already built Completable.
        val isInstallGdprUnknown = ParseCoreFields.getKeyInstallationGDPR() == 0
        val isCustomerGdprUnknown = ParseCoreFields.getKeyCustomerGDPR() == 0

        return if (isInstallGdprUnknown && isCustomerGdprUnknown) {
            Completable.create { emitter ->
                repo.getUser(object : LoadDataCallback<DataSourceResponse<UserDetailsResponse>> {
                    override fun onDataLoaded(dataSourceResponse: DataSourceResponse<UserDetailsResponse>) {
                        // getting the status from the server
                        val isGdprUnknown =
                            dataSourceResponse.data?.data?.gdprAgeStatus == 0
                        // proceed only if the status is not already known by the app
                        if (isGdprUnknown) {
                            emitter.runIfNotDisposed {
                                onComplete()
                            }
                        } else {
                            emitter.runIfNotDisposed {
                                onError(IllegalStateException("User GDPR age is already known"))
                            }
                        }
                    }

                    override fun onDataNotAvailable(failReason: Throwable) {
                        emitter.runIfNotDisposed {
                            // if the request failed, simply continue
                            onComplete()
                        }
                    }
                })
            }
        } else {
            Completable.error(IllegalStateException("Parse GDPR age is already known"))
        }
    }
}
