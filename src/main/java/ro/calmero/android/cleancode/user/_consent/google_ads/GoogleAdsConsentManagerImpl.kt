/*
 * Records the user's ad consent choices in two places: Firebase Analytics and a private
 * SharedPreferences file. The methods acceptAll, denyAll and accept all reduce the choice to two
 * booleans. They pass those booleans first to setFirebaseConsent and then to setLocalConsent.
 * isAccepted reads only the stored preferences and never asks Firebase. The ads flag drives three
 * Firebase consent fields, while the personalisation flag drives one.
 */
package ro.calmero.android.cleancode.user._consent.google_ads

import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.analytics.ConsentBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode.user._consent.google_ads.GoogleAdsConsentManager.ConsentType

class GoogleAdsConsentManagerImpl(context: Context): GoogleAdsConsentManager {

    companion object {
        private const val TAG = "GoogleAdsConsentManager"
        private const val SHARED_PREF_KEY_GOOGLE_ADS_CONSENT = "SHARED_PREF_KEY_GOOGLE_ADS_CONSENT"
        private const val SHARED_PREF_KEY_GOOGLE_ADS_PERSONALISATION_CONSENT = "SHARED_PREF_KEY_GOOGLE_ADS_PERSONALISATION_CONSENT"
    }

    /**
     * Holds the consent state that isAccepted reads back. Every instance built on the same context
     * uses this same named file.
     */
    private val sharedPrefs: SharedPreferences = context.getSharedPreferences("google_ads_consents", Context.MODE_PRIVATE)

    override fun acceptAll() {
        accept(
            ConsentType.Ads,
            ConsentType.AdsPersonalisation
        )
    }

    override fun denyAll() {
        setFirebaseConsent(
            false,
            false
        )

        setLocalConsent(
            false,
            false
        )
    }

    /**
     * Any type left out of the call is denied, so accept(ConsentType.Ads) revokes personalisation.
     * Passing a type twice has no extra effect, and an empty call behaves like denyAll.
     */
    override fun accept(vararg types: ConsentType) {
        val acceptedAds = types.contains(ConsentType.Ads)
        val acceptedAdsPersonalisation = types.contains(ConsentType.AdsPersonalisation)

        setFirebaseConsent(
            acceptedAds,
            acceptedAdsPersonalisation
        )

        setLocalConsent(
            acceptedAds,
            acceptedAdsPersonalisation
        )
    }

    /**
     * Until a choice has been saved, both types read as accepted because the default value is
     * true.
     */
    override fun isAccepted(type: ConsentType): Boolean = when(type) {
        ConsentType.Ads -> sharedPrefs.getBoolean(SHARED_PREF_KEY_GOOGLE_ADS_CONSENT, true)
        ConsentType.AdsPersonalisation -> sharedPrefs.getBoolean(SHARED_PREF_KEY_GOOGLE_ADS_PERSONALISATION_CONSENT, true)
    }

    /**
     * For example, (true, false) grants adStorage, adUserData and analyticsStorage and denies
     * adPersonalization.
     */
    private fun setFirebaseConsent(acceptedAds: Boolean, acceptedAdsPersonalisation: Boolean) {
        Firebase.analytics.setConsent(
            ConsentBuilder().apply {
                adStorage = acceptedAds.asConsentStatus()
                adUserData = acceptedAds.asConsentStatus()
                analyticsStorage = acceptedAds.asConsentStatus()
                adPersonalization = acceptedAdsPersonalisation.asConsentStatus()
            }.asMap()
        )

        log("""
            Google consent has changed:
            adStorage = ${acceptedAds.asConsentStatus()}
            adUserData = ${acceptedAds.asConsentStatus()}
            analyticsStorage = ${acceptedAds.asConsentStatus()}
            adPersonalization = ${acceptedAdsPersonalisation.asConsentStatus()}
        """.trimIndent(), TAG)
    }

    private fun setLocalConsent(acceptedAds: Boolean, acceptedAdsPersonalisation: Boolean) {
        // apply commits to memory at once, so a following isAccepted sees the new values even
        // though the disk write happens later.
        sharedPrefs.edit()
            .putBoolean(SHARED_PREF_KEY_GOOGLE_ADS_CONSENT, acceptedAds)
            .putBoolean(SHARED_PREF_KEY_GOOGLE_ADS_PERSONALISATION_CONSENT, acceptedAdsPersonalisation)
            .apply()
    }

    private fun Boolean.asConsentStatus(): FirebaseAnalytics.ConsentStatus = when(this) {
        true -> FirebaseAnalytics.ConsentStatus.GRANTED
        false -> FirebaseAnalytics.ConsentStatus.DENIED
    }
}
