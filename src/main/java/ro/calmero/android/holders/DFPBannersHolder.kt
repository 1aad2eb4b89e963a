/*
 * Wraps a nullable list of DfpBanner objects and forwards impression and click tracking to the
 * Google ad matching a shown Banner. getBanners maps the list to Banner objects once and caches
 * that list. Each tracking call needs both the enabled flag and cookie consent for Google
 * DoubleClick. A call with a Banner that matches no entry does nothing. dispose destroys every ad
 * once and marks the holder disposed.
 */
package ro.calmero.android.holders

import io.reactivex.disposables.Disposable

import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode.user._consent.cookies.provideCookiesConsentManager
import ro.calmero.android.cleancode.user._consent.cookies.domain.TrackingCookiesNames

/**
 * Holds a list of [DfpBanner]
 *
 * Provides logic to [trackImpression] and [trackClick]
 *
 * @see DfpBanner
 *
 * Tracking follows the "is_google_dfp_tracking_enabled" remote flag unless the caller passes it.
 */
class DFPBannersHolder(
    private val dfpBanners: List<DfpBanner>? = emptyList(),
    private val isDfpTrackingEnabled: Boolean =
        RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_google_dfp_tracking_enabled")
) : Disposable {
    private val cookiesConsentManager = provideCookiesConsentManager()

    private var disposed = false

    fun isEmpty() = dfpBanners.isNullOrEmpty()

    private var cachedBanners: List<Banner>? = null

    fun getBanners(): List<Banner> {
        // The first call builds and stores the list, and later calls return that same instance; a
        // null dfpBanners gives an empty list.
        return cachedBanners ?: dfpBanners.orEmpty().map { it.banner }.also {
            cachedBanners = it
        }
    }

    /**
     * Consent is read at each call, so a change in consent applies without rebuilding the holder.
     */
    private fun isDFPTrackingEnabled() =
        isDfpTrackingEnabled && cookiesConsentManager.hasConsentForTracking(TrackingCookiesNames.GOOGLE_DOUBLE_CLICK)

    fun trackImpression(banner: Banner) {
        if (isDFPTrackingEnabled()) {
            dfpBanners?.firstOrNull { it.banner == banner }?.ad?.recordImpression()
        }
    }

    fun trackClick(banner: Banner) {
        if (isDFPTrackingEnabled()) {
            dfpBanners?.firstOrNull { it.banner == banner }?.ad?.performClick(DfpBanner.BANNER_IMAGE)
        }
    }

    override fun isDisposed() = disposed

    override fun dispose() {
        // This guard makes repeated dispose calls destroy the ads only once.
        if (!isDisposed) {
            disposed = true
            dfpBanners?.forEach { it.destroy() }
        }
    }
}
