/*
 * Builds Google Analytics event and screen-view hits and sends them through the shared tracker
 * held by TrackingManager. Callers first create a builder with createEventBuilder or
 * createScreenViewBuilder, then pass it to sendEventBuilder. That function sets the screen name,
 * puts the visitor dimension on the tracker if it is missing, stamps the per-hit dimensions from
 * the cached tracking user, and sends the hit. Dimension 1 is read back from the tracker's own
 * client id field.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import java.math.BigInteger
import java.security.SecureRandom
import org.joda.time.DateTime
import ro.calmero.android.holders.User
import ro.calmero.android.utils.DateUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.utils.appSourceIsGoogle
import ro.calmero.android.utils.objects.tracking.utils.getCustomerId
import ro.calmero.android.utils.objects.tracking.utils.getEmagTokenUserId
import ro.calmero.android.utils.objects.tracking.utils.getQueryParameterFromUrl
import ro.calmero.android.utils.objects.tracking.utils.getQueryParametersFromUrl

/**
 * Optional arguments left null are not applied, so createEventBuilder("Ecommerce") yields a hit
 * with only a category.
 */
fun createEventBuilder(
    category: String,
    eventAction: String? = null,
    label: String? = null,
    value: Long? = null
) = HitBuilders.EventBuilder().apply {
    setCategory(category)
    eventAction?.let { setAction(it) }
    label?.let { setLabel(it) }
    value?.let { setValue(it) }
}

fun createScreenViewBuilder(
    campaignParams: String,
    appSource: String? = null
) = HitBuilders.ScreenViewBuilder().apply {
    setCampaignParamsFromUrl(campaignParams)
    // Only the cmpid and extcmpid query parameters of appSource are copied, to dimensions 25 and
    // 26; other keys are ignored.
    appSource?.let { source ->
        getQueryParametersFromUrl(source).forEach { (key, value) ->
            when (key) {
                "cmpid" -> setCustomDimension(25, value)
                "extcmpid" -> setCustomDimension(26, value)
            }
        }
        // For sources that appSourceIsGoogle accepts, the hit's referrer field comes from the
        // source_referrer parameter, or is an empty string when that parameter is absent.
        if (appSourceIsGoogle(source)) {
            set("&dr", getQueryParameterFromUrl("source_referrer", source) ?: "")
        }
    }
}

fun sendEventBuilder(
    ctx: Context? = null,
    builder: HitBuilders.ScreenViewBuilder,
    screenNameReceived: String? = null
) {
    // An explicit screen name wins over the one derived from ctx; when both are null, the tracker
    // keeps the screen name it already had.
    val screenName = screenNameReceived ?: Utils.getContextName(ctx)
    val user = TrackingUserCache.get()

    TrackingManager.googleAnalyticsTracker.apply {
        screenName?.let { setScreenName(it) }
        addVisitorsIfNeeded()
        builder.setDimensions(user)
        send(builder.build())
    }
}

/**
 * Same sequence as the screen-view overload; the two differ only in builder type, so a change to
 * one must be made in both.
 */
fun sendEventBuilder(
    ctx: Context? = null,
    builder: HitBuilders.EventBuilder,
    screenNameReceived: String? = null
) {
    val screenName = screenNameReceived ?: Utils.getContextName(ctx)
    val user = TrackingUserCache.get()

    TrackingManager.googleAnalyticsTracker.apply {
        screenName?.let { setScreenName(it) }
        addVisitorsIfNeeded()
        builder.setDimensions(user)
        send(builder.build())
    }
}

/**
 * Dimensions 1 to 4 are rewritten on every hit; dimension 2 is skipped when getCustomerId returns
 * null.
 */
fun HitBuilders.ScreenViewBuilder.setDimensions(
    user: User?
) = this.apply {
    setCustomDimension(1, clientId)
    getCustomerId(user)?.let { setCustomDimension(2, it) }
    setCustomDimension(3, getSessionId())
    setCustomDimension(4, hitTimestamp)
}

fun HitBuilders.EventBuilder.setDimensions(
    user: User?
) = this.apply {

    setCustomDimension(1, clientId)
    getCustomerId(user)?.let { setCustomDimension(2, it) }
    setCustomDimension(3, getSessionId())
    setCustomDimension(4, hitTimestamp)
}

private val clientId: String
    get() = TrackingManager.googleAnalyticsTracker["&cid"]

/**
 * A new id is built on each call: current epoch milliseconds, a dot, then the first five decimal
 * digits of a random 130-bit number, so the value is not reused across hits.
 */
private fun getSessionId(): String {
    val randomNumber = BigInteger(130, SecureRandom())

    return """${DateTime.now().millis}.${randomNumber.toString().substring(0, 5)}"""
}

/**
 * Recomputed on every read, giving the current time as an ISO 8601 string.
 */
private val hitTimestamp
    inline get() = DateUtils.getISO8601StringForCurrentDate()

// Sets the visitor id (custom dimension 9) only when the tracker has none yet
private fun Tracker.addVisitorsIfNeeded(): Tracker = apply {
    if (this["&cd9"] == null) {
        this["&cd9"] = getEmagTokenUserId()
    }
}
