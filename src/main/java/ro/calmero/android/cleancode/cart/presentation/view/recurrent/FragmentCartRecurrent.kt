/*
 * Shows the buy-again screen: one RecyclerView lists past purchases, a header, banners and
 * recommendation carousels, with tap, add-to-cart, favorite and tracking events sent to a
 * presenter. The fragment reads the starting flow from its arguments, registers the view-holder
 * delegators, builds the presenter with its tasks and starts it on every resume. The presenter
 * pushes lists back through setData and asks for navigation, toasts and tracking through the
 * contract's view methods. The presenter reference, the binding and the notifyAllData flag are
 * shared state. Each of them is updated by lifecycle callbacks, so calls that reach them after the
 * view is destroyed find them null.
 */
package ro.calmero.android.cleancode.cart.presentation.view.recurrent

import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoin
import ro.calmero.android.R
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideAddRemoveProductsToFavorites
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesPnks
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneTask
import ro.calmero.android.cleancode._common.di.provideGetRecurrentListAggregatorTask
import ro.calmero.android.cleancode._common.di.provideGetRecurrentPurchaseBannerTask
import ro.calmero.android.cleancode._common.di.provideGetRecurrentPurchasesTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideRecommendationsEntityMapper
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.getScreenWidthAndHeight
import ro.calmero.android.cleancode._common.extensions.getHasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.utils.FirebaseValueInListModule
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.cart.presentation.ContractCartRecurrent
import ro.calmero.android.cleancode.cart.presentation.presenter.PresenterCartRecurrent
import ro.calmero.android.cleancode.cart.presentation.view.recurrent.adapter.viewholder.RecurrentProductsHeaderVH
import ro.calmero.android.cleancode.home.presentation.view.adapter.viewholder.HomeBannerViewHolder
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.product.domain.model.listing.ProductListingModel
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingDiff
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.presentation.listing_v2.util.ProductListingArgs
import ro.calmero.android.cleancode.recommendations.presentation.tracking.getListSourceWithFormat
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.databinding.FragmentCartRecurrentBinding
import ro.calmero.android.holders.Banner
import ro.calmero.android.holders.Category
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.SubCategory
import ro.calmero.android.holders.getOfferId
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Acts as the contract's View; every user action is forwarded to the presenter field, which stays
 * null until setPresenter is called.
 */
