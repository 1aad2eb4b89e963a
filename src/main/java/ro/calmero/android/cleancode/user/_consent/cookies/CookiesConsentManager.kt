/*
 * Declares the contract for reading and updating stored cookie consent, whose instance is passed
 * to the consent dialog's view model.
 */
package ro.calmero.android.cleancode.user._consent.cookies

import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames

interface CookiesConsentManager {

    fun getSavedCookies(): List<CookieDomain>

    fun isTypeAccepted(type: String): Boolean
    fun isGroupAccepted(cookieGroup: CookieGroupInfoDomain): Boolean
    fun hasConsentForTracking(trackingName: TrackingCookiesNames): Boolean

    /**
     * Because the parameter is vararg, one call can store one or several cookies.
     */
    fun update(vararg cookies: CookieDomain)

}
