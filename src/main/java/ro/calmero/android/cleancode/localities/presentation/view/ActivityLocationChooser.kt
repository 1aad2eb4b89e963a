/*
 * Shows a bottom sheet in which the user picks a region or postal code from ViewPager tabs, then a
 * locality from a fragment laid over the pager, and returns the picks as an activity result.
 * getStartIntent packs the options into extras, and init reads them, sets the page count and wires
 * up the sheet, pager, tabs and click listeners. The fragments report picks through the listener
 * callbacks, which write the shared selectedRegion, selectedPostalCode and selectedLocality
 * fields. A finished pick or a close hides the sheet, and the STATE_HIDDEN callback then calls
 * dismiss, which ends the activity.
 */
package ro.calmero.android.cleancode.localities.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.ViewPager2BottomSheetBehaviour
import com.google.android.material.tabs.TabLayout
import ro.calmero.android.R
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Locality
import ro.calmero.android.cleancode.delivery_v2._location.data.model.PostalCode
import ro.calmero.android.cleancode.delivery_v2._location.data.model.Region
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.localities.util.isPostalCodeSelectionEnabled
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.utils.ImeUtils
import ro.calmero.android.x_base.BaseActivity
import ro.calmero.android.x_base.BaseFragment

class ActivityLocationChooser : BaseActivity(), FragmentChooseRegion.RegionItemListener,
    FragmentChoosePostalCode.PostalCodeItemListener, FragmentChooseLocality.LocalityItemListener {

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout
    private lateinit var llBottomSheetContent: LinearLayout
    private lateinit var flContainer: FrameLayout
    private lateinit var tvTitle: AppCompatTextView
    private lateinit var ivBack: AppCompatImageView
    private lateinit var ivClose: AppCompatImageView
    private lateinit var clParent: CoordinatorLayout
    /**
     * Pager page last shown, kept so the title can be restored when the locality fragment is
     * popped.
     */
    private var lastSelectedTab: Int = 0

    private var offerIds: HashMap<String, String>? = null
    private var onlyUsePickupLocations: Boolean = false
    private var selectedRegion: Region? = null
    private var selectedPostalCode: PostalCode? = null
    private var selectedLocality: Locality? = null
    /**
     * When true, a postal code pick ends the flow at once with RESULT_OK instead of opening the
     * locality list.
     */
    private var shouldSkipLocalityAfterPostalCodeSelection = false
    private lateinit var bottomSheetBeh: ViewPager2BottomSheetBehaviour

    private var pagerAdapter: PagerAdapter? = null
    /**
     * Set to 1 or 2 by initFlavourSpecific, which must run before the PagerAdapter is built
     * because the adapter takes this value as its page count.
     */
    private var viewPagerCount: Int = 0

    /**
     * Forwards the scrolling view reported by a fragment to the bottom sheet behaviour.
     */
    override fun updateScrollingChild(rv: View) {
        bottomSheetBeh.updateScrollingChild(rv)
    }

    override fun onRegionSelected(region: Region) {
        selectedRegion = region
        // Region and postal code exclude each other, so the result never carries both from the
        // same pick.
        selectedPostalCode = null
        showLocalitiesFragment()
    }

    override fun onPostalCodeSelected(postalCode: PostalCode) {
        selectedPostalCode = postalCode
        selectedRegion = null
        if (shouldSkipLocalityAfterPostalCodeSelection) {
            // The result intent holds the postal code with a null region and whatever locality was
            // picked before.
            setResult(RESULT_OK, resultIntent)
            hideBottomSheet()
        } else {
            showLocalitiesFragment()
        }
    }

    override fun onLocalitySelected(locality: Locality) {
        selectedLocality = locality
        setResult(RESULT_OK, resultIntent)
        hideBottomSheet()
    }

    override fun onLocalitiesEmpty() {
        hideLocalitiesFragment()
    }

    override fun getLayoutResId(): Int {
        return R.layout.activity_location_chooser
    }

    override fun getThemeResId(): Int {
        return R.style.AppTheme_Transparent_NoActionBar
    }

    /**
     * Builds a new intent on each read from the current selections, so it must be read after the
     * selected fields are set; any of the three extras may be null.
     */
    private val resultIntent: Intent
        get() {
            val resultIntent = Intent()
            resultIntent.putExtra(KEY_REGION, selectedRegion)
            resultIntent.putExtra(KEY_POSTAL_CODE, selectedPostalCode)
            resultIntent.putExtra(KEY_LOCALITY, selectedLocality)
            return resultIntent
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Uses the same fade animations as finish, so the sheet fades in and out.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
        NavUtil.getBottomSheetBehaviorDefaultStatusBarConfiguration().set(this)
    }

    override fun linkUI() {
        super.linkUI()
        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tabLayout)
        llBottomSheetContent = findViewById(R.id.llBottomSheetContent)
        flContainer = findViewById(R.id.flContainer)
        tvTitle = findViewById(R.id.tvTitle)
        ivBack = findViewById(R.id.ivBack)
        ivClose = findViewById(R.id.ivClose)
        clParent = findViewById(R.id.clParent)
        // Pads the sheet content by the top system bar inset, so that content stays below the
        // status bar when the sheet is expanded.
        EdgeToEdge.applySystemBarTopInsetsPadding(llBottomSheetContent)
    }

    @Suppress("UNCHECKED_CAST")
    override fun init() {
        super.init()

        val bundle = intent.extras
        var region: Region? = null
        var allowPostalCodeSelection = false
        var isPostalCodeSelectionDefault = false
        if (bundle != null) {
            onlyUsePickupLocations = bundle.getBoolean(KEY_USE_ONLY_PICKUP_LOCATIONS, false)
            // Unchecked cast; a missing extra gives null offerIds, which the fragments receive as
            // null.
            offerIds = bundle.getSerializable(KEY_OFFER_IDS) as HashMap<String, String>?
            region = bundle.getSerializable(KEY_REGION) as Region?
            allowPostalCodeSelection = bundle.getBoolean(KEY_ALLOW_POSTAL_CODE_SELECTION, false)
            isPostalCodeSelectionDefault =
                bundle.getBoolean(KEY_IS_POSTAL_CODE_SELECTION_DEFAULT, false)
            shouldSkipLocalityAfterPostalCodeSelection =
                bundle.getBoolean(KEY_SHOULD_SKIP_LOCALITY_AFTER_POSTAL_CODE_SELECTION, false)
        }

        // Initialize location type: postal code or locality
        initFlavourSpecific(allowPostalCodeSelection)

        // init bottom sheet
        bottomSheetBeh = ViewPager2BottomSheetBehaviour.from(llBottomSheetContent)
        // Hiding the sheet is the only path in this class that calls dismiss, so close, outside
        // taps and finished picks all end here.
        bottomSheetBeh.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })

        // init pager stuff
        val pagerFm = supportFragmentManager
        pagerAdapter = PagerAdapter(pagerFm, this, viewPagerCount, offerIds, onlyUsePickupLocations)
        viewPager.adapter = pagerAdapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                // Posted so it runs after the page change has been handled, not during the
                // callback.
                viewPager.post { bottomSheetBeh.updateScrollingChild() }
                lastSelectedTab = position
                updateTitle(position)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        tabLayout.setupWithViewPager(viewPager)
        // Runs once after the first layout, when the content height is known: the peek height
        // becomes the full height, so the collapsed sheet shows all of it.
        llBottomSheetContent.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    bottomSheetBeh.setPeekHeight(llBottomSheetContent.height)
                    showBottomSheet()
                    // Removed so later layouts don't reset the peek height or replay the entrance
                    // animation.
                    llBottomSheetContent.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        setListeners()
        // A region passed in the start intent skips the first page and opens its locality list at
        // once.
        region?.let { onRegionSelected(it) }

        /*
           If viewPagerCount == 2, this means that postal code selection is enabled.
           And isPostalCodeSelectionDefault is true if default tab should be set to position 1 which is 'choose postal code'
         */
        if (viewPagerCount == 2 && isPostalCodeSelectionDefault) {
            // Page 1 exists only when two pages were set up, so this guard prevents setting a page
            // that does not exist.
            viewPager.currentItem = 1
        }
    }

    private fun initFlavourSpecific(allowPostalCodeSelection: Boolean) {
        viewPagerCount =
            if (allowPostalCodeSelection && isPostalCodeSelectionEnabled()) {
                tabLayout.visibility = View.VISIBLE
                2
            } else {
                1
            }
    }

    /**
     * Positions 0 and 1 are pager pages; 2 marks the locality list. Any other value also falls
     * back to the locality title.
     */
    private fun updateTitle(position: Int) {
        tvTitle.setText(
            when(position) {
                0 -> R.string.choose_region
                1 -> R.string.choose_postal_code
                2 -> R.string.choose_locality
                else -> R.string.choose_locality
            }
        )
    }

    private fun showBottomSheet() {
        // Starts the sheet one full height below its place, then animates it up by that height
        // back to 0. With a height of 800 px, translationY goes from 800 to 0.
        llBottomSheetContent.translationY = llBottomSheetContent.height.toFloat()
        ViewCompat.animate(llBottomSheetContent)
            .translationYBy(-llBottomSheetContent.height.toFloat())
    }

    private fun hideBottomSheet() {
        bottomSheetBeh.state = BottomSheetBehavior.STATE_HIDDEN
    }

    private fun expandBottomSheet() {
        bottomSheetBeh.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun setListeners() {
        // A tap on the parent outside the sheet closes it, the same as the close button.
        clParent.setOnClickListener { hideBottomSheet() }
        ivBack.setOnClickListener { onBackPressed() }

        ivClose.setOnClickListener { hideBottomSheet() }
    }

    private fun showLocalitiesFragment() {
        // Nothing to list localities for until a region or postal code is chosen.
        if (selectedRegion == null && selectedPostalCode == null) return

        // On the postal code path the region is null, so 0 is passed as the region id together
        // with the postal code.
        val fragment = FragmentChooseLocality.newInstance(
            selectedRegion?.id ?: 0, offerIds, onlyUsePickupLocations, selectedPostalCode
        )

        // Added to the back stack so that onBackPressed can detect it and hideLocalitiesFragment
        // can remove it with popBackStack. commitAllowingStateLoss lets the commit go through even
        // after state was saved.
        supportFragmentManager
            .beginTransaction()
            .add(R.id.flContainer, fragment)
            .addToBackStack("LOCATION_FRAGMENT")
            .commitAllowingStateLoss()

        flContainer.visibility = View.VISIBLE
        viewPager.visibility = View.GONE
        // Expanded because the locality list replaces the pager in the sheet.
        expandBottomSheet()
        updateTitle(2)
    }

    private fun hideLocalitiesFragment() {
        flContainer.visibility = View.GONE
        viewPager.visibility = View.VISIBLE
        // Pops the locality fragment added by showLocalitiesFragment, which returns the user to
        // the pager page they left.
        supportFragmentManager.popBackStack()
        bottomSheetBeh.updateScrollingChild()
        updateTitle(lastSelectedTab)
    }

    private fun dismiss() {
        // RESULT_CANCELED is set here only when neither a locality nor a postal code was picked. A
        // region alone counts as cancelled; otherwise the result set earlier stays.
        if (selectedLocality == null && selectedPostalCode == null) setResult(RESULT_CANCELED)
        // Hides the soft keyboard before finishing, using flContainer as the view.
        ImeUtils.hideIme(flContainer)
        finish()
    }

    override fun onBackPressed() {
        // A back stack entry means the locality list is showing, so back returns to the pager
        // instead of closing.
        if (supportFragmentManager.backStackEntryCount > 0) {
            expandBottomSheet()
            hideLocalitiesFragment()
        } else hideBottomSheet()
    }

    override fun finish() {
        super.finish()

        // Applied after super.finish so the exit uses the same fade as the entry.
        overridePendingTransition(R.anim.fade_in_100, R.anim.fade_out_100)
    }

    /**
     * Serves the region page at position 0 and the postal code page at every other position; with
     * a count of 1 only the region page exists.
     */
    private class PagerAdapter(
        fm: FragmentManager,
        private val ctx: Context,
        private val count: Int,
        private val offerIds: HashMap<String, String>?,
        private val onlyUsePickupLocations: Boolean
    ) : FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): BaseFragment {
            return when (position) {
                0 -> FragmentChooseRegion.newInstance(offerIds, onlyUsePickupLocations)
                else -> FragmentChoosePostalCode.newInstance(if (onlyUsePickupLocations) offerIds ?: HashMap() else offerIds)
            }
        }

        override fun getCount(): Int {
            return count
        }

        /**
         * Supplies the tab labels that setupWithViewPager shows on the tabs.
         */
        override fun getPageTitle(position: Int): String {
            return when (position) {
                0 -> ctx.resources.getString(R.string.region)
                else -> ctx.resources.getString(R.string.postal_code)
            }
        }
    }

    companion object {
        private const val KEY_OFFER_IDS = "KEY_OFFER_IDS"
        /**
         * KEY_REGION serves as both an input extra and a result extra; KEY_POSTAL_CODE and
         * KEY_LOCALITY are result extras read by the caller.
         */
        const val KEY_REGION = "KEY_REGION"
        const val KEY_POSTAL_CODE = "KEY_POSTAL_CODE"
        const val KEY_LOCALITY = "KEY_LOCALITY"
        private const val KEY_USE_ONLY_PICKUP_LOCATIONS = "KEY_USE_ONLY_PICKUP_LOCATIONS"
        private const val KEY_ALLOW_POSTAL_CODE_SELECTION = "KEY_ALLOW_POSTAL_CODE_SELECTION"
        private const val KEY_IS_POSTAL_CODE_SELECTION_DEFAULT =
            "KEY_IS_POSTAL_CODE_SELECTION_DEFAULT"
        private const val KEY_SHOULD_SKIP_LOCALITY_AFTER_POSTAL_CODE_SELECTION =
            "KEY_SHOULD_SKIP_LOCALITY_AFTER_POSTAL_CODE_SELECTION"

        /**
         * JvmOverloads generates Java overloads for the trailing default parameters, so Java
         * callers can leave them out.
         */
        @JvmStatic
        @JvmOverloads
        fun getStartIntent(
            ctx: Context, offerIds: HashMap<String, String>? = null,
            region: Region? = null,
            onlyPickupLocations: Boolean = false,
            allowPostalCodeSelection: Boolean = false,
            isPostalCodeSelectionDefault: Boolean = false,
            shouldSkipLocalityAfterPostalCodeSelection: Boolean = false
        ): Intent {
            val transition = Intent(ctx, ActivityLocationChooser::class.java)
            transition.putExtra(KEY_OFFER_IDS, offerIds)
            transition.putExtra(KEY_REGION, region)
            transition.putExtra(KEY_USE_ONLY_PICKUP_LOCATIONS, onlyPickupLocations)
            transition.putExtra(KEY_ALLOW_POSTAL_CODE_SELECTION, allowPostalCodeSelection)
            transition.putExtra(
                KEY_IS_POSTAL_CODE_SELECTION_DEFAULT,
                isPostalCodeSelectionDefault
            )
            transition.putExtra(
                KEY_SHOULD_SKIP_LOCALITY_AFTER_POSTAL_CODE_SELECTION,
                shouldSkipLocalityAfterPostalCodeSelection
            )
            return transition
        }
    }
}
