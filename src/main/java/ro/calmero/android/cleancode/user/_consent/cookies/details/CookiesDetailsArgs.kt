/*
 * Carries the consent preferences and an optional cookie group between screens as parcelables in a
 * Bundle. toBundle and fromBundle use the same two keys. A null bundle, or a missing key, leaves
 * the matching field null.
 */
package ro.calmero.android.cleancode.user._consent.cookies.details

import android.os.Bundle
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieConsentPreferencesDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain

class CookiesDetailsArgs(
    val preferences: CookieConsentPreferencesDomain? = null,
    val cookiesGroup: CookieGroupInfoDomain? = null
) {

    fun toBundle() = Bundle().apply {
        putParcelable(keyCookiePreferences, preferences)
        putParcelable(keyCookiesGroup, cookiesGroup)
    }

    companion object {
        private const val keyCookiePreferences = "keyCookieModalPreferences"
        private const val keyCookiesGroup = "keyCookiesGroup"

        /**
         * A null bundle returns args with both fields null, so callers never receive null.
         */
        fun fromBundle(bundle: Bundle?): CookiesDetailsArgs {
            return bundle?.let {
                CookiesDetailsArgs(
                    preferences = it.getParcelable(keyCookiePreferences),
                    cookiesGroup = it.getParcelable(keyCookiesGroup)
                )
            } ?: CookiesDetailsArgs()
        }
    }
}
