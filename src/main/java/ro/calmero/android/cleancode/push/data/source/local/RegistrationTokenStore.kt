/*
 * Reads and saves the current push registration token.
 */
package ro.calmero.android.cleancode.push.data.source.local

interface RegistrationTokenStore {
    fun read(): String
    fun store(token: String)
}
