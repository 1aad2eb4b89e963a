/*
 * Top-level helpers that write user properties and the user ID to FirebaseAnalytics for the given
 * Context. The user-detail and location setters check cookie consent for GOOGLE_ADS on each call.
 * Without that consent they pass null, which clears the matching properties instead of setting
 * them. The UTM setter and the clearing helper do not check consent.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context

import com.google.firebase.analytics.FirebaseAnalytics

import ro.calmero.android.cleancode._common.extensions.shorten
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode.user._consent.cookies.provideCookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames
import ro.calmero.android.holders.User
import ro.calmero.android.utils.InstallDateUtils
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData
import ro.calmero.android.utils.objects.tracking.utils.getCustomerId
import ro.calmero.android.utils.objects.tracking.utils.getEmagTokenUserId

fun setUtmPropertiesOnFirebaseAnalytics(ctx: Context, utmData: UtmTrackingData) = with (FirebaseAnalytics.getInstance(ctx)) {
    // Each UTM value passes through shorten before it is stored.
    setUserProperty("utm_source", utmData.utmSource.shorten())
    setUserProperty("utm_medium", utmData.utmMedium.shorten())
    setUserProperty("utm_campaign", utmData.utmCampaign.shorten())
    setUserProperty("utm_content", utmData.utmContent.shorten())
}

fun setUserDetailsOnFirebase(ctx: Context, user: User?) {
    // Consent is read once here and applies to every gated property below.
    val isTrackingAllowed =
        provideCookiesConsentManager().hasConsentForTracking(TrackingCookiesNames.GOOGLE_ADS)
    with (FirebaseAnalytics.getInstance(ctx)) {
        // One value serves as both a user property and the Firebase user ID, so both are set or
        // cleared together.
        val emagUserId = getEmagTokenUserId(ctx).shorten().takeIf { isTrackingAllowed }
        setUserProperty("emag_user_id", emagUserId)
        setUserId(emagUserId)
        setUserProperty("customer_id", getCustomerId(user).shorten().takeIf { isTrackingAllowed })
        // email is always set to an empty string, whatever the consent state.
        setUserProperty("email", "")
        setUserProperty("install_date", InstallDateUtils.getInstallDate(ctx).toString().takeIf { isTrackingAllowed })
        setUserProperty("dark_mode", DarkThemeUtil.trackingType.takeIf { isTrackingAllowed })
    }
}

fun clearUserDetailsOnFirebase(ctx: Context) {
    with (FirebaseAnalytics.getInstance(ctx)) {
        // Only customer_id is reset, to "0". The other properties and the user ID stay as they
        // were.
        setUserProperty("customer_id", "0")
    }
}

fun setUserLocationPropertiesOnFirebaseAnalytics(ctx: Context, locationState: String) {
    val isTrackingAllowed =
        provideCookiesConsentManager().hasConsentForTracking(TrackingCookiesNames.GOOGLE_ADS)
    with (FirebaseAnalytics.getInstance(ctx)) {
        // Without GOOGLE_ADS consent the property is set to null.
        setUserProperty("location_state", locationState.takeIf { isTrackingAllowed })
    }
}
