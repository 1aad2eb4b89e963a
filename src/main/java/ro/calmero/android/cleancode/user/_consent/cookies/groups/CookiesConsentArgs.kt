/*
 * Packs the cookie consent modal data into an Android Bundle and reads it back, so it can travel
 * between screens as arguments. Each of the six values is a nullable Parcelable stored under its
 * own key. toBundle and fromBundle use the same key constants, so a value written by one is found
 * by the other. A missing bundle or a missing key gives a null field instead of an error.
 */
package ro.calmero.android.cleancode.user._consent.cookies.groups

import android.os.Bundle

import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieConsentModalDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieConsentPreferencesDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.DetailsModalInfoDomain

class CookiesConsentArgs(
    val cookiesModalInfo: CookieConsentModalDomain? = null,
    val detailsModal: DetailsModalInfoDomain? = null,
    val preferences: CookieConsentPreferencesDomain? = null,
    val cookiesGroupAnalytics: CookieGroupInfoDomain? = null,
    val cookiesGroupAdvertising: CookieGroupInfoDomain? = null,
    val cookiesGroupFunctional: CookieGroupInfoDomain? = null
) {
    /**
     * Bundles are looked up by these stored strings, so changing one breaks reading of any bundle
     * written with the old string.
     */
    companion object {
        private const val keyCookieModalInfo = "keyCookieModalInfo"
        private const val keyCookieDetailsModalInfo = "keyCookieDetailsModalInfo"
        /**
         * The stored string is "keyPreferences", not the constant's name. Only the string value
         * decides the lookup.
         */
        private const val keyCookiePreferences = "keyPreferences"
        private const val keyCookiesGroupAnalytics = "keyCookiesGroupAnalytics"
        private const val keyCookiesGroupAdvertising = "keyCookiesGroupAdvertising"
        private const val keyCookiesGroupFunctional = "keyCookiesGroupFunctional"

        /**
         * A null bundle returns an instance with all six fields null. A bundle with only some keys
         * fills just those fields and leaves the rest null.
         */
        fun fromBundle(bundle: Bundle?): CookiesConsentArgs {
            return bundle?.let {
                CookiesConsentArgs(
                    cookiesModalInfo =
                    it.getParcelable<CookieConsentModalDomain>(keyCookieModalInfo),
                    detailsModal =
                    it.getParcelable<DetailsModalInfoDomain>(keyCookieDetailsModalInfo),
                    preferences =
                    it.getParcelable<CookieConsentPreferencesDomain>(keyCookiePreferences),
                    cookiesGroupAnalytics =
                    it.getParcelable<CookieGroupInfoDomain?>(keyCookiesGroupAnalytics),
                    cookiesGroupAdvertising =
                    it.getParcelable<CookieGroupInfoDomain?>(keyCookiesGroupAdvertising),
                    cookiesGroupFunctional =
                    it.getParcelable<CookieGroupInfoDomain?>(keyCookiesGroupFunctional),
                )
            } ?: CookiesConsentArgs()
        }
    }

    /**
     * Null fields are still written under their keys, so reading the bundle back with fromBundle
     * gives null for those fields.
     */
    fun toBundle(): Bundle {
        return Bundle().apply {
            this.putParcelable(keyCookieModalInfo, cookiesModalInfo)
            this.putParcelable(keyCookieDetailsModalInfo, detailsModal)
            this.putParcelable(keyCookiePreferences, preferences)
            this.putParcelable(keyCookiesGroupAnalytics, cookiesGroupAnalytics)
            this.putParcelable(keyCookiesGroupAdvertising, cookiesGroupAdvertising)
            this.putParcelable(keyCookiesGroupFunctional, cookiesGroupFunctional)
        }
    }
}
