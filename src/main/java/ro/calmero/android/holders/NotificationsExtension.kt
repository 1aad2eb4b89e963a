package ro.calmero.android.holders

import kotlin.collections.filterNotNullTo

/**
 * Appends the other instance's non-null entries to this one's lists; receiver lists are mutated,
 * nothing is replaced.
 */
fun Notifications.mergeNotifications(notifications: Notifications) {
    notifications.success?.filterNotNullTo(success)
    notifications.error?.filterNotNullTo(error)
    notifications.warning?.filterNotNullTo(warning)
    notifications.info?.filterNotNullTo(info)
    notifications.screen?.filterNotNullTo(screen)
}
