/*
 * Shows an accessories overlay as a bottom sheet that slides up over the screen and ends the
 * activity when it is hidden. init reads the AccessoriesOverlayItem passed through getStartIntent,
 * fills the title and sets up the BottomSheetBehavior, whose hidden state triggers finish. Every
 * close path (back, the close icon, a tap outside) only sets the hidden state and leaves finishing
 * to that callback. A remote config flag chooses whether a vertical or a horizontal fragment fills
 * the sheet content.
 */
package ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView

import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

import ro.calmero.android.R
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.AccessoriesOverlayItem
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.horizontal.presentation.view.FragmentAccessoriesOverlayHorizontal
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.overlay.vertical.FragmentAccessoriesOverlayVertical
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.AccessoriesOverlayBottomSheetListener
import ro.calmero.android.views.FontTextView

class ActivityAccessoriesOverlay : EmagActivity(),AccessoriesOverlayBottomSheetListener{

    /**
     * Read once when the activity instance is constructed, so the chosen fragment stays fixed for
     * this instance even if the config value changes later.
     */
    private val isExtendAddToCartModalEnable = Injection.provideRemoteConfigAdapter().getBoolean(
        "is_extend_add_to_cart_modal_enable"
    )
    private lateinit var bottomSheetBeh: BottomSheetBehavior<View>

    private var accessoriesItem: AccessoriesOverlayItem? = null

    companion object {
        const val KEY_ACCESSORIES_ITEM = "KEY_ACCESSORIES_ITEM"
        const val KEY_PRODUCT_MODEL = "KEY_PRODUCT"

        /**
         * init reads the item back from the extras under this same key.
         */
        fun getStartIntent(ctx: Context, accessoriesItem: AccessoriesOverlayItem): Intent {
            return Intent(ctx, ActivityAccessoriesOverlay::class.java).apply {
                putExtra(KEY_ACCESSORIES_ITEM, accessoriesItem)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_accessories_overlay)
        NavUtil.getBottomSheetBehaviorDefaultStatusBarConfiguration().set(this)
        // Replaces the default window transition with short fades, and finish applies the same
        // pair when the activity closes.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
        showAccessories(isExtendAddToCartModalEnable)
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)

    }

    /**
     * Back does not finish directly: hiding the sheet lets the state callback call finish once the
     * sheet reaches STATE_HIDDEN.
     */
    override fun onBackPressed() {
        hideBottomSheet()
    }

    override fun init() {
        super.init()
        accessoriesItem = intent?.extras?.getParcelable(KEY_ACCESSORIES_ITEM)

        findViewById<FontTextView>(R.id.tvTitle).text =
            accessoriesItem?.recommendations?.scenarioName

        bottomSheetBeh = BottomSheetBehavior.from(findViewById(R.id.cvBottomSheetContent))
        bottomSheetBeh.addBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // hide the modal
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        finish()
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {

                }
            })

        bottomSheetBeh.state = BottomSheetBehavior.STATE_EXPANDED

        // Waits for a layout pass in which the card has a real height. It then sets the peek
        // height to that height so the collapsed sheet shows the whole card, starts the slide-in,
        // and removes itself so this runs only once.
        findViewById<CardView>(R.id.cvBottomSheetContent).viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val cvBottomSheetContent = findViewById<CardView>(R.id.cvBottomSheetContent)
                    val height = cvBottomSheetContent.height
                    bottomSheetBeh.peekHeight = height
                    // show bottom sheet from bottom to top
                    showBottomSheet()
                    cvBottomSheetContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        )
    }

    override fun setListeners() {
        super.setListeners()
        // hide the modal on touch outside
        findViewById<CoordinatorLayout>(R.id.clParent).setOnClickListener { hideBottomSheet() }
        findViewById<ImageView>(R.id.ivClose).setOnClickListener { hideBottomSheet() }
    }

    private fun showBottomSheet() {
        // Moves the card down by its own height and then animates it back by the same amount. For
        // a 600px card, translationY is set to 600 and animated to 0, so the card appears to rise
        // from the bottom.
        findViewById<CardView>(R.id.cvBottomSheetContent).translationY =
            findViewById<CardView>(R.id.cvBottomSheetContent).height.toFloat()

        ViewCompat.animate(findViewById<CardView>(R.id.cvBottomSheetContent)).translationYBy(
            -findViewById<CardView>(R.id.cvBottomSheetContent).height.toFloat()
        )
    }

    override fun hideBottomSheet() {
        bottomSheetBeh.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun showAccessories(showExtended: Boolean) {

        // Reads accessoriesItem, which init sets, so init must run before this call.
        // commitAllowingStateLoss lets the replace go through even if the activity state has
        // already been saved.
        val trans = supportFragmentManager.beginTransaction()
        // true passes only the recommendations and the product to the vertical fragment. false
        // passes the whole item, including the selected services and the line id, to the
        // horizontal one.
        val fragment = when (showExtended) {
            true -> {
                FragmentAccessoriesOverlayVertical.newInstance(
                    accessoriesItem?.recommendations,
                    accessoriesItem?.product
                )
            }
            false -> FragmentAccessoriesOverlayHorizontal.newInstance(accessoriesItem)
        }
        trans.replace(
            R.id.flBottomSheetContent,
            fragment
        ).commitAllowingStateLoss()
    }
}
