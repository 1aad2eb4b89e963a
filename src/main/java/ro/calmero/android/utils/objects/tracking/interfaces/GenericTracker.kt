/*
 * Declares general tracking calls that are not tied to one screen, ranging from session and URL
 * events to raw logger requests and UTM data.
 */
package ro.calmero.android.utils.objects.tracking.interfaces

import android.content.Context
import ro.calmero.android.utils.objects.tracking.trackingData.UtmTrackingData

interface GenericTracker : Tracker {
    fun trackAutoLogout(oldToken: String?, newToken: String?, isNewTokenAnonymous: Boolean, isAutoLogoutEnabled: Boolean)

    fun trackOpenUrlEvent(screenName: String, campaignData: String?, appSource: String?)

    /**
     * The params argument defaults to an empty map, so a caller may pass only the event name.
     */
    fun trackEvent(eventName: String, params: Map<String, String> = emptyMap())

    /**
     * Both maps default to empty, so either the query parameters or the headers can be sent alone.
     */
    fun trackLoggerRequest(queryParams: Map<String, String> = mapOf(), headers: Map<String, String> = mapOf())

    /**
     * The flags trackGA, trackFire and trackApi each switch one destination on or off
     * independently. The ctx argument may be null.
     */
    fun trackUtmProperties(ctx: Context?, trackGA: Boolean, trackFire: Boolean, trackApi: Boolean, utmData: UtmTrackingData)

    fun trackDoNotKeepActivities(ctx: Context, doNotKeepActivitiesEnabled: Boolean)
}
