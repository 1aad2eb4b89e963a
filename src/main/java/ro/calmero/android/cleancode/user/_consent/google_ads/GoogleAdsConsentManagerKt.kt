/*
 * Creates a new GoogleAdsConsentManagerImpl on each call. All instances share one preferences
 * file.
 */
@file:JvmName("GoogleAdsConsentManagerKt")

package ro.calmero.android.cleancode.user._consent.google_ads

import android.content.Context

fun provideGoogleAdsConsentManager(context: Context): GoogleAdsConsentManager {
    return GoogleAdsConsentManagerImpl(context = context)
}
