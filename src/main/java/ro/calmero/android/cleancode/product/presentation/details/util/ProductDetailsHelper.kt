/*
 * Opens product details the way args.destinationType asks. Standalone starts
 * ActivityProductDetails through an intent. BottomNavigation pushes the ProductDetails destination
 * onto a bottom navigator, with the args packed into a Bundle.
 */
package ro.calmero.android.cleancode.product.presentation.details.util

import android.content.Context
import android.content.Intent
import kotlin.jvm.JvmStatic
import ro.calmero.android.logInCrashlytics
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.details.view.ActivityProductDetails
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs

object ProductDetailsHelper {

    @JvmStatic
    fun open(ctx: Context, args: ProductArgs) {
        when (args.destinationType) {
            ProductDetailsDestinationType.Standalone -> {
                val intent = ActivityProductDetails.getStartIntent(ctx, args)
                try {
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    // A failed first start is printed and logged before the single retry below.
                    e.printStackTrace()
                    logInCrashlytics(e)
                    // Retry outside of an activity context
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // Assigning flags replaces any flags getStartIntent had set instead of adding
                    // to them. An exception from this second start is not caught and goes up to
                    // the caller.
                    ctx.startActivity(intent)
                }
            }

            ProductDetailsDestinationType.BottomNavigation -> {
                // Uses the navigator from the calling EmagActivity when there is one. For any
                // other context, or a null result from that activity, it falls back to the
                // navigator NavUtil finds.
                val bottomNavigator: BottomNavigator =
                    (ctx as? EmagActivity)?.findBottomNavigator() ?: NavUtil.findBottomNavigator()

                bottomNavigator.navigateUsing(
                    ctx = ctx,
                    destination = BottomDestination.ProductDetails,
                    args = args.toBundle()
                )
            }
        }
    }
}
