/*
 * Declares the tracking call for an ad product impression. Every recommendation, offer, aid and
 * referer field it takes is nullable.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

interface EmagAdsTracker : Tracker {
    fun trackEmagAdProductImpression(
        trackingAlias: String?,
        recPosition: Int?,
        recId: String?,
        recProvider: String?,
        recIdentifier: String?,
        offerId: Int?,
        aid: String?,
        referer: String?
    )
}
