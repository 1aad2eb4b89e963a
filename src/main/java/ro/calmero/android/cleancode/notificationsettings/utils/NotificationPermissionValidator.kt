/*
 * Decides whether to ask for notification permission, mixing remote config limits with counters
 * and flags kept in SharedPreferences. Screens report visits through increase, which stores the
 * screen and bumps the cached per-area counter. shouldRequestNotifications then needs the current
 * screen enabled remotely, plus an expired day window, a valid cached area item or a first forced
 * ask. refresh restarts the window and clears the counters. Grant and dialog state are persisted,
 * so denyForever survives restarts.
 */
package ro.calmero.android.cleancode.notificationsettings.utils

import android.content.SharedPreferences
import androidx.core.content.edit
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.concurrent.TimeUnit
import ro.calmero.android.cleancode._common.cache.CacheDurationValidator
import ro.calmero.android.cleancode._common.extensions.toJson
import ro.calmero.android.cleancode.notificationsettings.data.model.NotificationAreaEntity
import ro.calmero.android.cleancode.notificationsettings.domain.model.NotificationAreaItem
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.utils.objects.tracking.constants.ScreenName

class NotificationPermissionValidator(
    private val sharedPreferences: SharedPreferences,
    remoteConfigAdapter: RemoteConfigAdapter
) {
    companion object {
        const val keyNotificationAreaItem = "keyNotificationAreaItem"
        const val keyNotificationPermission = "keyNotificationPermission"
        const val keyForceAsked = "keyForceAsked"
        const val keyNotificationDialogHasBeenDisplayed = "keyNotificationDialogHasBeenDisplayed"
        const val keyGranted = "keyGranted"
    }

    private var currentScreen: ScreenName? = null

    /**
     * Per-screen limits come from remote config JSON; a parse failure logs and passes null to
     * create.
     */
    private val notificationAreaItem = NotificationAreaItem.create(
        try {
            Gson().fromJson<NotificationAreaEntity>(
                remoteConfigAdapter.getString("notification_screen_area"),
                object : TypeToken<NotificationAreaEntity>() {}.type
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    )

    private val notificationPermissionLimit: Long =
        remoteConfigAdapter.getLong("notification_screen_day_limit")

    // The remote limit is given in days, the validator expects hours
    private val durationValidator = CacheDurationValidator(
        keyNotificationPermission,
        TimeUnit.DAYS.toHours(notificationPermissionLimit).toInt()
    )

    /**
     * Counters stored by earlier sessions; missing or unreadable JSON falls back to an empty item.
     */
    private var cachedAreaItem: NotificationAreaItem = try {
        Gson().fromJson<NotificationAreaItem>(
            sharedPreferences.getString(keyNotificationAreaItem, "") ?: "",
            object : TypeToken<NotificationAreaItem>() {}.type
        ) ?: NotificationAreaItem.empty()
    } catch (e: Exception) {
        e.printStackTrace()
        NotificationAreaItem.empty()
    }

    var granted: Boolean = false
        get() = sharedPreferences.getBoolean(keyGranted, false)
        set(value) {
            field = value
            sharedPreferences.edit { putBoolean(keyGranted, value) }
        }

    private var forceAsked: Boolean = false
        get() = sharedPreferences.getBoolean(keyForceAsked, false)
        set(value) {
            field = value
            sharedPreferences.edit { putBoolean(keyForceAsked, value) }
        }

    var permissionDialogHasBeenDisplayed: Boolean = false
        get() = sharedPreferences.getBoolean(keyNotificationDialogHasBeenDisplayed, false)
        set(value) {
            field = value
            sharedPreferences.edit { putBoolean(keyNotificationDialogHasBeenDisplayed, value) }
        }

    val denyForever: Boolean
        get() = permissionDialogHasBeenDisplayed && !granted

    init {
        durationValidator.init()
    }

    /**
     * Operands run left to right and stop at the first true one, so the one-shot force flag is
     * spent only when the window is still valid and the area item is not. Example: on Home with a
     * remote home value of 0, the result is false whatever the other checks say.
     */
    fun shouldRequestNotifications(
        forceAsked: Boolean = false,
    ): Boolean = isScreenValid()
        && (!durationValidator.isValid()
        || cachedAreaItem.isValid(notificationAreaItem)
        || isForceAsked(forceAsked))

    fun increase(className: String) {
        currentScreen = ScreenName.from(className)
        cachedAreaItem.increase(currentScreen)
        refreshCache(cachedAreaItem)
    }

    /**
     * Restarts the duration window, then stores and keeps a fresh empty item.
     */
    fun refresh() {
        refreshCache()
        refreshCache(NotificationAreaItem.empty().also { cachedAreaItem = it })
    }

    fun refreshCache() {
        durationValidator.refresh()
    }

    /**
     * Returns true only once ever for a forced request; the persisted flag makes every later call
     * false.
     */
    private fun isForceAsked(shouldAsk: Boolean): Boolean =
        if (!forceAsked && shouldAsk) {
            forceAsked = true
            true
        } else {
            false
        }

    /**
     * currentScreen stays null until increase is called, so shouldRequestNotifications returns
     * false until then; Favorites passes without any remote value.
     */
    private fun isScreenValid(): Boolean = when (currentScreen) {
        ScreenName.Home -> notificationAreaItem.home > 0
        ScreenName.ProductDetails -> notificationAreaItem.productDetails > 0
        ScreenName.ProductListingV2 -> notificationAreaItem.listing > 0
        ScreenName.Account -> notificationAreaItem.account > 0
        ScreenName.Favorites -> true
        else -> false
    }

    private fun refreshCache(areaItem: NotificationAreaItem) {
        sharedPreferences.edit { putString(keyNotificationAreaItem, areaItem.toJson()) }
    }
}
