/*
 * Packs a social-login provider name, auth token, optional email and ref, and two flags into an
 * Android Bundle, then reads them back. fromBundle restores the same defaults the constructor
 * uses.
 */
package ro.calmero.android.cleancode.login.presentation.view

import android.os.Bundle

data class SocialArgs(
    val socialProvider: String, val authToken: String,
    val email: String? = null,
    val ref: String? = null,
    val shouldRedirectToMyAccount: Boolean = true,
    val hasManuallyCheckedForEmail: Boolean = false

) {

    /**
     * A null email or ref is stored as a null entry, and getString returns it as null on the way
     * back.
     */
    fun toBundle() = Bundle().apply {
        putString(keySocialProvider, socialProvider)
        putString(keyAuthToken, authToken)
        putString(keyEmail, email)
        putString(keyRef, ref)
        putBoolean(keyShouldRedirectToMyAccount, shouldRedirectToMyAccount)
        putBoolean(keyHasManuallyCheckedForEmail, hasManuallyCheckedForEmail)
    }

    companion object {

        private const val keySocialProvider = "keySocialProvider"
        private const val keyAuthToken = "keyAuthToken"
        private const val keyEmail = "keyEmail"
        private const val keyRef = "keyRef"
        private const val keyShouldRedirectToMyAccount = "keyShouldRedirectToMyAccount"
        private const val keyHasManuallyCheckedForEmail = "keyHasManuallyCheckedForEmail"

        /**
         * A null bundle yields empty provider and token. Missing provider or token keys also
         * become empty strings. Missing flags fall back to true for redirect and false for the
         * manual email check.
         */
        fun fromBundle(bundle: Bundle?): SocialArgs {
            return bundle?.run {
                SocialArgs(
                    getString(keySocialProvider).orEmpty(),
                    getString(keyAuthToken).orEmpty(),
                    getString(keyEmail),
                    getString(keyRef),
                    getBoolean(keyShouldRedirectToMyAccount, true),
                    getBoolean(keyHasManuallyCheckedForEmail, false)
                )
            } ?: SocialArgs("", "")
        }
    }
}
