/*
 * Common contract for sending a push registration token, with success or failure reported through
 * a Completable.
 */
package ro.calmero.android.cleancode.push.data.source

import io.reactivex.Completable

interface RegistrationTokenDataSource {

    fun updateToken(token: String): Completable
}
