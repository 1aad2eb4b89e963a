/*
 * Keeps the user's cookie consent choices as one JSON list in shared preferences and answers
 * consent questions from it. Each query rereads and decodes the stored list, so answers follow the
 * latest write. Calling update replaces the whole list and then pushes the new state to the
 * tracking SDKs. Firebase flags are set on every update, while Facebook, TikTok and AppsFlyer also
 * need their remote config flag to be true.
 */
package ro.calmero.android.cleancode.user._consent.cookies

import android.content.SharedPreferences
import com.appsflyer.AppsFlyerLib
import com.facebook.FacebookSdk
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.google.firebase.analytics.setConsent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tiktok.TikTokBusinessSdk
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.extensions.toJson
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.CookieGroupInfoDomain
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames.APPS_FLYER
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames.FACEBOOK
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames.GOOGLE_ADS
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames.GOOGLE_ADS_PERSONALISED_ADVERTISING
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames.TIKTOK
import ro.calmero.android.singletons.AndroidContext
import ro.calmero.android.utils.objects.tracking.TrackingManager

class CookiesConsentManagerImpl : CookiesConsentManager {

    private val sharedPrefs: SharedPreferences = Injection.provideSharedPreferences()
    private val remoteConfigAdapter: RemoteConfigAdapter = Injection.provideRemoteConfigAdapter()

    /**
     * Decodes the stored JSON with Gson; a missing value, a null decode result or any parse
     * exception all give an empty list, so callers never get null.
     */
    override fun getSavedCookies(): List<CookieDomain> {
        val jsonCookies = sharedPrefs.getString(cookiesListKey, "")
        return jsonCookies?.let {
            try {
                val type = object : TypeToken<List<CookieDomain>>() {}.type
                val typeResult: List<CookieDomain>? = Gson().fromJson(it, type)
                typeResult ?: listOf()
            } catch (e: Exception) {
                e.printStackTrace()
                listOf()
            }
        } ?: listOf()
    }

    /**
     * Overwrites the stored list with exactly these cookies, so any cookie not passed is dropped
     * rather than kept.
     */
    override fun update(vararg cookies: CookieDomain) {
        updateList(data = cookies.toList())
    }

    /**
     * Returns true only if every saved cookie of this type is checked; when none of that type is
     * saved, the filtered list is empty and all gives true.
     */
    override fun isTypeAccepted(type: String): Boolean =
            getSavedCookies().filter { it.type == type }.all { acceptedType -> acceptedType.isChecked }

    /**
     * With nothing saved, the group's own cookies stand in, so their isChecked values decide.
     * Otherwise only saved cookies equal (by ==) to one in the group count, and one checked match
     * is enough.
     */
    override fun isGroupAccepted(cookieGroup: CookieGroupInfoDomain): Boolean {
        val savedCookies = getSavedCookies().ifEmpty { cookieGroup.cookies }
        // nothing saved and the group has no cookie list
        if (savedCookies == null) return true
        val cookies = cookieGroup.cookies ?: emptyList()
        val matchedGroupItems = savedCookies.filter { cookieI -> cookies.any { it == cookieI } }
        return matchedGroupItems.any { it.isChecked }
    }

    /**
     * A tracker whose id is not in the saved list counts as not consented.
     */
    override fun hasConsentForTracking(trackingName: TrackingCookiesNames): Boolean =
            getSavedCookies().find { it.id == trackingName.id }?.isChecked
                    ?: false

    /**
     * The write must come before the SDK setters because each one rereads consent through
     * getSavedCookies; apply updates the in-memory preferences at once, so they see the new list.
     */
    private fun updateList(data: List<CookieDomain>) {
        val editor = sharedPrefs.edit()
        editor.putString(cookiesListKey, data.toJson())
        editor.apply()

        /**
         * Trackers
         */
        TrackingManager.recreateTrackers()
        setFirebaseConsent()
        setFacebookConsent()
        setTikTokConsent()
        setAppsFlyerConsent()
    }

    /**
     * The GOOGLE_ADS choice drives ad storage, ad user data and analytics storage together, while
     * the personalised advertising choice drives only ad personalization.
     */
    private fun setFirebaseConsent() {
        val analyticsConsent = hasConsentForTracking(GOOGLE_ADS)
        val analyticsPersonalisedAdsConsent = hasConsentForTracking(GOOGLE_ADS_PERSONALISED_ADVERTISING)

        Firebase.analytics.setConsent {
            adStorage = analyticsConsent.asConsentStatus()
            adUserData = analyticsConsent.asConsentStatus()
            analyticsStorage = analyticsConsent.asConsentStatus()
            adPersonalization = analyticsPersonalisedAdsConsent.asConsentStatus()
        }

        log(
                """
            Google consent has changed:
            adStorage = ${analyticsConsent.asConsentStatus()}
            adUserData = ${analyticsConsent.asConsentStatus()}
            analyticsStorage = ${analyticsConsent.asConsentStatus()}
            adPersonalization = ${analyticsPersonalisedAdsConsent.asConsentStatus()}
        """.trimIndent(),
                TAG
        )
    }

    /**
     * The same combined value switches both auto event logging and advertiser ID collection on or
     * off.
     */
    private fun setFacebookConsent() {
        val hasConsent = remoteConfigAdapter.getBoolean("is_facebook_tracking_enabled") && hasConsentForTracking(FACEBOOK)
        FacebookSdk.setAutoLogAppEventsEnabled(/* enabled = */ hasConsent)
        FacebookSdk.setAdvertiserIDCollectionEnabled(/* enabled = */ hasConsent)
    }

    /**
     * Tracking is started only when both checks pass; on false no TikTok call is made.
     */
    private fun setTikTokConsent() {
        val hasConsent = remoteConfigAdapter.getBoolean("is_tiktok_tracking_enabled") && hasConsentForTracking(TIKTOK)
        if (hasConsent) TikTokBusinessSdk.startTrack()
    }

    private fun setAppsFlyerConsent() {
        val hasConsent = remoteConfigAdapter.getBoolean("is_appsflyer_tracking_enabled") && hasConsentForTracking(APPS_FLYER)
        if (hasConsent) {
            AppsFlyerLib.getInstance().start(AndroidContext.instance().get())
        }
    }

    private fun Boolean.asConsentStatus() =
            when (this) {
                true -> FirebaseAnalytics.ConsentStatus.GRANTED
                else -> FirebaseAnalytics.ConsentStatus.DENIED
            }

    companion object {
        private const val TAG = "CookiesConsentManagerImpl"
        /**
         * Single key shared by the read in getSavedCookies and the write in updateList.
         */
        private const val cookiesListKey = "SHARED_PREF_KEY_COOKIES_LIST"
    }
}
