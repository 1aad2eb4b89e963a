/*
 * Records whether each consent type has been asked as a boolean flag in a private
 * SharedPreferences file, keyed by a fixed prefix plus the enum name. Marking writes true and
 * invalidating removes the key, so an invalidated type reads as not asked again.
 * getNextRequiredConsent walks typesSortedByPriority and returns the first type not yet asked.
 */
package ro.calmero.android.cleancode.user._consent

import android.content.Context
import android.content.SharedPreferences

class UserConsentRecurrenceManagerImpl(
    context: Context
) : UserConsentRecurrenceManager {

    private val sharedPrefs: SharedPreferences = context.getSharedPreferences(
        "user_consent_recurrence",
        Context.MODE_PRIVATE
    )

    override fun hasConsentBeenAsked(consentType: ConsentType): Boolean {
        return sharedPrefs.hasConsent(consentType)
    }

    override fun markConsentAsAsked(consentType: ConsentType) {
        val editor = sharedPrefs.edit()
        editor.addConsent(consentType)
        editor.apply()
    }

    override fun invalidateConsent(consentType: ConsentType) {
        val editor = sharedPrefs.edit()
        editor.removeConsent(consentType)
        editor.apply()
    }

    override fun getNextRequiredConsent(): ConsentType? {
        // With CookiesConsent marked and GDPR not, this returns GDPR; with both marked it returns
        // null.
        return ConsentType.typesSortedByPriority
            .find { consent ->
                !hasConsentBeenAsked(consent)
            }
    }

    private fun SharedPreferences.hasConsent(
        consentType: ConsentType
    ): Boolean {
        return getBoolean(consentType.buildHasConsentKey(), false)
    }

    private fun SharedPreferences.Editor.addConsent(
        consentType: ConsentType
    ) {
        putBoolean(consentType.buildHasConsentKey(), true)
    }

    private fun SharedPreferences.Editor.removeConsent(
        consentType: ConsentType
    ) {
        remove(consentType.buildHasConsentKey())
    }

    private fun ConsentType.buildHasConsentKey(): String {
        // Keys depend on the enum name, so renaming an entry loses its stored flag.
        return "$SHARED_PREF_KEY_CONSENT_MARKED${name}"
    }

    companion object {
        private const val SHARED_PREF_KEY_CONSENT_MARKED = "SHARED_PREF_KEY_CONSENT_MARKED_"
    }
}
