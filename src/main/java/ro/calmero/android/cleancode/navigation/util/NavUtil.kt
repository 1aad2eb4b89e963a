package ro.calmero.android.cleancode.navigation.util

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration

/**
 * Navigation helpers shared by the screens of the bottom navigation shell.
 */
object NavUtil {

    @JvmStatic
    fun findBottomNavigator(): BottomNavigator = MainBottomNavigator

    @JvmStatic
    fun emptyArgs(): Bundle = Bundle()

    /**
     * Pops everything above the start destination of the controller's graph.
     */
    @JvmStatic
    fun emptyStack(controller: NavController) {
        controller.popBackStack(controller.graph.startDestinationId, false)
    }

    @JvmStatic
    fun getNavOptions(singleTop: Boolean): NavOptions =
        NavOptions.Builder()
            .setLaunchSingleTop(singleTop)
            .build()

    /**
     * The tracking name of a bottom navigation tab; null for an id that is no tab.
     */
    @JvmStatic
    fun getTabNameForId(id: Int): String? = when (id) {
        R.id.nav_graph_main_home -> BottomDestination.Home.remoteConfigName
        R.id.nav_graph_main_categories -> BottomDestination.Categories.remoteConfigName
        R.id.nav_graph_main_cart -> BottomDestination.Cart.remoteConfigName
        R.id.nav_graph_main_favorites -> BottomDestination.Favorites.remoteConfigName
        R.id.nav_graph_main_account -> BottomDestination.Account.remoteConfigName
        else -> null
    }

    /**
     * Opaque, light status bar for a screen of its own.
     */
    @JvmStatic
    fun getDefaultStatusBarConfiguration(context: Context?): StatusBarConfiguration =
        StatusBarConfiguration.builder { }

    /**
     * Transparent status bar for the tab screens, which draw under it.
     */
    @JvmStatic
    @JvmOverloads
    fun getBottomNavDefaultStatusBarConfiguration(context: Context? = null): StatusBarConfiguration =
        StatusBarConfiguration.builder {
            color { Color.TRANSPARENT }
            transparent { true }
            light { true }
        }

    /**
     * Transparent status bar for the screens that open as a bottom sheet.
     */
    @JvmStatic
    fun getBottomSheetBehaviorDefaultStatusBarConfiguration(): StatusBarConfiguration =
        StatusBarConfiguration.builder {
            color { Color.TRANSPARENT }
            transparent { true }
        }
}

fun Context?.getBottomNavDefaultStatusBarConfiguration(): StatusBarConfiguration =
    NavUtil.getBottomNavDefaultStatusBarConfiguration(this)
