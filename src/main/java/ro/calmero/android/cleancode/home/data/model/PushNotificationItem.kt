/*
 * Home list entry with only a sort value, which defaults to 0.
 */
package ro.calmero.android.cleancode.home.data.model

class PushNotificationItem(override val sortValue: Float = 0f) : DisplayableHomeItem
