/*
 * Maps a navigation graph destination id to its bottom tab.
 */
@file:JvmName("BottomNavTabChangedFlowKt")

package ro.calmero.android.cleancode.navigation.bottom

import ro.calmero.android.R

fun Int.fromDestinationIdToBottomNavTab() : BottomNavTab {
    return when(this) {
        R.id.nav_graph_main_home -> {
            BottomNavTab.HomeTab
        }
        // The categories graph maps to SearchTab, whose name is listing.
        R.id.nav_graph_main_categories -> {
            BottomNavTab.SearchTab
        }
        R.id.nav_graph_main_cart -> {
            BottomNavTab.CartTab
        }
        R.id.nav_graph_main_favorites -> {
            BottomNavTab.FavoritesTab
        }
        R.id.nav_graph_main_account -> {
            BottomNavTab.AccountTab
        }
        else -> {
            // Any unknown id, such as a destination outside these five graphs, falls back to
            // HomeTab instead of failing.
            BottomNavTab.HomeTab
        }
    }
}
