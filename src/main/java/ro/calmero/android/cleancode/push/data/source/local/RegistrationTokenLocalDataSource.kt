/*
 * Saves a registration token on the device in two places, the token store and the DAO, wrapped as
 * a Completable. One shared instance is created lazily.
 */
package ro.calmero.android.cleancode.push.data.source.local

import io.reactivex.Completable
import ro.calmero.android.cleancode.push.data.source.RegistrationTokenDataSource
import ro.calmero.android.dao.Dao

class RegistrationTokenLocalDataSource private constructor(
    private val dao: Dao,
    private val registrationTokenStore: RegistrationTokenStore
) : RegistrationTokenDataSource {

    /**
     * defer runs both writes only on subscription, so building the Completable has no side effect.
     * The store write runs first, and if it throws, the DAO write is skipped and the exception
     * becomes the Completable's error.
     */
    override fun updateToken(token: String) = Completable.defer {
        registrationTokenStore.store(token)
        dao.saveRegistrationId(token)
        Completable.complete()
    }

    companion object {
        // For Singleton instantiation
        @Volatile
        private var instance: RegistrationTokenLocalDataSource? = null

        @JvmStatic
        fun getInstance(dao: Dao, registrationTokenStore: RegistrationTokenStore) =
            instance ?: synchronized(this) {
                // Sources passed after the first call are ignored.
                instance ?: RegistrationTokenLocalDataSource(
                    dao,
                    registrationTokenStore
                ).also {
                    instance = it
                }
            }
    }
}
