/*
 * Runs a categories screen as the view half of a presenter contract. initModel builds
 * PresenterCategoriesNew and starts it, and the presenter then drives the screen through
 * setViewPagerData, showSiblings, showRecentlyViewedCategories, setTitle and toggleLoadingView.
 * Sibling category pages sit in a ViewPager whose adapter is created in initViewHelpers and
 * attached in setupView. The siblings list, the recently viewed list and pager pages all funnel
 * clicks into openDeeplinkAndSaveCategory. The presenter field is assigned only through
 * setPresenter, so any presenter call made before that throws; onDestroy is the only caller that
 * checks isInitialized.
 */
package ro.calmero.android.cleancode.categories_new.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode.categories_new.domain.model.CategoriesWidgetsTypes
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryNew
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPageData
import ro.calmero.android.cleancode.categories_new.domain.model.CategoryPagerListener
import ro.calmero.android.cleancode.categories_new.presentation.ContractCategoriesNew
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesRecentlyViewedView
import ro.calmero.android.cleancode.categories_new.presentation.categories.view.CategoriesSiblingsListingView
import ro.calmero.android.cleancode.categories_new.presentation.presenter.PresenterCategoriesNew
import ro.calmero.android.cleancode.categories_new.presentation.view.adapter.SiblingsFragmentStatePagerAdapter
import ro.calmero.android.cleancode.edgetoedge.applySystemBarTopInsetsPadding
import ro.calmero.android.cleancode.edgetoedge.fitChildToSystemBarHeight
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.search.visual_search.domain.model.VisualSearchArgs
import ro.calmero.android.cleancode.search.visual_search.presentation.ActivityVisualSearchTakePicture
import ro.calmero.android.cleancode.ui.CommonSearchBarClickListener
import ro.calmero.android.cleancode.ui.ViewCommonSearchBar
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.deeplinks.isListingDeepLink
import ro.calmero.android.holders.Notifications
import ro.calmero.android.materialdesign.ProgressWheel
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.VisualSearchZone
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData

