/*
 * Runs the regular cart screen. It first applies an optional campaign or invite from the screen
 * arguments, then loads the local user and then the cart, and turns the cart response into view
 * items, an empty state or the vouchers widget. Every cart edit (quantities, lines, vouchers,
 * loyalty points, services, buyback, donation, favorites) runs through a task, and most edits
 * reload the cart with forceUpdate true once they succeed. Shared state includes the login flag,
 * the first-load and force-remote flags, the cached contextual errors and the cached vouchers
 * widget. View calls are mostly guarded by isActive, because results can arrive after the view is
 * gone.
 */
package ro.calmero.android.cleancode.cart.presentation.presenter

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.google.firebase.perf.FirebasePerformance

import org.greenrobot.eventbus.EventBus

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.extensions.isExtraWarranty
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.usecase.UseCase
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.BaseRepositoryPresenter
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback
import ro.calmero.android.cleancode._common.utils.EmptyUseCaseCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.cart.data.model.CartData
import ro.calmero.android.cleancode.cart.domain.usecase.AddExtraServicesTask
import ro.calmero.android.cleancode.cart.domain.usecase.ApplyGeniusCampaignTask
import ro.calmero.android.cleancode.cart.domain.usecase.DeleteLineSingleTask
import ro.calmero.android.cleancode.cart.domain.usecase.GeniusInviteTask
import ro.calmero.android.cleancode.cart.domain.usecase.GetCartTask
import ro.calmero.android.cleancode.cart.domain.usecase.IsCartDataDirtyTask
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveLoyaltyPointsFromCartTask
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveServiceTask
import ro.calmero.android.cleancode.cart.domain.usecase.RemoveVoucherFromCartTask
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateBuybackTask
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateDonationTask
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateServiceQuantityTask
import ro.calmero.android.cleancode.cart.domain.usecase.UpdateVendorLineQuantityTask
import ro.calmero.android.cleancode.cart.domain.utils.getLineSingleForProduct
import ro.calmero.android.cleancode.cart.domain.utils.getPrimaryProductConsideringBundle
import ro.calmero.android.cleancode.cart.presentation.ContractCartRegular
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart.presentation.view.regular.FragmentCartRegular
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.donation.CartDonationItemHolder
import ro.calmero.android.cleancode.cart.presentation.view.regular.viewholder.voucher.widget.CartVouchersWidgetItemHolder
import ro.calmero.android.cleancode.favorites.domain.usecase.AddRemoveProductsToFavoritesTask
import ro.calmero.android.cleancode.favorites.domain.usecase.IsProductFavoriteTask
import ro.calmero.android.cleancode.tracking.domain.usecase.PushStatsTask
import ro.calmero.android.cleancode.tracking.domain.usecase.SetParseKeyUserAuthenticateTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask
import ro.calmero.android.cleancode.vouchers.data.model.VoucherByHashResponse
import ro.calmero.android.cleancode.vouchers.data.model.WidgetVoucher
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.GetUserVouchersTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask
import ro.calmero.android.cleancode.vouchers.presentation.widget.VouchersWidgetListingItem
import ro.calmero.android.holders.LineSingle
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.holders.User
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.holders.WarrantyExtraInfo
import ro.calmero.android.interfaces.TrackableUserIntent
import ro.calmero.android.utils.CartUtils
import ro.calmero.android.utils.LogUtils
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.events.UpdateCartCounterEvent
import ro.calmero.android.utils.objects.events.UserAuthenticateEvent
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.firebase.performance.AppPerformanceComponent
import ro.calmero.android.utils.objects.tracking.firebase.performance.FirebaseTrace

/**
 * Takes every task it runs as a constructor dependency. The handler and the two optional callbacks
 * go to the base presenter, and several result callbacks below are built from the
 * mCheckNotificationsDelegate and mNetworkErrorsDelegate it exposes.
 */
