/*
 * Reads and stores whether ads and personalised ads are allowed, one type at a time or all at
 * once.
 */
package ro.calmero.android.cleancode.user._consent.google_ads

interface GoogleAdsConsentManager {
    enum class ConsentType {
        Ads,
        AdsPersonalisation,
    }

    fun isAccepted(type: ConsentType): Boolean
    fun accept(vararg types: ConsentType)
    fun acceptAll()
    fun denyAll()
}
