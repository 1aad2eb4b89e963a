/*
 * Builds a campaign query string from UtmTrackingData, exposed to Java as UtmTrackingDataKt.
 */
@file:JvmName("UtmTrackingDataKt")

package ro.calmero.android.utils.objects.tracking.trackingData

/**
 * For example, source "mail", medium "" and campaign "spring" give
 * "?utm_source=mail&utm_medium=&utm_campaign=spring". utm_content is left out.
 */
fun UtmTrackingData.getCampaignParamsFromUrl() = "?${UtmTrackingData.KEY_UTM_SOURCE}=${this.utmSource}&${UtmTrackingData.KEY_UTM_MEDIUM}=${this.utmMedium}&${UtmTrackingData.KEY_UTM_CAMPAIGN}=${this.utmCampaign}"