class FragmentCartRecurrent :
    EmagFragment(),
    ContractCartRecurrent.View {

    companion object {

        private const val KEY_STARTING_FLOW = "KEY_STARTING_FLOW"

        /**
         * Stores the flow under KEY_STARTING_FLOW; a null flow is stored as well and read back as
         * null in initViewHelpers.
         */
        fun newInstance(startingFlow: BuyAgainStartingFlow?) = FragmentCartRecurrent().apply {
            arguments = Bundle().also {
                it.putSerializable(KEY_STARTING_FLOW, startingFlow)
            }
        }
    }

    /**
     * Nullable so it can be cleared in onDestroyView; readers use safe calls and do nothing once
     * the view is gone.
     */
    private var binding: FragmentCartRecurrentBinding? = null

    private var presenter: ContractCartRecurrent.Presenter? = null

    /**
     * Null when the fragment was created without arguments; the extension calls made on it (the
     * referer link and the recommendations area) are invoked on the nullable value.
     */
    private var startingFlow: BuyAgainStartingFlow? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            FragmentCartRecurrentBinding.inflate(inflater, container, false)
        // The non-null assertion cannot fail here because the binding was assigned on the line
        // above.
        return super.onCreateView(binding!!)
    }

    override var statusBarConfiguration: StatusBarConfiguration? = null

    override fun initViewHelpers() {
        super.initViewHelpers()
        // startingFlow must be read here before it is used; recTracker is lazy and captures its
        // referer only on first access.
        arguments?.let {
            startingFlow =
                it.getSerializable(KEY_STARTING_FLOW) as BuyAgainStartingFlow?
        }
        // Two recommendation delegators are registered with the same listeners, close callback,
        // tracker and view-more handler; they differ only in view type (NewList and NewATC), so
        // both carousel layouts route clicks the same way.
        listingAdapter.withDelegator(
            RecommendationsVH.Delegator(
                recListener,
                closeRecListener,
                recTracker,
                RecommendationsViewType.NewList,
                onRecommendationsClickViewMore
            )
        )
        listingAdapter.withDelegator(
            RecommendationsVH.Delegator(
                recListener,
                closeRecListener,
                recTracker,
                RecommendationsViewType.NewATC,
                onRecommendationsClickViewMore
            )
        )
    }

    override fun setupView(view: View) {
        super.setupView(view)
        binding?.rvContent?.let { setupRV(it) }
    }

    override fun initModel() {
        super.initModel()
        // Both checks wrap the callbacks that runWithCallbacks hands in, and the same pair is
        // passed to every remote task below, so all of them report responses and failures through
        // one path.
        runWithCallbacks { remoteResponseCallback, remoteFailureCallback ->
            val remoteResponseChecks = RemoteResponseChecks(remoteResponseCallback)
            val remoteFailureChecks = RemoteFailureChecks(remoteFailureCallback)

            // The new presenter is not assigned here; the field is filled only when setPresenter
            // is called with it.
            PresenterCartRecurrent(
                view = this,
                getRecurrentPurchasesTask = provideGetRecurrentPurchasesTask(
                    remoteResponseChecks,
                    remoteFailureChecks
                ),
                getRecurrentListAggregatorTask = provideGetRecurrentListAggregatorTask(
                    remoteResponseChecks,
                    remoteFailureChecks
                ),
                getRecurrentPurchaseBannerTask = provideGetRecurrentPurchaseBannerTask(),
                addProductToCartTaskRX = provideAddProductToCartTaskRX(
                    remoteResponseChecks,
                    remoteFailureChecks
                ),
                getUserTaskRX = provideGetUserTaskRX(),
                recommendationsMapper = provideRecommendationsEntityMapper(),
                screenWidth = getScreenWidthAndHeight().first,
                dfpBannerId = "57347463",
                addRemoveProductsToFavoritesTask = provideAddRemoveProductsToFavorites(),
                getAllFavoriteProductPnksTask = provideGetAllFavoritesPnks(),
                getRecommendationsByZoneTask = provideGetRecommendationsByZoneTask(
                    remoteResponseChecks,
                    remoteFailureChecks,
                    FirebaseValueInListModule(
                        "add_to_cart_recommendations_widget_areas",
                        startingFlow.getBuyAgainRecommendationsArea()
                    )
                ),
                startingFlow = startingFlow
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, not only the first, so the presenter reloads its data each time
        // the screen comes back into view.
        presenter?.start()
    }

    /**
     * True at creation and again after each onPause, so the first setData after a resume redraws
     * the whole list instead of relying on the diff.
     */
    private var notifyAllData = true

    private val productListingListener = object :
        ProductListingVH.ProductListingListener {

        // Only the adapter position is forwarded; the presenter resolves it to a product in its
        // own list.
        override fun onClickProduct(position: Int) {
            this@FragmentCartRecurrent.presenter?.onClickItem(position)
        }

        override fun onClickATC(position: Int) {
            this@FragmentCartRecurrent.presenter?.onClickATC(position)
        }

        override fun onClickAdultConsent() {
            showAdultConsentDialog()
        }
    }

    /**
     * A null Recommendations value is ignored; otherwise the presenter removes that carousel from
     * the list.
     */
    private val closeRecListener: (Recommendations?) -> Unit = {
        it?.let { item ->
            presenter?.removeItem(item)
        }
    }

    /**
     * Lazy, so it needs a context and the starting flow only when the first recommendation is
     * shown or tracked.
     */
    private val recTracker by lazy {
        DefaultRecTrackingImpl(
            requireContext(),
            screenInfo = "recurrent_cat_products",
            listSource = "recurrent_cat_products",
            headerReferer = startingFlow.getRefererTrackerLink()
        )
    }

    /**
     * The click is tracked only when the banner has a destination and the deeplink handler reports
     * that it handled it; a banner without bannerGoto does nothing.
     */
    private val onBannerSelectedFn = { item: Banner, position: String ->
        runWithContext { context ->
            if (item.bannerGoto != null && Utils.handleDeeplink(
                    context,
                    item.bannerGoto,
                    position
                )
            ) {
                presenter?.trackPromotionClick(context, item, position)
            }
        }
    }

    private val onBannerImpressionFn = { item: Banner, position: String ->
        runWithContext { context ->
            presenter?.trackPromotionImpression(context, item, position)
        }
    }

    /**
     * Receives the adapter position of an item that became visible; the presenter decides what
     * impression to record.
     */
    private val onItemVisibleCallback: (Int) -> Unit = {
        presenter?.trackImpression(it)
    }

    /**
     * Built while the fragment is constructed, with three delegators; the two recommendation
     * delegators are added later in initViewHelpers.
     */
    private val listingAdapter: LiveAdapter<DisplayableProductListingItem> =
        LiveAdapter(
            ProductListingDiff.diffCallback,
            onItemVisibleCallback
        )
            .withDelegator(ProductListingVH.Delegator(productListingListener))
            .withDelegator(RecurrentProductsHeaderVH.Delegator())
            .withDelegator(
                HomeBannerViewHolder.Delegator(
                    onBannerSelectedFn,
                    onBannerImpressionFn
                )
            )

    /**
     * Read once, at construction, from the remote config adapter obtained through Koin; later
     * config changes do not affect this instance.
     */
    private val isServiceLocalitiesEnabled: Boolean =
        getKoin().get<RemoteConfigAdapter>().getBoolean("is_services_localities_modal_enabled")

    /**
     * Receives events from the recommendation carousels; each handler builds tracking data from
     * the starting flow's referer link and the item's provider, recId and ref code.
     */
    private val recListener = object : ProductRecommendationListener {

        override fun onFavoriteRecommendationsClick(
            isChecked: Boolean,
            recProduct: ProductRecommendationItem,
            position: Int
        ) {
            // The referer link carries no source area here, unlike the add-to-cart path in
            // getTrackingData.
            val trackingLink = RefererProd.Builder()
                .url(startingFlow.getRefererTrackerLink())
                .provider(recProduct.provider)
                .recId(recProduct.recId)
                .refCode(recProduct.product.refCode)
                .build()
                .link

            presenter?.addRecommendationToFavorite(
                isChecked,
                recProduct.product,
                trackingLink
            )
        }

        override fun onProductRecommendationsClick(
            recProduct: ProductRecommendationItem,
            position: Int
        ) {
            openProductDetails(
                recProduct.product,
                recProduct.provider,
                recProduct.recId,
                recProduct.getTrackingData()
            )
        }

        override fun onAddToCartRecommendationsClick(
            recProduct: ProductRecommendationItem
        ) {
            val trackingData = recProduct.getTrackingData(isAddToCart = true)
            // The checks run in order, so a product with an unfair price goes to the other-offers
            // screen even if it is also showroom-only or has installation service; only a product
            // matching none of the three is added to the cart directly.
            if (recProduct.hasUnfairPrice) {
                runWithContext { context ->
                    startActivity(
                        ActivityOtherOffers.getStartIntent(
                            context = context,
                            args = OtherOffersArgs(
                                product = recProduct.product,
                                displayOffer = recProduct.product.offer,
                                headerReferer = recProduct.getReferer(
                                    startingFlow.getRefererTrackerLink(),
                                    RefererProd.SourceArea.BUY_AGAIN
                                ).link,
                                displayToolbarOffers = true
                            )
                        )
                    )
                }
            } else if (recProduct.product.hasOnlyInShowroomFlag()) {
                openReserveInShowroom(recProduct)
            } else if (recProduct.product.getHasInstallationService() &&
                isServiceLocalitiesEnabled
            ) {
                openInstallationServices(recProduct)
            } else {
                presenter?.addProductToCart(
                    recProduct.product,
                    trackingData,
                    false
                )
            }
        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }

        private fun openReserveInShowroom(
            recProduct: ProductRecommendationItem
        ) {
            runWithActivity { activity ->
                this@FragmentCartRecurrent.startActivity(
                    ActivityReserveInShowroom.getStartIntent(
                        context = activity,
                        args = ArgsReserveInShowroom(
                            product = recProduct.product
                        )
                    )
                )
            }
        }

        private fun openInstallationServices(
            recProduct: ProductRecommendationItem
        ) {
            // The dialog's referer comes from tracking data built without the add-to-cart flag, so
            // its source area is null.
            val dialogInstallationService =
                DialogInstallationService.newInstance(
                    args = InstallationServiceArgs(
                        product = recProduct.product,
                        headerReferer = recProduct.getTrackingData().headerReferer
                    )
                )
            // Shown on the parent fragment manager.
            dialogInstallationService.show(supportFragmentManager = parentFragmentManager)
        }

        // Builds tracking data for a recommendation item; the referer gets the RECOMMENDATIONS
        // source area only for an add-to-cart of an item without an unfair price. Example:
        // isAddToCart = true and hasUnfairPrice = false gives RECOMMENDATIONS; a product click
        // (default false) gives null. The TrackingData itself always carries RECOMMENDATIONS as
        // its source area.
        private fun ProductRecommendationItem.getTrackingData(
            isAddToCart: Boolean = false
        ): TrackingData {
            val trackableProduct = TrackableProduct.fromProduct(prod = this.product)
            val source = if (isAddToCart && !this.hasUnfairPrice) {
                RefererProd.SourceArea.RECOMMENDATIONS
            } else {
                null
            }

            val refererProd = RefererProd.Builder()
                .url(startingFlow.getRefererTrackerLink())
                .sourceArea(source)
                .provider(provider)
                .recId(recId)
                .refCode(this.product.refCode)
                .build()

            return TrackingData.Builder()
                .trackableProduct(trackableProduct = trackableProduct)
                .sourceArea(RefererProd.SourceArea.RECOMMENDATIONS)
                .headerReferer(refererProd)
                .recommendationsTracker(this.basicRecommendationTracker())
                .userId(this@FragmentCartRecurrent.presenter?.getCurrentUserId())
                .build()
        }
    }

    /**
     * Opens the full product listing for a recommendation's category; the list source is taken
     * from the tracking data's recommendation tracker, and it is null when trackingData is null.
     */
    private val onRecommendationsClickViewMore: (SubCategory, TrackingData?) -> Unit = { category, trackingData ->
        runWithContext { context ->
            val data = ProductListingArgs(
                category = category as Category,
                trackingData = trackingData,
                listSource = trackingData?.recommendationsTracker?.simpleListSource
            ).toBundle()

            // Navigation goes through the bottom navigator so the listing opens as a
            // bottom-navigation destination.
            findBottomNavigator().navigateUsing(context, BottomDestination.ProductListing, data)
        }
    }

    private fun setupRV(rvContent: RecyclerView) {
        runWithContext { context ->
            rvContent.run {
                adapter = listingAdapter
                // The layout manager is chosen by the product listing view holder for this
                // RecyclerView.
                layoutManager =
                    ProductListingVH.getLayoutManager(rvContent, rvContent.context)

                // Spacing depends on the view type. Regular product tiles get productMargin (4 dp)
                // on the left, top and right and nothing below. Every other type (headers,
                // banners, carousels) gets margin (8 dp) above and below and no horizontal inset.
                // For example, a banner between two rows is pushed 8 dp away from both.
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    private val margin = 8.toPx()
                    private val productMargin = 4.toPx()

                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        val position = parent.getChildAdapterPosition(view)
                        // Views being removed have no adapter position; their offsets are left
                        // unchanged.
                        if (position != RecyclerView.NO_POSITION) {
                            val isRegularViewType =
                                parent.adapter?.getItemViewType(position) ==
                                    ProductListingVH.ViewType.Regular.id

                            if (isRegularViewType) {
                                outRect.set(productMargin, productMargin, productMargin, 0)
                            } else {
                                outRect.set(0, margin, 0, margin)
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forces a full redraw on the next setData after the fragment comes back.
        notifyAllData = true
    }

    override fun onRestart() {
        super.onRestart()
        // Lets the presenter re-check adult consent, which may have changed while the screen was
        // stopped.
        presenter?.refreshAdultConsentOnRestart()
    }

    override fun toggleLoading(show: Boolean) {
        binding?.loadingView?.visibility = show.toVisibility()
    }

    /**
     * The first call after a pause submits the list and then notifies a full data change so every
     * row rebinds. Later calls submit a new mutable copy, so the adapter receives a different list
     * instance from the one the presenter keeps and can diff it against the current contents.
     */
    override fun setData(data: List<DisplayableProductListingItem>) {
        if (notifyAllData) {
            notifyAllData = false
            listingAdapter.submitList(data)
            listingAdapter.notifyDataSetChanged()
        } else {
            listingAdapter.submitList(data.toMutableList())
        }

        // The empty-state text is shown exactly when the submitted list is empty, including right
        // after a full redraw.
        binding?.tvEmptyState?.visibility = data.isEmpty().toVisibility()
    }

    override fun isActive() = isPresented()

    override fun setPresenter(presenter: ContractCartRecurrent.Presenter) {
        this.presenter = presenter
    }

    override fun showAddToCartMessage(success: Boolean) {
        // No toast when the fragment is detached.
        if (context != null) {
            val messageRes = if (success) {
                R.string.product_add_success
            } else {
                R.string.product_add_error
            }
            toast(messageRes,
                Toast.LENGTH_LONG
            )
        }
    }

    override fun trackAddRemoveFromFavorites(product: Product, isChecked: Boolean) {
        // Only the add event includes the user id; the remove event is sent without it. Both use
        // the buy_again page type.
        runWithContext { context ->
            if (isChecked) {
                TrackingManager.trackAddToWishlistWithProduct(
                    ctx = context,
                    product = TrackableProduct.fromProduct(product),
                    pageType = "buy_again",
                    userId = this@FragmentCartRecurrent.presenter?.getCurrentUserId()
                )
            } else {
                TrackingManager.trackRemoveFromWishlistWithProduct(
                    ctx = context,
                    product = TrackableProduct.fromProduct(product),
                    pageType = "buy_again"
                )
            }
        }
    }

    override fun showReserveInShowroom(product: Product) {
        // Requires an attached activity; when detached, nothing is opened.
        runWithActivity { activity ->
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    context = activity,
                    args = ArgsReserveInShowroom(
                        product = product
                    )
                )
            )
        }
    }

    override fun showOtherOffers(product: Product, trackingData: TrackingData?) {
        runWithContext { context ->
            startActivity(
                ActivityOtherOffers.getStartIntent(
                    context = context,
                    args = OtherOffersArgs(
                        product = product,
                        displayOffer = product.offer,
                        headerReferer = trackingData?.headerReferer?.link,
                        displayToolbarOffers = true
                    )
                )
            )
        }
    }

    override fun showProductDetails(product: ProductListingModel, position: Int) {
        // The tracking data is fetched before the selection event is sent and is passed on to the
        // details screen; it is null without a presenter.
        val trackingData = presenter?.getTrackingDataForProduct(product, position)
        runWithContext {
            // The list source is formatted from the fixed buy_again_history name, the item
            // position and the item's recommendation alias, if it has one.
            TrackingManager.trackProductSelected(
                ctx = it,
                product = TrackableProduct.fromProduct(product.original),
                position = position,
                listSource = getListSourceWithFormat(
                    "buy_again_history",
                    position,
                    product.rec?.recInfo?.trackingAlias,
                    false
                ),
                bannerTrackingData = null
            )
        }

        // Provider and recommendation id are null for items that are not recommendations.
        openProductDetails(
            product = product.original,
            provider = product.rec?.recInfo?.provider,
            recommendationId = product.rec?.recInfo?.recId,
            trackingData = trackingData
        )
    }

    override fun notifyItemChanged(position: Int, payload: Any?) {
        // Update the item only once the running item animations have finished
        binding?.rvContent?.itemAnimator?.isRunning {
            // Posting defers the notification to the RecyclerView's message queue, so it runs
            // outside the animator callback.
            binding?.rvContent?.post {
                listingAdapter.notifyItemChanged(position, payload)
            }
        }
    }

    override fun onConsentApprove() {
        // Called after the user approves the adult consent dialog; the presenter updates the items
        // that depend on it.
        presenter?.refreshAdultConsent(adultConsent = true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is torn down only with the fragment, not with its view, so it survives
        // view recreation.
        presenter?.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the views; later view callbacks become no-ops through the
        // safe calls.
        binding = null
    }

    /**
     * Sends two impression events per item: a general product impression and a recommendation
     * impression.
     */
    override fun trackProductImpression(item: ProductListingModel, position: Int) {
        runWithContext {
            TrackingManager.trackProductImpression(
                ctx = it,
                product = TrackableProduct.fromProduct(item.original),
                position = position,
                listSource = getListSourceWithFormat(
                    "buy_again_history",
                    position,
                    item.rec?.recInfo?.trackingAlias,
                    false
                ),
                trackingData = null
            )
            // The alias is formatted with position 0, while the real position is sent separately
            // as recPosition.
            TrackingManager.trackRecProductImpression(
                trackingAlias = getListSourceWithFormat(
                    "buy_again_history",
                    0,
                    item.rec?.recInfo?.trackingAlias,
                    false
                ),
                recPosition = position,
                recId = item.rec?.recInfo?.recId,
                recProvider = item.rec?.recInfo?.provider,
                recIdentifier = null,
                offerId = item.original.getOfferId(),
                headerReferer = startingFlow?.getRefererTrackerLink()
            )
        }
    }

    /**
     * The tracking data is passed through unchanged and may be null.
     */
    override fun trackAddToCart(trackingData: TrackingData?) {
        runWithContext {
            TrackingManager.trackAddToCartWithProduct(it, trackingData)
        }
    }

    private fun openProductDetails(
        product: Product,
        provider: String? = null,
        recommendationId: String? = null,
        trackingData: TrackingData? = null
    ) {
        // Returns without opening anything when the fragment is not attached.
        val context = context ?: return
        // Prefer the recommendation ref code when the product carries one
        val refCode = product.recommendationFlags?.refCode ?: product.refCode
        // Always opens details as a bottom-navigation destination; the referer string is taken
        // from the tracking data when present.
        ProductDetailsHelper.open(
            context,
            ProductArgs.create(
                product = product,
                referer = trackingData?.stringReferer,
                provider = provider,
                recId = recommendationId,
                refCode = refCode,
                trackingData = trackingData,
                destinationType = ProductDetailsDestinationType.BottomNavigation
            )
        )
    }
}
