/*
 * Shows one favorites list as a tab: a RecyclerView of products plus footer, services,
 * wallet-budget, KYC and recommendation rows, all drawn by one LiveAdapter that hands each item
 * type to its own delegator. The tab's FavoriteTabData arrives as a serialized argument, initModel
 * builds a PresenterFavoritesTab around it with the data tasks, and every list the presenter's
 * LiveData emits is submitted to the adapter and its size copied into configuration.productCount.
 * While ProductSelectionTracker is in selection mode, clicks on product rows toggle selection
 * instead of acting, and selection changes, moves and deletes go to the parent fragment through
 * OnFavoriteTabListener. Otherwise clicks open product details, other offers, showroom
 * reservation, installation services or the Genius dialog, or ask the presenter to add to cart,
 * with tracking data built from the list's referer.
 */
package ro.calmero.android.cleancode.favorites.presentation.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.support.v7.widget.RxRecyclerView
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import org.koin.android.ext.android.get

import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.adapters.product.listing.DisplayableProductListingItem
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideAddProductToCartTaskRX
import ro.calmero.android.cleancode._common.di.provideGetAllFavoritesProducts
import ro.calmero.android.cleancode._common.di.provideGetFavoriteListByIdHashTask
import ro.calmero.android.cleancode._common.di.provideGetFavoriteListByIdTask
import ro.calmero.android.cleancode._common.di.provideGetFavoritesListTask
import ro.calmero.android.cleancode._common.di.provideGetProductsFromFavoriteListByIdTask
import ro.calmero.android.cleancode._common.di.provideGetRecommendationsByZoneTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.extensions.FragmentUtils
import ro.calmero.android.cleancode._common.extensions.getHasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasInstallationService
import ro.calmero.android.cleancode._common.extensions.hasOnlyInShowroomFlag
import ro.calmero.android.cleancode._common.extensions.hasUnfairPrice
import ro.calmero.android.cleancode._common.extensions.hide
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.show
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.rx.KtDisposableObserver
import ro.calmero.android.cleancode._common.utils.FirebaseModuleAvailability
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent
import ro.calmero.android.cleancode.favorites.presentation.ContractFavoritesTab
import ro.calmero.android.cleancode.favorites.presentation.model.FavoriteTabData
import ro.calmero.android.cleancode.favorites.presentation.model.referer
import ro.calmero.android.cleancode.favorites.presentation.presenter.PresenterFavoritesTab
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.FavoritesItemDecoration
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.FavoriteFooterVH
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.genius.presentation.GeniusExclusiveDialog
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.ui.KycNotificationBottomSheet
import ro.calmero.android.cleancode.kyc.ui.KycNotificationItemVH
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
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductSelectionTracker
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.Recommendations
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.cleancode.recommendations_v2.utils.adsRecommendationTracker
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.adapter.ServicesWidgetsItemVH
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.databinding.FragmentFavoritesTabBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Product
import ro.calmero.android.utils.objects.tracking.TrackableProduct
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.KycWidgetTrackingArea
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.RecommendationsTracker
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData

/**
 * Acts as the view side of ContractFavoritesTab: the presenter calls back into showLoading,
 * showEmptyResponse, notifyChange, updateWithPayload, showToast and trackAddToCart, while this
 * fragment forwards user actions to the presenter.
 */
