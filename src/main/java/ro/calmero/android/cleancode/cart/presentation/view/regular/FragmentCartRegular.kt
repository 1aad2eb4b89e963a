/*
 * Shows the regular shopping cart as one RecyclerView of mixed rows, forwards every user action on
 * those rows to the presenter, and carries out the display and navigation requests the presenter
 * sends back. setupRecyclerView builds the adapter with one view holder factory per row layout,
 * and all of them share one ItemClickWatcher, which maps each click ID to a private handler that
 * calls the presenter. The presenter answers through the View contract methods, such as
 * showCartProducts, showEmptyCart and the show* navigation methods. Several pieces of state are
 * shared: the update token that drops stale list updates, the shouldRefresh flag that controls
 * whether onResume restarts the presenter, and the service arguments cached between opening the
 * ProtectPlus form and receiving its result. setupRecyclerView must run before any list update,
 * because the adapter, layout manager and empty-view controller are lateinit.
 */
package ro.calmero.android.cleancode.cart.presentation.view.regular

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import ro.calmero.android.R
import ro.calmero.android.activities.ActivityCheckoutGuestEmail
import ro.calmero.android.activities.AddServicesActivity
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showErrorDialog
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toVisibility
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.view.StatusBarConfiguration
import ro.calmero.android.cleancode.cart.presentation.ContractCartRegular
import ro.calmero.android.cleancode.cart.presentation.model.DisplayableItem
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart.presentation.view.genius.ActivityGeniusCart
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_ADD_MODIFY_LOYALTY
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_ADD_TO_WISHLIST
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_ADD_VOUCHER
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_CONTINUE
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_DONATION_INFO
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_DONATION_VALUE_REMOVE
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_DONATION_VALUE_SELECTION
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_HIDE_GENIUS_INFO
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_PRODUCT_ICON
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_PRODUCT_NAME
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_REMOVE_FROM_CART
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_REMOVE_LOYALTY
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_REMOVE_VOUCHER
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_SELECT_SERVICES
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_SELECT_VENDOR_LINE_QUANTITY
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_SHOW_GENIUS_LANDING
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CLICK_ID_UPDATE_BUYBACK
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.CartItemDecoration
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ITEM_GENIUS_ID
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.ITEM_HOLDER_ID_DONATION
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation.CartDonationItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation.CartDonationRadiosVH
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.genius.CartGeniusViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.genius.GeniusItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty.CartLoyaltyAddModifyViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.loyalty.CartLoyaltyDetailsViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications.CartHeaderNotificationViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.notifications.CartMktpNotificationViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.total.CartTotalItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.total.CartTotalViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.footer.CartVendorFooterViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.header.CartVendorHeaderViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartProductItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartProductViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartServiceItemListener
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.vendor.line.CartVendorLineItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.CartVoucherAddViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.CartVoucherDetailsItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.CartVoucherDetailsViewHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.widget.CartVouchersWidgetItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.widget.CartVouchersWidgetItemViewHolder
import ro.calmero.android.cleancode.categories.util.CategoryType
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.product.presentation.details._accessories.domain.model.RecommendationZone
import ro.calmero.android.cleancode.product.presentation.details._accessories.presentation.ui.ActivityAccessoriesNew
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.vouchers.presentation.ActivityVouchers
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.dialog.AddVoucherDialog
import ro.calmero.android.dialogs.ApplyLoyaltyDialog
import ro.calmero.android.holders.EmptyMessage
import ro.calmero.android.holders.LoyaltyPoints
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.responses.CartResponse
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.ProductUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.ViewUtils
import ro.calmero.android.utils.objects.EmptyViewController
import ro.calmero.android.utils.objects.ItemAdapter
import ro.calmero.android.utils.objects.ItemAnimator
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.firebase.performance.AppPerformanceComponent
import ro.calmero.android.utils.objects.tracking.firebase.performance.FirebaseTrace
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.views.AnimFixRecyclerView
import ro.calmero.android.views.FontButton
import ro.calmero.android.views.FontTextView

/**
 * Besides the cart View contract, the fragment implements the loyalty dialog and custom donation
 * dialog listeners, so it passes itself as the callback when it opens those dialogs.
 */
class FragmentCartRegular : EmagFragment(), ContractCartRegular.View, ApplyLoyaltyDialog.ApplyLoyaltyListener, SetCustomDonationDialog.CustomDonationListener {

    /**
     * Assigned in setupRecyclerView to the same instance the RecyclerView uses; smoothScrollToEnd
     * reads it, so it throws if called before setup.
     */
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Holds the rows currently shown; the donation and genius handlers look rows up in it by item
     * ID instead of keeping their own references.
     */
    private lateinit var cartAdapter: ItemAdapter<ItemAdapter.ItemHolder<out DisplayableItem>>
    /**
     * Switches between the cart list and the empty-cart layout; it is created only when the
     * fragment's view exists during setupRecyclerView.
     */
    private lateinit var emptyViewController: EmptyViewController

    /**
     * Set through setPresenter; every call goes through ?., so calls made before it is set are
     * no-ops.
     */
    internal var presenter: ContractCartRegular.Presenter? = null

