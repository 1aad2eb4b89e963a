/*
 * Shows the Google Ads consent settings as two switches, one for ads and one for personalised ads,
 * each starting from the state the consent manager has stored. The Save button only finishes the
 * activity; the choices are written in onStop. So any way of leaving the screen, including Back,
 * saves whatever the switches show. The consent manager is created lazily from this activity as
 * its context.
 */
package ro.calmero.android.cleancode.user._consent.google_ads

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.NavigatingEmagActivity
import ro.calmero.android.cleancode._common.utils.fromHtml

class GoogleAdsConsentActivity : NavigatingEmagActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_google_ads_consent)

        val tvGoogleAdsDetails: TextView = findViewById(R.id.tvGoogleAdsDetails)
        // The subtitle string holds HTML; LinkMovementMethod makes any links inside it tappable.
        tvGoogleAdsDetails.text = tvGoogleAdsDetails.context
            .getString(R.string.google_ads_consent_item_subtitle)
            .fromHtml()
        tvGoogleAdsDetails.movementMethod = LinkMovementMethod.getInstance()

        val switchGoogleAds: SwitchCompat = findViewById(R.id.switchGoogleAds)
        switchGoogleAds.isChecked = googleConsentManager.isAccepted(GoogleAdsConsentManager.ConsentType.Ads)

        val switchGoogleAdsPersonalisation: SwitchCompat = findViewById(R.id.switchGoogleAdsPersonalisation)
        switchGoogleAdsPersonalisation.isChecked =
            googleConsentManager.isAccepted(GoogleAdsConsentManager.ConsentType.AdsPersonalisation)
    }

    override fun setListeners() {
        super.setListeners()

        // Finishing leads to onStop, which is where the switch states are actually saved.
        findViewById<View>(R.id.btnSave).setOnClickListener {
            finish()
        }
    }

    private fun savePreferences() {
        val switchGoogleAds: SwitchCompat = findViewById(R.id.switchGoogleAds)
        val switchGoogleAdsPersonalisation: SwitchCompat = findViewById(R.id.switchGoogleAdsPersonalisation)

        // Only the checked types are passed to accept; with both switches off, accept is called
        // with no arguments.
        val allowedTypes = ArrayList<GoogleAdsConsentManager.ConsentType>()
        if (switchGoogleAds.isChecked) {
            allowedTypes.add(GoogleAdsConsentManager.ConsentType.Ads)
        }
        if (switchGoogleAdsPersonalisation.isChecked) {
            allowedTypes.add(GoogleAdsConsentManager.ConsentType.AdsPersonalisation)
        }

        googleConsentManager.accept(*allowedTypes.toTypedArray())
    }

    /**
     * Saving here rather than in the click listener means the stored consent matches the switches
     * whenever the screen is stopped.
     */
    override fun onStop() {
        super.onStop()
        savePreferences()
    }

    companion object {
        /**
         * JvmStatic lets Java callers use GoogleAdsConsentActivity.getStartIntent without going
         * through Companion.
         */
        @JvmStatic
        fun getStartIntent(ctx: Context) = Intent(ctx, GoogleAdsConsentActivity::class.java)
    }

    private val googleConsentManager: GoogleAdsConsentManager by lazy {
        provideGoogleAdsConsentManager(context = this)
    }
}
