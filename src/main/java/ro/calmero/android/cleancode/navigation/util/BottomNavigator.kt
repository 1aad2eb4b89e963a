/*
 * Launches a BottomDestination with arguments, optionally as single-top.
 */
package ro.calmero.android.cleancode.navigation.util

import android.content.Context
import android.os.Bundle

interface BottomNavigator {
    fun navigateUsing(ctx: Context, destination: BottomDestination, args: Bundle, singleTop: Boolean = false)
}
