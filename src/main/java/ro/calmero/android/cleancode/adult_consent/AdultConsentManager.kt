/*
 * Contract for reading, setting, syncing with a remote value and clearing the user's adult-consent
 * flag.
 */
package ro.calmero.android.cleancode.adult_consent

interface AdultConsentManager {
    fun updateAdultConsent(consent: Boolean, forceRemote: Boolean = true)
    fun syncAdultConsent(userRemoteAdultConsent: Boolean?)
    fun hasAdultConsent(): Boolean
    @Throws(IllegalAccessException::class)
    fun clear()
}
