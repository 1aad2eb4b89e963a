/*
 * A trackable home item that carries only a sortValue, which defaults to 0.
 */
package ro.calmero.android.cleancode.home.data.model

data class HomeChangeNotificationStatusItem(
    override val sortValue: Float = 0F,
) : TrackableItem(), DisplayableHomeItem
