/*
 * Pushes the signed-in user's identity to analytics, crash reporting and Parse, and removes it
 * again on logout. setUserLoggedInProperties and clearUserDetailsTrackingProperties are the two
 * entry points. Each updates Firebase, Crashlytics and the Parse installation fields, then, as its
 * last step, re-sends the stored push token through EmagFCMSyncService.
 */
package ro.calmero.android.utils.objects.tracking

import android.content.Context
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.parse.ParseInstallation
import ro.calmero.android.cleancode.push.domain.service.EmagFCMSyncService
import ro.calmero.android.holders.ParseCoreFields
import ro.calmero.android.holders.User
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.objects.tracking.utils.getCustomerId
import ro.calmero.android.utils.objects.tracking.utils.getEmagTokenUserId

private const val TAG = "UserTrackingUtils"

fun setUserLoggedInProperties(ctx: Context, user: User?) {
    setUserDetailsTrackingProperties(ctx, user)
    setUserDetailsOnParse(ctx, user)
    setFCMPushTokenOnServer(ctx)
}

/**
 * Covers only Firebase and Crashlytics, so tracking can be refreshed without touching Parse or the
 * push token.
 */
fun setUserDetailsTrackingProperties(ctx: Context, user: User?) {
    setUserDetailsOnFirebase(ctx, user)
    setUserDetailsPropertiesOnCrashlytics(ctx, user)
}

fun clearUserDetailsTrackingProperties(ctx: Context) {
    clearUserDetailsOnFirebase(ctx)
    clearUserDetailsOnCrashlytics()
    clearUserDetailsOnParse(ctx)
    setFCMPushTokenOnServer(ctx)
}

private fun setUserDetailsPropertiesOnCrashlytics(ctx: Context, user: User?) {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setUserId(ctx.getEmagTokenUserId())
    // A user with no customer id is recorded as an empty string because of orEmpty, the same value
    // the clear path writes.
    crashlytics.setCustomKey("customer_id", getCustomerId(user).orEmpty())
}

private fun clearUserDetailsOnCrashlytics() {
    val crashlytics = FirebaseCrashlytics.getInstance()
    crashlytics.setCustomKey("customer_id", "")
}

private fun setFCMPushTokenOnServer(ctx: Context) {
    val installation = ParseInstallation.getCurrentInstallation()
    // A missing deviceToken skips the sync, and a non-String value would fail the cast and throw.
    val deviceToken = installation.get("deviceToken") as String?

    if (deviceToken != null) {
        LogUtils.LOGV(TAG, "deviceToken: $deviceToken")
        EmagFCMSyncService.start(ctx.applicationContext, deviceToken)
    }
}

private fun setUserDetailsOnParse(ctx: Context?, user: User?) {
    ParseCoreFields.setKeyUserAuthenticated(ctx, user)
}

private fun clearUserDetailsOnParse(ctx: Context?) {
    ParseCoreFields.setKeyUserAuthenticated(ctx, null)
    // Logout also resets the GDPR key to 0, alongside the authenticated flag.
    ParseCoreFields.setKeyCustomerGDPR(0)
}
