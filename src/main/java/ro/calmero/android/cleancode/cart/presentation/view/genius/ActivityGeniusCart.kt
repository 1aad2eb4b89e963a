/*
 * Shows a cart offer landing panel inside a bottom sheet, slides the sheet up from below once it
 * has been measured, and closes the activity when the sheet is hidden. The landing and
 * locality-chooser fragments take turns in the same container, and their callbacks come back here
 * to switch between them or to hide the sheet. The chosen locality is kept in this activity and
 * passed into each new landing fragment. Hiding the sheet, whether by swipe, callback or back
 * press, is the only path in this code that finishes the activity.
 */
package ro.calmero.android.cleancode.cart.presentation.view.genius

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableGeniusCartData
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.holders.Offer

class ActivityGeniusCart : EmagActivity(),
    FragmentCartGeniusLandingSheet.CartGeniusLandingBottomSheetListener,
    FragmentGeniusLocalitiesSheet.GeniusLocationChangeListener {

    companion object {
        const val ARG_LANDING_DATA = "landingData"
    }

    /**
     * Stays null until the locality chooser reports a choice; it is read each time the landing
     * fragment is rebuilt.
     */
    private var selectedLocality: Locality? = null

    private lateinit var displayableGeniusCartData: DisplayableGeniusCartData
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_genius_cart)

        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
        NavUtil.getBottomSheetBehaviorDefaultStatusBarConfiguration().set(this)
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    override fun init() {
        super.init()

        // The extra must be present: casting a missing (null) extra to this non-null type throws.
        displayableGeniusCartData =
            intent.getSerializableExtra(ARG_LANDING_DATA) as DisplayableGeniusCartData
        showLanding()

        bottomSheetBehavior = BottomSheetBehavior.from(findViewById<View>(R.id.cvBottomSheetContent))
        bottomSheetBehavior.addBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any path that hides the sheet ends up here, so hideBottomSheet works as the
                // screen's exit.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    finish()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })

        // Once the sheet has been measured, use its height as peek height and slide it in (only once)
        findViewById<ViewGroup>(R.id.cvBottomSheetContent).viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                bottomSheetBehavior.peekHeight = findViewById<View>(R.id.cvBottomSheetContent).height
                showBottomSheet()

                findViewById<ViewGroup>(R.id.cvBottomSheetContent).viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun showBottomSheet() {
        // With a height of 600 px, the sheet starts shifted 600 px down and is animated by -600
        // back to 0.
        findViewById<View>(R.id.cvBottomSheetContent).translationY = findViewById<View>(R.id.cvBottomSheetContent).height.toFloat()
        ViewCompat.animate(findViewById<View>(R.id.cvBottomSheetContent)).translationYBy(-findViewById<View>(R.id.cvBottomSheetContent).height.toFloat())
    }

    private fun showLocalityChooser() {
        // The chooser goes on the back stack so that popping it brings back the landing fragment
        // it replaced.
        supportFragmentManager.beginTransaction()
            .replace(R.id.flBottomSheetContent, FragmentGeniusLocalitiesSheet())
            .addToBackStack("LOCATION_FRAGMENT")
            .commitAllowingStateLoss()
    }

    private fun showLanding() {
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flBottomSheetContent,
                FragmentCartGeniusLandingSheet.newInstance(
                    displayableGeniusCartData,
                    selectedLocality
                )
            )
            .commitAllowingStateLoss()
    }

    /**
     * Adding an offer closes the whole screen by hiding the sheet.
     */
    override fun onAddToCart(offer: Offer) {
        hideBottomSheet()
    }

    override fun onSelectLocationClick() {
        showLocalityChooser()
    }

    override fun onDismissLandingBottomSheet() {
        hideBottomSheet()
    }

    override fun onLocationChange(location: Locality) {
        selectedLocality = location
        // Popping alone would restore the old landing fragment, so a new one is built with the
        // updated locality.
        supportFragmentManager.popBackStack()
        showLanding()
    }

    override fun onBackPressedLocation() {
        supportFragmentManager.popBackStack()
        showLanding()
    }

    private fun hideBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun expandBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    /**
     * Back first closes the locality chooser if it is open. Otherwise it hides the sheet, which
     * triggers finish through the sheet callback.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else {
            hideBottomSheet()
        }
    }
}
