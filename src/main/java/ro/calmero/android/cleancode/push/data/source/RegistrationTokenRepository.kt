/*
 * Combines a remote and a local token source so that a new registration token is sent to the
 * server first and saved on the device only after that succeeds. One shared instance is created
 * lazily.
 */
package ro.calmero.android.cleancode.push.data.source

import io.reactivex.Completable

class RegistrationTokenRepository private constructor(
    private val remoteDataSource: RegistrationTokenDataSource,
    private val localDataSource: RegistrationTokenDataSource
) : RegistrationTokenDataSource {

    override fun updateToken(token: String): Completable {
        // andThen subscribes to the local source only after the remote Completable completes, so a
        // remote error skips the local save and reaches the caller.
        return remoteDataSource.updateToken(token).andThen(localDataSource.updateToken(token))
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: RegistrationTokenRepository? = null

        @JvmStatic
        fun getInstance(
            remoteDataSource: RegistrationTokenDataSource,
            localDataSource: RegistrationTokenDataSource
        ): RegistrationTokenRepository {
            return instance ?: synchronized(this) {
                // Double-checked under the lock; once an instance exists, the sources passed to
                // later calls are ignored.
                instance ?: RegistrationTokenRepository(
                    remoteDataSource,
                    localDataSource
                ).also { instance = it }
            }
        }

        @JvmStatic
        fun destroyInstance() {
            // Lets the next getInstance call build a fresh repository from new sources.
            instance = null
        }
    }
}
