/*
 * Shows the shopping cart as one RecyclerView list whose items, totals and navigation events come
 * from CartRegularVM. The LiveAdapter is built from delegators, one per kind of cart row, and most
 * of them get click lambdas that call the view model directly. The view model is created by Koin
 * on first access, with the two error handlers, the screen arguments, the screen width, the
 * recommendation tracking listener and the two Hilt-injected dependencies as parameters. setupView
 * wires the list, the pull-to-refresh and the continue button, then observes the view model's
 * LiveData events and turns them into navigation, dialogs and tracking calls. Results from
 * launched screens come back through onActivityResult and resultLauncher and are passed back to
 * the model, which reloads or updates the cart.
 */
package ro.calmero.android.cleancode.cart_new

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView

import dagger.hilt.android.AndroidEntryPoint

import java.util.ArrayList

import javax.inject.Inject

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.activities.ActivityCheckoutGuestEmail
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.CustomErrorDialog
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.hideIme
import ro.calmero.android.cleancode._common.extensions.getColorCompat
import ro.calmero.android.cleancode._common.utils.getScreenWidthAndHeight
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode._common.extensions.getColored
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.livedata.LiveAdapter
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.cart.data.model.CartCurrencyTransitionPrice
import ro.calmero.android.cleancode.cart.presentation.model.ServicePresentationModel
import ro.calmero.android.cleancode.cart.presentation.services.view.CartProductServiceListener
import ro.calmero.android.cleancode.cart.presentation.view.FragmentCartContainer
import ro.calmero.android.cleancode.cart.presentation.view.regular.SetCustomDonationDialog
import ro.calmero.android.cleancode.cart_new.adapter.CartDonationV2VH
import ro.calmero.android.cleancode.cart_new.adapter.CartEmptyStateHeaderVH
import ro.calmero.android.cleancode.cart_new.adapter.CartGeniusUpsellFastCheckoutVH
import ro.calmero.android.cleancode.cart_new.adapter.CartGeniusV2VH
import ro.calmero.android.cleancode.cart_new.adapter.CartLoyaltyPointsVH
import ro.calmero.android.cleancode.cart_new.adapter.CartMarketplaceNotificationVH
import ro.calmero.android.cleancode.cart_new.adapter.CartNotificationVH
import ro.calmero.android.cleancode.cart_new.adapter.CartSummaryVH
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorFooterVH
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorHeaderVH
import ro.calmero.android.cleancode.cart_new.adapter.CartVendorLineVH
import ro.calmero.android.cleancode.cart_new.adapter.CartVouchersV2VH
import ro.calmero.android.cleancode.cart_new.adapter.CartWalletReasonsVH
import ro.calmero.android.cleancode.cart_new.adapter.FreeDeliverySliderVH
import ro.calmero.android.cleancode.cart_new.adapter.GeniusSliderVH
import ro.calmero.android.cleancode.cart_new.adapter.RecommendationHeaderVH
import ro.calmero.android.cleancode.cart_new.components.CartLineApplicableVoucherView
import ro.calmero.android.cleancode.cart_new.components.free_delivery_progress.FreeDeliveryDataModel
import ro.calmero.android.cleancode.cart_new.domain.CartDisplayableItem
import ro.calmero.android.cleancode.cart_new.domain.CartLineListener
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.DisplayableVendorLine
import ro.calmero.android.cleancode.cart_new.domain.model.DonationItemDomainModel
import ro.calmero.android.cleancode.cart_new.utils.CartDiffUtils
import ro.calmero.android.cleancode.cart_new.utils.CartItemDecoration
import ro.calmero.android.cleancode.cart_new.utils.Destination
import ro.calmero.android.cleancode.categories_new.presentation.view.FragmentCategoriesNavigationParent
import ro.calmero.android.cleancode.checkout_new.presentation.ActivityCheckout
import ro.calmero.android.cleancode.favorites.presentation.view.adapter.viewholder.WalletBudgetItemVH
import ro.calmero.android.cleancode.installation_service.presentation.DialogInstallationService
import ro.calmero.android.cleancode.installation_service.presentation.InstallationServiceArgs
import ro.calmero.android.cleancode.kyc.data.KycDialogModel
import ro.calmero.android.cleancode.kyc.ui.KycNotificationBottomSheet
import ro.calmero.android.cleancode.kyc.ui.KycNotificationItemVH
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.product.domain.model.ProductDomainLayer
import ro.calmero.android.cleancode.product.presentation.details._buyback.presentation.ViewProductBuyBackFlip
import ro.calmero.android.cleancode.product.presentation.details._othervendors.domain.model.OtherOffersType
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.ActivityOtherOffers
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ActivityReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._reserve_in_showroom.presentation.view.ArgsReserveInShowroom
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ServiceType
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ActivityServices
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsDestinationType
import ro.calmero.android.cleancode.product.presentation.details.util.ProductDetailsHelper
import ro.calmero.android.cleancode.product.presentation.details.view.ProductArgs
import ro.calmero.android.cleancode.product.presentation.listing_v2.adapter.ProductListingVH
import ro.calmero.android.cleancode.product.util.bindPayloadEvents
import ro.calmero.android.cleancode.recommendations_v2.domain.model.ProductRecommendationItem
import ro.calmero.android.cleancode.recommendations_v2.domain.model.RecommendationsViewType
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.ATCRecDisplayModeConfig
import ro.calmero.android.cleancode.recommendations_v2.presentation.atc_listing.AtcRecArgs
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.DefaultRecTrackingImpl
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.ProductRecommendationListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.content.RecommendationTrackingListener
import ro.calmero.android.cleancode.recommendations_v2.presentation.view.holder.RecommendationsVH
import ro.calmero.android.cleancode.recommendations_v2.utils.basicRecommendationTracker
import ro.calmero.android.cleancode.user.domain.usecase.SSLWebViewSeenTask
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.cleancode.vouchers.presentation.CoinsVoucherCartPillView
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.dialog.AddVoucherDialog
import ro.calmero.android.cleancode.vouchers_v2.uiModels.VoucherListingUIModel
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.databinding.FragmentCartRegularNewBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.dialogs.ApplyLoyaltyDialog
import ro.calmero.android.holders.LoyaltyPoints
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.Offer
import ro.calmero.android.holders.OfferFlags
import ro.calmero.android.holders.ParseCoreFields
import ro.calmero.android.holders.Product
import ro.calmero.android.holders.ServiceItemsGroup
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.utils.PriceUiBuilder
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.CartEvent
import ro.calmero.android.utils.objects.tracking.interfaces.CoinsVoucherTrackingEvent
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import ro.calmero.android.utils.objects.tracking.trackingData.TrackingData
import ro.calmero.android.utils.objects.tracking.utils.addQueryParameterToUrl

/**
 * Hilt entry point that also acts as the listener for cart lines, line services, custom donations
 * and loyalty points, so adapter rows and dialogs call back into this fragment, which forwards to
 * the model.
 */
