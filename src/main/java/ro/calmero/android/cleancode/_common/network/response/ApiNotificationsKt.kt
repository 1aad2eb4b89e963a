/*
 * Filters notifications by tagged type, key or display type, and the list-receiver versions return
 * null for a null list.
 */
@file:JvmName("ApiNotificationsKt")

package ro.calmero.android.cleancode._common.network.response

fun ApiNotifications.getForTypes(vararg types: ApiNotificationType?): List<ApiNotification> {
    // Types come from the tags getAll sets, so a null argument matches nothing.
    return getAll().filter { types.contains(it.type) }
}

fun List<ApiNotification>?.getForKeys(vararg keys: String?): List<ApiNotification>? {
    return this?.filter { keys.contains(it.key) }
}

fun List<ApiNotification>?.getForDisplayType(vararg keys: String?): List<ApiNotification>? {
    return this?.filter { keys.contains(it.displayType) }
}
