/*
 * Carries a deeplink to open, with an optional referer and banner tracking data that both default
 * to null.
 */
package ro.calmero.android.cleancode.product.util

import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

data class DeeplinkOpenEvent(
    val deeplink: String,
    val referer: String? = null,
    val bannerTrackingData: BannerTrackingData? = null
)
