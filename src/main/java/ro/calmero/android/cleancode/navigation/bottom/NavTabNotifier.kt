/*
 * Converts a selected menu item's id to a bottom nav tab and emits it on the tab-changed flow.
 */
package ro.calmero.android.cleancode.navigation.bottom

import android.view.MenuItem

/**
 * Notify nav tab changed
 */
suspend fun ActivityBottomNavigation.notifyNavTabChanged(item: MenuItem) {
    val bottomNavTab = item.itemId.fromDestinationIdToBottomNavTab()
    bottomNavTabChangedFlow.triggerNavTabChanged(bottomNavTab)
}