@AndroidEntryPoint
class FragmentCartRegularNew :
    Hilt_FragmentCartRegularNew(),
    CartProductServiceListener,
    CartLineListener,
    SetCustomDonationDialog.CustomDonationListener,
    ApplyLoyaltyDialog.ApplyLoyaltyListener {

    /**
     * Holds the layout id, a factory, the request codes shared by the launch and result code, and
     * a deep link helper that uses no fragment state.
     */
    companion object {

        private val layoutRes = R.layout.fragment_cart_regular_new
        /**
         * Read-only accessor over the private layout id.
         */
        val layout: Int get() = layoutRes

        /**
         * Stores the container arguments as a Bundle; safeArgs reads them back from the same
         * bundle.
         */
        fun newInstance(args: FragmentCartContainer.Args) = FragmentCartRegularNew().apply {
            arguments = args.toBundle()
        }

        /**
         * Used both for the login activity and for guest email checkout, so both results end up in
         * getUserThenCart.
         */
        const val LOGIN_REQUEST_CODE = 231
        /**
         * onActivityResult reloads the cart when a result with this code comes back as RESULT_OK.
         */
        const val SELECT_VOUCHER_REQUEST_CODE = 120
        /**
         * Sent when the service form is opened from openEprotectForm; its result carries the
         * services to add to the cart line.
         */
        const val requestCodeProtectPlusForm: Int = 121

        /**
         * Fragment manager tag under which the loyalty points dialog is shown.
         */
        const val TAG_APPLY_LOYALTY_DIALOG =
            "tag_apply_loyalty_dialog"

        /**
         * Opens a voucher deep link from a cart line, tagging it with a fixed recommendation
         * source and the line's product id so the opened screen can be attributed to the cart
         * voucher button.
         */
        private fun openVoucherDeepLink(
            deeplink: String,
            data: CartLineApplicableVoucherView.CartLineVoucherButtonClickData,
            ctx: Context
        ) {
            DeepLinkHandler.open(
                context = ctx,
                uriString = deeplink,
                addOnlyHomeActivityBackStack = false,
                additionalTrackingParams = AdditionalTrackingParams(
                    recSource = "product-cart-voucher",
                    recDocId = data.productId,
                ),
            )
        }
    }

    /**
     * Nullable backing field, set in onCreateView and cleared in onDestroyView, so the binding
     * never outlives the view.
     */
    private var _binding: FragmentCartRegularNewBinding? = null

    /**
     * Field-injected by Hilt and handed to the view model as one of its creation parameters.
     */
    @Inject
    lateinit var orderGatewayApi: OrderGatewayApi
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    internal val binding get() = _binding!!

    /**
     * Assigned in initViewHelpers; the item decoration compares its viewType to give
     * recommendation rows their own offsets.
     */
    private var recDelegator: RecommendationsVH.Delegator? = null
    /**
     * Created in initViewHelpers because it needs a Context; the model receives whatever value
     * this field holds when the model is first created.
     */
    internal var recTrackingListener: RecommendationTrackingListener? = null

    @Inject
    lateinit var sslWebViewSeenTask: SSLWebViewSeenTask

    /**
     * The adapter reports each adapter position that becomes visible, and the model gets that
     * position.
     */
    private val onItemVisibleCallback: (Int) -> Unit = { position ->
        model.onItemVisible(position)
    }

    /**
     * Sends a voucher impression with its position in the voucher row to the model.
     */
    private val onVoucherItemVisibleCallback: (Int, VoucherListingUIModel.VoucherUIModel) -> Unit =
        { position, voucher ->
            model.onVoucherImpression(position, voucher)
        }

    /**
     * Asks the model for the user's vouchers; the answer arrives through userVouchers and opens
     * either the voucher list or the add voucher dialog.
     */
    private val onClickAddVoucher: () -> Unit = {
        model.getUserVouchers()
    }

    private val onClickRemoveVoucher: (String) -> Unit = { voucherHashId ->
        model.removeVoucher(voucherHashId)
    }

    /**
     * After the installation service dialog adds a product, the cart is fetched again so the new
     * line shows up.
     */
    private val installationServiceListener =
        object : DialogInstallationService.InstallationServiceListener {
            override fun onATCSuccessful() {
                model.getCart()
            }
        }

    /**
     * A voucher with no hash is applied with an empty string as its hash.
     */
    private val onApplyVoucherFn: (VoucherRemoteEntity, Int) -> Unit = { voucher, index ->
        model.applyVoucherByHash(voucher.hash ?: "", index, null)
    }

    /**
     * Works as a toggle: a selected voucher is applied by its validation hash as a saved voucher,
     * and an unselected one is removed by its id turned into a string.
     */
    private val onApplyVoucherFnV2: (VoucherListingUIModel.VoucherUIModel, Int) -> Unit =
        { voucher, index ->
            if (voucher.isSelected) {
                model.applyVoucherByHash(
                    voucher.validation?.hash ?: "",
                    index,
                    VoucherSourceArea.SavedVouchers
                )
            } else {
                model.removeVoucher(voucher.id.toString())
            }
        }

    /**
     * Sends the new quantity with the line's vendorLineId, not with its adapter position.
     */
    private val onQuantityLineUpdateFn: (Int, DisplayableVendorLine) -> Unit = { quantity, line ->
        model.updateLineQuantity(quantity, line.vendorLineId)
    }

    /**
     * Receives null when no custom donation is set yet, and showCustomDonationDialog picks the
     * dialog type from that.
     */
    val onCustomDonationClick: (DisplayableCartDonation?) -> Unit = { customDonation ->
        showCustomDonationDialog(customDonation)
    }

    /**
     * Sends only the chosen donation's value to the model.
     */
    private val onDonationClick: (DonationItemDomainModel) -> Unit = { selectedDonation ->
        model.updateCartDonation(selectedDonation.value)
    }

    /**
     * The info text arrives in a parameter called error and is shown through showError, which
     * skips null.
     */
    private val onDonationInfoClick: (String) -> Unit = { error ->
        showError(error)
    }

    /**
     * The adapter position is ignored; the donation is removed through its donationLine.
     */
    private val onRemoveDonationClick: (DonationItemDomainModel, Int) -> Unit =
        { donation, _ ->
            model.removeVendorLine(donation.donationLine)
        }

    private val onRemoveLoyaltyPointsClick: () -> Unit = {
        model.removeLoyaltyPoints()
    }

    /**
     * The currency transition price is ignored; only the points and the currency reach the
     * selection dialog.
     */
    private val onModifyLoyaltyPointsClick: (LoyaltyPoints, String?, CartCurrencyTransitionPrice?) -> Unit =
        { loyaltyPoints, currency, _ ->
            showLoyaltyPointsSelection(loyaltyPoints, currency)
        }

    /**
     * A swipe hands the same index first to model.remove and then to model.removeVendorLine.
     */
    private val onSwiped: (Int) -> Unit = { index ->
        model.remove(index)
        model.removeVendorLine(index)
    }

    /**
     * Passes through both flags: whether the toggle came from the user and whether the widget is
     * expanded.
     */
    private val onGeniusUpsellFastCheckoutClick: (Boolean, Boolean) -> Unit = { userAction, isExpanded ->
        model.onClickGeniusUpsellFastCheckout(userAction, isExpanded)
    }
    /**
     * Only tracks the toggle; the state change goes through onGeniusUpsellFastCheckoutClick.
     */
    private val onGeniusUpsellFastCheckoutUserInteraction: () -> Unit = {
        TrackingManager.trackCartEvent(CartEvent.GeniusWidgetTrialToggle)
    }

    private val onActivatePaidGeniusClick: () -> Unit = {
        model.onActivatePaidGeniusClick()
    }

    /**
     * The empty cart button leads a logged-in user to categories and everyone else to login for a
     * result.
     */
    private val onEmptyStateButtonClick: (Boolean) -> Unit = { isLoggedIn ->
        if (isLoggedIn) navigateToCategories()
        else navigateToLoginActivity()
    }

    /**
     * Closing the landing row removes the list item at that adapter position.
     */
    private val onCloseGeniusLandingClick: (Int) -> Unit = { position ->
        model.remove(position)
    }

    /**
     * Shows the warranty info text in an alert that closes when its button is pressed.
     */
    private val onRecycleWarrantyInfoIconClickFn: (String) -> Unit = { infoText ->
        showAlertDialog(message = infoText) { dialog -> dialog.dismiss() }
    }

    /**
     * Uses the same deep link handling as the CartLineListener's see-details click.
     */
    private val onNotificationButtonClickFn: (String) -> Unit = { deeplink ->
        onSeeDetailsClick(deeplink)
    }

    /**
     * The deep link and the voucher code are handled one after the other, so one click can open a
     * link, apply a code, do both or do nothing when both are null.
     */
    private val onCartLineVoucherButtonClickFn: (CartLineApplicableVoucherView.CartLineVoucherButtonClickData) -> Unit =
        { data ->
            data.deeplink?.let { deeplink ->
                runWithContext { ctx -> openVoucherDeepLink(deeplink, data, ctx) }
            }

            data.voucherCode?.let {
                model.applyVoucherBySeries(it, VoucherSourceArea.CartProduct)
            }
        }

    /**
     * Turns buyback widget events on a cart line into model calls; the info text goes to an alert
     * and link clicks do nothing.
     */
    private val onBuyBackFlipListener =
        object : ViewProductBuyBackFlip.OnEvaluateListener {

            override fun onStartEvaluate(buyBackId: Int, offerId: Int, vendorLineId: String?) {
                model.startEvaluate(buyBackId, offerId, vendorLineId)
            }

            override fun onRemoveEvaluate(evaluationId: String) {
                model.removeEvaluate(evaluationId)
            }

            override fun onEnrollChecked(
                productId: String?,
                vendorLineId: String?,
                isChecked: Boolean,
                fromCheckbox: Boolean
            ) {
                // The buyback update is sent only when both ids are present; otherwise the toggle
                // is dropped. The model takes vendorLineId first and productId second.
                if (productId != null && vendorLineId != null) {
                    model.updateBuyback(vendorLineId, productId, isChecked)
                }
            }

            override fun onClickInfo(text: String) {
                showAlertDialog(text)
            }

            override fun onLinkClick(url: String) {
                // Link clicks are ignored in the cart.
            }
        }

    /**
     * Opens the recommendation screen with no product, built from the free delivery progress data
     * and the model's slider data, tagged with the delivery progress source area and the vendor
     * cart display mode.
     */
    private val onShowVendorRecClickFn: (FreeDeliveryDataModel) -> Unit = { infoData ->
        val extras = AtcRecArgs(
            product = null,
            geniusSliderData = model.getGeniusSliderData(),
            freeDeliveryData = infoData,
            refererProd = RefererProd.Builder(
                url = model.getCartReferer(),
                customSourceArea = RefererProd.Ref.modalCartDeliveryProgress.value,
            )
                .build(),
            displayModeConfig = ATCRecDisplayModeConfig.FROM_VENDOR_CART,
        ).toBundle()
        runWithContext {
            findBottomNavigator().navigateUsing(it, BottomDestination.ATCRec, extras)
        }
    }

    /**
     * Sends two tracking events for the wallet budget widget, both with the cart area; no
     * navigation happens here.
     */
    private val onBudgetWidgetClickFn: (TrackWalletLink) -> Unit = { trackWalletLink ->
        TrackingManager.trackClickWalletByArea(
            isWithoutCard = trackWalletLink.isWithoutCard,
            area = WalletBudgetTrackingArea.Cart.value,
        )
        TrackingManager.trackWalletBudgetClick(
            type = trackWalletLink.buttonType.toString(),
            area = WalletBudgetTrackingArea.Cart.value,
        )
    }

    /**
     * Gets this fragment so it can route product row events back into it.
     */
    private val listener: CartListingListener = CartListingListener(this)

    /**
     * Lets the model drop the KYC notification row.
     */
    private val onCloseKycNotificationFn: () -> Unit = {
        model.dismissKycNotification()
    }

    /**
     * Opens the bottom sheet with the full message model under a fixed tag in the child fragment
     * manager.
     */
    private val openKycNotificationDialogFn: (KycDialogModel) -> Unit = { fullMessage ->
        KycNotificationBottomSheet.newInstance(fullMessage).show(
            childFragmentManager,
            "KycNotificationBottomSheet",
        )
    }

    /**
     * Product row delegator sharing the listing listener above.
     */
    private val prodDelegator = CartProductDelegator(listener = listener)

    private val mockRecListDelegator = MockListDelegator()
    private val mockRecGridDelegator = MockGridDelegator()

    /**
     * Donation row delegator, sharing the donation lambdas above, so every donation action goes
     * through the model or the custom dialog.
     */
    private val newDonationDelegator = CartDonationV2VH.Delegator(
        onCustomDonationClick = onCustomDonationClick,
        onDonationClick = onDonationClick,
        onDonationInfoClick = onDonationInfoClick,
        onRemoveDonationClick = onRemoveDonationClick,
    )

    /**
     * Reads the cart vendor products first, then opens the campaign link with the cart referer
     * plus a pos query parameter; for position 3 that parameter is pos=3.
     */
    private val onVoucherCampaignLinkClickFn = { deeplink: String, position: Int ->
        val cartVendorProducts = model.getCartVendorProducts()
        runWithActivity {
            DeepLinkHandler.open(
                context = it,
                uriString = deeplink,
                addOnlyHomeActivityBackStack = false,
                referer = RefererTrackerLinks.CART.value.addQueryParameterToUrl(
                    key = "pos",
                    value = position.toString(),
                ),
                additionalTrackingParams = AdditionalTrackingParams(
                    recSource = "general-cart-voucher",
                    recVendorProducts = cartVendorProducts,
                ),
            )
        }
    }

    /**
     * One adapter holds every cart row type; CartDiffUtils decides which items changed, and each
     * delegator renders the view types it owns. The recommendations delegator is added later in
     * initViewHelpers because it needs a Context.
     */
    private val cartAdapter =
        LiveAdapter<CartDisplayableItem>(
            diffCallback = CartDiffUtils.diffCallback,
            onItemVisibleCallback = onItemVisibleCallback,
        )
            .withDelegator(
                CartVendorLineVH.Delegator(
                    lineListener = this,
                    cartProductServiceListener = this,
                    onClickUpdateLineQuantityFn = onQuantityLineUpdateFn,
                    onRecycleWarrantyInfoIconClickFn = onRecycleWarrantyInfoIconClickFn,
                    buyBackFlipListener = onBuyBackFlipListener,
                    onNotificationButtonClickFn = onNotificationButtonClickFn,
                    onCartLineVoucherButtonClickFn = onCartLineVoucherButtonClickFn,
                )
            )
            .withDelegator(CartNotificationVH.Delegator())
            .withDelegator(
                CartLoyaltyPointsVH.Delegator(
                    onRemoveLoyaltyPointsClick = onRemoveLoyaltyPointsClick,
                    onModifyLoyaltyPointsClick = onModifyLoyaltyPointsClick,
                ),
            )
            .withDelegator(CartSummaryVH.Delegator())
            .withDelegator(CartVendorFooterVH.Delegator())
            .withDelegator(CartVendorHeaderVH.Delegator())
            .withDelegator(
                CartVouchersV2VH.Delegator(
                    onClickAddVoucher = onClickAddVoucher,
                    onApplyVoucherFn = onApplyVoucherFnV2,
                    onVoucherCampaignLinkClickFn = onVoucherCampaignLinkClickFn,
                    onItemVisibleCallback = onVoucherItemVisibleCallback
                ),
            )
            .withDelegator(CartMarketplaceNotificationVH.Delegator())
            .withDelegator(newDonationDelegator)
            .withDelegator(
                CartGeniusV2VH.Delegator(
                    onClickActivateGenius = onActivatePaidGeniusClick,
                    onCloseGeniusClick = onCloseGeniusLandingClick,
                )
            )
            .withDelegator(
                CartGeniusUpsellFastCheckoutVH.Delegator(
                    onClickTryGenius = onGeniusUpsellFastCheckoutClick,
                    onSwitchUserInteraction = onGeniusUpsellFastCheckoutUserInteraction,
                )
            )
            .withDelegator(mockRecGridDelegator)
            .withDelegator(mockRecListDelegator)
            .withDelegator(RecommendationHeaderVH.Delegator())
            .withDelegator(prodDelegator)
            .withDelegator(GeniusSliderVH.Delegator())
            .withDelegator(CartEmptyStateHeaderVH.Delegator(onEmptyStateButtonClick))
            .withDelegator(WalletBudgetItemVH.Delegator(onBudgetWidgetClickFn))
            .withDelegator(KycNotificationItemVH.Delegator(onCloseKycNotificationFn, openKycNotificationDialogFn))
            .withDelegator(CartWalletReasonsVH.Delegator())
            .withDelegator(FreeDeliverySliderVH.Delegator(onShowVendorRecClickFn))

    /**
     * Read lazily from the fragment arguments written by newInstance.
     */
    private val safeArgs: FragmentCartContainer.Args by lazy { FragmentCartContainer.Args.fromBundle(arguments) }

    /**
     * Lazy, so activity is read when the handler is first used, which is when the model is
     * created. Plain notifications go to handleNotifications, critical ones to the host activity,
     * and network errors to the activity only if it implements NetworkErrorsCallback.
     */
    private val errorHandler by lazy { DefaultErrorHandler(
        checkNotificationsDelegate = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                handleNotifications(notifications)
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity { it.checkForCriticalNotifications(response) }
            }
        },
        networkErrorsDelegate = activity as? NetworkErrorsCallback
    ) }

    // Hides the generic error dialog,
    // shows a dedicated error dialog instead within the context (ApplyVoucher -> CartRegularVM).
    private val applyVoucherErrorHandler by lazy { DefaultErrorHandler(
        checkNotificationsDelegate = object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                // Only the first error of type generic with a non-empty message gets the voucher
                // dialog, shown in the parent fragment manager.
                notifications.error?.firstOrNull { it.type == "generic" }
                    ?.takeIf {
                        it.message.isNotEmpty()
                    }?.let { message ->
                        CustomErrorDialog.newInstance(
                            CustomErrorDialog.Args(
                                message = message.message,
                                imageResId = R.drawable.ic_voucher_badge,
                                circleBackgroundColorResId = R.color.emag_red_10
                            )
                        ).show(parentFragmentManager, "ApplyVoucherErrorDialog")
                        // Returns from checkForNotifications, so the activity does not show the
                        // same notifications as well.
                        return
                    }

                // Reached when no generic error with text exists; the host activity handles the
                // notifications as usual.
                runWithActivity { it.checkForNotifications(notifications) }
            }

            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity { it.checkForCriticalNotifications(response) }
            }
        },
        networkErrorsDelegate = activity as? NetworkErrorsCallback,
    ) }

    /**
     * Koin creates the model on first access and gets all seven values as one List, in this order;
     * the screen width is the first value of getScreenWidthAndHeight.
     */
    internal val model: CartRegularVM by viewModel {
        parametersOf(
            listOf(
                errorHandler,
                applyVoucherErrorHandler,
                safeArgs,
                getScreenWidthAndHeight().first,
                recTrackingListener,
                orderGatewayApi,
                sslWebViewSeenTask,
            )
        )
    }

    /**
     * Handles recommendation row clicks: product clicks open details with rec tracking data, add
     * to cart goes to the model with the item's tracker, and adult consent opens the consent
     * dialog.
     */
    private val productRecommendationListener = object : ProductRecommendationListener {
        override fun onProductRecommendationsClick(recProduct: ProductRecommendationItem, position: Int) {
            val trackingData = model.getTrackingData(
                recProduct.product,
                recTracker = recProduct.basicRecommendationTracker(),
            )
            showProductDetails(recProduct.product, trackingData)
        }

        override fun onAddToCartRecommendationsClick(recProduct: ProductRecommendationItem) {
            model.addToCart(recProduct.product, recProduct.basicRecommendationTracker())
        }

        override fun onAdultConsentRecommendationsClick() {
            showAdultConsentDialog()
        }

        override fun onFavoriteRecommendationsClick(
            isChecked: Boolean,
            recProduct: ProductRecommendationItem,
            position: Int
        ) {
            // Favorites are not handled from the cart recommendations.
        }
    }

    /**
     * Shows the first contextual error with a non-empty message in an alert and stops there; any
     * other notifications go to the host activity.
     */
    private fun handleNotifications(notifications: Notifications) {
        notifications.error?.firstOrNull { it.type == "contextual" }
            ?.takeIf {
                it.message.isNotEmpty()
            }?.let { message ->
                showAlertDialog(message.message)
                return
            }

        runWithActivity { it.checkForNotifications(notifications) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The view is not attached here; the parent passed in is only used for layout parameters.
        _binding = FragmentCartRegularNewBinding.inflate(inflater, container, false)
        // The base class receives the binding and returns the root view.
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Starts the base class error handling on the model's error flow before the
        // lifecycle-bound block is launched.
        handleErrors(model.errorsFlow)

        viewLifecycleOwner.lifecycleScope.launch {
            // viewCreatedBlock runs each time the view reaches STARTED and is cancelled when it
            // drops below STARTED, so it can run again after the screen comes back.
            repeatOnLifecycle(Lifecycle.State.STARTED) { viewCreatedBlock {} }
        }
    }

    override fun onStop() {
        super.onStop()
        // The model is told after the base class has stopped.
        model.onStop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the binding once the view is gone, because the fragment can outlive its view.
        _binding = null
    }

    /**
     * Builds the recommendation tracking listener for the cart page and adds the recommendations
     * delegator to the adapter; nothing happens without a Context.
     */
    override fun initViewHelpers() {
        super.initViewHelpers()

        runWithContext { ctx ->
            recTrackingListener = DefaultRecTrackingImpl(
                ctx,
                "cart",
                RefererTrackerLinks.CART.value,
                RefererTrackerLinks.CART.value,
            )

            // Uses the tracking listener assigned just above and the new list layout for
            // recommendation rows.
            val delegator = RecommendationsVH.Delegator(
                recListener = productRecommendationListener,
                trackingListener = recTrackingListener!!,
                recViewType = RecommendationsViewType.NewList,
            )
            cartAdapter.withDelegator(delegator)
            // Kept so the item decoration can match this delegator's viewType.
            recDelegator = delegator
        }
    }

    /**
     * Wires the list, refresh, continue button and every model observer; all observers use
     * viewLifecycleOwner, so they stop with the view.
     */
    override fun setupView(view: View) {
        super.setupView(view)

        with(binding) {
            // Tracks the pill use and then lets the model apply the coin voucher.
            coinVoucherCartPillView.setListener(object : CoinsVoucherCartPillView.Listener {
                override fun onClickApply() {
                    TrackingManager.trackLoggerEvent(CoinsVoucherTrackingEvent.PillUseEvent)
                    model.onClickApplyCoinVoucher()
                }
            })

            // The refresh spinner gets a single color, the primary color.
            listOf(
                swipeRefreshLayout.context.getColorCompat(R.color.primary)
            ).toIntArray().let(swipeRefreshLayout::setColorSchemeColors)
            swipeRefreshLayout.setProgressBackgroundColorSchemeColor(
                swipeRefreshLayout.context.getColorCompat(R.color.card_primary_background)
            )
            // Pull-to-refresh fetches the cart with loading on, and the loading observer below
            // turns the spinner off again.
            swipeRefreshLayout.setOnRefreshListener {
                model.getCart(
                    showLoading = true,
                )

            }

            // Sets spacing by view type, with margin at 8dp and halfMargin at 4dp. A grid product
            // gets 4dp at left and right and 8dp on top, the mock rows get none, and any type not
            // listed gets 8dp at left, right and bottom.
            rvCartData.addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    private val margin: Int = 8.toPx()
                    private val halfMargin = margin / 2
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Views without an adapter position, such as rows being removed, are
                        // skipped and keep the offsets they already had.
                        parent.getChildAdapterPosition(view).takeIf { it != RecyclerView.NO_POSITION }?.let { index ->
                            when (parent.adapter?.getItemViewType(index)) {
                                ProductListingVH.ViewType.Grid.id -> {
                                    outRect.set(halfMargin, margin, halfMargin, 0)
                                }
                                CartViewTypes.REC_HEADER.id -> {
                                    outRect.set(halfMargin, margin, halfMargin, 0)
                                }
                                CartViewTypes.GENIUS_ITEM.id -> outRect.set(halfMargin, 0, halfMargin, margin)
                                CartViewTypes.MOCK_DYNAMIC_GRID.id -> outRect.set(0, 0, 0, 0)
                                CartViewTypes.MOCK_HORIZONTAL_LIST.id -> outRect.set(0, 0, 0, 0)
                                CartViewTypes.CART_NOTIFICATION.id -> outRect.set(margin, margin, margin, margin)
                                CartViewTypes.WALLET_BUDGET.id -> outRect.set(0, margin, 0, halfMargin)
                                CartViewTypes.WALLET_KYC.id -> outRect.set(halfMargin, halfMargin, halfMargin, halfMargin)
                                CartViewTypes.WALLET_REASONS.id -> outRect.set(margin, margin, margin, halfMargin)
                                CartViewTypes.VOUCHERS_V2.id -> outRect.set(margin, margin, margin, halfMargin)
                                // Branches are checked in order, so this one only applies when the
                                // recommendations view type matches none of the ids above.
                                recDelegator?.viewType -> outRect.set(0, margin, 0, 0)
                                else -> outRect.set(margin, 0, margin, margin)
                            }
                        }
                    }
                },
            )

            // A second decoration that receives the secondary background color; it is applied
            // after the spacing decoration.
            rvCartData.addItemDecoration(
                CartItemDecoration(
                    ContextCompat.getColor(rvCartData.context, R.color.secondary_background)
                )
            )

            rvCartData.run {
                adapter = cartAdapter

                // The layout manager comes from ProductListingVH, so grid product rows and full
                // width cart rows share one list.
                layoutManager = ProductListingVH.getLayoutManager(
                    rv = this,
                    ctx = context,
                )

                // Declares that the RecyclerView's own size does not depend on its adapter
                // contents.
                setHasFixedSize(true)
            }

            // Each loading event shows or hides the refresh spinner.
            model.loading.observe(
                viewLifecycleOwner,
                EventObserver { isLoading -> swipeRefreshLayout.isRefreshing = isLoading },
            )

            // The model decides where the continue button leads and reports it through canGoNext.
            btnCartContinue.setOnClickListener { model.goNext() }

            // Each event carries one destination and the data it needs; checkout and login
            // destinations also send begin checkout tracking with a screen ref.
            model.canGoNext.observe(
                viewLifecycleOwner,
                EventObserver { nextFlow ->
                    when (nextFlow.destination) {
                        // A missing error text is shown as an empty message.
                        Destination.ERROR -> showAlertError(nextFlow.error ?: "")
                        Destination.CHECKOUT_DELIVERY -> {
                            showCheckoutDelivery(Bundle())

                            runWithContext {
                                TrackingManager.trackBeginCheckout(
                                    ctx = it,
                                    nextScreenRef = "authenticated",
                                )
                                // Order initiated tracking is sent only when the event carries
                                // cart data.
                                nextFlow.cartData?.also { cartData -> TrackingManager.trackOrderInitiated(it, cartData, model.getCurrentUserId()) }
                            }
                        }
                        Destination.CHECKOUT_GUEST_LOGIN -> {
                            showCheckoutGuestLogin(Bundle())

                            runWithContext {
                                TrackingManager.trackBeginCheckout(
                                    ctx = it,
                                    nextScreenRef = "guest",
                                )

                                // Marks guest checkout as enabled for tracking, while the login
                                // branch below marks it false.
                                TrackingManager.trackGuestCheckoutEnabled(it, true)
                                nextFlow.cartData?.also { cartData ->
                                    TrackingManager.trackOrderInitiated(it, cartData, model.getCurrentUserId())
                                }
                            }
                        }
                        // Tracking runs before login is shown, and login is not started for a
                        // result here, unlike guest checkout.
                        Destination.LOGIN -> {
                            runWithContext {
                                TrackingManager.trackBeginCheckout(
                                    ctx = it, nextScreenRef = "login",
                                )

                                TrackingManager.trackGuestCheckoutEnabled(it, false)
                            }
                            showLogin()
                        }
                        // The product-based destinations do nothing when the event has no product.
                        Destination.OtherOffers -> nextFlow.product?.let { product ->
                            openOtherOffersScreen(product, nextFlow.trackingData, OtherOffersType.Offer)
                        }
                        Destination.ResealedOffers -> nextFlow.product?.let { product ->
                            openOtherOffersScreen(product, nextFlow.trackingData, OtherOffersType.Resealed)
                        }
                        Destination.ShowroomReservation -> nextFlow.product?.let { product ->
                            openReserveInShowroom(product)
                        }
                        Destination.InstallationService -> nextFlow.product?.let { product ->
                            openInstallationServices(product, nextFlow.trackingData?.headerReferer)
                        }
                        Destination.Webview -> nextFlow.webviewUrl?.let { url ->
                            runWithContext { ctx ->
                                if (nextFlow.openFastCheckout) model.markFastCheckoutAsSeen()

                                Utils.openUrlInWebview(ctx, url)
                            }
                        }

                        Destination.WebViewResult -> nextFlow.webviewUrl?.let { url ->
                            runWithActivity { ctx ->
                                val intent = WebViewActivity.getStartIntent(ctx, url)
                                // Started through resultLauncher, so the web view's evaluation
                                // result comes back to this fragment.
                                resultLauncher.launch(intent)
                            }
                        }
                    }
                },
            )

            // Hides the bottom bar when there is no total. When the event also has a transition
            // total, both prices are joined, for example a total of 100 and a transition total of
            // 20 each with its currency, separated by a slash drawn in the secondary text color.
            model.cartTotal.observe(viewLifecycleOwner) { data ->
                cvBottom.isVisible = data != null
                data?.let {
                    cvBottom.isVisible = true
                    var totalText: CharSequence =
                        PriceUiBuilder.Builder(it.total).withCurrency(it.currency).build()
                    data.currencyTransitionPriceSummary?.total?.let { total ->
                        val transitionText = PriceUiBuilder.Builder(total)
                            .withCurrency(data.currencyTransitionPriceSummary.currency).build()
                        totalText = SpannableStringBuilder()
                            .append(totalText.trim())
                            .append(" / ".getColored(root.context.getColorCompat(R.color.secondary_text)))
                            .append(transitionText.trim())
                    }
                    tvOrderTotalValue.text = totalText
                }
            }

            // Valid vouchers open the voucher list with the applied ids; otherwise the add voucher
            // dialog opens.
            model.userVouchers.observe(
                viewLifecycleOwner,
                EventObserver { eventData ->
                    if (eventData.hasValidVouchers) {
                        showVoucherSelection(
                            appliedVouchersIds = eventData.appliedVouchersIds,
                            cartVouchers = eventData.cartVouchers,
                            voucherSourceArea = VoucherSourceArea.EligibleVouchers,
                        )
                    } else showAddNewVoucher()
                },
            )

            // Stores the user received from the model through ParseCoreFields, which needs a
            // Context.
            model.user.observe(
                viewLifecycleOwner,
                EventObserver { user -> runWithContext { ParseCoreFields.setKeyUserAuthenticated(it, user) } },
            )

            // Shows the message resource from each toast event.
            model.toastMessageEvent.observe(
                viewLifecycleOwner,
                EventObserver { res -> runWithContext { toast(res) } },
            )

            // Add-to-cart tracking for products added from this screen, such as recommendations.
            model.trackAddToCartEvent.observe(
                viewLifecycleOwner,
                EventObserver { trackingData ->
                    runWithContext {
                        TrackingManager.trackAddToCartWithProduct(
                            ctx = it,
                            trackingData = trackingData,
                        )
                    }
                },
            )

            // The pair holds whether the product was added in first and the product data in
            // second; events without a trackable product are dropped, and only the add event
            // carries the user id.
            model.trackAddRemoveWishlistEvent.observe(
                viewLifecycleOwner,
                EventObserver { data ->
                    runWithContext { ctx ->
                        data.second.trackableProduct?.also { trackableProduct ->
                            when {
                                data.first -> TrackingManager.trackAddToWishlistWithProduct(
                                    ctx = ctx,
                                    product = trackableProduct,
                                    pageType = "cart",
                                    userId = model.getCurrentUserId(),
                                )
                                else -> TrackingManager.trackRemoveFromWishlistWithProduct(
                                    ctx = ctx,
                                    product = trackableProduct,
                                    pageType = "cart",
                                )
                            }
                        }
                    }
                },
            )

            // The adapter follows the model's cart list for as long as the view lifecycle lasts.
            cartAdapter.bind(model.cartData, viewLifecycleOwner)

            // Payload events update a range of rows in place instead of sending the whole list
            // again.
            cartAdapter.bindPayloadEvents(
                data = model.updateRangeWithPayload,
                owner = viewLifecycleOwner,
                recyclerView = rvCartData,
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // The model restarts on every resume, including when the user comes back from checkout,
        // login or any other screen opened from here.
        model.restart()
    }

    /**
     * Opens the other offers screen of the given type, showing the product's own offer, with the
     * tracking referer as header referer and the fair price area and toolbar offers turned on.
     */
    internal fun openOtherOffersScreen(
        product: Product,
        trackingData: TrackingData?,
        type: OtherOffersType
    ) {

        val otherOffersArgs = OtherOffersArgs(
            product = product,
            displayOffer = product.offer,
            headerReferer = trackingData?.stringReferer,
            isFromFairPriceArea = true,
            displayToolbarOffers = true,
            offersType = type
        )

        runWithContext { ctx ->
            ctx.startActivity(
                ActivityOtherOffers.getStartIntent(
                    context = ctx,
                    args = otherOffersArgs
                )
            )
        }
    }

    /**
     * Opens showroom reservation for the product; nothing happens without a Context.
     */
    private fun openReserveInShowroom(product: Product) {
        runWithContext { ctx ->
            ctx.startActivity(
                ActivityReserveInShowroom.getStartIntent(
                    context = ctx,
                    args = ArgsReserveInShowroom(
                        product = product,
                    )
                )
            )
        }
    }

    /**
     * The listener is set before the dialog is shown, so a successful add to cart fetches the cart
     * again.
     */
    private fun openInstallationServices(
        product: Product,
        headerReferer: RefererProd?,
    ) {
        DialogInstallationService.newInstance(
            InstallationServiceArgs(
                product = product,
                headerReferer = headerReferer,
            )
        ).also {
            it.listener = installationServiceListener
        }.show(parentFragmentManager)
    }

    /**
     * Goes to the categories tab as single top, with the argument values written out here.
     */
    private fun navigateToCategories() {
        runWithActivity {
            findBottomNavigator().navigateUsing(
                it,
                BottomDestination.Categories,
                FragmentCategoriesNavigationParent.Args(
                    null, null, null, null, null, true,
                ).toBundle(),
                singleTop = true,
            )
        }
    }

    /**
     * Started for a result with LOGIN_REQUEST_CODE, so coming back always leads to
     * getUserThenCart, whatever the result code.
     */
    private fun navigateToLoginActivity() {
        runWithActivity {
            startActivityForResult(
                Intent(it, LoginActivity::class.java).apply {
                    putExtra("fromCart", true)
                    putExtra("fromWhereIsOpened", "checkout")
                },
                LOGIN_REQUEST_CODE
            )
        }
    }

    /**
     * Opens checkout with the bundle passed in; checkout destinations always pass an empty one.
     */
    private fun showCheckoutDelivery(extras: Bundle) {
        runWithContext { ctx ->
            ctx.startActivity(
                ActivityCheckout.getStartIntent(ctx, extras)
            )
        }
    }

    /**
     * Guest checkout shares the login request code, so its result also reloads the user and then
     * the cart.
     */
    private fun showCheckoutGuestLogin(extras: Bundle) {
        runWithContext {
            startActivityForResult(
                ActivityCheckoutGuestEmail.getStartIntent(it, extras),
                LOGIN_REQUEST_CODE
            )
        }
    }

    /**
     * Opens login with the same extras as navigateToLoginActivity, but not for a result.
     */
    private fun showLogin() {
        runWithContext {
            startActivity(
                Intent(it, LoginActivity::class.java).apply {
                    putExtra("fromCart", true)
                    putExtra("fromWhereIsOpened", "checkout")
                },
            )
        }
    }


    /**
     * Only runs while the fragment is added. An existing donation opens DialogCustomDonation with
     * its data, and null opens SetCustomDonationDialog; both use the same tag and report back to
     * this fragment.
     */
    private fun showCustomDonationDialog(customDonation: DisplayableCartDonation? = null) {
        if (isAdded) {
            if (customDonation != null) {
                DialogCustomDonation.newInstance(customDonation).apply {
                    callback = this@FragmentCartRegularNew
                }
                    .show(parentFragmentManager, "tag_custom_donation_dialog")
            } else {
                SetCustomDonationDialog().apply {
                    setCallback(this@FragmentCartRegularNew)
                }.show(parentFragmentManager, "tag_custom_donation_dialog")
            }
        }
    }

    /**
     * Opens the loyalty dialog only while added; success comes back through
     * onApplyLoyaltySucceeded.
     */
    private fun showLoyaltyPointsSelection(loyaltyPoints: LoyaltyPoints, currency: String?) {
        if (isAdded) {
            ApplyLoyaltyDialog.newInstance(
                loyaltyPoints,
                currency
            ).setCallback(this)
                .show(parentFragmentManager, TAG_APPLY_LOYALTY_DIALOG)
        }
    }

    /**
     * Services of type ProtectPlus go through a form screen first, and any other type is added to
     * the line right away.
     */
    override fun onAddServiceClick(
        services: List<ServiceItemsGroup>,
        vendorLineId: String,
        lineSingleProductId: String,
        type: ServiceType
    ) {
        if (type == ServiceType.ProtectPlus) {
            openEprotectForm(services, vendorLineId, lineSingleProductId)
        } else {
            model.addCartExtraServices(vendorLineId, lineSingleProductId, services)
        }
    }

    /**
     * Picks the first ProtectPlus group that has a selected item and opens its form for a result;
     * when there is none, nothing happens.
     */
    private fun openEprotectForm(
        services: List<ServiceItemsGroup>,
        vendorLineId: String,
        lineSingleProductId: String,
    ) {
        val service = services.firstOrNull {
            ServiceType.fromService(it) == ServiceType.ProtectPlus &&
                it.selectedItem != null
        }
        if (service != null) {
            // lineSingleProductId must be an integer string, since toInt throws otherwise. The
            // form result comes back under requestCodeProtectPlusForm.
            startActivityForResult(
                ActivityServices.getStartIntent(
                    ctx = requireContext(),
                    args = ServiceArgs.create(
                        serviceItemGroup = service,
                        offerId = lineSingleProductId.toInt(),
                        services = services,
                        vendorLineId = vendorLineId,
                        lineSingleProductId = lineSingleProductId,
                    ),
                ),
                requestCodeProtectPlusForm,
            )
        }
    }

    override fun onDeleteServiceClick(service: ServicePresentationModel, vendorLineId: String) {
        // Removes the service by its id from the given vendor line.
        model.removeService(vendorLineId, service.id)
    }

    /**
     * Opens cart line deep links without adding only the home activity to the back stack.
     */
    override fun onSeeDetailsClick(deeplink: String) {
        runWithContext { ctx ->
            DeepLinkHandler.open(
                context = ctx,
                uriString = deeplink,
                addOnlyHomeActivityBackStack = false,
            )
        }
    }

    /**
     * Opens the recommendation modal for the product from the line.
     */
    override fun onOtherRecommendationsClick(productId: String, productPnk: String) {
        openAtcRecModal(productId, productPnk)
    }

    /**
     * Sends the new service quantity with the line and service ids.
     */
    override fun onServiceQuantityChanged(vendorLineId: String, serviceId: String, quantity: Int) {
        model.updateServiceQuantity(
            vendorLineId,
            serviceId,
            quantity,
        )
    }

    /**
     * Shows the warranty info in an alert that closes when its button is pressed, just like the
     * adapter lambda.
     */
    override fun onRecycleWarrantyInfoIconClick(infoText: String) {
        showAlertDialog(message = infoText) { dialog -> dialog.dismiss() }
    }

    /**
     * Builds a minimal product from the pnk and the id with an empty Offer, so productId must
     * parse as Int, and opens the recommendation screen in the cart display mode with an
     * accessories referer.
     */
    private fun openAtcRecModal(productId: String, productPnk: String) {
        val prod = RefererProd.Builder(
            model.getCartReferer(),
            sourceArea = RefererProd.SourceArea.ACCESORIES,
        )
            .build()

        val currentProduct = Product(
            partNumberKey = productPnk,
            id = productId.toInt(),
            offer = Offer(),
        )
        val args = AtcRecArgs(
            product = ProductDomainLayer.create(currentProduct),
            geniusSliderData = model.getGeniusSliderData(),
            refererProd = prod,
            displayModeConfig = ATCRecDisplayModeConfig.FROM_CART,

        ).toBundle()
        runWithContext {
            findBottomNavigator().navigateUsing(it, BottomDestination.ATCRec, args)
        }
    }

    /**
     * Opens product details in the bottom navigation with the given tracking data and its referer,
     * when there is a Context.
     */
    internal fun showProductDetails(product: Product, trackingData: TrackingData?) {
        val productArgs = ProductArgs.create(
            product = product,
            referer = trackingData?.stringReferer,
            destinationType = ProductDetailsDestinationType.BottomNavigation,
            trackingData = trackingData,
        )
        runWithContext { ProductDetailsHelper.open(it, productArgs) }
    }

    /**
     * A null or empty pnk does nothing; otherwise details open for a product with just the pnk and
     * the adult flag, with the cart referer.
     */
    private fun selectProduct(productPnk: String?, isAdultProduct: Boolean?) {
        val pnk = productPnk.takeIf { !it.isNullOrEmpty() }
        pnk?.let {
            showProductDetails(
                product = Product(
                    partNumberKey = it,
                    offer = Offer().apply {
                        flags = OfferFlags().apply {
                            // The nullable adult flag goes through normalize before it is stored
                            // in the offer flags.
                            isAdult = isAdultProduct.normalize()
                        }
                    },
                ),
                trackingData = TrackingData.Builder().stringReferer(model.getCartReferer()).build(),
            )
        }
    }

    private fun showAlertError(errorMsg: String) {
        showAlertDialog(message = errorMsg)
    }

    /**
     * Passes the arguments on in the order the model expects: vendor line id first, then product
     * id.
     */
    override fun updateBuyback(primaryProductId: String, vendorLineId: String, isChecked: Boolean) {
        model.updateBuyback(vendorLineId, primaryProductId, isChecked)
    }

    /**
     * Passes the URL through as it is, which may be null, to the web view helper.
     */
    override fun onBuybackInfoClick(url: String?) {
        runWithContext { Utils.openUrlInWebview(it, url) }
    }

    override fun onProductClick(pnk: String?, isAdultOnly: Boolean?) {
        selectProduct(pnk, isAdultOnly)
    }

    /**
     * A null error shows nothing.
     */
    override fun showError(error: String?) {
        error?.also { showAlertError(it) }
    }

    /**
     * Asks the model to remove the given line from the cart.
     */
    override fun removeVendorLine(line: DisplayableVendorLine) {
        model.removeVendorLine(line)
    }

    /**
     * Asks the model to add the line's product to favorites.
     */
    override fun addToFavoritesVendorLine(line: DisplayableVendorLine) {
        model.addToFavorites(line)
    }

    /**
     * Opens the vouchers screen with the applied and cart vouchers and tracking params that carry
     * the cart vendor products and the source area.
     */
    private fun showVoucherSelection(
        appliedVouchersIds: List<String>,
        cartVouchers: List<Voucher>,
        voucherSourceArea: VoucherSourceArea
    ) {
        runWithContext {
            VoucherArgs(
                zone = PageName.cart,
                additionalTrackingParams = AdditionalTrackingParams(
                    recSource = "all-cart-voucher",
                    recVendorProducts = model.getCartVendorProducts(),
                    voucherSourceArea = voucherSourceArea,
                ),
                selectedVouchersIds = appliedVouchersIds, cartVouchers = cartVouchers,
            ).also {
                // Navigates with requireContext, not with the context given to the lambda.
                findBottomNavigator()
                    .navigateUsing(
                        ctx = requireContext(),
                        destination = BottomDestination.VouchersV2,
                        args = it.toBundle(),
                    )
            }
        }
    }

    /**
     * Only while added; an entered code is applied by series as a cart product voucher, and
     * closing the dialog hides the keyboard.
     */
    private fun showAddNewVoucher() {
        if (isAdded) {
            AddVoucherDialog.newInstance(isSelection = true)
                .apply {
                    onAdd = { code -> model.applyVoucherBySeries(code, VoucherSourceArea.CartProduct) }
                    onDismiss = { runWithActivity { it.hideIme() } }
                }
                .show(parentFragmentManager)
        }
    }

    /**
     * Registered when the fragment is constructed, since result launchers must be registered
     * before the fragment is started. Only an OK result with an evaluation_key does anything: a
     * key containing accept accepts, otherwise one containing refuse refuses, and accept is
     * checked first.
     */
    private var resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {

                val evaluationKey = result.data?.getStringExtra(
                    "evaluation_key",
                )

                if (evaluationKey != null) {
                    if (evaluationKey.contains("accept")) {
                        model.acceptEvaluation()
                    } else if (evaluationKey.contains(
                            "refuse",
                        )
                    ) {
                        model.refuseEvaluation()
                    }

                    return@registerForActivityResult
                }
            }
        }

    /**
     * Handles results from screens started with startActivityForResult; unknown request codes go
     * to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            SELECT_VOUCHER_REQUEST_CODE ->
                if (resultCode == Activity.RESULT_OK) model.getCart()

            requestCodeProtectPlusForm -> {
                if (resultCode == Activity.RESULT_OK) {
                    // The services list arrives as a Serializable extra; a missing or wrongly
                    // typed extra gives null and nothing is added.
                    val services = data?.getSerializableExtra("keyAllServices") as? ArrayList<ServiceItemsGroup>
                    val vendorLineId = data?.getStringExtra("keyVendorLineId")
                    val productLineId = data?.getStringExtra("keyLineSingleProductId")
                    if (services != null) {
                        // Missing ids are sent as empty strings.
                        model.addCartExtraServices(
                            vendorLineId.orEmpty(),
                            productLineId.orEmpty(),
                            services,
                        )
                    }
                }
            }

            // Runs for any result code, including a cancelled login.
            LOGIN_REQUEST_CODE -> model.getUserThenCart()
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * The value from either custom donation dialog becomes the cart donation.
     */
    override fun onSetCustomDonation(value: Int) {
        model.updateCartDonation(value)
    }

    /**
     * Cancelling the custom donation dialog leaves the cart unchanged.
     */
    override fun onCancelCustomDonation() {
    }

    /**
     * Reloads the cart so the applied points show up.
     */
    override fun onApplyLoyaltySucceeded() {
        model.getCart()
    }

    /**
     * Product rows ask for the same consent dialog as recommendation rows.
     */
    override fun onClickAdultConsent() {
        showAdultConsentDialog()
    }

    /**
     * After consent is approved, the model refreshes the adult content state.
     */
    override fun onConsentApprove() {
        model.refreshAdultConsentApprove()
    }
}
