/*
 * Hosts the thank-you screen: it reads ThankYouPageArgs from its intent and places a
 * ThankYouPageFragment built from them in flContainer. On back, it either finishes or jumps to the
 * Home tab.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import dagger.hilt.android.AndroidEntryPoint
import ro.calmero.android.R
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.NavUtil

@AndroidEntryPoint
class ActivityThankYouPage : Hilt_ActivityThankYouPage() {
    
    
    /**
     * Read once, on first access; with no extras every field takes its default.
     */
    val args by lazy { ThankYouPageArgs.fromBundle(intent?.extras) }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_thank_you_screen_new)
    }
    
    override fun init() {
        super.init()
        // commitNow runs the replace synchronously, so the fragment is attached when init returns.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, ThankYouPageFragment.newInstance(args))
            .commitNow()
    }
    
    override fun onBackPressed() {
        val showroomDeliveryInfo = args.showroomDeliveryInfo
        // With showroom delivery info the activity just finishes; otherwise it navigates to Home
        // as single top instead of going back.
        if (showroomDeliveryInfo != null) finish()
        else findBottomNavigator().navigateUsing(this, BottomDestination.Home, NavUtil.emptyArgs(), singleTop = true)
    }
    
    companion object {
        
        @JvmStatic
        fun getStartIntent(ctx: Context, args: ThankYouPageArgs): Intent =
            Intent(ctx, ActivityThankYouPage::class.java)
                .putExtras(args.toBundle())
    }
}