class FragmentCategoriesNew : NavigatingEmagFragment(),
        ContractCategoriesNew.View,
        CategoriesSiblingsListingView.SiblingsCategoryListingCallback,
        CategoriesRecentlyViewedView.CategoriesViewedListener,
        CategoryPagerListener {
    /**
     * The ViewPager keeps OFFSCREEN_PAGE_LIMIT pages alive on each side of the current page.
     * newInstance stores Args as fragment arguments so they survive recreation.
     */
    companion object {
        const val OFFSCREEN_PAGE_LIMIT = 3
        fun newInstance(args: Args) = FragmentCategoriesNew().apply { arguments = args.toBundle() }
    }

    /**
     * Navigation arguments for the screen. Left at its defaults, an Args instance shows the search
     * bar and carries no category, referers or banner tracking.
     */
    data class Args(
        val categorySefName: String? = null,
        val referer: String? = null,
        val ref: String? = null,
        val showSearchBar: Boolean = true,
        val bannerTrackingData: BannerTrackingData? = null,
    ) {
        /**
         * These keys must match the ones read in fromBundle, or values silently come back as null
         * or false.
         */
        fun toBundle() = Bundle().apply {
            putString("keyReferer", referer)
            putString("keyRef", ref)
            putString("keyCategorySefName", categorySefName)
            putBoolean("keyShowSearchBar", showSearchBar)
            putSerializable("keyBannerTrackingData", bannerTrackingData)
        }

        companion object {
            /**
             * A null bundle yields Args() with showSearchBar true. A non-null bundle that lacks
             * keyShowSearchBar reads false, because Bundle.getBoolean defaults to false, and that
             * makes the screen show the toolbar instead of the search header.
             */
            fun fromBundle(bundle: Bundle?): Args = bundle?.let {
                Args(
                    categorySefName = it.getString("keyCategorySefName"),
                    referer = it.getString("keyReferer"),
                    ref = it.getString("keyRef"),
                    showSearchBar = it.getBoolean("keyShowSearchBar"),
                    bannerTrackingData = it.getSerializable("keyBannerTrackingData") as BannerTrackingData?,
                )
            } ?: Args()
        }
    }

    /**
     * Built lazily, so arguments are read on first use rather than at construction, when they are
     * not yet set.
     */
    private val safeArgs by lazy { Args.fromBundle(arguments) }
    private lateinit var presenter: ContractCategoriesNew.Presenter
    private var viewPagerAdapter: SiblingsFragmentStatePagerAdapter? = null
    /**
     * Index of the last ITEM page the user landed on. It stays -1 until an ITEM page is selected,
     * and openDeepLinkFromPage jumps back to it.
     */
    private var lastItemPagePos = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Must be set before the base onCreateView inflates the layout.
        statusBarConfiguration = NavUtil.getBottomNavDefaultStatusBarConfiguration(context)
        return super.onCreateView(
            inflater,
            container,
            savedInstanceState,
            R.layout.fragment_categories_new,
        )
    }

    // CATEGORIES SIBLINGS CALLBACK
    override fun onSiblingSelected(selected: CategoryNew, prev: CategoryNew?) {
        presenter.onSiblingSelected(selected, prev)
    }

    // CATEGORIES RECENTLY VIEWED
    override fun onRecentlyViewedCategoryClick(category: CategoryNew) =
        openDeeplinkAndSaveCategory(category)

    override fun onRecentlyViewedCategoryDeleted(category: CategoryNew?) =
        presenter.onDeleteCategory(category)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needs the presenter to have been assigned through setPresenter by this point, since the
        // field is lateinit.
        presenter.updateSearchBarPlaceholder()
    }

    override fun setupView(view: View) {
        super.setupView(view)
        view.applyInsets()
        view.findViewById<View>(R.id.appBarLayout).applySystemBarTopInsetsPadding()
        view.findViewById<ViewCommonSearchBar>(R.id.viewHomeSearch).setClickListener(object :
            CommonSearchBarClickListener {
            override fun onViewClicked() {
                startSearchScreen()
            }

            override fun onCameraClicked() {
                TrackingManager.trackCameraIcon(
                    zone = VisualSearchZone.SEARCH_BAR,
                    referer = RefererTrackerLinks.DEPARTMENTS_NAVIGATION_VISUAL_SEARCH.value,
                )
                startActivity(
                    ActivityVisualSearchTakePicture.getStartIntent(
                        context = requireActivity(),
                        VisualSearchArgs(
                            zone = VisualSearchZone.SEARCH_BAR,
                            referer = RefererTrackerLinks.DEPARTMENTS_NAVIGATION_VISUAL_SEARCH.value,
                        ),
                    ),
                )
            }
        })
        // Both custom views report clicks back to this fragment through its callback interfaces.
        view.findViewById<CategoriesSiblingsListingView>(R.id.cvSiblingsListing)
            .callback = this
        view.findViewById<CategoriesRecentlyViewedView>(R.id.cvCategoriesRecentlyViewed)
            .callback = this
        // initViewPager reads viewPagerAdapter once, so the adapter must already exist when
        // setupView runs, or the pager stays without one.
        initViewPager(view.findViewById(R.id.viewPager))
    }

    private fun View.applyInsets() {
        // Sizes scrimView inside flContent to the system bar height for edge-to-edge drawing.
        this.findViewById<View>(R.id.flContent).fitChildToSystemBarHeight(
            this.findViewById(R.id.scrimView),
        )
    }

    override fun setupToolbar(view: View) {
        super.setupToolbar(view)
        // The search header and the toolbar are mutually exclusive. With showSearchBar true,
        // displayOptionsMenu is false, so the header shows and the toolbar is hidden; with false
        // it is the reverse.
        val displayOptionsMenu = displayOptionsMenu()
        view.findViewById<View>(R.id.groupSearchHeader).isVisible = !displayOptionsMenu
        view.findViewById<View>(R.id.toolbar).isVisible = displayOptionsMenu
    }

    override fun displayOptionsMenu() = !safeArgs.showSearchBar

    override fun initModel() {
        super.initModel()
        // These checks are passed as categoriesResponseChecks, while the other response and
        // failure checks wrap the base fragment's callbacks.
        val responseChecks = RemoteResponseChecks(object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                // A null error string counts as empty, so only a non-empty error notification
                // shows the unavailable-categories dialog.
                if (notifications.error.orEmpty().isNotEmpty()) {
                    showUnavailableCategoriesError()
                }
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity { activity ->
                    activity.checkForCriticalNotifications(response)
                }
            }
        })
        runWithCallbacks { notifiCallback, errorCallback ->
            PresenterCategoriesNew(
                view = this,
                safeArgs = safeArgs,
                screenWidth = this.screenWidth,
                categoriesResponseChecks = responseChecks,
                responseChecks = RemoteResponseChecks(notifiCallback),
                failureChecks = RemoteFailureChecks(errorCallback),
                remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
            ).start()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Lets the presenter refresh when the screen comes back from the background.
        presenter.restart()
    }

    override fun initViewHelpers() {
        super.initViewHelpers()
        viewPagerAdapter = SiblingsFragmentStatePagerAdapter(
            childFragmentManager,
            safeArgs.bannerTrackingData,
            safeArgs.referer,
        )
    }

    override fun isActive(): Boolean = isPresented()

    override fun setPresenter(presenter: ContractCategoriesNew.Presenter) {
        this.presenter = presenter
    }

    override fun updateSearchBarPlaceholder(placeholder: String) {
        view?.findViewById<ViewCommonSearchBar>(R.id.viewHomeSearch)
            ?.setSearchBarText(placeholder)
    }

    override fun showUnavailableCategoriesError() {
        // Confirming the dialog presses back to leave the screen. The presenter is torn down right
        // after the dialog is shown, not when it is dismissed.
        showAlertDialog(getString(R.string.unavailable_products)) {
            runWithActivity { it.onBackPressed() }
        }

        presenter.onDestroy()
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }

    override fun setViewPagerData(data: List<CategoryPageData>) {
        // Equal data leaves the adapter untouched. New data first records the pager's current
        // position, -1 if there is no view, as the adapter's default position, and clears
        // hasPageSelected before the swap.
        if (data != viewPagerAdapter?.data) {
            viewPagerAdapter?.also { adapter ->
                adapter.viewPagerInternalDefaultPos = view?.findViewById<ViewPager>(R.id.viewPager)?.currentItem ?: -1
                adapter.hasPageSelected = false
                adapter.setNewData(data)
            }
        }
        // Runs even when the data did not change: the first page whose category is marked selected
        // updates the presenter's referer to that category's url and is scrolled to.
        data.firstOrNull { it.category?.isSelected.normalize() }?.category?.let {
            presenter.updateReferer(it.url)
            selectPage(it)
        }
    }

    private fun initViewPager(viewPager: ViewPager) {
        viewPager.adapter = viewPagerAdapter
        viewPager.offscreenPageLimit = OFFSCREEN_PAGE_LIMIT
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Marks that a real page selection happened, which the adapter can read after
            // setNewData reset the flag.
            override fun onPageSelected(position: Int) {
                viewPagerAdapter?.hasPageSelected = true

                // pages that are not ITEM categories open their deeplink on swipe
                val type = viewPagerAdapter?.data?.get(position)?.category?.type
                // Example: with pages [ITEM, ITEM, other], swiping from 1 to 2 sends page 2's
                // category to openDeepLinkFromPage. That snaps the pager back to 1 and opens the
                // deeplink, so non-ITEM pages act as links rather than destinations.
                if (type == CategoriesWidgetsTypes.ITEM) {
                    lastItemPagePos = position
                } else {
                    viewPagerAdapter?.data?.get(position)?.category?.let { openDeepLinkFromPage(it) }
                }
            }
        })
    }

    override fun selectPage(category: CategoryNew) {
        // only ITEM categories are selected in the pager
        if (category.type != CategoriesWidgetsTypes.ITEM) return
        // Matches pages by category id. An unknown id gives -1 from indexOfFirst, which takeIf
        // drops, so nothing moves. The jump is not animated; if the position changes,
        // onPageSelected still fires.
        viewPagerAdapter?.data?.indexOfFirst { it.category?.id == category.id }?.takeIf { it >= 0 }
            ?.let { index ->
                view?.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(index, false)
            }
    }

    override fun toggleLoadingView(show: Boolean) {
        view?.findViewById<ProgressWheel>(R.id.loadingView)?.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    override fun setTitle(title: String) {
        view?.findViewById<Toolbar>(R.id.toolbar)?.title = title
    }

    override fun showSiblings(siblings: List<CategoryNew>) {
        view?.findViewById<CategoriesSiblingsListingView>(R.id.cvSiblingsListing)?.apply {
            // An empty list hides the view but is still bound, clearing its old contents.
            visibility = siblings.isNotEmpty().toVisibility()
            bind(siblings)
        }
    }

    /* RECENTLY VIEWED */
    override fun showRecentlyViewedCategories(categories: List<CategoryNew>) {
        view?.findViewById<CategoriesRecentlyViewedView>(R.id.cvCategoriesRecentlyViewed)?.apply {
            visibility = if (categories.isNotEmpty()) View.VISIBLE else View.GONE
            bind(categories)
        }
    }

    override fun removeRecentlyViewedCategories() {
        view?.findViewById<CategoriesRecentlyViewedView>(R.id.cvCategoriesRecentlyViewed)?.apply {
            // Only hides the view; the bound categories are left as they were.
            visibility = View.GONE
        }
    }

    private fun startSearchScreen() {
        runWithContext {
            // Records the search start before opening search, using the same referer as the
            // toolbar search icon.
            TrackingManager.trackStartSearchAction(
                ctx = it,
                searchVariant = "Search bar",
            )
            openSearchActivity(RefererTrackerLinks.DEPARTMENTS_NAVIGATION_VISUAL_SEARCH.value)
        }
    }

    override fun getRefererWithNavRef(navRef: String?): String =
        presenter.getRefererWithNavRef(navRef)

    /*SIBLINGS VIEW_PAGER START CALLBACK*/
    override fun onCategoryPageLoad(siblings: List<CategoryNew>) {
        // Pager pages report their siblings here once loaded, and the presenter decides what
        // showSiblings receives.
        presenter.updateSiblings(siblings)
    }

    /*SIBLINGS VIEW_PAGER OPEN DEEPLINK CALLBACK*/
    override fun openDeeplink(category: CategoryNew) {
        openDeeplinkAndSaveCategory(category)
    }

    /*SIBLINGS VIEW_PAGER OPEN ITEMS DEEPLINK CALLBACK*/
    override fun openDeepLinkFromPage(category: CategoryNew) {
        // Returns to the last ITEM page before leaving, so coming back does not land on a link
        // page.
        view?.findViewById<ViewPager>(R.id.viewPager)?.setCurrentItem(lastItemPagePos, false)
        openDeeplinkAndSaveCategory(category)
    }

    private fun openDeeplinkAndSaveCategory(category: CategoryNew) {
        val uri: Uri = Uri.parse(category.deeplink)
        // Only listing deeplinks are stored as recently viewed. Every category's deeplink is
        // opened, and nothing is opened when no context is attached.
        if (uri.isListingDeepLink()) presenter.saveViewedCategory(category)
        runWithContext {
            DeepLinkHandler.open(
                context = it,
                uriString = category.deeplink,
                addOnlyHomeActivityBackStack = false,
                trackingData = safeArgs.bannerTrackingData,
                referer = getRefererWithNavRef(category.navRef),
            )
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        if (item.itemId == R.id.ivSearch) {
            openSearchActivity(RefererTrackerLinks.DEPARTMENTS_NAVIGATION_VISUAL_SEARCH.value)
            true
        } else {
            super.onOptionsItemSelected(item)
        }
}
