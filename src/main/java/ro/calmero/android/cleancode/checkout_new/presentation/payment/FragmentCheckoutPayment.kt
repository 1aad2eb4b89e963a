/*
 * Runs the checkout payment step: it shows the available payment methods, saved cards, billing and
 * contact details, vouchers, donations and a wallet budget widget, and turns user taps into calls
 * on CheckoutPaymentVM. The view model pushes state back through LiveData and one-shot events
 * observed in initModel, so most screen changes flow from the model, through an observer, to a
 * view. Payment method rows are built once per CheckoutPaymentType and cached in paymentViews. On
 * each emission the cached rows are pruned, bound and reordered to match the model's list.
 * Pressing order runs model.validate, whose validation event either advances with nextStep or
 * shows an error; the process result then opens the thank-you screen or an online payment page,
 * and Google Pay runs through its own launcher. Other screens report back through onActivityResult
 * request codes or the two registered result launchers.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.CheckBox
import android.widget.PopupWindow
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar

import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.wallet.button.ButtonOptions
import com.google.android.gms.wallet.button.PayButton
import com.google.android.gms.wallet.contract.TaskResultContracts
import com.google.gson.Gson

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.KoinComponent
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.activities.ActivityAddContactDetails
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common._base.EmagActivity
import ro.calmero.android.cleancode._common.error.AllAsGenericNotificationCallback
import ro.calmero.android.cleancode._common.error.ErrorAndCriticalErrorHandler
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.toPx
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
import ro.calmero.android.cleancode._common.extensions.setUrlSpannable
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode._common.utils.InAppURLSpan
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.adresses_companies._legacy._java.ActivityCheckoutAddBillingAddress
import ro.calmero.android.cleancode.adresses_companies._legacy.billing.ActivityCheckoutBillingAddressSelect
import ro.calmero.android.cleancode.adresses_companies.util.AddressMapperUtil
import ro.calmero.android.cleancode.cart_new.adapter.CartDonationV2VH
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.cart_new.domain.model.DonationItemDomainModel
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.checkout.payment.presentation.ui.DialogPaymentSelectionIncentive
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ActivityThankYouPage
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.ThankYouPageArgs
import ro.calmero.android.cleancode.checkout_new.data.model.BillingInformation
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutProcessResult
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.cleancode.checkout_new.presentation.billing.CheckoutBillingData
import ro.calmero.android.cleancode.checkout_new.presentation.billing.ViewCheckoutBilling
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewAppliedVoucher
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewCheckoutPaymentCards
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewCheckoutPaymentDynamicFields
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewCheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewDonationLineCheckout
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentBnpl2Info
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentCard
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentNewCardInfo
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentPromo
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentSlice12Info
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewPaymentTC
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ViewWalletChildMethod
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit.toErrorMessage
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit.ViewCheckoutPaymentEcredit
import ro.calmero.android.cleancode.checkout_new.presentation.summary.CheckoutSummaryView
import ro.calmero.android.cleancode.checkout_new.util.CheckoutPaymentValidationEvent
import ro.calmero.android.cleancode.checkout_new.util.isGuestUser
import ro.calmero.android.cleancode.checkout_new.util.isNewCard
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.user_v2._address.data.model.Address
import ro.calmero.android.cleancode.vendor.presentation.model.TrackWalletLink
import ro.calmero.android.cleancode.vendor.presentation.ui.ViewBudgetWallet
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers.presentation.dialog.AddVoucherDialog
import ro.calmero.android.cleancode.vouchers_v2.presentation.ActivityVouchersV2
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePaymentData
import ro.calmero.android.data_sdk.order.voucher.domain.VoucherSourceArea
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.CompanyDetails
import ro.calmero.android.holders.PaymentInfoInactiveReason
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.responses.CartProcessResponse.CartProcessData
import ro.calmero.android.utils.objects.DisplayableAddressItem
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.PageName
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.interfaces.WalletBudgetTrackingArea
import ro.calmero.android.utils.objects.tracking.trackingData.AdditionalTrackingParams

/**
 * Hilt injects orderGatewayApi while Koin supplies the view model and the remote config, so the
 * fragment needs both containers set up before it is used.
 */
@AndroidEntryPoint
class FragmentCheckoutPayment : Hilt_FragmentCheckoutPayment(), KoinComponent {

    /**
     * These request codes select the branch taken in onActivityResult. Each must stay distinct,
     * because a shared value would send one screen's result into another screen's branch.
     */
    companion object {
        private const val reqCodeBillingAddress = 100
        private const val reqCodeOnlinePayment = 101
        private const val reqCodeAddVoucher = 102
        private const val reqAddContactDetails = 103
        private const val reqCodeAddBillingAddress = 104

        const val updateCartInfoKey = "updateCartInfo"

        /**
         * Serializes the checkout arguments into the fragment's arguments bundle. safeArgs parses
         * them back lazily, so the bundle must be set before safeArgs or model is first touched.
         */
        fun newInstance(args: CheckoutArgs) = FragmentCheckoutPayment().apply {
            arguments = args.toBundle()
        }
    }

    /**
     * Set by Hilt and passed into the Koin view model parameters, so it must be injected before
     * model is first accessed.
     */
    @Inject
    lateinit var orderGatewayApi: OrderGatewayApi

    override var screenName: ScreenName? = ScreenName.CheckoutPayment

    /**
     * Parent fragment callback, taken in onAttach and notified and cleared in onDetach.
     */
    private var listener: PaymentListener? = null

    private val safeArgs by lazy { CheckoutArgs.fromBundle(arguments) }

    /**
     * Built on first use from the hosting activity. The notification callback is created only when
     * the activity is the app's base activity type, otherwise null is passed. The network callback
     * is null when the activity does not implement NetworkErrorsCallback.
     */
    internal val genericErrorHandler: ErrorHandler by lazy {
        ErrorAndCriticalErrorHandler(
            (activity as? EmagActivity)?.let {
                AllAsGenericNotificationCallback(
                    it,
                    it
                )
            },
            activity as? NetworkErrorsCallback,
        )
    }

    /**
     * Created lazily from this fragment and handed to the view model as its first parameter.
     */
    private val errorHandler by lazy { PaymentErrorHandler(this) }

    /**
     * Koin resolves the view model on first access with three parameters in this order: the
     * payment error handler, the parsed checkout arguments and the Hilt-injected gateway. The
     * order must match what the view model definition expects.
     */
    internal val model: CheckoutPaymentVM by viewModel {
        parametersOf(
            errorHandler,
            safeArgs,
            orderGatewayApi
        )
    }

    /**
     * Read once from remote config when the fragment is constructed, so a config change takes
     * effect only on a new fragment instance. The same flag goes to every payment method row and
     * to every promo bind.
     */
    private val isPromoWalletPriorityEnabled: Boolean =
        (getKoin().get<RemoteConfigAdapter>()).getBoolean("is_promo_wallet_priority_enabled")

    /**
     * Back handling is enabled from construction; onBackPressed later switches it off or keeps it
     * on depending on the loading state.
     */
    init {
        setBackListeningActive(true)
    }

    /**
     * A ViewStub removes itself from the hierarchy once inflated, so the lookup finds it only on
     * the first call for a given view. That call creates cartDonationsVh, and later calls reuse
     * it. With a null donation the holder is not rebound, only hidden.
     */
    private fun showDonationSelection(cartDonation: DisplayableCartDonation?) {
        view?.run {
            findViewById<ViewStub?>(R.id.viewStub)?.run {
                val view: View = inflate()
                cartDonationsVh = CartDonationV2VH(
                    view = view,
                    onDonationClick = onDonationClick,
                    onDonationInfoClick = onDonationInfoClick
                )
            }
        }

        cartDonationsVh?.run {
            // Binding happens only for non-null data, so hiding the holder leaves the previously
            // bound content in place.
            cartDonation?.let { this.bind(it) }
            itemView.visibility = if (cartDonation != null) View.VISIBLE else View.GONE
        }
    }
    /**
     * Donation callbacks are stored as function values and read model only when invoked, so they
     * may be declared after the methods that pass them on.
     */
    private val onDonationClick = fun(value: DonationItemDomainModel) {
        model.updateCartDonation(value.value)
    }