    /**
     * Parsed from the fragment arguments on first access only; newInstance is what writes those
     * arguments.
     */
    internal val safeArgs: FragmentCartContainer.Args by lazy { FragmentCartContainer.Args.fromBundle(arguments) }

    /**
     * Lets init tell the first call apart from later ones, which invalidate the genius parameters
     * held in safeArgs.
     */
    private var isFirstInit = true
    /**
     * Timestamp of the last list update actually applied; it starts at 0, and elapsedRealtime is
     * never negative, so the first update is always accepted.
     */
    private var currentUpdateToken = 0L

    /**
     * Read once, when the fragment object is created, and handed to the donation row factory.
     */
    private val isOldDonationAnimationEnabled = Injection.provideRemoteConfigAdapter().getBoolean("is_old_donation_animation_enabled")

    /**
     * The activity is read when the handler is first accessed, so the network callback is taken
     * from the hosting activity once the fragment is attached.
     */
    internal val errorHandler: DefaultErrorHandler by lazy { DefaultErrorHandler(object : CheckNotificationsCallback {
        // Notifications are passed to handleNotifications, which may show a contextual error
        // itself before deferring to the activity.
        override fun checkForNotifications(notifications: Notifications) {
            handleNotifications(notifications)
        }

        // Critical notifications go straight to the hosting activity.
        override fun checkForCriticalNotifications(response: BaseResponseEmag) {
            runWithActivity { it.checkForCriticalNotifications(response) }
        }
    }, activity as? NetworkErrorsCallback) }

    override var statusBarConfiguration: StatusBarConfiguration? = null

    /**
     * This field and the two below hold the arguments of the last ProtectPlus form request;
     * onActivityResult reads them back and replaces null with an empty list or empty string.
     */
    private var services: List<ServiceItemsGroup>? = null
    private var vendorLineId: String? = null
    private var lineSingleProductId: String? = null

    /**
     * When false, the next [onResume] doesn't restart the presenter; it is cleared before opening
     * the services or the voucher selection screens.
     */
    private var shouldRefresh = true

    /**
     * Inflation is delegated to the base fragment overload that takes the cart layout resource.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState, R.layout.fragment_cart_regular)
    }

    override fun init() {
        super.init()

        // The first init keeps the genius parameters from the arguments; any later init, for
        // example after the view is rebuilt, invalidates them so they are not applied a second
        // time.
        if (!isFirstInit) {
            safeArgs.invalidateGeniusParams()
        } else {
            isFirstInit = false
        }
        // The cart load trace starts before the recycler setup and is handed to InitAction, which
        // receives it together with the user intent tracker.
        val appPerformanceComponent = AppPerformanceComponent(listOf(FirebaseTrace.cart_load))
        appPerformanceComponent.startTracing()

        // The adapter and empty-view controller are created here, before InitAction runs, because
        // the list update callbacks use these lateinit fields.
        setupRecyclerView()

        val trackUserIntent = TrackUserIntentImpl(this)
        runWithCallbacks(InitAction(this, appPerformanceComponent, trackUserIntent))
    }

    override fun onResume() {
        super.onResume()
        // The presenter restarts on every resume unless selectServices or showVoucherSelection
        // cleared the flag just before leaving for another screen.
        if (shouldRefresh) {
            presenter?.start()
        }

        // The flag is set back to true at once, so it skips only one resume: open the voucher
        // screen, come back (no restart), then leave and return again (restart).
        shouldRefresh = true
    }

    override fun onDestroy() {
        // The presenter is told first, while the fragment is still in a usable state, and only
        // then does the base class tear down.
        presenter?.onDestroy()
        super.onDestroy()
    }

    private fun openEprotectForm(services: List<ServiceItemsGroup>, vendorLineId: String, lineSingleProductId: String) {
        // The arguments are cached first because the form result arrives later in
        // onActivityResult, which needs them to call the presenter.
        this@FragmentCartRegular.services = services
        this@FragmentCartRegular.vendorLineId = vendorLineId
        this@FragmentCartRegular.lineSingleProductId = lineSingleProductId

        // Only the group whose ServiceType is ProtectPlus is opened, in form-only mode; if there
        // is no such group nothing starts, but the cached fields still keep the new values.
        val eprotectService = services.find { ServiceType.fromService(it) == ServiceType.ProtectPlus }
        eprotectService?.let { group ->
            startActivityForResult(ActivityServices.getStartIntent(
                    requireContext(),
                    ServiceArgs.create(group, formOnly = true)),
                    requestCodeEprotectForm)
        }
    }

    /**
     * Open genius landing details
     */
    private fun showGeniusLanding(geniusData: GeniusItemHolder) {
        // The upsell click is tracked with the widget title, which may be null, and the whole
        // genius item is passed to ActivityGeniusCart under the "landingData" extra.
        runWithContext { context ->
            TrackingManager.trackGeniusUpsaleClick(context, geniusData.item.geniusUpsell?.widget?.title)

            val intent = Intent(context, ActivityGeniusCart::class.java)
            intent.putExtra("landingData", geniusData.item)
            startActivity(intent)
        }
    }

