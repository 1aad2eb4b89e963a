/*
 * Wraps an in-app notification as a trackable home item, with sortValue defaulting to 0.
 */
package ro.calmero.android.cleancode.home.data.model

import ro.calmero.android.cleancode.inappnotification.domain.model.InAppNotificationItem

data class HomeAppNotificationItem(
    val appNotification: InAppNotificationItem,
    override val sortValue: Float = 0F,
) : TrackableItem(), DisplayableHomeItem