    /**
     * Null until the stub is first inflated, and reassigned whenever a fresh view inflates its
     * stub again.
     */
    private var cartDonationsVh: CartDonationV2VH? = null

    /**
     * The remove callback is attached only when a line is bound; a null line just hides the view.
     */
    private fun showDonationLine(line: VendorLine?) {
        view?.run {
            findViewById<ViewDonationLineCheckout?>(R.id.donationLine)?.run {
                line?.let {
                    bind(it)
                    onRemoveDonationClick = onRemoveDonation
                }
                visibility = if (line != null) View.VISIBLE else View.GONE
            }
        }
    }

    private val onRemoveDonation = fun(line: VendorLine) {
        model.removeVendorLine(line)
    }

    /**
     * Shows the donation info text as a plain alert.
     */
    private val onDonationInfoClick = fun(message: String) {
        showAlertDialog(
            message
        )
    }

    /**
     * One listener shared by every payment method row, including the wallet child rows built
     * through getPaymentView.
     */
    private val onClickPaymentMethod = object : ViewCheckoutPaymentMethod.PaymentMethodListener {
        override fun onPaymentMethodSelected(paymentMethod: CheckoutPaymentMethod) {
            model.selectPaymentMethod(paymentMethod = paymentMethod)
        }

        override fun onInfoClick(label: String) {
            showAlertDialog(label)
        }

        // The dialog opens only when the row reports a reason. Its listener wraps this fragment so
        // that actions in the dialog can call back into it.
        override fun onInfoWalletPaymentClick(inactiveReason: PaymentInfoInactiveReason?) {
            inactiveReason?.let {
                PaymentMethodUnavailableDialog.newInstance(it).apply {
                    listener = WalletInfoPaymentListener(this@FragmentCheckoutPayment)
                }.show(
                    parentFragmentManager,
                    "tag_payment_method_unavailable_dialog"
                )
            }
        }
    }

    /**
     * Shared by all card lists. paymentType tells the model which method family the card was
     * picked for, and saveCard carries the save-card choice.
     */
    private val onClickPaymentCard = object : ViewPaymentCard.PaymentCardListener {
        override fun onPaymentCardSelected(
            card: PaymentCardEntity,
            paymentType: CheckoutPaymentType,
            saveCard: Boolean
        ) {
            model.selectPaymentCard(card = card, paymentType = paymentType, saveCard = saveCard)
        }

        override fun onCardUnavailableInfoClick(disclaimer: String) {
            showAlertDialog(disclaimer)
        }

        // Opens the one-time card web flow; its result arrives in addOttCardLauncher.
        override fun changeOneTimeCard() {
            openAddOttCardPaymentScreen()
        }
    }

    private val onClickRemoveVoucher = fun(voucherId: String) {
        model.removeVoucher(voucherId)
    }

    /**
     * Cache holding one row per payment type. Top-level rows also live in llPaymentMethods. Wallet
     * child rows are held only here and inside their ViewWalletChildMethod wrapper. getPaymentView
     * adds entries and removeLeftoverPaymentViews drops them.
     */
    private val paymentViews: MutableMap<CheckoutPaymentType, ViewCheckoutPaymentMethod> =
        mutableMapOf()

    /**
     * Returns the cached row for type, or builds one. A new row gets its expanded content from
     * getPaymentExtraInfoView; for Wallet this recursively builds each child row first, so the
     * children enter the cache before the wallet does. The row goes into llPaymentMethods only
     * when index is a real position. The default -1, or null, leaves it detached, which keeps
     * wallet children out of the top-level list. children is used only at creation, so a cached
     * row keeps the children it was built with.
     */
    private fun getPaymentView(
        ctx: Context,
        type: CheckoutPaymentType,
        index: Int? = -1,
        children: List<CheckoutPaymentMethod>? = null,
    ): ViewCheckoutPaymentMethod {
        var view = paymentViews[type]
        if (view == null) {
            view = ViewCheckoutPaymentMethod(
                ctx,
                listener = onClickPaymentMethod,
                isPromoWalletPriorityEnabled = this.isPromoWalletPriorityEnabled
            )

            // Only the wallet row asks the model about grouping; every other type treats grouping
            // as disabled.
            val isGroupPaymentMethodsEnabled = if (type == CheckoutPaymentType.Wallet) {
                model.isGroupPaymentMethodsEnabled(CheckoutPaymentType.Wallet)
            } else {
                false
            }

            view.addExpandedView(
                getPaymentExtraInfoView(
                    type = type,
                    ctx = ctx,
                    children = children,
                    isGroupPaymentMethodsEnabled = isGroupPaymentMethodsEnabled
                ),
                isWalletChildPaymentMethod = type.isWalletChildPayment,
                isWalletPaymentMethod = type == CheckoutPaymentType.Wallet,
                isGroupPaymentMethodsEnabled = isGroupPaymentMethodsEnabled
            )
            paymentViews[type] = view
            if (index == null || index == -1) {
                // No Op, ignore
            } else {
                // Inserts the new row at the requested slot. If the container is absent the row is
                // still cached but not shown.
                this.view?.findViewById<ViewGroup>(R.id.llPaymentMethods)?.addView(view, index)
            }
        }
        return view
    }

    /**
     * Keeps each cached row whose type appears in the new top-level list or among the wallet's
     * children, and discards the rest. Example: a cache of {Card, Slice, Wallet, RevolvingBnpl}
     * with a new list [Card, Wallet(children [RevolvingBnpl])] removes only Slice. This runs
     * before the bind loop so that stale rows do not occupy container slots while new rows are
     * inserted by index.
     */
    private fun removeLeftoverPaymentViews(paymentMethods: List<CheckoutPaymentMethod>) {
        val walletChildMethods =
            paymentMethods.find { it.type == CheckoutPaymentType.Wallet }?.children.orEmpty()
        val allMethods = (paymentMethods + walletChildMethods)
        val viewsToRemove = paymentViews
            .filter { (paymentType, _) ->
                allMethods.none { it.type == paymentType }
            }
        viewsToRemove.forEach { (type, view) ->
            paymentViews.remove(type)
            // The lazy expanded views are single instances that come back if the type is rebuilt,
            // and a view can have only one parent, so they are taken off the old row before it is
            // dropped.
            view.removeExpandedViews()
            this.view?.findViewById<ViewGroup>(R.id.llPaymentMethods)?.removeView(view)
        }
    }

