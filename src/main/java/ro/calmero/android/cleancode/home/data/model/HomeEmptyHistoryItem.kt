/*
 * A home item holding only sortValue; unlike the other home items here, it does not extend
 * TrackableItem.
 */
package ro.calmero.android.cleancode.home.data.model

data class HomeEmptyHistoryItem(
    override val sortValue: Float = 0F,
) : DisplayableHomeItem
