/*
 * Tracks, per consent type, whether the user has been asked, and picks the next type still to ask.
 */
package ro.calmero.android.cleancode.user._consent

interface UserConsentRecurrenceManager {
    fun hasConsentBeenAsked(
        consentType: ConsentType
    ): Boolean

    fun markConsentAsAsked(
        consentType: ConsentType
    )

    fun invalidateConsent(
        consentType: ConsentType
    )

    fun getNextRequiredConsent(): ConsentType?
}