    /**
     * Moves each top-level row to its position in paymentMethods, walking from index 0 so earlier
     * slots are fixed before later ones. Example: container [Card, Slice, Wallet] and list
     * [Wallet, Card, Slice]. At index 0 Wallet sits at 2, so it is removed and reinserted at 0,
     * giving [Wallet, Card, Slice]; the remaining indexes already match. getValue throws for an
     * uncached type, and removeViewAt fails for a row outside the container. The catch only
     * prints, so the order stays as far as the loop got.
     */
    private fun reorderPaymentViews(paymentMethods: List<CheckoutPaymentMethod>) {
        try {
            view?.findViewById<ViewGroup>(R.id.llPaymentMethods)?.apply {
                paymentMethods.forEachIndexed { newIndex, method ->
                    val view = paymentViews.getValue(method.type)
                    val currentIndex = indexOfChild(view)
                    if (newIndex != currentIndex) {
                        removeViewAt(currentIndex)
                        addView(view, newIndex)
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Lists the views shown under a row when it is expanded. The instalment-style families share
     * one order: info, dynamic fields, new-card note, card list, promo, terms. Card and Bnpl show
     * only a card list and Installments shows the e-credit view. Types without a branch, such as
     * GooglePay, get nothing. Each view here is a single lazy instance, so it can sit under only
     * one row.
     */
    private fun getPaymentExtraInfoView(
        type: CheckoutPaymentType,
        ctx: Context,
        children: List<CheckoutPaymentMethod>? = null,
        isGroupPaymentMethodsEnabled: Boolean = false
    ): List<View> {
        return when (type) {
            CheckoutPaymentType.Card -> listOf(cardsView)
            CheckoutPaymentType.Bnpl -> listOfNotNull(bnplCardsView)
            CheckoutPaymentType.Slice ->
                listOfNotNull(
                    sliceInfoView,
                    sliceDynamicFieldsView,
                    sliceNewCardInfo,
                    sliceCardsView,
                    slicePromoView,
                    sliceTCView,
                )

            CheckoutPaymentType.Slice12 ->
                listOfNotNull(
                    slice12InfoView,
                    slice12DynamicFieldsView,
                    slice12NewCardInfo,
                    slice12CardsView,
                    slice12PromoView,
                    slice12TCView,
                )

            CheckoutPaymentType.Bnpl2 ->
                listOfNotNull(
                    bnpl2InfoView,
                    bnpl2DynamicFieldsView,
                    bnpl2NewCardInfo,
                    bnpl2CardsView,
                    bnpl2PromoView,
                    bnpl2TCView,
                )

            CheckoutPaymentType.Installments -> listOf(installmentsView)
            // The wallet row shows the budget notification first, and only when grouping is
            // enabled, followed by one wrapper per child. Each wrapper holds the child's own
            // cached row from getPaymentView. That row is built without an index, so it never
            // joins the top-level list.
            CheckoutPaymentType.Wallet -> {
                val childViews = mutableListOf<View>()
                children?.forEach { child ->
                    childViews += ViewWalletChildMethod(
                        context = ctx,
                        wrappedView = getPaymentView(ctx, child.type),
                        isRevolving = child.type.isWalletPaymentRevolving,
                        isAvailable = child.isAvailable
                    )
                }
                val budgetNotifications =
                    if (isGroupPaymentMethodsEnabled) listOf(revolvingBudgetNotification) else null
                budgetNotifications.orEmpty() + childViews
            }

            CheckoutPaymentType.Slice24 -> listOfNotNull(
                slice24InfoView,
                slice24DynamicFieldsView,
                slice24NewCardInfo,
                slice24CardsView,
                slice24PromoView,
                slice24TCView,
            )
            CheckoutPaymentType.Slice36 -> listOfNotNull(
                slice36InfoView,
                slice36DynamicFieldsView,
                slice36NewCardInfo,
                slice36CardsView,
                slice36PromoView,
                slice36TCView,
            )
            CheckoutPaymentType.Slice6 -> listOfNotNull(
                slice6InfoView,
                slice6DynamicFieldsView,
                slice6NewCardInfo,
                slice6CardsView,
                slice6PromoView,
                slice6TCView,
            )
            CheckoutPaymentType.RevolvingBnpl -> listOfNotNull(
                revolvingBnplInfoView,
                revolvingBnplDynamicFieldsView,
                revolvingBnplNewCardInfo,
                revolvingBnplCardsView,
                revolvingBnplPromoView,
                revolvingBnplTCView,
            )
            CheckoutPaymentType.RevolvingSlice4 -> listOfNotNull(
                revolvingSlice4InfoView,
                revolvingSlice4DynamicFieldsView,
                revolvingSlice4NewCardInfo,
                revolvingSlice4CardsView,
                revolvingSlice4PromoView,
                revolvingSlice4TCView,
            )
            CheckoutPaymentType.RevolvingSlice6 -> listOfNotNull(
                revolvingSlice6InfoView,
                revolvingSlice6DynamicFieldsView,
                revolvingSlice6NewCardInfo,
                revolvingSlice6CardsView,
                revolvingSlice6PromoView,
                revolvingSlice6TCView,
            )
            CheckoutPaymentType.RevolvingSlice12 -> listOfNotNull(
                revolvingSlice12InfoView,
                revolvingSlice12DynamicFieldsView,
                revolvingSlice12NewCardInfo,
                revolvingSlice12CardsView,
                revolvingSlice12PromoView,
                revolvingSlice12TCView,
            )
            else -> emptyList()
        }
    }

    /**
     * Created on first use, which needs an attached context. The offset flag is read from the
     * model's save-card switch state only at that moment.
     */
    private val cardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Card,
            isOffsetVisible = model.saveNewCardSwitchState
        )
    }

    /**
     * The e-credit view reports each choice straight to the model; a dynamic field update with
     * null input is dropped.
     */
    private val installmentsView by lazy {
        ViewCheckoutPaymentEcredit(
            requireContext(),
            onRateSelected = model::updateSelectedECreditRate,
            onInstallmentSelected = model::updateSelectedECreditInstallment,
            onCheckTermsAndConditions = model::updateSelectedInstallmentTerms,
            onDynamicFieldUpdated = { key, input -> input?.let { model.updateSelectedInstallmentDynamicField(key, it) } },
        )
    }

    /**
     * Bnpl has only a card list. It receives the filtered cards from userCards, and picks are
     * tagged with the Bnpl type.
     */
    private val bnplCardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Bnpl
        )
    }


    /**
     * Every instalment family below gets its own card list, info, fields, terms, new-card and
     * promo views, since a view can belong to only one parent. The card lists report picks through
     * the shared card listener, tagged with their own type.
     */
    private val sliceCardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Slice
        )
    }

    /**
     * The Slice12 info class is reused by every Slice-style family, while Bnpl2 and RevolvingBnpl
     * use the Bnpl2 info class.
     */
    private val sliceInfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }
    /**
     * Holds the extra inputs checked in the SliceValidationRequired branch; their values go to
     * nextStep.
     */
    private val sliceDynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val sliceTCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }
    /**
     * A top padding of 8, converted to pixels, separates the note from the view above; the promo
     * views use the same spacing.
     */
    private val sliceNewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slicePromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice12CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Slice12
        )
    }

    private val slice12InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }
    private val slice12DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val slice12TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val slice12NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice12PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    /**
     * The Bnpl2 family mirrors the Slice family, with its own info class.
     */
    private val bnpl2CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Bnpl2
        )
    }

    /**
     * The Bnpl2 info class is also used by RevolvingBnpl.
     */
    private val bnpl2InfoView by lazy {
        ViewPaymentBnpl2Info(
            requireContext()
        )
    }
    private val bnpl2DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val bnpl2TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val bnpl2NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val bnpl2PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice24CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Slice24
        )
    }

    private val slice24InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }

    private val slice24DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val slice24TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val slice24NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice24PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice36CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Slice36
        )
    }

    private val slice36InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }

    private val slice36DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val slice36TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val slice36NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice36PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice6CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.Slice6
        )
    }

    private val slice6InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }

    private val slice6DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val slice6TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val slice6NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val slice6PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    /**
     * The four revolving families follow the same six-view pattern and are listed as wallet
     * children when the wallet groups them.
     */
    private val revolvingBnplCardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.RevolvingBnpl
        )
    }

    private val revolvingBnplInfoView by lazy {
        ViewPaymentBnpl2Info(
            requireContext()
        )
    }
    private val revolvingBnplDynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val revolvingBnplTCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val revolvingBnplNewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingBnplPromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingSlice4CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.RevolvingSlice4
        )
    }

    private val revolvingSlice4InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }

    private val revolvingSlice4DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val revolvingSlice4TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val revolvingSlice4NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingSlice4PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingSlice6CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.RevolvingSlice6
        )
    }

    private val revolvingSlice6InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }

    private val revolvingSlice6DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val revolvingSlice6TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val revolvingSlice6NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingSlice6PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingSlice12CardsView by lazy {
        ViewCheckoutPaymentCards(
            requireContext(),
            listener = onClickPaymentCard,
            type = CheckoutPaymentType.RevolvingSlice12
        )
    }

    private val revolvingSlice12InfoView by lazy {
        ViewPaymentSlice12Info(
            requireContext()
        )
    }

    private val revolvingSlice12DynamicFieldsView by lazy { ViewCheckoutPaymentDynamicFields(requireContext()) }

    private val revolvingSlice12TCView by lazy {
        ViewPaymentTC(
            requireContext()
        )
    }

    private val revolvingSlice12NewCardInfo by lazy {
        ViewPaymentNewCardInfo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    private val revolvingSlice12PromoView by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    /**
     * A promo-style view reused for the wallet's revolving budget notification. It is placed at
     * the top of the wallet's expanded content when grouping is on and is bound in
     * bindExtraInfoViews.
     */
    private val revolvingBudgetNotification by lazy {
        ViewPaymentPromo(
            requireContext()
        ).apply {
            setPadding(0, 8.toPx(), 0, 0)
        }
    }

    /**
     * Serializes the Google Pay allowed methods and parses the Google Pay result JSON.
     */
    private val gson by lazy { Gson() }

    //region Wallet Budget
    private val onBudgetWidgetClickInnerFn = fun(trackWalletLink: TrackWalletLink) {
        // Opens the widget's link first, then records two tracking events, and finally flags the
        // model so that payment methods are reloaded on the next resume.
        openDeeplinkUrl(trackWalletLink.link)
        TrackingManager.trackClickWalletByArea(
            trackWalletLink.isWithoutCard,
            WalletBudgetTrackingArea.Checkout.value
        )
        TrackingManager.trackWalletBudgetClick(
            trackWalletLink.buttonType.toString(),
            WalletBudgetTrackingArea.Checkout.value
        )
        model.refreshPaymentMethodsOnNextResume = true
    }
    //endregion

    override fun setupToolbar(view: View) {
        super.setupToolbar(view)
        // Replaces the base toolbar title with the payment and billing string.
        view.findViewById<Toolbar>(R.id.toolbar).setTitle(R.string.checkout_payment_and_billing)
    }

    /**
     * Inflates through the base overload that takes a layout id, then tracks the start of payment
     * selection once per view creation.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            super.onCreateView(
                inflater,
                container,
                savedInstanceState,
                R.layout.fragment_checkout_payment
            )

        // Tracking needs a context, so it runs through runWithContext.
        runWithContext {
            TrackingManager.trackBeginPaymentSelection(it)
        }

        return view
    }


    override fun initViewHelpers() {
        super.initViewHelpers()
    }

    /**
     * Wires the static controls. Their results come back through the model streams observed in
     * initModel.
     */
    @Suppress("InlinedApi")
    override fun setupView(view: View) {
        super.setupView(view)

        // The incentive dialog shows only when its own check allows it.
        DialogPaymentSelectionIncentive.displayIfNecessary(parentFragmentManager)

        // Ordering never submits directly. It asks the model to validate, and the answer returns
        // through validationEvent. The throttled listener limits repeated taps.
        view.findViewById<View>(R.id.cvOrder).setOnClickListenerWithThrottle {
            model.validate()
        }

        // The billing section hands both change and back actions to this fragment.
        view.findViewById<ViewCheckoutBilling>(R.id.viewBilling).apply {
            // A billing change goes through the model's restriction check rather than opening a
            // screen here.
            onChangeClickFn = {
                model.changeBillingAddressRestriction()
            }

            onBackClickFn = {
                onBackPressed()
            }
        }

        // The contact details section reuses the billing view and opens the add-contact screen on
        // change.
        view.findViewById<ViewCheckoutBilling>(R.id.viewContactDetails).apply {
            onChangeClickFn = {
                openAddContactDetailsScreen()
            }
        }

        // Makes the terms text clickable, opening the terms page inside the app through
        // InAppURLSpan.
        view.findViewById<TextView>(R.id.tvTerms).setUrlSpannable(
            resources.getString(R.string.terms_and_conditions1),
            resources.getString(R.string.terms_and_conditions2),
            "https://www.shop.example/help/terms-of-use/",
            null,
            InAppURLSpan(
                "https://www.shop.example/help/terms-of-use/"
            )
        )

        // The model decides whether the user has vouchers and answers through addVoucherEvent.
        view.findViewById<View>(R.id.viewAddVoucher).setOnClickListener {
            model.checkForUserVouchers()
        }

        // Each tick or untick is reported to the model, which keeps the legal age confirmation
        // state.
        view.findViewById<CheckBox>(R.id.cbLegalAgeConfirmation).setOnCheckedChangeListener { _, isChecked ->
            model.checkLegalAge(isChecked)
        }
    }

    /**
     * Connects every model stream to the view. Observers use viewLifecycleOwner so they are
     * removed with the view, except changedCartError. Streams wrapped in EventObserver deliver
     * each value once.
     */
    override fun initModel() {
        super.initModel()
        // Process result
        model.checkoutProcessResult.observe(viewLifecycleOwner,
            EventObserver {
                // Success and Error both lead to the thank-you screen, which receives
                // paymentSuccessful to tell the two apart. Nothing happens when no payment type
                // was recorded.
                when(it.type) {
                    CheckoutProcessResult.Type.Success, CheckoutProcessResult.Type.Error -> {
                        val paymentType = it.selectedPaymentMethodType
                        if (paymentType != null) {
                            openThankYouScreen(
                                it.response?.data,
                                paymentType,
                                it.paymentSuccessful,
                                it.shouldSaveCard,
                                it.isNewCardPaymentSelected,
                                it.tokenId
                            )
                        }
                    }
                    // The selected type's openInExternalBrowser flag becomes the custom-tab
                    // argument; with no selected type it is normalized.
                    CheckoutProcessResult.Type.OnlinePayment -> {
                        openOnlinePaymentScreen(
                            it.response?.data,
                            it.selectedPaymentMethodType?.openInExternalBrowser.normalize()
                        )
                    }
                    // The one-time card flow always reports the Card type with the new-card flag
                    // set, whatever method was selected.
                    CheckoutProcessResult.Type.OttCardFlow -> {
                        openThankYouScreen(
                            it.response?.data,
                            CheckoutPaymentType.Card, it.paymentSuccessful,
                            it.shouldSaveCard, true, it.tokenId
                        )

                    }
                    // Unlike OnlinePayment, this case fixes the custom-tab argument to false.
                    CheckoutProcessResult.Type.OnlinePaymentOutsideApp -> {
                        openOnlinePaymentScreen(
                            it.response?.data,
                            false
                        )
                    }
                }
            }
        )

        // Validation
        model.validationEvent.observe(viewLifecycleOwner,
            EventObserver { validationEvent ->
                when (validationEvent) {
                    // Only a fully valid selection advances without extra field values.
                    CheckoutPaymentValidationEvent.PaymentValid -> {
                        model.nextStep()
                    }
                    // The following cases show a fixed message and stay on the screen.
                    CheckoutPaymentValidationEvent.NoPaymentMethodSelected ->
                        showAlertDialog(R.string.error_label_no_payment_selected)
                    CheckoutPaymentValidationEvent.NoCardSelected ->
                        showAlertDialog(R.string.error_label_no_card_selected)
                    CheckoutPaymentValidationEvent.NoCardInstallmentsSelected ->
                        showAlertDialog(R.string.error_msg_no_installment_selected)
                    // The model returns an error to show, or null; on null this branch does
                    // nothing further.
                    CheckoutPaymentValidationEvent.InstallmentsValidationRequired -> {
                        model.validateECreditInstallment()?.let {
                            showAlertDialog(it.toErrorMessage(requireContext()))
                        }
                    }
                    // Instalment-style families validate their dynamic fields in the view. Valid
                    // values are passed to nextStep; otherwise only the first field error is
                    // shown. Example: one required field left empty makes isValid false, so its
                    // error label appears and no order is sent. The same pattern repeats for each
                    // family below.
                    CheckoutPaymentValidationEvent.SliceValidationRequired -> {
                        if (sliceDynamicFieldsView.isValid()) {
                            model.nextStep(sliceDynamicFieldsView.getDynamicFieldValues())
                        } else {
                            sliceDynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.Slice12ValidationRequired -> {
                        if (slice12DynamicFieldsView.isValid()) {
                            model.nextStep(slice12DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            slice12DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.Bnpl2ValidationRequired -> {
                        if (bnpl2DynamicFieldsView.isValid()) {
                            model.nextStep(bnpl2DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            bnpl2DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.Slice24ValidationRequired -> {
                        if (slice24DynamicFieldsView.isValid()) {
                            model.nextStep(slice24DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            slice24DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.Slice36ValidationRequired -> {
                        if (slice36DynamicFieldsView.isValid()) {
                            model.nextStep(slice36DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            slice36DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.Slice6ValidationRequired -> {
                        if (slice6DynamicFieldsView.isValid()) {
                            model.nextStep(slice6DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            slice6DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.RevolvingBnplValidationRequired -> {
                        if (revolvingBnplDynamicFieldsView.isValid()) {
                            model.nextStep(revolvingBnplDynamicFieldsView.getDynamicFieldValues())
                        } else {
                            revolvingBnplDynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.RevolvingSlice4ValidationRequired -> {
                        if (revolvingSlice4DynamicFieldsView.isValid()) {
                            model.nextStep(revolvingSlice4DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            revolvingSlice4DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.RevolvingSlice6ValidationRequired -> {
                        if (revolvingSlice6DynamicFieldsView.isValid()) {
                            model.nextStep(revolvingSlice6DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            revolvingSlice6DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    CheckoutPaymentValidationEvent.RevolvingSlice12ValidationRequired -> {
                        if (revolvingSlice12DynamicFieldsView.isValid()) {
                            model.nextStep(revolvingSlice12DynamicFieldsView.getDynamicFieldValues())
                        } else {
                            revolvingSlice12DynamicFieldsView.getFirstErrorLabel()
                                ?.let { showAlertDialog(it) }
                        }
                    }
                    // Missing billing data restarts the billing change flow instead of showing a
                    // message.
                    CheckoutPaymentValidationEvent.NoBillingDataSelected ->
                        model.changeBillingAddressRestriction()
                    // Reuses the no-payment-selected message for a missing one-time card.
                    CheckoutPaymentValidationEvent.NoOttCardAdded ->
                        showAlertDialog(R.string.error_label_no_payment_selected)
                }
            }
        )

        // Summary
        model.checkoutSummaryItem.observe(viewLifecycleOwner) { summary ->
            view?.findViewById<CheckoutSummaryView>(R.id.summaryView)?.bind(summary)
        }

        // Payment methods
        model.paymentMethods.observe(viewLifecycleOwner) { paymentMethods ->

            removeLeftoverPaymentViews(paymentMethods = paymentMethods)

            // For each method in list order, gets or creates its row at index i and binds it. Each
            // wallet child row is bound without a divider, and every top-level row except the last
            // shows a divider. Example: [Card, Wallet, GooglePay] puts dividers under Card and
            // Wallet only. Extra info views for the top-level method are bound after the row
            // exists.
            paymentMethods.forEachIndexed { i, method ->
                runWithContext { ctx ->
                    getPaymentView(ctx, method.type, i, method.children).apply {
                        bind(method)
                        // Child rows come from the cache filled when the wallet row was built; a
                        // child not seen then is created detached from the container.
                        method.children.orEmpty().forEach { childMethod ->
                            getPaymentView(ctx, childMethod.type).apply {
                                bind(childMethod)
                                bindExtraInfoViews(childMethod)
                                showDivider(false)
                            }
                        }
                        showDivider(paymentMethods.lastIndex != i)
                    }
                }
                bindExtraInfoViews(method)
            }

            // Reordering runs last because cached rows keep their old container positions, and
            // only new rows were inserted at index i.
            reorderPaymentViews(paymentMethods)
        }

        model.donationItems.observe(viewLifecycleOwner) { items ->
            showDonationSelection(items)
        }

        model.donationLine.observe(viewLifecycleOwner) { items ->
            showDonationLine(items)
        }

        // Payment cards
        model.userCards.observe(viewLifecycleOwner) { bindViewState ->
            if (bindViewState.isRefresh) clearPaymentCardViews()
            // On refresh every list is emptied first so that rebound cards do not pile up. The
            // plain Card list shows everything the model sends.
            cardsView.bind(bindViewState.cards)
            // Other families exclude the new-card entry and one-time cards. Example: [saved A,
            // new-card entry, one-time B] gives Card all three and each other family only A.
            val cardsWithoutNew =
                bindViewState.cards.filterNot {
                    it.isNewCard() || it.isOneTime
                }
            bnplCardsView.bind(cardsWithoutNew)
            sliceCardsView.bind(cardsWithoutNew)
            slice12CardsView.bind(cardsWithoutNew)
            bnpl2CardsView.bind(cardsWithoutNew)
            slice24CardsView.bind(cardsWithoutNew)
            slice36CardsView.bind(cardsWithoutNew)
            slice6CardsView.bind(cardsWithoutNew)
            revolvingBnplCardsView.bind(cardsWithoutNew)
            revolvingSlice4CardsView.bind(cardsWithoutNew)
            revolvingSlice6CardsView.bind(cardsWithoutNew)
            revolvingSlice12CardsView.bind(cardsWithoutNew)
        }

        // Installments
        model.installmentsInfo.observe(viewLifecycleOwner) {
            // The e-credit view is rebound with each installment info emission.
            installmentsView.bind(it)
        }

        // Selected payment method
        model.selectedPaymentMethod.observe(viewLifecycleOwner) { selectedMethod ->
            paymentViews.forEach { (paymentType, view) ->
                val isWalletChildMethod = selectedMethod?.type?.isWalletChildPayment.normalize()
                // The Wallet view is selected separately below when one of its children is selected
                if (paymentType != CheckoutPaymentType.Wallet || !isWalletChildMethod) {
                    // Every row except the wallet, during a child selection, is selected exactly
                    // when its type matches.
                    view.toggleSelection(paymentType == selectedMethod?.type)
                    // During a wallet child selection only the chosen child shows the separator
                    // and has its sub-method subtitle hidden; other rows hide the separator.
                    // Example: picking RevolvingSlice4 selects that child with its separator,
                    // deselects Card, and selects the wallet after the loop.
                    if (isWalletChildMethod) {
                        val shouldToggleSubtitle = paymentType == selectedMethod?.type
                        view.showWalletMethodExtraInfoSeparator(shouldToggleSubtitle)
                        if (shouldToggleSubtitle) {
                            view.hideSelectedWalletSubMethodSubtitle(paymentMethod = selectedMethod)
                        }
                    }
                }
            }

            // Keeps the wallet row highlighted while any of its children is chosen.
            if (selectedMethod?.type?.isWalletChildPayment.normalize()) {
                val walletView = paymentViews[CheckoutPaymentType.Wallet]
                walletView?.toggleSelection(true)
            }

            // Google Pay swaps the order button for the Pay button. A null selection counts as not
            // Google Pay, so the order button shows.
            val googlePaySelected = (selectedMethod?.type
                ?: null) == CheckoutPaymentType.GooglePay
            view?.findViewById<PayButton>(R.id.googlePayButton)?.visibility =
                if (googlePaySelected) View.VISIBLE else View.GONE
            view?.findViewById<View>(R.id.cvOrder)?.visibility = if (googlePaySelected) View.GONE else View.VISIBLE
        }

        // Selected card
        model.selectedPaymentCard.observe(viewLifecycleOwner) {
            // Each family's card list follows its own selected-card stream, so one family's pick
            // never moves another's highlight.
            cardsView.toggleSelection(it)
        }

        model.selectedBnplCard.observe(viewLifecycleOwner) {
            bnplCardsView.toggleSelection(it)
        }

        model.selectedBnpl2Card.observe(viewLifecycleOwner) {
            bnpl2CardsView.toggleSelection(it)
        }

        model.selectedSliceCard.observe(viewLifecycleOwner) {
            sliceCardsView.toggleSelection(it)
        }

        model.selectedSlice12Card.observe(viewLifecycleOwner) {
            slice12CardsView.toggleSelection(it)
        }

        model.selectedSlice24Card.observe(viewLifecycleOwner) {
            slice24CardsView.toggleSelection(it)
        }

        model.selectedSlice36Card.observe(viewLifecycleOwner) {
            slice36CardsView.toggleSelection(it)
        }

        model.selectedSlice6Card.observe(viewLifecycleOwner) {
            slice6CardsView.toggleSelection(it)
        }

        model.selectedRevolvingBnplCard.observe(viewLifecycleOwner) {
            revolvingBnplCardsView.toggleSelection(it)
        }

        model.selectedRevolvingSlice4Card.observe(viewLifecycleOwner) {
            revolvingSlice4CardsView.toggleSelection(it)
        }

        model.selectedRevolvingSlice6Card.observe(viewLifecycleOwner) {
            revolvingSlice6CardsView.toggleSelection(it)
        }

        model.selectedRevolvingSlice12Card.observe(viewLifecycleOwner) {
            revolvingSlice12CardsView.toggleSelection(it)
        }

        // Billing
        model.billingData.observe(viewLifecycleOwner) {
            // Billing data and billing restriction bind the same view through different bind
            // overloads, so the latest of either updates it.
            view?.findViewById<ViewCheckoutBilling>(R.id.viewBilling)?.bind(it)
        }

        model.billingRestriction.observe(viewLifecycleOwner) {
            view?.findViewById<ViewCheckoutBilling>(R.id.viewBilling)?.bind(it)
        }

        // Visibility of the contact section is driven only by this one-shot event.
        model.contactDetailsNeeded.observe(viewLifecycleOwner, EventObserver { needed ->
            view?.findViewById<ViewCheckoutBilling>(R.id.viewContactDetails)?.visibility =
                if (needed) View.VISIBLE else View.GONE
        })

        model.contactDetailsInfo.observe(viewLifecycleOwner) {
            view?.findViewById<ViewCheckoutBilling>(R.id.viewContactDetails)?.run {
                // Details are bound only while the section is visible, so info that arrives before
                // contactDetailsNeeded shows the section is not applied.
                if (visibility == View.VISIBLE) {
                    bind(it)
                }
            }
        }

        // Vouchers
        model.addVoucherEvent.observe(viewLifecycleOwner, EventObserver { addVoucherData ->
            if (addVoucherData.hasVouchers) {
                // With existing vouchers the list opens with the applied ids preselected;
                // otherwise the manual code dialog opens.
                openVouchersIntent(addVoucherData.appliedVouchersIds)
            } else {
                openAddVoucherDialog()
            }
        })

        model.appliedVouchers.observe(viewLifecycleOwner) { appliedVouchers ->
            view?.findViewById<LinearLayoutCompat>(R.id.llVouchers)?.run {
                // The list is rebuilt from scratch on each emission, and an empty list clears it.
                removeAllViews()

                appliedVouchers.forEach { voucher ->
                    addView(
                        ViewAppliedVoucher(
                            context = this.context,
                            listener = onClickRemoveVoucher
                        ).apply {
                            bind(voucher)
                        }
                    )
                }
            }
        }

        // The checkbox and its divider appear and disappear together.
        model.legalAgeConfirmationNeeded.observe(viewLifecycleOwner) {
            view?.findViewById<View>(R.id.cbLegalAgeConfirmation)?.visibility =
                if (it) View.VISIBLE else View.GONE
            view?.findViewById<View>(R.id.legalAgeDivider)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The same loading value also blocks back navigation in onBackPressed.
        model.loading.observe(viewLifecycleOwner) {
            view?.findViewById<View>(R.id.loadingLayout)?.visibility = if (it) View.VISIBLE else View.GONE
        }

        // While a payment runs, an overlay popup covers the screen and the order label gives way
        // to the animation. When the payment ends, the popup is dismissed and the animation is
        // stopped and rewound to its start so the next run begins from frame zero.
        model.isPaymentInProgress.observe(viewLifecycleOwner) {
            if (it) {
                showPaymentLoadingOverlay()
                view?.findViewById<LottieAnimationView>(R.id.orderAnimationView)?.playAnimation()
                view?.findViewById<TextView>(R.id.tvOrder)?.visibility = View.GONE
            } else {
                dismissPaymentLoadingOverlay()
                view?.findViewById<LottieAnimationView>(R.id.orderAnimationView)?.run {
                    cancelAnimation()
                    progress = 0F
                }
                view?.findViewById<TextView>(R.id.tvOrder)?.visibility = View.VISIBLE
            }
        }

        // Checkout empty cart
        model.changedCartError.observe(this, EventObserver {
            // Observed with the fragment itself as owner instead of the view. The dialog's only
            // action closes the hosting activity, leaving checkout.
            showAlertDialog(
                R.string.checkout_empty_cart_error_label,
                onPositiveClick = {
                    runWithActivity {
                        it.finish()
                    }
                }
            )
        })

        // GTM
        model.trackingPaymentScreen.observe(viewLifecycleOwner, EventObserver {
            // Reports the completed order with the cart, payment method API value, order id and
            // user id.
            runWithContext { ctx ->
                TrackingManager.trackOrderCompletedWithId(
                    ctx = ctx,
                    cart = it.cartData,
                    payment = it.paymentMethodApiValue,
                    orderId = it.orderId,
                    userId = it.userId
                )
            }
        })

        // change billing address
        model.changeBillingAddress.observe(viewLifecycleOwner) {
            // Guests get the add-billing-address form, while other users get the billing selection
            // screen.
            if (safeArgs.isGuestUser()) {
                openAddBillingAddress(it)
            } else {
                openSelectBillingAddressNew(it)
            }
        }

        // budget wallet
        model.walletBudgetInfo.observe(viewLifecycleOwner) { walletWidget ->
            view?.findViewById<ViewBudgetWallet>(R.id.viewBudgetWallet)?.apply {
                // The click handler is set on every emission, and an impression is tracked only
                // when widget data exists.
                setListener(onBudgetWidgetClickInnerFn)
                walletWidget?.let {
                    TrackingManager.trackWalletBudgetImpression(
                        it.buttonType.toString(),
                        WalletBudgetTrackingArea.Checkout.value
                    )
                }
                bindBudget(walletBudget = walletWidget)
                // The margin is read after bindBudget, so it reflects any visibility change that
                // bind made; a hidden widget gets a zero top margin. The cast expects margin
                // layout params from the parent.
                layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
                    topMargin =
                        if (visibility == View.VISIBLE) {
                            resources.getDimensionPixelSize(R.dimen.material_padding_half)
                        } else {
                            0
                        }
                }
            }

            // The separator shows only when widget data is present.
            view?.findViewById<View>(R.id.viewSeparator)?.apply {
                visibility = walletWidget?.let { View.VISIBLE } ?: View.GONE
            }
        }

        model.configureGooglePay.observe(viewLifecycleOwner) { config ->
            view?.findViewById<PayButton>(R.id.googlePayButton)?.run {
                // A tap only tells the model Google Pay is chosen; the payment sheet opens when
                // launchGooglePay emits.
                setOnClickListener { model.selectGooglePay() }
                // Dark theme picks one button theme constant and light theme the other.
                val buttonTheme = if(DarkThemeUtil.darkThemeModeEnabled)
                    2
                else
                    1

                // Allowed payment methods from the config are serialized to JSON with Gson, since
                // the builder takes a string.
                initialize(
                    ButtonOptions.newBuilder()
                        .setButtonType(6)
                        .setButtonTheme(buttonTheme)
                        .setCornerRadius(8.toPx())
                        .setAllowedPaymentMethods(gson.toJson(config.getAllowedPaymentMethods()))
                        .build()
                )
            }
        }

        // Starts the Google Pay task; its outcome arrives in googlePayLauncher.
        model.launchGooglePay.observe(viewLifecycleOwner) { task ->
            googlePayLauncher.launch(task)
        }
    }

    /**
     * Opens the voucher list in selection mode from checkout, preselecting the applied vouchers
     * and tagging tracking with the checkout source. A RESULT_OK return refreshes vouchers in
     * onActivityResult.
     */
    private fun openVouchersIntent(voucherIds: List<String>) {
        runWithContext { ctx ->
            val params = AdditionalTrackingParams(
                voucherSourceArea = VoucherSourceArea.Checkout
            )
            startActivityForResult(
                ActivityVouchersV2.getStartIntent(
                    ctx,
                    VoucherArgs(
                        isSelection = true,
                        zone = PageName.checkout,
                        selectedVouchersIds = voucherIds,
                        additionalTrackingParams = params,
                    )
                ),
                reqCodeAddVoucher
            )
        }
    }

    /**
     * The dialog hands a typed code straight to the model to apply.
     */
    private fun openAddVoucherDialog() {
        AddVoucherDialog
            .newInstance(true)
            .apply { onAdd = { model.applyVoucher(it) } }
            .show(parentFragmentManager)
    }

    /**
     * Feeds a method's data into its family's extra views. Card and Installments have no branch
     * here, because the userCards and installmentsInfo observers bind their views.
     */
    private fun bindExtraInfoViews(item: CheckoutPaymentMethod) {
        when (item.type) {
            CheckoutPaymentType.Slice -> {
                sliceInfoView.bind(item)
                sliceDynamicFieldsView.bind(item)
                sliceTCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                sliceNewCardInfo.bind(newCardDescription)
                // The card list header shows label.cardDescription only when there is no new-card
                // description, so the two never appear together. Example: a null or empty
                // description shows the header, while a present description sets the header to
                // null. Every family below applies the same rule.
                sliceCardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                slicePromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.Slice12 -> {
                slice12InfoView.bind(item)
                slice12DynamicFieldsView.bind(item)
                slice12TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                slice12NewCardInfo.bind(newCardDescription)
                slice12CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                slice12PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.Bnpl2 -> {
                bnpl2InfoView.bind(item)
                bnpl2DynamicFieldsView.bind(item)
                bnpl2TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                bnpl2NewCardInfo.bind(newCardDescription)
                bnpl2CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                bnpl2PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            // The wallet binds only the revolving budget notification; its children are bound
            // through their own rows.
            CheckoutPaymentType.Wallet -> {
                revolvingBudgetNotification.bind(item.revolving?.budgetNotification)
            }

            CheckoutPaymentType.Slice24 -> {
                slice24InfoView.bind(item)
                slice24DynamicFieldsView.bind(item)
                slice24TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                slice24NewCardInfo.bind(newCardDescription)
                slice24CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                slice24PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.Slice36 -> {
                slice36InfoView.bind(item)
                slice36DynamicFieldsView.bind(item)
                slice36TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                slice36NewCardInfo.bind(newCardDescription)
                slice36CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                slice36PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.Slice6 -> {
                slice6InfoView.bind(item)
                slice6DynamicFieldsView.bind(item)
                slice6TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                slice6NewCardInfo.bind(newCardDescription)
                slice6CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                slice6PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.RevolvingBnpl -> {
                revolvingBnplInfoView.bind(item)
                revolvingBnplDynamicFieldsView.bind(item)
                revolvingBnplTCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                revolvingBnplNewCardInfo.bind(newCardDescription)
                revolvingBnplCardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                revolvingBnplPromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.RevolvingSlice4 -> {
                revolvingSlice4InfoView.bind(item)
                revolvingSlice4DynamicFieldsView.bind(item)
                revolvingSlice4TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                revolvingSlice4NewCardInfo.bind(newCardDescription)
                revolvingSlice4CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                revolvingSlice4PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.RevolvingSlice6 -> {
                revolvingSlice6InfoView.bind(item)
                revolvingSlice6DynamicFieldsView.bind(item)
                revolvingSlice6TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                revolvingSlice6NewCardInfo.bind(newCardDescription)
                revolvingSlice6CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                revolvingSlice6PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            CheckoutPaymentType.RevolvingSlice12 -> {
                revolvingSlice12InfoView.bind(item)
                revolvingSlice12DynamicFieldsView.bind(item)
                revolvingSlice12TCView.bind(item)
                val newCardDescription = item.newCardInformation?.description
                revolvingSlice12NewCardInfo.bind(newCardDescription)
                revolvingSlice12CardsView.setHeaderView(
                    item.label?.cardDescription
                        ?.takeIf { newCardDescription.isNullOrEmpty() }
                )
                revolvingSlice12PromoView.bind(item.layout?.promo, isPromoWalletPriorityEnabled)
            }
            else -> Unit
        }
    }

    /**
     * Pre-fills the form with the current billing address mapped to the older address model,
     * falling back to the company when there is no address. Contact name and phone default to
     * empty strings, and both person and company are allowed when no billing information is given.
     */
    private fun openAddBillingAddress(it: BillingInformation?) {
        runWithContext { ctx ->
            val address = model.billingData.value?.address?.let {
                AddressMapperUtil.fromNewToOld(it)
            }
            startActivityForResult(
                ActivityCheckoutAddBillingAddress
                    .getStartIntent(
                        ctx,
                        safeArgs.isGuestUser(),
                        address ?: model.billingData.value?.company,
                        model.billingData.value?.address?.contactPersonName.orEmpty(),
                        model.billingData.value?.address?.contactPersonPhone.orEmpty(),
                        it?.isPersonAvailable() ?: true,
                        it?.isCompanyAvailable() ?: true
                    ),
                reqCodeAddBillingAddress
            )
        }
    }

    /**
     * Opens the billing selection screen with the current person and company; the choice returns
     * under reqCodeBillingAddress.
     */
    private fun openSelectBillingAddressNew(billingInformation: BillingInformation?) {
        runWithContext {
            startActivityForResult(
                ActivityCheckoutBillingAddressSelect.getStartIntent(
                    it,
                    ActivityCheckoutBillingAddressSelect.BillingArgs(
                        billingInformation?.person,
                        billingInformation?.company
                    )
                ),
                reqCodeBillingAddress
            )
        }
    }

    /**
     * The toolbar home button follows the same path as system back.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Leaves the step only when not loading, switching back listening off before popping. While
     * loading, the fragment stays and keeps listening. An IllegalStateException from the fragment
     * manager is printed instead of crashing.
     */
    override fun onBackPressed() {
        try {
            if (model.loading.value.normalize().not()) {
                setBackListeningActive(false)
                parentFragmentManager.popBackStack()
            } else {
                setBackListeningActive(true)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }

    /**
     * Keeps the parent fragment as listener only if it implements PaymentListener.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        listener = parentFragment as? PaymentListener
    }

    /**
     * Notifies the parent before the reference is cleared.
     */
    override fun onDetach() {
        listener?.onPaymentDismissed()
        listener = null
        super.onDetach()
    }

    /**
     * Dispatches each returning screen by request code; unknown codes go to the base class.
     */
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            reqCodeBillingAddress -> if (resultCode == Activity.RESULT_OK) {
                // The selected item is either an Address or a CompanyDetails and is wrapped in the
                // matching field. Any other type, a missing extra or a non-OK result changes
                // nothing.
                val checkoutBillingData = (data?.getSerializableExtra("BILLING_ADDRESS") as? DisplayableAddressItem)?.let {
                    when (it) {
                        is Address -> CheckoutBillingData(
                            address = it,
                        )
                        is CompanyDetails -> CheckoutBillingData(
                            company = it,
                        )
                        else -> null
                    }
                }
                checkoutBillingData?.let { model.selectBillingData(it) }
            }
            reqCodeOnlinePayment -> {
                // Reported to the model for every result code; only RESULT_OK counts as success.
                model.onlinePaymentFinished(withSuccess = resultCode == Activity.RESULT_OK)
            }
            reqCodeAddVoucher -> {
                if (resultCode == Activity.RESULT_OK) {
                    model.refreshVouchers()
                }
            }
            // Name and phone may be null and go to the model unchanged.
            reqAddContactDetails -> if (resultCode == Activity.RESULT_OK) {
                val contactName = data?.getStringExtra("user_name")
                val contactPhone = data?.getStringExtra("user_phone")
                model.addContactDetails(contactName, contactPhone)
            }
            // Address and company are read separately, and the address is mapped back to the newer
            // model. The billing data is sent even when both are null.
            reqCodeAddBillingAddress -> if (resultCode == Activity.RESULT_OK) {
                val returnedResult =
                    data?.getSerializableExtra("address") as? ro.calmero.android.holders.Address
                val returnedAddress = returnedResult?.let { AddressMapperUtil.fromOldToNew(it) }
                val returnedCompanyResult =
                    data?.getSerializableExtra("company") as? CompanyDetails
                val checkoutBillingData = CheckoutBillingData(
                    address = returnedAddress,
                    company = returnedCompanyResult
                )
                model.selectBillingData(checkoutBillingData)
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Refreshes payment methods whenever the base class reports a restart.
     */
    override fun onRestart() {
        super.onRestart()
        model.updateAndRefreshPaymentMethodsOnRestart()
    }

    /**
     * Registered while the fragment is constructed, as result launchers must be. Only a SUCCESS
     * status is handled, so cancellation and errors are ignored. The result JSON is parsed with
     * Gson into GooglePaymentData for the model.
     */
    private val googlePayLauncher =
        registerForActivityResult(TaskResultContracts.GetPaymentDataResult()) { taskResult ->
            when (taskResult.status.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    model.processGooglePayResult(gson.fromJson(taskResult.result?.toJson(), GooglePaymentData::class.java))
                }
            }
        }

    /**
     * Opens the contact screen with the guest flag and guest data from the arguments; the result
     * returns under reqAddContactDetails.
     */
    private fun openAddContactDetailsScreen() {
        val guestUser = safeArgs.isGuestUser()
        runWithContext { ctx ->
            startActivityForResult(
                ActivityAddContactDetails.getStartIntent(
                    ctx,
                    guestUser,
                    safeArgs.guestUser
                ),
                reqAddContactDetails
            )
        }
    }

    /**
     * Starts the thank-you page only when processing data exists but always finishes the hosting
     * activity, so a null response just closes checkout.
     */
    private fun openThankYouScreen(
        cartProcessData: CartProcessData?,
        paymentMethodType: CheckoutPaymentType,
        paymentSuccessful: Boolean,
        shouldSaveCard: Boolean,
        isNewCardPaymentSelected: Boolean,
        tokenId: String?
    ) {
        cartProcessData?.let {
            runWithContext { ctx ->
                ctx.startActivity(
                    ActivityThankYouPage.getStartIntent(
                        ctx = ctx,
                        args = ThankYouPageArgs(
                            cartProcessData = cartProcessData,
                            guestEmail = safeArgs.guestUser?.email,
                            paymentMethod = paymentMethodType.apiValue,
                            isPaymentSuccessful = paymentSuccessful,
                            shouldSaveCard = shouldSaveCard,
                            isNewCardSelected = isNewCardPaymentSelected,
                            tokenId = tokenId
                        )
                    )
                )
            }
        }
        activity?.finish()
    }

    /**
     * Opens the payment web page for a result. With null data nothing opens and
     * onlinePaymentFinished is never called.
     */
    private fun openOnlinePaymentScreen(
        cartProcessData: CartProcessData?,
        openInCustomTab: Boolean
    ) {
        cartProcessData?.let {
            runWithContext { ctx ->
                startActivityForResult(
                    WebViewActivity.getIntentForOnlinePayment(
                        ctx,
                        it,
                        openInCustomTab
                    ),
                    reqCodeOnlinePayment
                )
            }
        }
    }

    /**
     * On RESULT_OK the cards are reloaded as a refresh, which empties the lists first, and the
     * one-time card is selected. Other results change nothing.
     */
    private val addOttCardLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                model.getUserCards(isRefresh = true, selectOttCard = true)
            }
        }

    /**
     * The web page URL comes from the cart's card payment information and may be null.
     */
    private fun openAddOttCardPaymentScreen() {
        runWithContext { ctx ->
            addOttCardLauncher?.launch(
                WebViewActivity.getStartIntent(
                    ctx,
                    safeArgs.cartInfo.cartData.paymentInformation?.card?.ottNextUrl
                ).apply {
                    // Passes a flag that the web screen reads.
                    putExtra("finish_if_shopping_retry", true)
                }
            )
        }
    }

    /**
     * Opens a link through the app's deeplink handler.
     */
    internal fun openDeeplinkUrl(url: String) {
        runWithContext { ctx ->
            DeepLinkHandler.open(ctx, url)
        }
    }

    /**
     * Empties every card list so a refresh rebinds them from scratch.
     */
    private fun clearPaymentCardViews() {
        cardsView.clearPaymentCardViews()
        bnplCardsView.clearPaymentCardViews()
        bnpl2CardsView.clearPaymentCardViews()
        sliceCardsView.clearPaymentCardViews()
        slice12CardsView.clearPaymentCardViews()
        slice24CardsView.clearPaymentCardViews()
        slice36CardsView.clearPaymentCardViews()
        slice6CardsView.clearPaymentCardViews()
        revolvingBnplCardsView.clearPaymentCardViews()
        revolvingSlice4CardsView.clearPaymentCardViews()
        revolvingSlice6CardsView.clearPaymentCardViews()
        revolvingSlice12CardsView.clearPaymentCardViews()
    }

    /**
     * Holds the overlay currently shown so that dismissPaymentLoadingOverlay can close it.
     */
    private var paymentLoadingPopupWindow: PopupWindow? = null

    /**
     * Anchors on the summary block, whose height plus top and bottom padding sets the cut-out
     * height; for example, 300 px with 24 and 16 padding gives 340. The popup ignores outside
     * touches, is not clipped and is centered on the anchor. Nothing is shown if the summary view
     * is missing.
     */
    private fun showPaymentLoadingOverlay() {
        view?.findViewById<LinearLayoutCompat>(R.id.llSummary)?.let { anchorToMeasure ->
            runWithContext { ctx ->
                PaymentLoadingOverlay(
                    context = ctx,
                ).apply {
                    setCutOutViewHeight(
                        anchorToMeasure.height + anchorToMeasure.paddingTop + anchorToMeasure.paddingBottom
                    )
                }.let {
                    PopupWindow(it, -1, -1).apply {
                        paymentLoadingPopupWindow = this
                        isOutsideTouchable = false
                        isClippingEnabled = false
                        showAtLocation(anchorToMeasure, Gravity.CENTER, 0, 0)
                    }
                }
            }
        }
    }

    /**
     * Has no effect when no popup is held; clearing the field lets the next overlay start fresh.
     */
    private fun dismissPaymentLoadingOverlay() {
        paymentLoadingPopupWindow?.dismiss()
        paymentLoadingPopupWindow = null
    }

    /**
     * Implemented by the parent fragment to learn when this screen detaches.
     */
    interface PaymentListener {
        fun onPaymentDismissed()
    }

    override fun displayOptionsMenu(): Boolean = true

    override fun inflateOptionMenu(): Boolean = false
}
