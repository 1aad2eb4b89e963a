/*
 * Badge updates for three tabs, sealed so that a when over them can be exhaustive. Cart carries a
 * counter and favourites a count difference.
 */
package ro.calmero.android.utils.cross_components_observers.badges

sealed class BottomNavBadgePayload {
    data class AccountBottomNavBadgePayload(
        val isVisible: Boolean,
    ) : BottomNavBadgePayload()

    data class CartBottomNavBadgePayload(
        val counter: Int,
    ) : BottomNavBadgePayload()

    data class FavouritesBottomNavBadgePayload(
        val countDiff: Int,
    ) : BottomNavBadgePayload()
}
