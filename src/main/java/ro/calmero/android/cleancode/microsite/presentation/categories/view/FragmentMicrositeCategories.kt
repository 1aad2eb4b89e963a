/*
 * Shows a microsite's categories as one vertical list that mixes standard and hero product cards,
 * category titles, "more" rows, campaign banners, DFP banners and recommendation carousels, and
 * acts as the view for PresenterMicrositeCategories. initModel builds that presenter with its
 * tasks and starts it; the presenter gets this fragment as its view and fills the list through
 * setData and the section tabs through setSectionTabsData. Clicks from the view holders go to the
 * presenter, which calls back into the navigation, dialog and tracking methods here. Scrolling and
 * item visibility keep a sticky title and the section tabs in step with the list. A tab tap
 * scrolls the list and mutes scroll-driven tab changes for two seconds so the two don't fight.
 * Binding-backed code only works between onCreateView and onDestroyView.
 */
package ro.calmero.android.cleancode.microsite.presentation.categories.view

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.jvm.JvmStatic
import kotlin.math.abs

import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.NavigatingEmagFragment
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideGetMicrositeCategoriesTask
import ro.calmero.android.cleancode._common.di.provideGetMultipleDfpBannersTask
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZonePositionTask
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.screenWidth
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.notification.displayErrors
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.FirebaseValueInListModule
import ro.calmero.android.cleancode._common.utils.ModuleAvailability
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.showDialog
import ro.calmero.android.cleancode._common.viewcomponent.SmoothScrollerLinearLayoutManager
import ro.calmero.android.cleancode.edgetoedge.fitChildToSystemBarHeight
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.home.data.model.TrackableItem
import ro.calmero.android.cleancode.home.presentation.view.adapter.HomeContentAdapter
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.microsite.domain.model.CategoriesNavigationListener
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemCampaignBanner
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryItemTitle
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryMore
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeCategoryNavigation
import ro.calmero.android.cleancode.microsite.domain.model.MicrositeGraphics
import ro.calmero.android.cleancode.microsite.presentation.MicrositeArgs
import ro.calmero.android.cleancode.microsite.presentation.categories.ContractMicrositeCategories
import ro.calmero.android.cleancode.microsite.presentation.categories.presenter.PresenterMicrositeCategories
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.MicrositeCategoriesMoreVH
import ro.calmero.android.cleancode.microsite.presentation.categories.view.adapter.vh.MicrositeCategoriesTitleVH
import ro.calmero.android.cleancode.microsite.util.setGraphics
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.getBottomNavDefaultStatusBarConfiguration
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.details.view.adapter.viewholder.ProductDetailsCampaignBannerVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingDiff
import ro.calmero.android.cleancode.recommendations_v2.domain.model.AddToCartRecommendationsArea
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.databinding.FragmentMicrositeCategoriesBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.Product
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.trackingData.BannerTrackingData
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.cleancode.product.domain.model.listing.MicrositeProductListingData
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH

class FragmentMicrositeCategories : NavigatingEmagFragment(),
    ContractMicrositeCategories.View {

    /**
     * Holds the binding only while a view exists: set in onCreateView and cleared in
     * onDestroyView. The non-null accessor below throws outside that window, so listeners and
     * decorations that read it must run only while the view is alive.
     */
    private var _binding: FragmentMicrositeCategoriesBinding? = null
    private val binding get() = _binding!!

    /**
     * Parsed once, on first access, from the fragment arguments that newInstance sets. Later
     * changes to arguments are not seen.
     */
    private val safeArgs by lazy { MicrositeArgs.fromBundle(arguments) }

    /**
     * Filled only through setPresenter. onRestart checks isInitialized, but the other callers
     * assume it is already set.
     */
    private lateinit var presenter: ContractMicrositeCategories.Presenter

    /**
     * Used by the categories bottom sheet. A category in the section already on screen only moves
     * the tabs. A category from another section opens a fresh MicrositeCategories destination
     * instead.
     */
    private val categoriesNavigationListener = object : CategoriesNavigationListener {
        override fun onCategorySelected(categoryNavigation: MicrositeCategoryNavigation, pos: Int) {
            // For example, picking position 2 of the current section calls
            // selectTabAtPositionWithUpdate(2) and stays here. A category whose parent section id
            // differs navigates away with copied args that carry the new section and position 2.
            if (categoryNavigation.parentSection.id == safeArgs.sectionId) {
                binding.customSectionTabs?.selectTabAtPositionWithUpdate(pos)
            } else {
                val args = safeArgs.copy(
                    sectionId = categoryNavigation.parentSection.id,
                    section = categoryNavigation.parentSection,
                    selectedCategoryPosition = pos,
                )
                runWithContext { context: Context ->
                    findBottomNavigator().navigateUsing(context, BottomDestination.MicrositeCategories, args.toBundle())
                }
            }
        }
    }

    override var screenName: ScreenName? = ScreenName.MicrositeCategories

    /**
     * The same availability module is handed to both recommendation tasks in initModel. It ties
     * them to the Microsite add-to-cart recommendation area.
     */
    private val atcAvailabilityModule: ModuleAvailability =
        FirebaseValueInListModule("add_to_cart_recommendations_widget_areas", AddToCartRecommendationsArea.Microsite.area)

    private val onClickMoreFn: (MicrositeCategoryMore) -> Unit = { item ->
        presenter.onClickSeeMore(item)
    }

    /**
     * Routes the banner click and also tracks it as a promotion click. Both happen only when a
     * context is available.
     */
    private val onBannerSelectedFn: (Banner, position: String) -> Unit = { banner, position ->
        runWithContext { context: Context ->
            presenter.onClickBanner(banner, position)
            presenter.trackPromotionClick(context, banner, position)
        }
    }

    private val onBannerImpressionFn: (Banner, position: String) -> Unit = { banner, position ->
        runWithContext { context ->
            presenter.trackPromotionImpression(context, banner, position)
        }
    }

    /**
     * Product clicks from recommendation carousels open details with no recommendations tracker.
     * Favorite toggles are ignored.
     */
    private val productRecommendationListener = object : ProductRecommendationListener {
        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            presenter.onClickProductView(recProduct, recTracker = null)
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            presenter.onClickAddToCartFromRec(recProduct)
        }

        override fun onFavoriteRecommendationsClick(
            isChecked: Boolean,
            recProduct: ProductRecommendationItem,
            position: Int
        ) = Unit
    }

    /**
     * Closing a recommendations block asks the presenter to drop that item from the list.
     */
    private val onCloseAccessoriesListener: (Recommendations) -> Unit = { item ->
       item?.let { presenter.removeItem(it) }
    }

    /**
     * The title last bound into the sticky header. The scroll listener compares against it so it
     * rebinds only when the section changes. onStop resets it so the header rebinds after the
     * screen comes back.
     */
    private var prevTitleItem: MicrositeCategoryItemTitle? = null

    /**
     * Shared by both product delegators. Every callback gets an adapter position, which the
     * presenter turns back into a product. A null result makes the click do nothing.
     */
    private val productListingListener = object : ProductListingVH.ProductListingListener {

        override fun onClickATC(position: Int) {
            // Add-to-cart builds tracking data with the MICROSITE source area and the current user
            // id. It adds the raw product with its unfair-price flag, then records a product click
            // at the same position.
            presenter.getProductForPosition(position)?.original?.let { product ->
                runWithContext { context: Context ->
                    val data = TrackingData.Builder()
                        .trackableProduct(TrackableProduct.fromProduct(product))
                        .sourceArea(RefererProd.SourceArea.MICROSITE)
                        .userId(presenter.getCurrentUserId())
                        .build()
                    presenter.onClickAddToCart(
                        product,
                        hasUnfairPrice = product.hasUnfairPrice(),
                        trackingData = data
                    )
                    presenter.trackProductClick(context, product, position)
                }
            }
        }

        override fun onClickProduct(position: Int) {
            presenter.onClickItem(position)
        }

        override fun onClickPriceInfo(position: Int) {
            // The price info dialog opens only when the processed prices carry bubble text.
            presenter.getProductForPosition(position)?.core?.processedPrices?.priceInfoBubbleText?.let { bubbleText ->
                runWithContext { context ->
                    showDialog(context, bubbleText)
                }
            }
        }

        override fun onClickSeeDetailsButton(position: Int) {
            // The product's details button decides the action: a deep link goes to the presenter
            // with the original product, Details opens the product like a card click, and
            // Recommendation asks for out-of-stock recommendations. Any other value does nothing.
            presenter.getProductForPosition(position)?.let { product ->
                when (val detailsButton = product.microsite.seeDetailsLabel) {
                    is MicrositeProductListingData.DetailsButtonType.Deeplink -> presenter.onCardsDeeplinkClick(
                        product.original,
                        detailsButton.deeplink.orEmpty()
                    )

                    is MicrositeProductListingData.DetailsButtonType.Details -> presenter.onClickItem(position)
                    is MicrositeProductListingData.DetailsButtonType.Recommendation -> presenter.getRecommendationForOutOfStock(product.original)
                    else -> Unit
                }
            }
        }
    }

    /**
     * Handles non-hero products. Together with the hero delegator below, each ProductListingModel
     * matches exactly one of the two, split on microsite.isHero.
     */
    private val micrositeProductsDelegator = object : ProductListingVH.Delegator(
        listener = productListingListener,
    ) {
        override fun matchesViewType(item: Any): Boolean {
            return item is ProductListingModel && !item.microsite.isHero
        }
    }

    private val micrositeHeroProductsDelegator = object : ProductListingVH.Delegator(
        listener = productListingListener,
    ) {
        init {
            // The Big view type is set first and its id copied into viewType. This makes hero rows
            // use the Big layout's adapter view type instead of the delegator's default.
            viewTypeEnum = ProductListingVH.ViewType.Big
            viewType = viewTypeEnum.id
        }

        override fun matchesViewType(item: Any): Boolean {
            return item is ProductListingModel && item.microsite.isHero
        }
    }

    /**
     * Handed to LiveAdapter with an adapter position. It first tracks that position. It then moves
     * the section tabs only when the presenter maps the position to a tab other than the last one
     * and a tab tap has not paused updates. It uses selectTabAtPosition, not the WithUpdate
     * variant that tab taps and selectTabAtPos use.
     */
    private val onItemVisibleCallback = { pos: Int ->
        if (isActive()) {
            trackItemAtPosition(pos)

            presenter.getIndexOfCurrentlySelectedSectionTab(pos)?.let { tabIndex ->
                if (tabIndex != lastSelectedTabItem && allowSectionTabsUpdates) {
                    binding.customSectionTabs?.selectTabAtPosition(tabIndex)
                    lastSelectedTabItem = tabIndex
                }
            }
        }
    }

    /**
     * Built as a field, so it outlives any single view and is reattached in setupRV. The two
     * recommendation delegators are added later, in initViewHelpers, because they need a context.
     */
    private val listingAdapter: LiveAdapter<DisplayableProductListingItem> =
        LiveAdapter(ProductListingDiff.diffCallback, onItemVisibleCallback)
            .withDelegator(micrositeProductsDelegator)
            .withDelegator(micrositeHeroProductsDelegator)
            .withDelegator(MicrositeCategoriesMoreVH.Delegator(onClickMoreFn))
            .withDelegator(MicrositeCategoriesTitleVH.Delegator { item ->
                presenter.onClickSeeMore(item)
            })
            .withDelegator(ProductDetailsCampaignBannerVH.Delegator())
            .withDelegator(HomeBannerViewHolder.Delegator(onBannerSelectedFn, onBannerImpressionFn))

    /**
     * Sets spacing per item type. Titles get only a top margin. Campaign banners and NewList
     * recommendations get none. Everything else, including other recommendation types, gets the
     * margin on the left, top and right with no bottom margin.
     */
    private val itemDecorator = object : RecyclerView.ItemDecoration() {
        private val margin = 4.toPx()

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            parent.getChildAdapterPosition(view)
                .takeIf { it != RecyclerView.NO_POSITION }
                ?.let { adapterPosition ->
                    val item = listingAdapter.currentList.getOrNull(adapterPosition)
                    when (item) {
                        is MicrositeCategoryItemTitle -> outRect.set(0, margin, 0, 0)
                        is MicrositeCategoryItemCampaignBanner -> outRect.set(0, 0, 0, 0)
                        is Recommendations -> if (item.viewType == RecommendationsViewType.NewList) {
                            outRect.set(0, 0, 0, 0)
                        } else {
                            outRect.set(margin, margin, margin, 0)
                        }

                        else -> outRect.set(margin, margin, margin, 0)
                    }
                }
        }
    }

    /**
     * Index of the tab last chosen, whether by a tap or by scrolling. setSectionTabsData reselects
     * it when tabs are rebuilt.
     */
    private var lastSelectedTabItem = 0
    /**
     * The no-argument Handler posts to the looper of the thread that built the fragment. The
     * runnable therefore runs there and re-enables scroll-driven tab updates.
     */
    private val sectionTabsHandler = Handler()
    private val sectionTabsRunnable = Runnable { allowSectionTabsUpdates = true }
    private var allowSectionTabsUpdates = true

    /**
     * Binds the sticky header above the list. It is created in onViewCreated before setupRV so the
     * scroll listener always finds it once scrolling starts.
     */
    private var stickyCatNameVH: MicrositeCategoriesTitleVH? = null

    override fun displayOptionsMenu() = true
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_microsite_navigation, menu)
    }

    /**
     * The categories navigation action opens the bottom sheet. Any other item falls through to the
     * base class.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.action_categories_navigation) {
            showBottomSheet()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun showBottomSheet() {
        // The sheet lists every section from the arguments. Its listener is set after creation and
        // decides between switching tabs and navigating.
        val bottomSheet = CategoriesNavigationBottomSheet.newInstance(safeArgs.sections)
        bottomSheet.listener = categoriesNavigationListener
        bottomSheet.show(childFragmentManager, "CategoriesNavigationBottomSheet")
    }

    /**
     * Adds one recommendations delegator per view type, NewList and NewATC. Both share the same
     * click, close and tracking listeners.
     */
    override fun initViewHelpers() {
        super.initViewHelpers()
        runWithContext { context ->
            val recommendationsTrackListener =
                DefaultRecTrackingImpl(context, "bf", RefererTrackerLinks.MICROSITE.value, "bf")
            listingAdapter.withDelegator(
                RecommendationsVH.Delegator(
                    recListener = productRecommendationListener,
                    closeRecListener = onCloseAccessoriesListener,
                    trackingListener = recommendationsTrackListener,
                    recViewType = RecommendationsViewType.NewList,
                )
            )
            listingAdapter.withDelegator(
                RecommendationsVH.Delegator(
                    recListener = productRecommendationListener,
                    closeRecListener = onCloseAccessoriesListener,
                    trackingListener = recommendationsTrackListener,
                    recViewType = RecommendationsViewType.NewATC,
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created before setupRV, which installs the scroll listener that binds titles into this
        // holder. A tap on the sticky title opens "see more" for that title, like a tap on a title
        // row.
        stickyCatNameVH =
            MicrositeCategoriesTitleVH(binding.stickyTitleView.root) {
                presenter.onClickSeeMore(it)
            }
        setupRV(view)
    }

    override fun setupView(view: View) {
        super.setupView(view)
        applyInsets(view)
    }

    private fun applyInsets(view: View) {
        val contentWrapper = view.findViewById<View>(R.id.flContent)
        val scrimOverlay = view.findViewById<View>(R.id.scrimView)
        // Lets the content wrapper size the scrim overlay to the system bar height.
        contentWrapper.fitChildToSystemBarHeight(scrimOverlay)
    }

    override fun initModel() {
        super.initModel()
        // A missing section is passed to the presenter as -1.
        val sectionId = safeArgs.section?.id ?: -1
        // Only the categories task uses these checks. Notifications are shown as errors with a
        // callback that presses back, and critical notifications are handed to the activity.
        val notificationCallback = RemoteResponseChecks(object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                runWithActivity { activity ->
                    notifications.displayErrors(activity) {
                        activity.onBackPressed()
                    }
                }
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity {
                    it.checkForCriticalNotifications(response)
                }
            }
        })
        runWithCallbacks { checksCallback, errorsCallback ->
            val checks = RemoteResponseChecks(checksCallback)
            val failureChecks = RemoteFailureChecks(errorsCallback)
            // The presenter receives this fragment as its view and is started right away. The
            // instance is not stored here; the field is filled through setPresenter.
            PresenterMicrositeCategories(
                this,
                provideGetMicrositeCategoriesTask(notificationCallback, failureChecks),
                provideGetMultipleDfpBannersTask(),
                provideGetUserTaskRX(),
                provideAddProductToCartTaskRX(checks, failureChecks),
                provideGetRecommendationsByZoneTask(null, null, atcAvailabilityModule),
                provideGetRecommendationsByZonePositionTask(null, null, atcAvailabilityModule),
                RemoteConfigInjection.provideRemoteConfigAdapter(),
                sectionId,
                "YOUR_DFP_ID",
                safeArgs,
                screenWidth,
            ).apply {
                start()
            }
        }
    }

    override fun onRestart() {
        super.onRestart()
        // A restart before the presenter exists, for example when initModel never reached it, is
        // skipped.
        if (::presenter.isInitialized) {
            presenter.restart()
        }
    }

    override fun onStop() {
        super.onStop()
        // Forces the next scroll event to rebind the sticky title, since the list may change while
        // the screen is stopped.
        prevTitleItem = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding and status bar configuration are stored before super.onCreateView. Anything
        // it triggers that reads binding then finds it set.
        val binding = FragmentMicrositeCategoriesBinding.inflate(inflater, container, false)
        statusBarConfiguration = context.getBottomNavDefaultStatusBarConfiguration()
        this._binding = binding
        return super.onCreateView(binding)
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view. Detaching it first stops the old
        // RecyclerView from being held after the view is destroyed. Only after super runs is the
        // binding cleared.
        binding.rvMicrositeCategories.adapter = null
        super.onDestroyView()
        this._binding = null
    }

    override fun setData(data: List<DisplayableProductListingItem>) {
        // The new list is diffed against the old one with ProductListingDiff, so rows that did not
        // change keep their holders.
        listingAdapter.submitList(data)
    }

    override fun setGraphics(graphics: MicrositeGraphics?, title: String) {
        // Graphics only decide whether the toolbar gets styled. With null graphics the title is
        // not applied either.
        graphics?.let {
            binding.toolbar.toolbar.setGraphics(title = title)
        }
    }

    override fun setSectionTabsData(data: List<MicrositeCategoryItemTitle>, accentColor: Int?) {
        binding.customSectionTabs?.let { tabs ->
            tabs.addTabs(data, accentColor)
            tabs.selectTabAtPosition(lastSelectedTabItem)
        }
    }

    override fun selectTabAtPos(position: Int) {
        binding.customSectionTabs?.selectTabAtPositionWithUpdate(position)
    }

    override fun showLoadingView(showLoading: Boolean) {
        // Both the include and its inner view may be missing from the layout, in which case
        // nothing changes.
        binding.llLoadingView?.llLoadingView?.visibility = showLoading.toVisibility()
    }

    override fun isActive(): Boolean {
        return isPresented()
    }

    override fun setPresenter(presenter: ContractMicrositeCategories.Presenter) {
        this.presenter = presenter
    }

    override fun showProductDetailsActivity(
        product: Product,
        position: Int,
        referer: String,
        recTracker: RecommendationsTracker?,
        shouldOpenEcredit: Boolean
    ) {
        // The banner tracking data from the arguments is carried into product details alongside
        // the referer and recommendations tracker.
        val data = TrackingData.Builder()
            .trackableProduct(TrackableProduct.fromProduct(product))
            .stringReferer(referer)
            .recommendationsTracker(recTracker)
            .bannerTracker(safeArgs.bannerTrackingData)
            .build()
        val args = ProductArgs.create(
            product = product,
            referer = referer,
            shouldOpenEcredit = shouldOpenEcredit,
            trackingData = data,
            destinationType = ProductDetailsDestinationType.BottomNavigation,
        )
        runWithContext { context ->
            ProductDetailsHelper.open(context, args)
        }
    }

    override fun displayOtherOffers(args: OtherOffersArgs) {
        runWithContext { context ->
            startActivity(ActivityOtherOffers.getStartIntent(context, args))
        }
    }

    override fun handleDeeplink(
        deeplink: String,
        bannerTrackingData: BannerTrackingData?,
        referer: String?,
        listSource: String?
    ) {
        runWithContext { context ->
            DeepLinkHandler.open(
                context = context,
                uriString = deeplink,
                listSource = listSource,
                trackingData = bannerTrackingData,
                referer = referer
            )
        }
    }

    override fun showAddToCartMessage(success: Boolean) {
        // Only success or failure is shown; error details are not passed in.
        val message = if (success) R.string.product_add_success else R.string.product_add_error
        toast(message)
    }

    override fun showErrorDialog() {
        runWithActivity { activity ->
            showDialog(activity, resources.getString(R.string.error)) {
                activity.onBackPressed()
            }
        }
    }

    override fun trackAddProductToCart(trackingData: TrackingData) {
        runWithContext { context ->
            TrackingManager.trackAddToCartWithProduct(context, trackingData)
        }
    }

    override fun openReserveInShowroom(product: Product) {
        runWithActivity {
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    it,
                    ArgsReserveInShowroom(product = product)
                )
            )
        }
    }

    override fun openInstallationService(product: Product, refererProd: RefererProd?) {
        val dialog = DialogInstallationService.newInstance(
            InstallationServiceArgs(product = product, headerReferer = refererProd)
        )
        // Shown on the parent fragment manager, unlike the Genius dialog and bottom sheet, which
        // use the child manager.
        dialog.show(parentFragmentManager)
    }

    override fun showToast(messageResId: Int?, message: String?) {
        // The resource id wins when present. The text is used only when the id is null, and both
        // null shows nothing.
        messageResId?.let { toast(it) } ?: message?.let { toast(it) }
    }

    override fun showGeniusExclusiveDialog(geniusExclusiveDialogUIModel: GeniusExclusiveDialog.UIModel) {
        GeniusExclusiveDialog.newInstance(geniusExclusiveDialogUIModel).show(
            childFragmentManager,
            "GeniusExclusiveDialog"
        )
    }

    private fun setupRV(view: View) {
        setupSectionTabs(view)

        val rvMicrositeCategories = binding.rvMicrositeCategories

        // The custom layout manager takes a scroll speed of 17f for smooth scrolls. These are
        // started by tab taps in setupSectionTabs.
        val layoutManager = SmoothScrollerLinearLayoutManager(
            rvMicrositeCategories.context,
            LinearLayoutManager.VERTICAL,
            scrollSpeed = 17f
        )
        rvMicrositeCategories.adapter = listingAdapter
        rvMicrositeCategories.layoutManager = layoutManager
        rvMicrositeCategories.addItemDecoration(itemDecorator)
        // Declares that adapter changes never resize the RecyclerView itself.
        rvMicrositeCategories.setHasFixedSize(true)
        rvMicrositeCategories.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                try {
                    // An empty or unlaid-out list reports -1, which is read as position 0.
                    val firstVisibleItem = layoutManager.findFirstVisibleItemPosition().takeIf { it >= 0 } ?: 0
                    val titleItem = presenter.getTitleItemForPosition(firstVisibleItem)

                    // The header is touched only when the title for the first visible row changes.
                    // This avoids rebinding on every scroll pixel.
                    if (titleItem != prevTitleItem) {
                        prevTitleItem = titleItem
                        if (titleItem == null) {
                            binding.stickyTitleView.root.hide()
                        } else {
                            binding.stickyTitleView.root.show()
                            stickyCatNameVH?.let {
                                // A null holder hides the header instead of showing stale content.
                                it.bind(titleItem)
                            } ?: binding.stickyTitleView.root.hide()
                        }
                    }
                } catch (e: Exception) {
                    // Any failure from the presenter or binding during a scroll is printed and
                    // dropped, so scrolling continues.
                    e.printStackTrace()
                }
            }
        })
    }

    private fun trackItemAtPosition(position: Int) {
        // Only items that are TrackableItem and not yet tracked qualify. A null or non-trackable
        // row fails the false check and is skipped, as is every row while the fragment is not
        // resumed.
        val item = listingAdapter.currentList.getOrNull(position) as? TrackableItem

        if (item?.hasBeenTracked() == false && isResumed) {
            runWithActivity { activity ->
                when (item) {
                    is ProductListingModel -> presenter.trackProductImpression(activity, item.original, position)
                    else -> activity.runOnUiThread {
                        val recyclerView: RecyclerView = binding.rvMicrositeCategories
                        val animator = recyclerView.itemAnimator

                        // ItemAnimator.isRunning with a listener calls it right away when no
                        // animation runs, or once running animations end. The refresh then never
                        // lands mid-animation.
                        animator?.isRunning {
                            notifyItemAtPosition(recyclerView, position)
                        }
                    }
                }
            }
        }
    }

    private fun notifyItemAtPosition(view: RecyclerView, position: Int) {
        // Posting moves notifyItemChanged out of the current scroll or layout pass. RecyclerView
        // rejects adapter notifications made during layout.
        view.post {
            listingAdapter.notifyItemChanged(
                position,
                HomeContentAdapter.Payload.IN_VIEW_PORT
            )
        }
    }

    private fun pauseSelectionTabsUpdates() {
        // Repeated taps restart the two-second window instead of stacking runnables. Taps at 0 ms
        // and 1500 ms re-enable updates at 3500 ms.
        allowSectionTabsUpdates = false
        sectionTabsHandler.removeCallbacks(sectionTabsRunnable)
        sectionTabsHandler.postDelayed(sectionTabsRunnable, 2000)
    }

    private fun setupSectionTabs(view: View) {
        // A tab tap records its index, mutes scroll-driven tab changes and scrolls to the tapped
        // title's row. A title not found in the current list leaves the list where it is.
        binding.customSectionTabs.addOnPositionSelectedListener { position, item ->
            lastSelectedTabItem = position
            pauseSelectionTabsUpdates()

            binding.rvMicrositeCategories.also {
                listingAdapter.currentList.indexOf(item).takeIf { it >= 0 }?.let { index ->
                    val layoutManager = it.layoutManager as LinearLayoutManager

                    // Far-away targets are jumped to directly instead of smooth scrolling
                    val threshold = 50
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition().takeIf { it > -1 }
                    // With the first visible row at 10, a target at 70 differs by 60 and is jumped
                    // to with offset 0. A target at 40 differs by 30 and is smooth-scrolled. An
                    // unknown first row counts as 0.
                    if (abs((firstVisiblePosition ?: 0) - index) > threshold) {
                        layoutManager.scrollToPositionWithOffset(index, 0)
                    } else {
                        it.smoothScrollToPosition(index)
                    }
                }
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(extras: Bundle? = null) = FragmentMicrositeCategories().apply {
            this.arguments = extras
        }
    }

}
