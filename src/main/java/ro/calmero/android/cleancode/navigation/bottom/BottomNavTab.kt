/*
 * Defines the fixed set of bottom navigation tabs, each carrying a string name.
 */
package ro.calmero.android.cleancode.navigation.bottom

/**
 * Each tab's name is a constant fixed by its object.
 */
sealed class BottomNavTab(val tabName : String) {

    data object HomeTab : BottomNavTab("homepage")

    data object SearchTab : BottomNavTab("listing")

    data object CartTab : BottomNavTab("cart")

    data object FavoritesTab : BottomNavTab("favorites")

    data object AccountTab : BottomNavTab("account")

}