class FragmentFavoritesTab : EmagFragment(), ContractFavoritesTab.View {
    companion object {
        /**
         * Bundle key under which newInstance stores the FavoriteTabData and initViewHelpers reads
         * it back.
         */
        private const val ARG_CONFIGURATION = "configuration"
        private const val SCROLL_DELAY = 500L

        @JvmStatic
        fun newInstance(configuration: FavoriteTabData) = FragmentFavoritesTab().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_CONFIGURATION, configuration)
            }
        }
    }

    /**
     * Filled from the arguments in initViewHelpers; it stays null until then, so code that runs
     * earlier sees no referer, no favorite list and selection support off.
     */
    var configuration: FavoriteTabData? = null
    override var statusBarConfiguration: StatusBarConfiguration? = null
    /**
     * Read once from remote config when the fragment object is created, so a changed flag only
     * takes effect for new instances of the tab.
     */
    private val isServiceLocalitiesEnabled: Boolean =
        get<RemoteConfigAdapter>().getBoolean("is_services_localities_modal_enabled")

    private var _binding: FragmentFavoritesTabBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; every access goes through ?. so
     * presenter callbacks that arrive without a view do nothing.
     */
    private val binding: FragmentFavoritesTabBinding? get() = _binding

    /**
     * Assigned through setPresenter, not by initModel itself; the isInitialized checks in
     * setupView and onDestroy guard the window before it is set.
     */
    private lateinit var presenter: ContractFavoritesTab.Presenter
    /**
     * Set in onAttach from the parent fragment; receives selection start/update/exit and
     * move/delete requests.
     */
    private var favoriteTabListener: OnFavoriteTabListener? = null

    /* Listener for product actions inside list*/
    private val productListingListener: ProductListingVH.ProductListingListener = object : ProductListingVH.ProductListingListener {
        override fun onClickSeeDetailsButton(position: Int) {
            super.onClickSeeDetailsButton(position)
        }

        // Each handler below follows the same rule: in selection mode the click only toggles the
        // row's selection and returns, so no navigation or cart action happens while items are
        // being picked.
        override fun onClickContextualMenu(position: Int, anchor: View) {
            if (selectionTracker.isInSelectionMode) {
                selectItemAt(position)
                return
            }

            // productForPosition returns null for non-product rows, so the menu never opens on
            // footers, widgets or recommendations.
            productForPosition(position)?.let { showPopupMenuListener(it, anchor) }
        }

        override fun onClickProduct(position: Int) {
            if (selectionTracker.isInSelectionMode) {
                selectItemAt(position)
                return
            }
            productForPosition(position)?.let { onFavItemClickFn(position, it) }
        }

        override fun onClickATC(position: Int) {
            if (selectionTracker.isInSelectionMode) {
                selectItemAt(position)
                return
            }
            productForPosition(position)?.let { onAddToCartClickFn(position, it) }
        }

        // on price info icon
        override fun onClickPriceInfo(position: Int) {
            if (selectionTracker.isInSelectionMode) {
                selectItemAt(position)
                return
            }
            // The dialog is shown only when the product has processed prices with bubble text;
            // otherwise the click is ignored.
            productForPosition(position)?.core?.processedPrices?.priceInfoBubbleText?.let {
                onPriceInfoIconClickFn(it)
            }
        }

        // When an item is long pressed without being in SelectionMode, change to SelectionMode
        override fun onLongClick(position: Int): Boolean {
            if (selectionTracker.isInSelectionMode) {
                selectItemAt(position)
                return true
            }
            if (configuration?.isSupportSelection.normalize()) {
                // The parent is told first so it can switch its UI to selection mode before the
                // first item is marked.
                favoriteTabListener?.onStartSelection()
                selectionTracker.toggleSelection(position)
                return true
            }
            return false
        }

        override fun onClickRecycleWarrantyInfo(position: Int) {
            super.onClickRecycleWarrantyInfo(position)
        }

        override fun onClickATF(position: Int) {
            super.onClickATF(position)
        }

        override fun onCheckedChangeBuyBack(position: Int, isChecked: Boolean) {
            super.onCheckedChangeBuyBack(position, isChecked)
        }

        override fun onClickAdultConsent() {
            showAdultConsentDialog()
        }
    }

    // On info button click, open url
    private val onInfoNotificationButtonClick: (InfoNotificationData) -> Unit = { info ->
        runWithContext { ctx ->
            DeepLinkHandler.open(ctx, info.getUrlIncludingRef().orEmpty())
        }
    }

    /**
     * Tracks the close click and then lets the presenter remove the KYC row from the list.
     */
    private val onCloseKycNotificationFn = {
        TrackingManager.trackKycWidgetCloseClick(
            xReferer = RefererTrackerLinks.FAVORITES.value,
            area = KycWidgetTrackingArea.Favorites.value
        )
        presenter.dismissKycNotification()
    }

    /**
     * Tracks the button click before opening the bottom sheet in the child fragment manager,
     * tagged so it can be found later.
     */
    private val openKycNotificationDialogFn: (KycDialogModel) -> Unit = { dialogModel ->
        TrackingManager.trackKycWidgetButtonClick(
            xReferer = RefererTrackerLinks.FAVORITES.value,
            area = KycWidgetTrackingArea.Favorites.value
        )
        KycNotificationBottomSheet
            .newInstance(dialogModel, KycWidgetTrackingArea.Favorites.value)
            .show(childFragmentManager, "KycNotificationBottomSheet")
    }

    // When an item becomes visible
    private val onItemVisibleCallback: ((Int) -> Unit) = { position ->
        if (!selectionTracker.isInSelectionMode) {
            presenter.onItemVisible(position)
        }
    }

    /**
     * Only tracks the click; any navigation for the budget widget is left to the view holder.
     */
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit = { model ->
        TrackingManager.trackClickWalletByArea(
            model.isWithoutCard, WalletBudgetTrackingArea.Wishlist.value
        )
    }

    /**
     * Delegators are registered here for every row type except recommendations, which need
     * recTracker and therefore a context and the configuration; that one is added in
     * initViewHelpers.
     */
    private val listingAdapter = LiveAdapter<DisplayableProductListingItem>(
        diffCallback = ProductListingDiff.diffCallback,
        onItemVisibleCallback = onItemVisibleCallback,
    )
        .withDelegator(
            ProductListingVH.Delegator(
                listener = productListingListener
            )
        )
        .withDelegator(FavoriteFooterVH.Delegator())
        .withDelegator(
            ServicesWidgetsItemVH.Delegator(
                onInfoNotificationButtonClick = onInfoNotificationButtonClick
            )
        )
        .withDelegator(
            WalletBudgetItemVH.Delegator(
                onBudgetWidgetClickFn = onBudgetWidgetClickFn
            )
        )
        .withDelegator(
            KycNotificationItemVH.Delegator(
                onCloseClick = onCloseKycNotificationFn,
                onNextClick = openKycNotificationDialogFn
            )
        )

    /**
     * Tracks selected positions on the same adapter; the listeners above read it only when a click
     * happens, so declaring it after them is fine.
     */
    val selectionTracker = ProductSelectionTracker(listingAdapter)

    private val recListener = object : ProductRecommendationListener {
        // Recommendation clicks are ignored while selecting, as with product rows.
        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            if (!selectionTracker.isInSelectionMode) {
                openProductDetails(recProduct.product, recProduct.adsRecommendationTracker())
            }
        }

        override fun onFavoriteRecommendationsClick(isChecked: Boolean, recProduct: ProductRecommendationItem, position: Int) {
        }

        // Same order of checks as the product-row cart button, minus the installation-service and
        // Genius steps: an unfair price sends the user to other offers, a showroom-only product to
        // the reservation screen, and only otherwise is it added to cart with a success toast.
        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            if (!selectionTracker.isInSelectionMode) {
                if (recProduct.product.hasUnfairPrice()) {
                    openOtherOffers(recProduct.product, recProduct.basicRecommendationTracker())
                } else if (recProduct.product.hasOnlyInShowroomFlag().normalize()) {
                    openReserveInShowroom(recProduct.product)
                } else {
                    presenter.addToCart(
                        product = recProduct.product,
                        showToastOnSuccess = true,
                        recTracker = recProduct.adsRecommendationTracker()
                    )
                }
            }
        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }
    }

    /**
     * Dismissing a recommendation block is blocked during selection and otherwise delegated to the
     * presenter.
     */
    private val closeRecListener = { rec: Recommendations ->
        if (!selectionTracker.isInSelectionMode) {
            presenter.onClickRecDismiss(rec)
        }
    }

    /**
     * Lazy because it needs requireContext and the configuration's referer; it is first touched
     * when initViewHelpers registers the recommendations delegator, after configuration has been
     * read.
     */
    private val recTracker: DefaultRecTrackingImpl by lazy {
        DefaultRecTrackingImpl(
            requireContext(),
            listSource = "similar_favorites",
            screenInfo = "similar_favorites",
            headerReferer = configuration?.fav?.referer
        )
    }

    // Action performed when ATC button is pressed on list item
    private val onAddToCartClickFn: (Int, ProductListingModel) -> Unit = { _, product ->
        val user = presenter.getCurrentUser()
        with(product.original) {
            // The user counts as a non-subscriber when there is no user at all, because a null
            // subscription makes the comparison with true fail. So a Genius-exclusive product
            // clicked by a guest reaches the Genius dialog branch.
            val showGeniusExclusive = offer?.flags?.isGeniusExclusive.normalize() &&
                (user?.subscription?.isActive != true)

            when {
                hasUnfairPrice() -> openOtherOffers(this)
                product.original.hasOnlyInShowroomFlag().normalize() -> openReserveInShowroom(this)
                // Installation services open only when the product offers them and the
                // remote-config flag read at construction is on; with the flag off, such products
                // fall through to the next cases.
                product.original.hasInstallationService && isServiceLocalitiesEnabled -> openInstallationServices(this)
                // If createFrom yields no UI model, nothing happens: the product is neither shown
                // in a dialog nor added to cart.
                showGeniusExclusive -> GeniusExclusiveDialog.UIModel
                    .createFrom(user, product.original.offer?.geniusExclusive)
                    ?.let { showGeniusExclusiveDialog(it) }

                else -> presenter.addToCart(product.original)
            }
        }
    }

    // Action when click on product item
    private val onFavItemClickFn: (Int, ProductListingModel) -> Unit = { _, product ->
        openProductDetails(product.original)
    }

    // Action performed when price info icon is clicked
    private val onPriceInfoIconClickFn: (String) -> Unit = { priceInfoText ->
        runWithContext { ctx ->
            AlertDialog.Builder(ctx, R.style.EmagDialogDayNight).apply {
                setMessage(priceInfoText)
                // The single OK button just dismisses; the dialog carries no other action.
                setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                create().show()
            }
        }
    }

    // Action options performed on contextual menu click
    private val onItemOptionsClickedFn: (ProductListingModel, PopupAction) -> Unit = { item, action ->
        when (action) {
            // Move and delete are handed to the parent fragment, which owns the lists; sharing is
            // handled locally.
            PopupAction.ACTION_MOVE -> favoriteTabListener?.moveProduct(item)
            PopupAction.ACTION_RECOMMEND -> shareProduct(item.original)
            PopupAction.ACTION_DELETE -> favoriteTabListener?.deleteProduct(item)
        }
    }

    // Action performed when contextual menu is clicked
    private val showPopupMenuListener: (ProductListingModel, View) -> Unit = { favItem, anchorView ->
        runWithContext { ctx ->
            val popup = PopupMenu(ctx, anchorView)
            popup.inflate(R.menu.menu_favorites_popup)

            // Move and delete entries are hidden when the presenter disallows them, so only
            // allowed actions can reach onItemOptionsClickedFn.
            popup.menu.findItem(R.id.action_move).isVisible = presenter.isMoveEnabled()
            popup.menu.findItem(R.id.action_delete).isVisible = presenter.isDeleteEnabled()

            popup.setOnMenuItemClickListener {
                when (it.itemId) {
                    R.id.action_recommend -> onItemOptionsClickedFn(favItem, PopupAction.ACTION_RECOMMEND)
                    R.id.action_move -> onItemOptionsClickedFn(favItem, PopupAction.ACTION_MOVE)
                    R.id.action_delete -> onItemOptionsClickedFn(favItem, PopupAction.ACTION_DELETE)
                }
                // Returns true for every item so the click counts as consumed, even for ids not
                // matched above.
                true
            }
            popup.show()
        }
    }

    enum class PopupAction {
        ACTION_RECOMMEND, ACTION_MOVE, ACTION_DELETE
    }

    /**
     * Toggles the selection of an item, and exits SelectionMode when the toggle returns false
     */
    private fun selectItemAt(position: Int) {
        // When the toggle returns true, the parent gets the new count of selected items.
        if (!selectionTracker.toggleSelection(position)) {
            favoriteTabListener?.exitSelectionMode()
            return
        }
        favoriteTabListener?.onSelectionUpdated(selectionTracker.getSelection().size)
    }

    /**
     * Indexes the presenter's current list directly, so adapter positions must match it. An
     * out-of-range position or a row that is not a ProductListingModel yields null.
     */
    private fun productForPosition(position: Int): ProductListingModel? = presenter.getData().value.orEmpty()
        .getOrNull(index = position) as? ProductListingModel

    override fun initViewHelpers() {
        super.initViewHelpers()
        // Configuration must be read before the delegator below is built, since building it
        // touches the lazy recTracker, which reads configuration.
        configuration = arguments?.getSerializable(ARG_CONFIGURATION) as FavoriteTabData?

        listingAdapter.withDelegator(
            RecommendationsVH.Delegator(
                recListener = recListener,
                closeRecListener = closeRecListener,
                trackingListener = recTracker,
                recViewType = RecommendationsViewType.NewATC
            )
        )
    }

    /**
     * Wires the RecyclerView, the two empty-state buttons and, if a presenter already exists, the
     * data observer tied to the view lifecycle.
     */
    override fun setupView(view: View) {
        super.setupView(view)

        binding?.rvFavorites?.let { setupRv(it) }

        // On click, navigate to categories
        binding?.emptyState?.btnGoToProducts?.setOnClickListener { view ->
            findBottomNavigator().navigateUsing(
                view.context,
                BottomDestination.Categories,
                FragmentCategoriesNavigationParent.Args().toBundle(),
                true
            )
        }

        binding?.emptyState?.includeBtnLogin?.btnAuthenticate?.setOnClickListener {
            startLoginActivity()
        }

        // Guards against setupView running before a presenter has been set, where reading a
        // lateinit property would throw.
        if (this::presenter.isInitialized) {
            presenter.getData().observe(
                viewLifecycleOwner,
                { favoritesProducts ->
                    listingAdapter.submitList(favoritesProducts)
                    // Keeps the configuration's product count in step with what the adapter shows,
                    // counting every row type in the list.
                    configuration?.productCount = favoritesProducts.size
                }
            )
        }
    }

    override fun initModel() {
        super.initModel()

        // The notification and error callbacks are wrapped once and the same check objects are
        // shared by every task given to the presenter.
        runWithCallbacks { notificationCallback, errorCallback ->
            val responseChecks = RemoteResponseChecks(notificationCallback)
            val failureChecks = RemoteFailureChecks(errorCallback)

            // The new presenter is not stored here; presenter.getData below relies on it having
            // been passed back through setPresenter before this point.
            PresenterFavoritesTab(
                view = this,
                screenWidth = FragmentUtils.getScreenWidth(this),
                favorite = configuration?.fav,
                allFavoritesLists = configuration?.favorites,
                supportServicesWidget = configuration?.supportServicesWidget.normalize(),
                getUserTaskRX = provideGetUserTaskRX(),
                getFavoritesListsTask = provideGetFavoritesListTask(responseChecks, failureChecks),
                getFavoritesListsByIdTask = provideGetFavoriteListByIdTask(responseChecks, failureChecks),
                getFavoritesProductsByFavoritesId = provideGetProductsFromFavoriteListByIdTask(responseChecks, failureChecks),
                getAllFavoriteProducts = provideGetAllFavoritesProducts(responseChecks, failureChecks),
                addProductToCartTaskRX = provideAddProductToCartTaskRX(),
                getFavoritesListsByHashTask = provideGetFavoriteListByIdHashTask(responseChecks, failureChecks),
                getRecommendationsByZoneTask = provideGetRecommendationsByZoneTask(
                    null,
                    null,
                    FirebaseModuleAvailability("is_wishlist_out_of_stock_recommendations_enabled")
                )
            ).start()

            // Same update as in setupView: submit the list and record its size.
            presenter.getData().observe(viewLifecycleOwner) { list ->
                listingAdapter.submitList(list)
                configuration?.productCount = list.size
            }
        }
    }

    override fun onRestart() {
        super.onRestart()

        // Lets the presenter reload its data when the screen comes back.
        presenter.restart()
    }

    override fun showLoading(show: Boolean) {
        binding?.flLoading?.setVisibility(show.toVisibility())
    }

    fun notifyItemsDeleted(deletedFavProducts: List<DisplayableProductListingItem>) {
        presenter.deleteItemsFromAdapter(deletedFavProducts)
    }

    /**
     * Logged-in users see the go-to-products button and the add-products message; others see only
     * the login button, and the message view keeps its current text. The empty-state container is
     * shown in both cases.
     */
    override fun showEmptyResponse(isUserLoggedIn: Boolean) {
        binding?.emptyState?.let { emptyLayout ->
            if (isUserLoggedIn) {
                emptyLayout.includeBtnLogin.btnAuthenticate.hide()
                emptyLayout.btnGoToProducts.show()
                emptyLayout.tvAuthMessage.setText(R.string.add_products_message)
            } else {
                emptyLayout.includeBtnLogin.btnAuthenticate.show()
                emptyLayout.btnGoToProducts.hide()
            }
            emptyLayout.layoutInfoNologged.show()
        }
    }

    override fun hideEmptyResponse() {
        binding?.emptyState?.layoutInfoNologged?.hide()
    }

    /**
     * Needs an activity; when the fragment is detached, nothing is started.
     */
    private fun openReserveInShowroom(product: Product) {
        runWithActivity { activity ->
            startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    activity,
                    ArgsReserveInShowroom(product = product)
                )
            )
        }
    }

    private fun openInstallationServices(product: Product) {
        // The referer is taken from this tab's tracking data so the dialog can pass it on.
        val headerReferer = product.trackingData().headerReferer
        DialogInstallationService.newInstance(
            InstallationServiceArgs(
                product = product,
                headerReferer = headerReferer
            )
        ).show(parentFragmentManager)
    }

    private fun showGeniusExclusiveDialog(exclusiveDialogUIModel: GeniusExclusiveDialog.UIModel) {
        val dialog = GeniusExclusiveDialog.newInstance(exclusiveDialogUIModel)
        // Shown in the child fragment manager, so it is tied to this fragment's lifetime.
        dialog.show(childFragmentManager, "GeniusExclusiveDialog")
    }

    /**
     * Tracks an add to cart event for a product in the favorites list
     * @param product Product sent to tracking
     * @param userId Id of the current user, if any
     */
    override fun trackAddToCart(product: TrackableProduct, userId: String?) {
        // Skipped when no context is available; otherwise tags the event with the favorites source
        // area.
        runWithContext { ctx ->
            TrackingManager.trackAddToCartWithProduct(
                ctx, TrackingData.Builder()
                    .trackableProduct(product)
                    .sourceArea(RefererProd.SourceArea.FAVORITES)
                    .userId(userId)
                    .build()
            )
        }
    }

    /**
     * Waits for running item animations to finish, then posts the change to the next frame, so the
     * partial update does not clash with an animation in progress. With no item animator or no
     * view, nothing is updated; any exception is printed and swallowed.
     */
    override fun notifyChange(position: Int, payload: Any?) {
        try {
            binding?.rvFavorites?.itemAnimator?.isRunning {
                binding?.rvFavorites?.post { listingAdapter.notifyItemChanged(position, payload) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Shows a Toast
     * @param message Message resource id
     */
    override fun showToast(message: Int) {
        runWithContext { ctx ->
            Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Notifies adapter about change with payload for specific attribute change
     */
    override fun updateWithPayload(startPos: Int, count: Int, payload: Any?) = listingAdapter.notifyItemRangeChanged(startPos, count, payload)

    /**
     * Opens product details
     * @param productSelected Product to open
     */
    private fun openProductDetails(productSelected: Product, recTracker: RecommendationsTracker? = null) {
        // Recommendation tracking fields are merged into the referer only when recTracker is
        // given; plain list clicks pass null.
        val trackingData = productSelected.trackingData(recTracker)
        val args = ProductArgs.create(
            product = productSelected,
            referer = trackingData.stringReferer,
            trackingData = trackingData,
            destinationType = ProductDetailsDestinationType.BottomNavigation
        )
        // The details screen opens as a bottom-navigation destination, and only when a context is
        // available.
        runWithContext { ProductDetailsHelper.open(it, args) }
    }

    /**
     * Open ActivityOtherOffers for products with unfair price
     */
    private fun openOtherOffers(product: Product, recTracker: RecommendationsTracker? = null) {
        // The display offer is the product's own offer, and the header referer comes from the
        // tab's tracking data.
        val trackingData = product.trackingData(recTracker)
        runWithContext { ctx ->
            startActivity(
                ActivityOtherOffers.getStartIntent(
                    ctx,
                    OtherOffersArgs(
                        product = product,
                        displayOffer = product.offer,
                        headerReferer = trackingData.stringReferer
                    )
                )
            )
        }
    }

    /**
     * Setup product RecyclerView
     */
    private fun setupRv(rv: RecyclerView) {
        // ProductListingVH's decorator is added before FavoritesItemDecoration, so it applies
        // first.
        rv.addItemDecoration(ProductListingVH.itemDecorator)
        rv.addItemDecoration(FavoritesItemDecoration())
        val linearLayoutManager = LinearLayoutManager(context)
        rv.layoutManager = linearLayoutManager
        rv.adapter = listingAdapter

        // Scroll events are sampled every SCROLL_DELAY (500 ms), so a fling fires the load-more
        // check at most twice a second instead of once per scroll frame; the last event in each
        // window wins. The samples end when the list leaves the window.
        RxRecyclerView.scrollEvents(rv)
            .sample(SCROLL_DELAY, TimeUnit.MILLISECONDS)
            .takeUntil(RxView.detaches(rv))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(KtDisposableObserver(
                onNext = {
                    try {
                        // findFirstVisibleItemPosition returns -1 (RecyclerView.NO_POSITION) when
                        // nothing is laid out, so the value is clamped; an empty list reports 0, 0
                        // and 0 to the presenter.
                        val firstVisibleItemPos = Math.max(0, linearLayoutManager.findFirstVisibleItemPosition())
                        val itemCount = linearLayoutManager.itemCount
                        val childCount = linearLayoutManager.childCount
                        // The presenter decides from these three numbers whether to request the
                        // next page; any exception is printed so that the stream keeps running.
                        presenter.handleLoadMoreLogic(firstVisibleItemPos, itemCount, childCount)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }))
    }

    private fun startLoginActivity() {
        // Does nothing when the fragment has no context.
        context?.also {
            val loginIntent = Intent(it, LoginActivity::class.java)
            // The login screen is given the same extra flag the cart flow uses.
            loginIntent.putExtra("fromCart", true)
            startActivity(loginIntent)
        }
    }

    /**
     * Shares the product link
     */
    private fun shareProduct(product: Product) {
        // The shared text is the link built from the product's referer data.
        val productLink = RefererProd.Builder().product(product).build().link
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, productLink)
        }
        // Always shows the system chooser, titled with the share label, rather than a default app.
        startActivity(Intent.createChooser(shareIntent, getString(R.string.label_sharePopupTitle)))
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // The binding is stored before super.onCreateView gets it, so setupView, which reads it,
        // sees a non-null value.
        val binding = FragmentFavoritesTabBinding.inflate(inflater, container, false).also { _binding = it }
        return super.onCreateView(binding)
    }

    /**
     * The tab must be hosted inside a fragment that implements OnFavoriteTabListener; under any
     * other parent, or directly in an activity, attaching throws.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // the listener is implemented by the parent fragment
        favoriteTabListener = when (parentFragment) {
            is OnFavoriteTabListener -> parentFragment as OnFavoriteTabListener?
            else -> throw IllegalArgumentException(context.toString() + " must implement OnFavoriteTabListener")
        }
    }

    /**
     * Reports the value of isPresented as the presenter's view activity check.
     */
    override fun isActive(): Boolean = isPresented()

    override fun setPresenter(presenter: ContractFavoritesTab.Presenter) {
        this.presenter = presenter
    }

    /**
     * Clears the tracker's selection, so the parent can reset selection without going through row
     * clicks.
     */
    fun clearSelection() {
        selectionTracker.clear()
    }

    /**
     * Builds tracking data for a product: the referer URL comes from the current favorite list,
     * and provider, rec id, ref code, scenario, ad id and offer id are copied only when a
     * recommendations tracker is given.
     */
    private fun Product.trackingData(recTracker: RecommendationsTracker? = null) = RefererProd.Builder()
        .url(configuration?.fav.referer)
        .apply {
            recTracker?.let {
                provider(it.provider)
                recId(it.recId)
                refCode(it.refCode)
                scenarioId(it.scenarioId)
                withAdId(it.aid)
                withOfferId(it.oid?.toInt())
            }
        }
        .build().let {
            TrackingData.Builder().trackableProduct(TrackableProduct.fromProduct(this))
                .headerReferer(it)
                .recommendationsTracker(recTracker)
                .build()
        }

    override fun onConsentApprove() {
        // Called after the adult-consent dialog is approved; the presenter refreshes the rows with
        // consent granted.
        presenter.refreshAdultConsent(consent = true)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing can reach the old view hierarchy through binding after
        // this point.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Only an assigned presenter is torn down; a tab that never got one skips this step.
        if (this::presenter.isInitialized) presenter.onDestroy()
        super.onDestroy()
    }
}
