/*
 * Sends a registration token to the server through ApiService and turns the response into a
 * Completable that fails when the body does not report success. One shared instance is created
 * lazily.
 */
package ro.calmero.android.cleancode.push.data.source.remote

import io.reactivex.Completable
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.utils.exception.InvalidResponseDataException
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.push.data.source.RegistrationTokenDataSource

class RegistrationTokenRemoteDataSource private constructor(
    private val apiService: ApiService
) : RegistrationTokenDataSource {

    override fun updateToken(token: String): Completable = apiService.updateUserPushToken(token).flatMapCompletable {
        // A null body counts as failure, since null == true is false. Any unsuccessful body ends
        // as InvalidResponseDataException, while errors from the call itself pass through
        // unchanged.
        if (it.body()?.isRequestSuccessful() == true) Completable.complete()
        else Completable.error(InvalidResponseDataException("save push token api call failed"))
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: RegistrationTokenRemoteDataSource? = null

        @JvmStatic
        fun getInstance(apiService: ApiService) =
            instance ?: synchronized(this) {
                // The ApiService passed after the first call is ignored.
                instance ?: RegistrationTokenRemoteDataSource(
                    apiService
                ).also {
                    instance = it
                }
            }
    }
}
