/*
 * Implements BottomNavigator by building an ActivityBottomNavigation start intent from the
 * destination id, args and singleTop, then starting it from the given context. A failed first
 * launch is printed, logged and retried once in a new task.
 */
package ro.calmero.android.cleancode.navigation.util

import android.content.Context
import android.content.Intent
import android.os.Bundle

import ro.calmero.android.logInCrashlytics
import ro.calmero.android.cleancode.navigation.bottom.ActivityBottomNavigation

object MainBottomNavigator: BottomNavigator {

    override fun navigateUsing(ctx: Context, destination: BottomDestination, args: Bundle, singleTop: Boolean) {
        val intent = ActivityBottomNavigation.getStartIntent(ctx, destination.id, args, singleTop)
        try {
            ctx.startActivity(intent)
        } catch (exception: Exception) {
            exception.printStackTrace()
            logInCrashlytics(exception)
            // Retry the launch in a new task
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // An exception from this retry is not caught and reaches the caller.
            ctx.startActivity(intent)
        }
    }
}
