package ro.calmero.android.holders

import kotlin.collections.filterNotNullTo

/**
 * Appends the other instance's non-null entries to this one's lists; receiver lists are mutated,
 * and a list the receiver lacks is created for them.
 */
fun Notifications.mergeNotifications(notifications: Notifications) {
    notifications.success?.filterNotNullTo(success ?: ArrayList<Message>().also { success = it })
    notifications.error?.filterNotNullTo(error ?: ArrayList<Message>().also { error = it })
    notifications.warning?.filterNotNullTo(warning ?: ArrayList<Message>().also { warning = it })
    notifications.info?.filterNotNullTo(info ?: ArrayList<Message>().also { info = it })
    notifications.screen?.filterNotNullTo(screen ?: ArrayList<Message>().also { screen = it })
}
