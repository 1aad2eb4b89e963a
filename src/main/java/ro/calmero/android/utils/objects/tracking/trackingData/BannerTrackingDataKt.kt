/*
 * Moves banner tracking values between URLs and analytics hits. Reading pulls the known query
 * parameters from a banner URL into a BannerTrackingData. Writing appends the non-null values,
 * plus the raw position, onto another URL. The last function copies the values into Google
 * Analytics event custom dimensions.
 */
@file:JvmName("BannerTrackingDataKt")

package ro.calmero.android.utils.objects.tracking.trackingData

import android.net.Uri
import com.google.android.gms.analytics.HitBuilders

/**
 * A null URL yields null; otherwise each absent parameter stays null, and the position is stored
 * as given, not parsed.
 */
fun createBannerTrackingDataFromUrl(url: String?, position: String): BannerTrackingData? {
    return url?.let {
        val uri = Uri.parse(it)
        BannerTrackingData(
            eadv12 = uri.getQueryParameter(BannerTrackingData.EADV),
            eaid13 = uri.getQueryParameter(BannerTrackingData.EAID),
            ebuy14 = uri.getQueryParameter(BannerTrackingData.EBUY),
            ecid15 = uri.getQueryParameter(BannerTrackingData.ECID),
            epid16 = uri.getQueryParameter(BannerTrackingData.EPID),
            esid17 = uri.getQueryParameter(BannerTrackingData.ESID),
            ref = uri.getQueryParameter(BannerTrackingData.REF),
            _position = position
        )
    }
}

/**
 * A null base URL yields null. Parameters are appended, not replaced, so a base URL that already
 * carries "ref" ends up with two.
 */
fun BannerTrackingData.appendBannerParamsToUrl(baseUrl: String?): String? {
    return baseUrl?.let {
        Uri.parse(it).buildUpon().apply {
            eadv12?.let { value ->
                appendQueryParameter(BannerTrackingData.EADV, value)
            }
            eaid13?.let { value ->
                appendQueryParameter(BannerTrackingData.EAID, value)
            }
            ebuy14?.let { value ->
                appendQueryParameter(BannerTrackingData.EBUY, value)
            }
            ecid15?.let { value ->
                appendQueryParameter(BannerTrackingData.ECID, value)
            }
            epid16?.let { value ->
                appendQueryParameter(BannerTrackingData.EPID, value)
            }
            esid17?.let { value ->
                appendQueryParameter(BannerTrackingData.ESID, value)
            }
            ref?.let { value ->
                appendQueryParameter(BannerTrackingData.REF, value)
            }
            // Position is always appended, even when empty, using the raw zero-based value rather
            // than the hp_slot form.
            appendQueryParameter(BannerTrackingData.POSITION, _position)
        }.build()
            .toString()
    }
}

/**
 * Puts the banner's campaign values into the custom dimensions their names carry (12 to 18); a
 * null banner or value sets nothing.
 */
fun setCustomDimensions(trackingData: BannerTrackingData?, builder: HitBuilders.EventBuilder) {
    trackingData ?: return
    trackingData.eadv12?.let { builder.setCustomDimension(12, it) }
    trackingData.eaid13?.let { builder.setCustomDimension(13, it) }
    trackingData.ebuy14?.let { builder.setCustomDimension(14, it) }
    trackingData.ecid15?.let { builder.setCustomDimension(15, it) }
    trackingData.epid16?.let { builder.setCustomDimension(16, it) }
    trackingData.esid17?.let { builder.setCustomDimension(17, it) }
    // Dimension 18 is set even when no other values exist, taking the hp_slot form, such as
    // "hp_slot_1.0" for position "0".
    builder.setCustomDimension(18, trackingData.position18)
}