class PresenterCartRegular(private val useCaseHandler: UseCaseHandler,
                           private val cartView: ContractCartRegular.View,
                           private val appPerformanceComponent: AppPerformanceComponent,
                           checkNotificationsCallback: CheckNotificationsCallback?,
                           networkErrorsCallback: NetworkErrorsCallback?,
                           private val getCartTask: GetCartTask,
                           private val getUserTask: GetUserTask,
                           private val deleteLineSingleTask: DeleteLineSingleTask,
                           private val updateVendorLineQuantityTask: UpdateVendorLineQuantityTask,
                           private val applyVoucherSeriesTask: ApplyVoucherSeriesTask,
                           private val removeVoucherFromCartTask: RemoveVoucherFromCartTask,
                           private val removeLoyaltyPointsFromCartTask: RemoveLoyaltyPointsFromCartTask,
                           private val addExtraServicesTask: AddExtraServicesTask,
                           private val removeServiceTask: RemoveServiceTask,
                           private val updateServiceQuantityTask: UpdateServiceQuantityTask,
                           private val updateBuybackTask: UpdateBuybackTask,
                           private val updateDonationTask: UpdateDonationTask,
                           private val addRemoveProductsToFavoritesTask: AddRemoveProductsToFavoritesTask,
                           private val pushStatsTask: PushStatsTask,
                           private val setParseKeyUserAuthenticateTask: SetParseKeyUserAuthenticateTask,
                           private val applyGeniusCampaignTask: ApplyGeniusCampaignTask,
                           private val trackUserIntent: TrackableUserIntent,
                           private val args: FragmentCartContainer.Args,
                           private val isCartDataDirtyTask: IsCartDataDirtyTask,
                           private val isProductFavoriteTask: IsProductFavoriteTask,
                           private val getUserVouchersTask: GetUserVouchersTask,
                           private val hasValidVouchersTask: HasValidVouchersTask,
                           private val geniusInviteTask: GeniusInviteTask)
    : BaseRepositoryPresenter(
        useCaseHandler,
        checkNotificationsCallback,
        networkErrorsCallback), ContractCartRegular.Presenter {

    // cartReferer lives in the companion, so it is shared by every instance and readable from
    // outside. It holds the formatted URL of the last successful cart load and is passed as the
    // referrer when opening product details, accessories or adding to favorites.
    companion object {
        private const val TAG = "PresenterCartRegular"
        var cartReferer: String? = null
    }

    // Identifies the vendor line and primary product that chosen services apply to. It is set by
    // selectServices or onAddServiceClick and read later, after a cart refresh, in
    // applySelectedServices.
    private var selectedWarrantyExtraInfo: WarrantyExtraInfo? = null
    // Recomputed on every user load. It decides whether vouchers are fetched, which voucher flow
    // addVoucher opens and which checkout route openNextScreen takes.
    private var userIsLoggedIn = false
    // Stays true until the first cart load finishes, whether it succeeds or fails, so the campaign
    // or invite arguments are applied only on the first start.
    private var firstLoadCart = true
    // Starts true so the first load goes to the remote. It is cleared after every cart load and
    // set to true again by openNextScreen, so the next start after leaving for checkout or login
    // reloads from the remote and fetches vouchers again.
    private var forceLoadCartFromRemote = true
    // contextual error message per vendor line id, checked before opening a product
    private var cachedCtxErrorsMap: Map<String, String> = mutableMapOf()
    // Holds the last vouchers widget shown. It is added again on reloads where
    // forceLoadCartFromRemote is false, which avoids another voucher request.
    private var cachedVouchersWidgetListingItem: CartVouchersWidgetItemHolder? = null

    // Read from remote config on every access, never stored, so each checkout decision sees the
    // value current at that moment.
    private val isEnabledGuestCheckout: Boolean
        get() = RemoteConfigInjection.provideRemoteConfigAdapter().getBoolean("is_guest_checkout_enabled")

    // Registers this presenter with the view as soon as it is constructed, so the view can call
    // back before start.
    init {
        cartView.setPresenter(this)
    }

    // Picks the entry path. A campaign id wins over an invite uuid, both count only while
    // firstLoadCart is true, and every path ends in loadUserFromLocal.
    override fun start() {
        // The trace brackets only the calls made inside start; any work that finishes later
        // through callbacks is outside it.
        val trace = FirebasePerformance.startTrace("tech_cart_regular_presenter_start")

        if (args.geniusCampaignId != null && firstLoadCart) {
            applyGeniusCampaign(args.geniusCampaignId!!)
        } else if (args.geniusInviteUuid != null && firstLoadCart) {
            geniusInvite(args.geniusInviteUuid!!)
        } else {
            loadUserFromLocal()
        }

        trace.stop()
    }

    private fun applyGeniusCampaign(campaignId: String) {
        // Completion and error both continue to loadUserFromLocal, so a failing campaign never
        // stops the cart from loading.
        applyGeniusCampaignTask.execute(KtDisposableCompletableObserver({ loadUserFromLocal() },
            { loadUserFromLocal() }),
            ApplyGeniusCampaignTask.Params(campaignId, args.geniusVoucher))
    }

    private fun geniusInvite(uuid: String) {
        // Same as the campaign path: the invite result does not matter, because the user and cart
        // load either way.
        geniusInviteTask.execute(KtDisposableCompletableObserver({ loadUserFromLocal() },
            { loadUserFromLocal() }),
            GeniusInviteTask.Params(uuid))
    }

    // Loads the stored user with the loading indicator shown, then hands the user (or null on
    // failure) to processLoadUserResponse, which starts the cart load.
    private fun loadUserFromLocal() {
        val requestValues = GetUserTask.RequestValues(false)
        val callback = object : UseCase.UseCaseCallback<GetUserTask.ResponseValue> {
            override fun onSuccess(response: GetUserTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
                processLoadUserResponse(response.response.data)
            }

            // A failed user load counts as a missing user: processLoadUserResponse marks the user
            // as not logged in and still loads the cart.
            override fun onError(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
                // go to load the cart view
                processLoadUserResponse(null)
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(getUserTask, requestValues, callback)
    }

    // Sets userIsLoggedIn before loading the cart, because processCartResponse and getUserVouchers
    // read it. The authenticate event and the tracking key are sent even when the view is
    // inactive, but the cart loads only for an active view.
    private fun processLoadUserResponse(user: User?) {
        userIsLoggedIn = Utils.isValidLoggedInUser(user)
        sendUserAuthenticateEvent(user)
        setParseKeyUserAuthenticate(user)
        if (cartView.isActive()) {
            // Passes forceLoadCartFromRemote, which is true on the very first start and after
            // returning from checkout, and false otherwise.
            loadCart(forceLoadCartFromRemote)
        }
    }

    // Public reload used after most edits. It goes through the private loadCart with the loading
    // indicator enabled, and renders the cart, the badge count and the view-cart tracking from the
    // result.
    override fun loadCart(forceUpdate: Boolean) {
        loadCart(object : UseCase.UseCaseCallback<GetCartTask.ResponseValue> {
            override fun onSuccess(responseValue: GetCartTask.ResponseValue) {
                if (cartView.isActive()) {
                    val response = responseValue.response
                    // Lets the view react to a blackout error in the response before any item is
                    // rendered.
                    cartView.checkForBlackoutError(response)

                    // Becomes null when the response has no data or no URL; later navigations then
                    // pass a null referrer.
                    cartReferer = response.data?.url?.formattedUrl
                    processCartResponse(response.data, response.notifications)
                    // Posts 0 when there is no data, so the cart badge is cleared rather than left
                    // stale.
                    sendUpdateCartCountEvent(response.data?.totalProducts ?: 0)
                    // track view cart
                    response.data?.let {
                        TrackingManager.trackViewCartInfo(it)
                    }
                }

                // reset
                forceLoadCartFromRemote = false
                firstLoadCart = false

                // Ends the cart_load trace on each completed load; the start of that trace is not
                // in this class.
                appPerformanceComponent.stopTracing(FirebaseTrace.cart_load)
            }

            override fun onError(t: Throwable?) {
                if (cartView.isActive()) {
                    // show an empty cart here but check if user is logged in
                    processCartResponse(null, null)
                    sendUpdateCartCountEvent(0)
                }

                // reset
                forceLoadCartFromRemote = false
                firstLoadCart = false

                appPerformanceComponent.stopTracing(FirebaseTrace.cart_load)
            }
        }, forceUpdate, true)
    }

    // Builds the item holders and picks the view state. A null cart makes listItems null and shows
    // the empty view with no message. A cart flagged empty, or one that yields no holders, shows
    // the empty view with the cart's own emptyMessage. Otherwise the items are shown and, for a
    // logged-in user, the vouchers widget is added.
    private fun processCartResponse(cart: CartData?, cartNotifications: Notifications?) {
        val listItems = cart?.let {
            val listCartItems = CartUtils.getCartItemHolders(it,
                cartNotifications)
            if (it.isEmpty || listCartItems.isEmpty()) {
                //cartEmpty
                if (cartView.isActive()) {
                    //show here empty cart view
                    cartView.showEmptyCart(it.emptyMessage, userIsLoggedIn)
                }
            } else {
                // Map each vendorLineId to its contextual error message
                cachedCtxErrorsMap = CartUtils.createContextualErrorsMap(cartNotifications)
                if (cartView.isActive()) {
                    cartView.showCartProducts(listCartItems)
                }
                // get user vouchers
                if (userIsLoggedIn) {
                    getUserVouchers()
                }
            }
            listCartItems
        }
        // listItems is null only when cart was null, because the let block always returns the
        // holder list.
        if (cartView.isActive() && listItems == null) {
            cartView.showEmptyCart(null, userIsLoggedIn)
        }
    }

    // Reads forceLoadCartFromRemote while the current load's callback is still running, before it
    // is reset. After an edit that calls loadCart(true), the flag is usually false, so the cached
    // widget is reused even though the cart itself was refreshed.
    private fun getUserVouchers() {
        // fetch vouchers if forced (also the case on first load), otherwise reuse the cached widget
        if (forceLoadCartFromRemote) {
            getUserVouchersTask.execute(KtDisposableSingleObserver<List<WidgetVoucher>>({ vouchers ->
                vouchers.takeIf { it.isNotEmpty() }?.let {
                    if (cartView.isActive()) {
                        val widget = CartVouchersWidgetItemHolder(VouchersWidgetListingItem(it))
                        cartView.addVouchersWidgetItem(widget)
                        // cache the item for reloads that are not forced
                        cachedVouchersWidgetListingItem = widget
                    }
                }
            }), GetUserVouchersTask.Params.default)
        } else {
            cachedVouchersWidgetListingItem?.let {
                if (cartView.isActive()) {
                    cartView.addVouchersWidgetItem(it)
                }
            }
        }
    }

    // Deletes the vendor line and, on success, reloads the cart from the remote. On failure it
    // only hides the indicator, and no message is shown here.
    override fun removeVendorLine(vendorLineId: String, line: LineSingle?) {
        val requestValues = DeleteLineSingleTask.RequestValues(vendorLineId)
        val callback = object : UseCase.UseCaseCallback<UseCase.ResponseValue> {
            override fun onSuccess(response: UseCase.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    loadCart(true)
                }
            }

            override fun onError(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(deleteLineSingleTask, requestValues, callback)
    }

    // Reloads only when data.isSuccess is exactly true. A false or null result hides the indicator
    // and leaves the cart as displayed.
    override fun updateVendorLineQuantity(vendorLineId: String, quantity: Int) {
        val requestValues = UpdateVendorLineQuantityTask.RequestValues(vendorLineId, quantity)
        val callback = object : EmagUseCaseCallback<UpdateVendorLineQuantityTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(response: UpdateVendorLineQuantityTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    if (response.response.data?.isSuccess == true) {
                        loadCart(true)
                    }
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(updateVendorLineQuantityTask, requestValues, callback)
    }

    // A logged-in user first goes through a check for valid vouchers; a guest is sent straight to
    // the form for entering a new voucher.
    override fun addVoucher() {
        if (userIsLoggedIn) {
            prepareVoucherSelection()
        } else {
            if (cartView.isActive()) {
                cartView.showAddNewVoucher()
            }
        }
    }

    // Applies a voucher by its series code; the second parameter is always null here. Success
    // reloads the cart from the remote, and failure only hides the indicator.
    override fun applyVoucherBySeries(voucherSeries: String) {
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        applyVoucherSeriesTask.execute(
            KtDisposableSingleObserver<VoucherByHashResponse>({
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    loadCart(true)
                }
            }, {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }), ApplyVoucherSeriesTask.Params(voucherSeries, null))

    }

    // Fetches the cart without forcing the remote and without the loading indicator, then opens
    // the loyalty points selection. Nothing opens when loyaltyPoints is null, and failures are
    // only logged.
    override fun addOrModifyLoyaltyPoints() {
        loadCart(object : UseCase.UseCaseCallback<GetCartTask.ResponseValue> {
            override fun onSuccess(responseValue: GetCartTask.ResponseValue) {
                if (cartView.isActive()) {
                    responseValue.response.data?.loyaltyPoints?.let {
                        cartView.showLoyaltyPointsSelection(it)
                    }
                }
            }

            override fun onError(t: Throwable?) {
                LogUtils.LOGE(TAG, "addOrModifyLoyaltyPoints called with onError for GetCartTask!")
            }
        }, false, false)
    }

    // Unlike the other edits, success here is judged by the response code through
    // Utils.isRequestSuccessful, not by data.isSuccess.
    override fun removeLoyaltyPoints() {
        val callback = object : EmagUseCaseCallback<RemoveLoyaltyPointsFromCartTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(responseValue: RemoveLoyaltyPointsFromCartTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    if (Utils.isRequestSuccessful(responseValue.response.code)) {
                        loadCart(true)
                    }
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(removeLoyaltyPointsFromCartTask,
            RemoveLoyaltyPointsFromCartTask.RequestValues(), callback)
    }

    // Called once loyalty points are applied elsewhere; it only forces a cart reload.
    override fun onLoyaltyApplied() {
        loadCart(true)
    }

    // Removes a voucher by hash and reloads the cart only when data.isSuccess is true.
    override fun removeVoucher(voucherHash: String) {
        val requestValues = RemoveVoucherFromCartTask.RequestValues(voucherHash)
        val callback = object : EmagUseCaseCallback<RemoveVoucherFromCartTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(response: RemoveVoucherFromCartTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    if (response.response.data?.isSuccess == true) {
                        loadCart(true)
                    }
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        cartView.setLoadingIndicator(true)
        useCaseHandler.execute(removeVoucherFromCartTask, requestValues, callback)
    }

    // Removes one service from a vendor line, reloading the cart only when data.isSuccess is true.
    override fun removeService(vendorLineId: String, serviceId: String) {
        val requestValues = RemoveServiceTask.RequestValues(vendorLineId, serviceId)
        val callback = object : EmagUseCaseCallback<RemoveServiceTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(response: RemoveServiceTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    if (response.response.data?.isSuccess == true) {
                        loadCart(true)
                    }
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(removeServiceTask, requestValues, callback)
    }

    // Sets the quantity of one service on a vendor line, with the same rule: reload only when
    // data.isSuccess is true.
    override fun updateServiceQuantity(vendorLineId: String, serviceId: String, quantity: Int) {
        val requestValues = UpdateServiceQuantityTask.RequestValues(vendorLineId, serviceId, quantity)
        val callback = object : EmagUseCaseCallback<UpdateServiceQuantityTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(response: UpdateServiceQuantityTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    if (response.response.data?.isSuccess == true) {
                        loadCart(true)
                    }
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(updateServiceQuantityTask, requestValues, callback)
    }

    // Records the target line, then applies the given service groups directly, without opening the
    // services selection screen.
    override fun onAddServiceClick(services: List<ServiceItemsGroup>, vendorLineId: String, lineSingleProductId: String) {
        selectedWarrantyExtraInfo = WarrantyExtraInfo.create(vendorLineId, lineSingleProductId)
        applySelectedServices(services)
    }

    // Passes the shared cartReferer along with the product id to the accessories screen.
    override fun onOtherRecommendationsClick(productId: String?) {
        if (cartView.isActive()) {
            cartView.showProductAccessories(cartReferer, productId)
        }
    }

    // Toggles buyback for one item on a vendor line, reloading only when data.isSuccess is true.
    override fun updateBuyback(vendorLineId: String, itemId: String, isBuybackChecked: Boolean) {
        val requestValues = UpdateBuybackTask.RequestValues(vendorLineId, itemId, isBuybackChecked)
        val callback = object : EmagUseCaseCallback<UpdateBuybackTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(response: UpdateBuybackTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    if (response.response.data?.isSuccess == true) {
                        loadCart(true)
                    }
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(updateBuybackTask, requestValues, callback)
    }

    // Checks the favorite status first. If the product is already a favorite, the view reports it.
    // If it is not, or the check itself fails, the product is added, so an error in the check
    // never blocks adding.
    override fun addToWishlist(product: Product, ref: String?) {
        val observer = KtDisposableSingleObserver<Boolean>(
            {
                if (!it) {
                    addProductToFavorites(product, ref)
                } else {
                    if (cartView.isActive()) {
                        cartView.showAlreadyInFav()
                    }
                }
            }, {
                addProductToFavorites(product, ref)
            })
        isProductFavoriteTask.execute(observer, IsProductFavoriteTask.Params(product.partNumberKey))
    }

    // Success only hides the indicator, with no confirmation; failure shows error_add_to_favs. The
    // product is sent as a one-item list together with cartReferer and the caller's ref.
    private fun addProductToFavorites(product: Product, ref: String?) {
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        addRemoveProductsToFavoritesTask.execute(KtDisposableCompletableObserver(
            {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            },
            {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    cartView.showToastError(R.string.error_add_to_favs)
                }
            }), AddRemoveProductsToFavoritesTask.Params(true,
            null, listOf(product), cartReferer, ref))
    }

    // Uses the contextual errors cached by the last non-empty cart load. A line with an error
    // shows that message instead of opening the product.
    override fun selectProductWithErrorCheck(vendorLineId: String, productPnk: String?) {
        val error = cachedCtxErrorsMap[vendorLineId]
        if (error != null) {
            cartView.showAlertError(error)
        } else {
            selectProduct(productPnk)
        }
    }

    // A null line does nothing. Otherwise it goes through removeVendorLine, so a successful
    // removal also reloads the cart.
    override fun removeDonation(donationVendorLine: VendorLine?) {
        if (donationVendorLine != null) {
            removeVendorLine(donationVendorLine.id, donationVendorLine.getPrimaryProductConsideringBundle())
        }
    }

    // Zero or negative removes the donation line and a positive value updates it; for example 0
    // removes the line and 5 calls doUpdateDonation(5).
    override fun updateDonation(donationItemHolder: CartDonationItemHolder, withValue: Int) {
        if (withValue <= 0) {
            removeDonation(donationItemHolder.item.vendorLine)
        } else {
            doUpdateDonation(withValue)
        }
    }

    // When valid vouchers exist it opens the selection list, otherwise the new-voucher form. Any
    // error falls back to the new-voucher form.
    private fun prepareVoucherSelection() {
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        hasValidVouchersTask.execute(KtDisposableSingleObserver<Boolean>({
            if (cartView.isActive()) {
                cartView.setLoadingIndicator(false)
                if (it) {
                    cartView.showVoucherSelection()
                } else {
                    cartView.showAddNewVoucher()
                }
            }
        }, {
            // for any error, fall back to adding a new voucher
            cartView.apply {
                setLoadingIndicator(false)
                showAddNewVoucher()
            }
        }))
    }

    // On success it shows product_add_success through showToastError and reloads the cart. On
    // failure the view resets the donation value it displayed and shows a generic error.
    private fun doUpdateDonation(value: Int) {
        val callback = object : UseCase.UseCaseCallback<UseCase.ResponseValue> {
            override fun onSuccess(responseValue: UseCase.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.apply {
                        setLoadingIndicator(false)
                        showToastError(R.string.product_add_success)
                    }
                    loadCart(true)
                }
            }

            override fun onError(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.apply {
                        setLoadingIndicator(false)
                        resetDonationValue()
                        showToastError(R.string.error)
                    }
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(
            updateDonationTask,
            UpdateDonationTask.RequestValues(value), callback
        )
    }

    // A null or empty pnk is only logged; there is no navigation and no message for the user.
    override fun selectProduct(productPnk: String?) {
        val pnk = if (productPnk.isNullOrEmpty()) {
            null
        } else {
            productPnk
        }
        if (pnk != null) {
            cartView.showProductDetails(pnk, cartReferer)
        } else {
            LogUtils.LOGE(TAG, "Invalid pnk (empty)")
        }
    }

    // Fetches the cart without forcing the remote and without the loading indicator. If the
    // notifications contain an error, its first message blocks checkout in an alert; otherwise the
    // cart and notifications go to the next screen.
    override fun onClickContinueBtn() {
        loadCart(object : UseCase.UseCaseCallback<GetCartTask.ResponseValue> {
            override fun onSuccess(responseValue: GetCartTask.ResponseValue) {
                if (cartView.isActive()) {
                    val errorMessage = responseValue.response.notifications?.let {
                        Utils.getFirstErrorFromNotifications(it)?.message
                    }
                    if (errorMessage != null) {
                        cartView.showAlertError(errorMessage)
                    } else {
                        openNextScreen(createBundleForCheckoutScreen(responseValue))
                    }
                }
            }

            override fun onError(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.showToastError(R.string.error)
                }
                LogUtils.LOGE(TAG, "onClickContinueBtn called with onError for GetCartTask!")
            }
        }, false, false)
    }

    // Chooses the route in this order: logged-in users go to checkout delivery, guests go to guest
    // login when guest checkout is enabled, and everyone else goes to login. Order-initiated
    // tracking happens only on the first two routes.
    private fun openNextScreen(bundle: Bundle) {
        if (userIsLoggedIn) {
            trackUserIntent.trackAfterCartIntention("authenticated")
            trackOrderInitiated()
            cartView.showCheckoutDelivery(bundle)
        } else if (isEnabledGuestCheckout) {
            trackUserIntent.trackGuestCheckoutEnabled(true)
            trackUserIntent.trackAfterCartIntention("guest")
            trackOrderInitiated()
            cartView.showCheckoutGuestLogin(bundle)
        } else {
            trackUserIntent.trackGuestCheckoutEnabled(false)
            trackUserIntent.trackAfterCartIntention("login")
            cartView.showLogin()
        }
        // Set after any route, so the start that follows the return reloads from the remote and
        // fetches vouchers again.
        forceLoadCartFromRemote = true
    }

    // The receiving screen must read the keys cart_data and cart_notifications; both values are
    // stored as serializables and either can be null.
    private fun createBundleForCheckoutScreen(responseValue: GetCartTask.ResponseValue): Bundle {
        val bundle = Bundle()
        with(responseValue.response) {
            bundle.putSerializable("cart_data", data)
            bundle.putSerializable("cart_notifications", notifications)
        }
        return bundle
    }

    // Wraps the caller's callback so the indicator is hidden before the caller runs, but only when
    // showLoadingUI was requested. Every request also carries args.regularRef.
    private fun loadCart(useCaseCallback: UseCase.UseCaseCallback<GetCartTask.ResponseValue>, forceUpdate: Boolean, showLoadingUI: Boolean) {
        if (showLoadingUI) {
            cartView.setLoadingIndicator(true)
        }
        val callback: UseCase.UseCaseCallback<GetCartTask.ResponseValue> = object : UseCase.UseCaseCallback<GetCartTask.ResponseValue> {
            override fun onSuccess(response: GetCartTask.ResponseValue) {
                if (showLoadingUI && cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
                useCaseCallback.onSuccess(response)
            }

            override fun onError(t: Throwable?) {
                if (showLoadingUI && cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
                useCaseCallback.onError(t)
            }
        }
        useCaseHandler.execute(getCartTask, GetCartTask.RequestValues(forceUpdate, args.regularRef), callback)
    }

    // Stores the target line and primary product before opening the selection screen; the chosen
    // groups come back through result and applySelectedServices.
    override fun selectServices(vendorLineId: String, primaryProductId: String, availableServices: List<ServiceItemsGroup>) {
        selectedWarrantyExtraInfo = WarrantyExtraInfo.create(vendorLineId, primaryProductId)
        cartView.showServicesSelection(vendorLineId, availableServices)
    }

    // Refreshes the cart (not forced) to find the current LineSingle for the stored primary
    // product, since its services and quantity build the request. Nothing happens, with no
    // message, when no target is stored, an id is empty or the line is missing.
    private fun applySelectedServices(selectionServiceItemsGroups: List<ServiceItemsGroup>) {
        loadCart(object : UseCase.UseCaseCallback<GetCartTask.ResponseValue> {
            override fun onSuccess(responseValue: GetCartTask.ResponseValue) {
                selectedWarrantyExtraInfo?.let { warrantyExtraInfo ->
                    if (isValid(warrantyExtraInfo)) {
                        val selectedPrimaryLineItem: LineSingle? = responseValue.response.data.getLineSingleForProduct(
                            warrantyExtraInfo.primaryProductId)

                        if (selectedPrimaryLineItem != null) {
                            val extraServices = buildExtraServicesMap(selectionServiceItemsGroups, selectedPrimaryLineItem)
                            addExtraServices(warrantyExtraInfo.vendorLineId, warrantyExtraInfo.primaryProductId, extraServices)
                        }
                    }
                }
            }

            override fun onError(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.showToastError(R.string.error)
                }
                LogUtils.LOGE(TAG, "applySelectedServices called with onError for GetCartTask!")
            }
        }, false, false)
    }

    // Flattens every service of the line into indexed form fields, with a quantity of 0 for
    // unselected ones. Example: groups [[11,12],[21]], id 12 selected and line quantity 2 give
    // services[0] id 11 qty 0, services[1] id 12 qty 2 and services[2] id 21 qty 0.
    private fun buildExtraServicesMap(selectionServiceItemsGroups: List<ServiceItemsGroup>, selectedPrimaryLineItem: LineSingle): MutableMap<String, Int?> {
        val serviceItemsGroups: List<ServiceItemsGroup>? = selectedPrimaryLineItem.services
        val extraServices: MutableMap<String, Int?> = mutableMapOf()
        var linearIdx = 0
        val selectedItemIds = selectionServiceItemsGroups.mapNotNull { it.selectedItem?.id }.toIntArray()
        // every available service is sent; unselected ones get quantity 0
        serviceItemsGroups?.forEachIndexed { group, serviceItemsGroup ->
            serviceItemsGroup.items?.forEachIndexed { item, serviceItem ->
                val itemId = serviceItem.id
                val selectedQty = if (selectedItemIds.contains(itemId)) {
                    // push ga event only on extra warranties
                    if (serviceItemsGroup.isExtraWarranty()) {
                        selectedPrimaryLineItem.itemId?.let { id ->
                            sendEventToPushStats(id, item)
                        }
                    }
                    selectedPrimaryLineItem.quantity
                } else {
                    0
                }
                extraServices["services[$linearIdx][id]"] = itemId
                extraServices["services[$linearIdx][qty]"] = selectedQty
                // Keeps counting across groups, so the indexes never repeat in the request map.
                linearIdx++
            }
        }
        return extraServices
    }

    // Runs the task directly on the calling thread through executeUseCase instead of through
    // useCaseHandler, and returns its result.
    override fun isCartDataDirty(): Boolean {
        return isCartDataDirtyTask.executeUseCase()
    }

    // Disposes the tasks this class executes directly with observers and stops every performance
    // trace. Tasks started through useCaseHandler are not disposed here.
    public override fun onDestroy() {
        isProductFavoriteTask.dispose()
        getUserVouchersTask.dispose()
        applyGeniusCampaignTask.dispose()
        applyVoucherSeriesTask.dispose()
        hasValidVouchersTask.dispose()
        geniusInviteTask.dispose()
        addRemoveProductsToFavoritesTask.dispose()

        appPerformanceComponent.stopAllTracing()
    }

    // Only RESULT_OK is handled. A voucher selection forces a cart reload, and an extra-service
    // selection applies the returned groups to the stored target line.
    override fun result(requestCode: Int, resultCode: Int, intent: Intent?) {
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                FragmentCartRegular.SELECT_VOUCHER_REQUEST_CODE -> loadCart(true)
                FragmentCartRegular.SELECT_EXTRA_SERVICE_REQUEST_CODE -> {
                    val services = intent?.getSerializableExtra("extra_services")
                    @Suppress("UNCHECKED_CAST")
                    applySelectedServices(services as ArrayList<ServiceItemsGroup>)
                }
            }
        }
    }

    // Fire-and-forget: EmptyUseCaseCallback drops the result, and a null user is passed through as
    // it is.
    private fun setParseKeyUserAuthenticate(user: User?) {
        useCaseHandler.execute(setParseKeyUserAuthenticateTask,
            SetParseKeyUserAuthenticateTask.RequestValues(user), EmptyUseCaseCallback())
    }

    // Sends the flattened services map for the line and reloads the cart on any success, without
    // checking isSuccess.
    private fun addExtraServices(vendorLineId: String, primaryProductId: String, extraServices: Map<String, Int?>) {
        val requestValues = AddExtraServicesTask.RequestValues(vendorLineId, primaryProductId, extraServices)
        val callback = object : EmagUseCaseCallback<AddExtraServicesTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(response: AddExtraServicesTask.ResponseValue) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                    loadCart(true)
                }
            }

            override fun onErrorCalled(t: Throwable?) {
                if (cartView.isActive()) {
                    cartView.setLoadingIndicator(false)
                }
            }
        }
        if (cartView.isActive()) {
            cartView.setLoadingIndicator(true)
        }
        useCaseHandler.execute(addExtraServicesTask, requestValues, callback)
    }

    // Performs another cart fetch, unforced and with no loading indicator, only to pass the cart
    // data to tracking. Errors are ignored.
    private fun trackOrderInitiated() {
        loadCart(object : UseCase.UseCaseCallback<GetCartTask.ResponseValue> {
            override fun onSuccess(response: GetCartTask.ResponseValue) {
                response.response.data?.let { data ->
                    trackUserIntent.trackOrderInitiated(data)
                }
            }

            override fun onError(t: Throwable?) {
            }
        }, false, false)
    }

    // Builds the stats ref from the checkout context, the line's item id and the item's position
    // within its group; the result is ignored.
    private fun sendEventToPushStats(itemId: String, position: Int) {
        val ref = Utils.buildWarrantyPushStatsRef("checkout", itemId, position)
        useCaseHandler.execute(pushStatsTask,
            PushStatsTask.RequestValues(ref, null), EmptyUseCaseCallback())
    }

    private fun sendUserAuthenticateEvent(user: User?) {
        // Uses post, not postSticky, so only subscribers registered at this moment receive the
        // event.
        EventBus.getDefault().post(UserAuthenticateEvent(user))
    }

    private fun sendUpdateCartCountEvent(cartCount: Int) {
        EventBus.getDefault().post(UpdateCartCounterEvent(cartCount))
    }

    // A target is valid only when both the vendor line id and the primary product id are non-null
    // and non-empty.
    private fun isValid(warrantyExtraInfo: WarrantyExtraInfo): Boolean {
        return !(warrantyExtraInfo.vendorLineId.isNullOrEmpty() ||
                warrantyExtraInfo.primaryProductId.isNullOrEmpty())
    }
}