    /**
     * Hide genius upsell widget card
     */
    private fun hideGeniusCard() {
        try {
            // An exception from the lookup or the removal is only printed, so the click then
            // leaves the list unchanged.
            cartAdapter.removeItem(cartAdapter.findItemById(ITEM_GENIUS_ID))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Listen for quantity selected
     */
    private fun selectVendorLineQuantity(vendorHeaderHolder: CartVendorLineItemHolder<*>) {
        // The quantity is the one the row's view holder already stored in the holder; this method
        // only sends it together with the vendor line ID.
        presenter?.updateVendorLineQuantity(vendorHeaderHolder.vendorLine.id, vendorHeaderHolder.selectedVendorLineQuantity)
    }

    /**
     * Listen for fav heart click event
     */
    private fun addToWishlist(itemHolder: CartProductItemHolder) {
        // A Product is built from the row's item, and null is passed as the second argument.
        presenter?.addToWishlist(
                ProductUtils.createProductFrom(itemHolder.item),
                null
        )
    }

    /**
     * Listen for select product btn clicked, without enabling contextual error check
     */
    private fun selectProduct(itemHolder: CartProductItemHolder) {
        // A product name click selects the product without the contextual error check used for
        // icon clicks.
        val pnk = itemHolder.item.lineSinglePresentationModel.pnk
        presenter?.selectProduct(pnk)
    }

    /**
     * Listen for select gift clicked event
     */
    private fun selectGift(giftPnk: String) {
        // A gift click reaches the same presenter method as a product name click, using the gift's
        // pnk.
        presenter?.selectProduct(giftPnk)
    }

    /**
     * Listen for contextual error check enabled, when selecting product
     */
    private fun selectProductWithContextualErrorCheck(itemHolder: CartProductItemHolder) {
        val pnk = itemHolder.item.lineSinglePresentationModel.pnk
        // Unlike selectProduct, the vendor line ID is passed as well, so the presenter can check
        // that line for errors.
        presenter?.selectProductWithErrorCheck(itemHolder.vendorLine.id, pnk)
    }

    /**
     * Listen for remove product from cart event
     */
    private fun removeFromCart(itemHolder: CartProductItemHolder) {
        // Tracking runs before the presenter request and takes the vendor name, which may be null,
        // and the product name.
        runWithContext { context -> TrackingManager.trackRemoveFromCart(context, itemHolder.vendorLine.vendor?.name, itemHolder.item.lineSinglePresentationModel.name, null) }

        presenter?.removeVendorLine(itemHolder.vendorLine.id, ProductUtils.createLineSingleFrom(itemHolder.item.lineSinglePresentationModel))
    }

    /**
     * Listen for select services click event
     */
    private fun selectServices(itemHolder: CartProductItemHolder) {
        presenter?.selectServices(itemHolder.vendorLine.id, itemHolder.item.lineSingleProductId, itemHolder.item.lineSinglePresentationModel.extraServiceList)
        // The flag is cleared after the request, so the onResume that follows a return from a
        // screen opened by this request does not restart the presenter.
        shouldRefresh = false
    }

    /**
     * Listen for updated product's buyback configuration
     */
    private fun updateBuybackCheck(itemHolder: CartProductItemHolder) {
        val vendorLineId = itemHolder.vendorLine.id
        val productId = itemHolder.item.lineSingleProductId
        // The row's view holder has already stored the new checkbox state in the item, so this
        // value is the state after the click.
        val isBuybackChecked = itemHolder.item.isBuybackChecked
        presenter?.updateBuyback(vendorLineId, productId, isBuybackChecked)
    }

    override fun showLoyaltyPointsSelection(loyaltyPoints: LoyaltyPoints) {
        // The dialog is shown only while the fragment is added, because parentFragmentManager
        // throws when the fragment is detached; the dialog reports back through
        // onApplyLoyaltySucceeded.
        if (isAdded) {
            ApplyLoyaltyDialog.newInstance(loyaltyPoints, null)
                    .setCallback(this)
                    .show(parentFragmentManager, TAG_APPLY_LOYALTY_DIALOG)
        }
    }

    override fun onApplyLoyaltySucceeded() {
        // Called by ApplyLoyaltyDialog through the callback set in showLoyaltyPointsSelection.
        presenter?.onLoyaltyApplied()
    }

    /**
     * Listener for adding or editing loyalty points click
     */
    private fun addOrModifyLoyaltyPoints() {
        presenter?.addOrModifyLoyaltyPoints()
    }

    /**
     * Listener for removing loyalty points
     */
    private fun removeLoyaltyPoints() {
        presenter?.removeLoyaltyPoints()
    }

    override fun showAddNewVoucher() {
        if (isAdded) {
            // The entered series goes to the presenter, and dismissing the dialog hides the
            // keyboard through the activity.
            AddVoucherDialog.newInstance(true).apply {
                onAdd = { presenter?.applyVoucherBySeries(it) }
                onDismiss = { runWithActivity(FragmentCartRegularHideIme) }
            }.show(parentFragmentManager)
        }
    }

    override fun addVouchersWidgetItem(item: CartVouchersWidgetItemHolder) {
        try {
            // The widget is inserted just before the last row: with 8 rows it goes to index 7 and
            // the former last row moves to 8. Any exception, such as the index -1 produced for an
            // empty adapter, is only printed.
            cartAdapter.addItem(cartAdapter.itemCount - 1, item)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun showProductAccessories(referer: String?, productId: String?) {
        runWithContext { context ->
            val link = RefererProd.Builder(referer, sourceArea = RefererProd.SourceArea.ACCESSORIES).build().link
            startActivity(ActivityAccessoriesNew.getStartIntent(context,
                    ActivityAccessoriesNew.Args(productId, RecommendationZone.MCART, link)))
        }
    }

    /**
     * Listener for adding voucher click
     */
    private fun addVoucher() {
        presenter?.addVoucher()
    }

    /**
     * Listener for deleting voucher click
     */
    private fun removeVoucher(itemHolder: CartVoucherDetailsItemHolder) {
        // A voucher with no hash is sent for removal with an empty string.
        presenter?.removeVoucher(itemHolder.item.voucher.hash ?: "")
    }

    /**
     * Listener for clicking info btn for information donation message
     */
    private fun showDonationInfoMsg(itemHolder: CartDonationItemHolder) {
        // The info message is shown by FragmentCartRegularDonationInfoMessage, which receives the
        // row holder.
        runWithContext(FragmentCartRegularDonationInfoMessage(itemHolder))
    }

    /**
     * Listener for setting donation value
     */
    private fun updateDonationValue(itemHolder: CartDonationItemHolder) {
        // When nothing is selected, nothing happens. A standard amount, or a custom one that is
        // already valid, goes straight to the presenter; a custom choice without a valid value
        // opens the dialog, which answers through onSetCustomDonation or onCancelCustomDonation.
        itemHolder.getCurrentSelectedDonation()?.let { donation ->
            // Check for standard donations
            if (!itemHolder.isCustomDonation(donation) || donation.isValid()) {
                // Send donation value update
                presenter?.updateDonation(itemHolder, donation.value)
            } else {
                showCustomDonationDialog()
            }
        }
    }

    private fun showCustomDonationDialog() {

        // Shown only while added, for the same parentFragmentManager reason as the loyalty dialog;
        // the fragment is registered as the callback.
        if (isAdded) {
            SetCustomDonationDialog().setCallback(this).show(parentFragmentManager, "tag_custom_donation_dialog")
        }
    }

    override fun onSetCustomDonation(value: Int) {
        // The cast requires the row with ITEM_HOLDER_ID_DONATION to be in the list as a
        // CartDonationItemHolder.
        val itemHolder = cartAdapter.findItemById(ITEM_HOLDER_ID_DONATION) as CartDonationItemHolder

        // Don't send back-end request if the same value is entered
        if (itemHolder.getLastSelectedDonation()?.value == value) {
            resetDonationValue()
        } else {
            presenter?.updateDonation(itemHolder, value)
        }
    }

    override fun resetDonationValue() {
        // The presenter's reset and a cancelled dialog go down the same path, which restores the
        // row's previous radio selection.
        onCancelCustomDonation()
    }

    /**
     * The radio selection is restored in the donation row, which must be present in the list.
     */
    override fun onCancelCustomDonation() {
        (cartAdapter.findItemById(ITEM_HOLDER_ID_DONATION) as CartDonationItemHolder).resetViewSelection()
    }

    /**
     * Listen for remove donation click
     */
    private fun removeDonation(itemHolder: CartDonationItemHolder) {
        // The donation is removed through the vendor line that the donation item carries.
        presenter?.removeDonation(itemHolder.item.vendorLine)
    }

    /**
     * Listen for click on continue button
     */
    private fun continueToNextScreen() {
        // Only the presenter decides what comes next; it answers through methods such as
        // showCheckoutDelivery, showCheckoutGuestLogin or showLogin.
        presenter?.onClickContinueBtn()
    }

    override fun showAlreadyInFav() {
        // The message comes from a string resource.
        runWithContext { toast(getString(R.string.product_already_favorite)) }
    }

    /**
     * Setup cart recycler view
     */
    private fun setupRecyclerView() {
        // Initialize layout inflater and item click watcher
        val layoutInflater = layoutInflater
        // One watcher serves every row type, so every click ID from any row ends up in its single
        // when block.
        val itemClickWatcher = ItemClickWatcher()

        // Initialize item view holder factories
        val cartNotificationViewHolderFactory = CartHeaderNotificationViewHolder.Factory(layoutInflater)
        // The product line factory also receives the gift listener and the two service listeners;
        // those are property initializers, so they are already set when init calls this method.
        val cartVendorLineViewHolderFactory = CartProductViewHolder.Factory(
                layoutInflater,
                object : CartProductViewHolder.CartProductGiftItemListener {
                    override fun onGiftClicked(itemPosition: Int, pnkId: String) {
                        selectGift(pnkId)
                    }
                },
                serviceItemListener,
                cartProductServiceItem
        )
        val cartTotalViewHolderFactory = CartTotalViewHolder.Factory(layoutInflater)
        val cartVendorLineFooterViewHolderFactory = CartVendorFooterViewHolder.Factory(layoutInflater)
        val cartVendorHeaderViewHolderFactory = CartVendorHeaderViewHolder.Factory(layoutInflater)
        val cartMktpNotificationViewHolderFactory = CartMktpNotificationViewHolder.Factory(layoutInflater)
        val cartLoyaltyAddModifyViewHolderFactory = CartLoyaltyAddModifyViewHolder.Factory(layoutInflater)
        val cartLoyaltyDetailsViewHolderFactory = CartLoyaltyDetailsViewHolder.Factory(layoutInflater)
        val cartVoucherAddViewHolderFactory = CartVoucherAddViewHolder.Factory(layoutInflater)
        val cartVoucherDetailsViewHolderFactory = CartVoucherDetailsViewHolder.Factory(layoutInflater)
        // The remote-config flag read at construction picks the donation row's animation
        // behaviour.
        val cartDonationRadiosViewHolderFactory = CartDonationRadiosVH.Factory(layoutInflater, isOldDonationAnimationEnabled)
        val cartGeniusViewHolderFactory = CartGeniusViewHolder.Factory(layoutInflater)
        // The vouchers widget factory receives the fragment through
        // FragmentCartRegularVouchersWidgetFactory.
        val cartVoucherWidgetHolderFactory = CartVouchersWidgetItemViewHolder.Factory(layoutInflater, FragmentCartRegularVouchersWidgetFactory(this))

        // Initialize cart recycler view item adapter
        cartAdapter = ItemAdapter<ItemAdapter.ItemHolder<out DisplayableItem>>()
                .withViewTypes(cartNotificationViewHolderFactory, itemClickWatcher, R.layout.item_cart_notifications)
                .withViewTypes(cartVendorLineViewHolderFactory, itemClickWatcher, R.layout.item_cart_line_single)
                .withViewTypes(cartTotalViewHolderFactory, itemClickWatcher, R.layout.item_cart_total_footer)
                .withViewTypes(cartVendorLineFooterViewHolderFactory, itemClickWatcher, R.layout.item_cart_vendor_footer)
                .withViewTypes(cartVendorHeaderViewHolderFactory, itemClickWatcher, R.layout.item_cart_vendor_header)
                .withViewTypes(cartMktpNotificationViewHolderFactory, itemClickWatcher, R.layout.item_cart_mktp_notification)
                .withViewTypes(cartVoucherAddViewHolderFactory, itemClickWatcher, R.layout.item_cart_add_voucher)
                .withViewTypes(cartVoucherDetailsViewHolderFactory, itemClickWatcher, R.layout.item_voucher_details)
                .withViewTypes(cartLoyaltyAddModifyViewHolderFactory, itemClickWatcher, R.layout.item_cart_add_modify_loyalty)
                .withViewTypes(cartLoyaltyDetailsViewHolderFactory, itemClickWatcher, R.layout.item_cart_loyalty_details)
                .withViewTypes(cartDonationRadiosViewHolderFactory, itemClickWatcher, R.layout.item_cart_donation_with_radios)
                .withViewTypes(cartGeniusViewHolderFactory, itemClickWatcher, R.layout.item_cart_genius)
                .withViewTypes(cartVoucherWidgetHolderFactory, itemClickWatcher, R.layout.item_vouchers_widget)

        // Only payload changes are handled: when a payload change leaves the total row expanded,
        // the list jumps to the end so the expanded content is visible.
        cartAdapter.setOnItemChangedListener(object : ItemAdapter.OnItemChangedListener {
            override fun onItemChanged(itemHolder: ItemAdapter.ItemHolder<*>) {
            }

            override fun onItemChanged(itemHolder: ItemAdapter.ItemHolder<*>, payload: Any) {
                if (itemHolder is CartTotalItemHolder && itemHolder.isExpanded) {
                    smoothScrollToEnd()
                }
            }
        })

        // When the view is null, the layout manager and empty-view controller stay uninitialized.
        view?.run {
            emptyViewController = EmptyViewController(
                    findViewById(R.id.fl_cart_main_container),
                    findViewById(R.id.rv_cart_list),
                    findViewById(R.id.lay_cart_empty))

            // Setup cart recycler view
            findViewById<AnimFixRecyclerView>(R.id.rv_cart_list).apply {
                // This assigns the RecyclerView's own layoutManager; also copies the same instance
                // into the fragment field that smoothScrollToEnd uses.
                layoutManager = LinearLayoutManager(context)
                        .also { this@FragmentCartRegular.layoutManager = it }
                setLayoutManager(layoutManager)
                adapter = cartAdapter

                // Change and move animations last 300 ms each; setAdapterItems waits for them
                // before replacing the rows.
                val animator = ItemAnimator()
                animator.changeDuration = 300L
                animator.moveDuration = 300L

                itemAnimator = animator
                // Rows are spaced by a quarter of the material padding dimension.
                addItemDecoration(CartItemDecoration(resources.getDimensionPixelSize(R.dimen.material_padding_quarter)))
            }
        }
    }

    /**
     * Scrolls the recycler view to its last item
     */
    private fun smoothScrollToEnd() {
        // The last row's top is aligned with the list's top edge at offset 0; for example, with 10
        // rows it targets position 9.
        layoutManager.scrollToPositionWithOffset(cartAdapter.itemCount - 1, 0)
    }

    /**
     * Call the ItemAdapter.setItems(...)
     * Updates older than the last applied one are ignored. If the item animator is running, the update
     * waits for it to finish; if the recycler view is computing its layout, the update is posted.
     *
     * @param items the list of items to set
     */
    internal fun setAdapterItems(items: List<ItemAdapter.ItemHolder<out DisplayableItem>>, updateToken: Long) {
        // Updates carry elapsedRealtime tokens. If the update stamped 1000 has been applied, a
        // delayed one stamped 900 is dropped; an equal token still goes through.
        if (updateToken < currentUpdateToken) {
            LogUtils.LOGV(TAG, "Ignoring adapter update: $updateToken < $currentUpdateToken")
            return
        }
        // If the view, the list or its item animator is missing, the update is dropped without
        // being applied.
        view?.findViewById<AnimFixRecyclerView>(R.id.rv_cart_list)?.let { recyclerView ->
            recyclerView.itemAnimator?.let { itemAnimator ->
                when {
                    // The call re-enters itself once the running animations end, so the token is
                    // checked again and a newer update applied in the meantime wins.
                    itemAnimator.isRunning -> itemAnimator.isRunning { setAdapterItems(items, updateToken) }
                    // Changing adapter data during a layout pass is not allowed, so the update is
                    // posted to run after the pass.
                    recyclerView.isComputingLayout -> recyclerView.post { setAdapterItems(items, updateToken) }
                    else -> {
                        // The token is recorded only when the items are actually applied, never
                        // for a deferred attempt.
                        currentUpdateToken = updateToken

                        cartAdapter.setItems(items)
                        // An empty list shows the empty-cart layout, and any other list shows the
                        // content.
                        items.takeIf { it.isNotEmpty() }?.let {
                            emptyViewController.showContentView()
                        } ?: run {
                            emptyViewController.showEmptyView()
                        }
                    }
                }
            }
        }
    }

    /**
     * Each click ID implies one holder type, and the cast for that ID throws if a row sends it
     * with another holder. IDs not listed here are logged as errors.
     */
    private inner class ItemClickWatcher : ItemAdapter.OnItemClickedListener {
        override fun onItemClicked(itemViewHolder: ItemAdapter.ItemViewHolder<*>, clickId: Int) {
            when (clickId) {
                CLICK_ID_SELECT_VENDOR_LINE_QUANTITY -> selectVendorLineQuantity(itemViewHolder.itemHolder as CartVendorLineItemHolder<*>)
                CLICK_ID_ADD_TO_WISHLIST -> addToWishlist(itemViewHolder.itemHolder as CartProductItemHolder)
                CLICK_ID_REMOVE_FROM_CART -> removeFromCart(itemViewHolder.itemHolder as CartProductItemHolder)
                CLICK_ID_PRODUCT_ICON -> selectProductWithContextualErrorCheck(itemViewHolder.itemHolder as CartProductItemHolder)
                CLICK_ID_UPDATE_BUYBACK -> updateBuybackCheck(itemViewHolder.itemHolder as CartProductItemHolder)
                CLICK_ID_PRODUCT_NAME -> selectProduct(itemViewHolder.itemHolder as CartProductItemHolder)
                CLICK_ID_SELECT_SERVICES -> selectServices(itemViewHolder.itemHolder as CartProductItemHolder)
                CLICK_ID_CONTINUE -> continueToNextScreen()
                CLICK_ID_ADD_VOUCHER -> addVoucher()
                CLICK_ID_REMOVE_VOUCHER -> removeVoucher(itemViewHolder.itemHolder as CartVoucherDetailsItemHolder)
                CLICK_ID_ADD_MODIFY_LOYALTY -> addOrModifyLoyaltyPoints()
                CLICK_ID_REMOVE_LOYALTY -> removeLoyaltyPoints()
                CLICK_ID_DONATION_INFO -> showDonationInfoMsg(itemViewHolder.itemHolder as CartDonationItemHolder)
                CLICK_ID_DONATION_VALUE_SELECTION -> updateDonationValue(itemViewHolder.itemHolder as CartDonationItemHolder)
                CLICK_ID_DONATION_VALUE_REMOVE -> removeDonation(itemViewHolder.itemHolder as CartDonationItemHolder)
                CLICK_ID_SHOW_GENIUS_LANDING -> showGeniusLanding(itemViewHolder.itemHolder as GeniusItemHolder)
                CLICK_ID_HIDE_GENIUS_INFO -> hideGeniusCard()
                else -> LogUtils.LOGE(TAG, "This CLICK_ID [" + clickId + "] is not handled by " + ItemClickWatcher::class.java.simpleName + "!")
            }
        }
    }

    /**
     * Service rows report the service ID first, but the presenter takes the vendor line ID first,
     * so the arguments are swapped here.
     */
    private val serviceItemListener = object : CartServiceItemListener {
        override fun onServiceQuantitySelected(serviceId: String, vendorLineId: String, quantity: Int) {
            presenter?.updateServiceQuantity(vendorLineId, serviceId, quantity)
        }

        override fun onServiceRemoved(serviceId: String, vendorLineId: String) {
            presenter?.removeService(vendorLineId, serviceId)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The eprotect form result adds the service, every other result is passed to the presenter
        when (requestCode) {
            // The ProtectPlus form result is not passed to super or to the presenter. Only
            // RESULT_OK adds the service, using the arguments cached by openEprotectForm.
            requestCodeEprotectForm -> {
                if (resultCode == Activity.RESULT_OK) {
                    presenter?.onAddServiceClick(services
                            ?: emptyList(), vendorLineId
                            ?: "", lineSingleProductId
                            ?: "")
                }
            }
            // Voucher and extra service results go through super and then to the presenter's
            // result handler, as every other code does.
            SELECT_VOUCHER_REQUEST_CODE, SELECT_EXTRA_SERVICE_REQUEST_CODE -> {
                super.onActivityResult(requestCode, resultCode, data)
                presenter?.result(requestCode, resultCode, data)
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
                presenter?.result(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Called from outside with the presenter instance; the fragment does not create it.
     */
    override fun setPresenter(presenter: ContractCartRegular.Presenter) {
        this.presenter = presenter
    }

    override fun setLoadingIndicator(loading: Boolean) {
        // The loading view is shown or hidden through toVisibility; nothing happens when the view
        // is gone.
        view?.let { it.findViewById<View>(R.id.loadingView)?.visibility = loading.toVisibility() }
    }

    override fun isActive(): Boolean {
        // Active means the hosting activity is alive, not that the fragment is visible.
        return Utils.isActivityAlive(activity)
    }

    override fun showToastError(errorMsg: String) {
        toast(errorMsg)
    }

    override fun showToastError(errorStringRes: Int) {
        toast(errorStringRes)
    }

    override fun showAlertError(errorMsg: String) {
        showErrorDialog(errorMsg)
    }

    override fun showCartProducts(items: List<ItemAdapter.ItemHolder<out DisplayableItem>>) {
        // elapsedRealtime never goes backward, so a later call gets a token at least as large as
        // any earlier one and is not dropped as stale.
        setAdapterItems(items, SystemClock.elapsedRealtime())
    }

    override fun showEmptyCart(emptyMessage: EmptyMessage?, userLoggedIn: Boolean) {
        // Each text uses the server message when it is non-empty and otherwise a default that
        // depends on whether the user is logged in.
        val emptyTitle = getEmptyTitleText(emptyMessage)
        val emptyBody = getEmptyBodyWithDefaultText(emptyMessage, userLoggedIn)
        val emptyBtnLabel = getEmptyBtnLabelWithDefaultText(emptyMessage, userLoggedIn)

        view?.run {
            (findViewById(R.id.tv_cart_empty_title) as FontTextView).text = emptyTitle
            (findViewById(R.id.tv_cart_empty_body) as FontTextView).text = emptyBody
            (findViewById(R.id.btn_cart_empty_bottom) as FontButton).text = emptyBtnLabel

            // The button style also depends on login state, and the padding set before the
            // background change is kept.
            ViewUtils.setBackgroundWithRetainedPadding(findViewById<FontButton>(R.id.btn_cart_empty_bottom),
                    if (userLoggedIn) R.drawable.bg_blue_with_blue_border_rounded else R.drawable.bg_selector_auth)

            // A logged-in user is sent to the Categories tab through the bottom navigator;
            // otherwise LoginActivity opens with the same extras that showLogin uses.
            findViewById<FontButton>(R.id.btn_cart_empty_bottom).setOnClickListener { view ->
                if (userLoggedIn) {
                    findBottomNavigator().navigateUsing(view.context, BottomDestination.Categories, FragmentCategoriesNavigationParent.Args(null, null, null, null, null, true).toBundle(), true)
                } else {
                    startActivity(Intent(view.context, LoginActivity::class.java).apply {
                        putExtra("fromCart", true)
                        putExtra("fromWhereIsOpened", "checkout")
                    })
                }
            }

            // The empty layout is shown directly, not through setAdapterItems, so the update token
            // and the adapter's rows stay as they were.
            emptyViewController.showEmptyView()
        }
    }

    private fun getEmptyTitleText(emptyMessage: EmptyMessage?): String {
        // A null or empty server title both fall back to the default: title "" gives the default
        // string.
        return emptyMessage?.title?.takeIf { it.isNotEmpty() } ?: getEmptyTitleDefaultText()
    }

    private fun getEmptyTitleDefaultText() = getString(R.string.title_empty_cart)

    private fun getEmptyBodyWithDefaultText(emptyMessage: EmptyMessage?, isUserLoggedIn: Boolean): String {
        return emptyMessage?.body?.takeIf { it.isNotEmpty() } ?: getEmptyBodyDefaultText(isUserLoggedIn = isUserLoggedIn)
    }

    /**
     * Logged-in and logged-out users get different default body strings.
     */
    private fun getEmptyBodyDefaultText(isUserLoggedIn: Boolean) = getString(if (isUserLoggedIn) R.string.message_logged_empty_cart else R.string.message_not_logged_empty_cart
    )

    private fun getEmptyBtnLabelWithDefaultText(emptyMessage: EmptyMessage?, isUserLoggedIn: Boolean): String {
        return emptyMessage?.btnLabel?.takeIf { it.isNotEmpty() } ?: getEmptyBtnLabelDefaultText(isUserLoggedIn)
    }

    /**
     * The default label asks a logged-in user to browse the store and asks anyone else to log in.
     */
    private fun getEmptyBtnLabelDefaultText(isUserLoggedIn: Boolean) = getString(if (isUserLoggedIn) R.string.see_products_in_store else R.string.label_allscreens_login)

    override fun showCheckoutDelivery(extras: Bundle) {
        // Navigation is delegated to FragmentCartRegularCheckoutDelivery, which receives the
        // extras.
        runWithContext(FragmentCartRegularCheckoutDelivery(extras))
    }

    override fun showCheckoutGuestLogin(extras: Bundle) {
        runWithContext { context -> startActivity(ActivityCheckoutGuestEmail.getStartIntent(context, extras)) }
    }

    override fun showLogin() {
        runWithContext { context ->
            startActivity(Intent(context, LoginActivity::class.java).apply {
                putExtra("fromCart", true)
                putExtra("fromWhereIsOpened", "checkout")
            })
        }
    }

    override fun showServicesSelection(vendorLineId: String, availableServices: List<ServiceItemsGroup>) {
        // The result comes back under SELECT_EXTRA_SERVICE_REQUEST_CODE and is handed to the
        // presenter in onActivityResult.
        runWithContext { context -> startActivityForResult(AddServicesActivity.getStartIntent(context, availableServices), SELECT_EXTRA_SERVICE_REQUEST_CODE) }
    }

    override fun showProductDetails(productPnk: String, referer: String?) {
        // FragmentCartRegularProductDetails receives the referer and the pnk.
        runWithContext(FragmentCartRegularProductDetails(referer, productPnk))
    }

    override fun showVoucherSelection() {
        runWithContext { context ->
            startActivityForResult(ActivityVouchers.getStartIntent(context,
                    VoucherArgs(true, zone = PageName.cart)), SELECT_VOUCHER_REQUEST_CODE)
        }

        // Cleared so that the resume after returning from voucher selection does not restart the
        // presenter; the chosen voucher arrives through presenter.result instead.
        shouldRefresh = false
    }

    override fun checkForBlackoutError(response: CartResponse?) {
        // Only a non-null response flagged as a blackout error is shown as a critical error; any
        // other response is ignored here.
        response?.takeIf { it.isBlackoutResponseErrorType }?.let { showCriticalError(it) }
    }

    override fun trackAddToWishlistWithProduct(product: Product) {
        // Only tracking happens here; the extra tracking arguments are passed as null.
        runWithContext { context -> TrackingManager.trackAddToWishlist(context, product, null, null, null) }
    }

    fun onReselected() {
        // When the presenter reports dirty data, onResume is called directly, and it restarts the
        // presenter unless shouldRefresh was cleared.
        if (presenter?.isCartDataDirty().normalize()) {
            onResume()
        }
    }

    private fun handleNotifications(notifications: Notifications) {
        // Only the first error of type "contextual" is checked: if its message is empty, the
        // activity handles everything, even if a later contextual error has text.
        notifications?.error?.find { error -> error.type == "contextual" }?.let { error ->
            error.message.takeIf { !it.isNullOrEmpty() }?.let { message ->
                showErrorDialog(message)
                // This returns from handleNotifications, so after a contextual dialog the activity
                // never sees these notifications.
                return
            }
        }

        runWithActivity { activity ->
            activity.checkForNotifications(notifications)
        }
    }

    /**
     * A ProtectPlus service goes through the form screen first and reaches the presenter only if
     * the form returns RESULT_OK; any other type goes straight to the presenter.
     */
    private val cartProductServiceItem = object : CartProductServiceListener {
        override fun onAddServiceClick(services: List<ServiceItemsGroup>, vendorLineId: String, lineSingleProductId: String, type: ServiceType) {
            if (type == ServiceType.ProtectPlus) {
                openEprotectForm(services, vendorLineId, lineSingleProductId)
            } else {
                presenter?.onAddServiceClick(services, vendorLineId, lineSingleProductId)
            }
        }

        override fun onDeleteServiceClick(service: ServicePresentationModel, vendorLineId: String) {
            // The service is removed using the ID of its presentation model.
            presenter?.removeService(vendorLineId, service.id)
        }

        override fun onSeeDetailsClick(deeplink: String) {
            // The deeplink is handled with the current context.
            runWithContext { context ->
                ContextUtils.handleDeeplink(context, deeplink)
            }
        }

        override fun onOtherRecommendationsClick(productId: String, productPnk: String) {
            // The presenter receives only the product ID.
            presenter?.onOtherRecommendationsClick(productId)
        }

        override fun onServiceQuantityChanged(vendorLineId: String, serviceId: String, quantity: Int) {
            // The arguments already arrive in the presenter's order, vendor line ID first.
            presenter?.updateServiceQuantity(vendorLineId, serviceId, quantity)
        }
    }

    companion object {
        /**
         * The request codes 120, 121 and 3255 are distinct, and onActivityResult uses them to
         * choose a branch.
         */
        const val SELECT_VOUCHER_REQUEST_CODE = 120
        private const val TAG_APPLY_LOYALTY_DIALOG = "tag_apply_loyalty_dialog"
        const val SELECT_EXTRA_SERVICE_REQUEST_CODE = 3255
        private const val TAG = "FragmentCartRegular"
        const val requestCodeEprotectForm = 121

        /**
         * The arguments are stored in the bundle, and safeArgs parses them back on first access.
         */
        fun newInstance(args: FragmentCartContainer.Args) = FragmentCartRegular().apply {
            arguments = args.toBundle()
        }
    }
}
