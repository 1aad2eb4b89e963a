/*
 * Drives the checkout payment step. It holds the chosen payment method, one card per token-based
 * method, billing data, contact details, vouchers, donation and installment choices in LiveData,
 * and rebuilds the server request from that state whenever it is needed. Selections and cart edits
 * call updateCart with the combined args, payment, billing and user parameters; the returned cart
 * replaces cartInfo and refreshUI re-emits the derived screen data. Construction loads the user,
 * builds the method list, preselects defaults without requests and sends one cart update. The view
 * calls validate, then nextStep or validateECreditInstallment, whose outcome arrives as a
 * CheckoutProcessResult event.
 */
package ro.calmero.android.cleancode.checkout_new.presentation.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.tasks.Task
import com.google.android.gms.wallet.PaymentData

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideAddUserCardTask
import ro.calmero.android.cleancode._common.di.provideGetCardInstallmentsTask
import ro.calmero.android.cleancode._common.di.provideGetUserCardsIncludingOttTask
import ro.calmero.android.cleancode._common.di.provideGetUserCardsTask
import ro.calmero.android.cleancode._common.di.provideNewCartRepository
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.encodeBase64
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.log.log
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableCompletableObserver
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart_new.data.CartNewRepository
import ro.calmero.android.cleancode.cart_new.domain.DisplayableCartDonation
import ro.calmero.android.cleancode.checkout.payment.data.model.ExchangeRate
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.checkout_new.data.model.BillingInformation
import ro.calmero.android.cleancode.checkout_new.domain.model.CartInfo
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutBillingRestriction
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentMethod
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutPaymentType
import ro.calmero.android.cleancode.checkout_new.domain.model.CheckoutProcessResult
import ro.calmero.android.cleancode.checkout_new.domain.model.findByType
import ro.calmero.android.cleancode.checkout_new.domain.usecase.GetEmagClickIdTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.ProcessCartTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.SendProfitShareUrlTask
import ro.calmero.android.cleancode.checkout_new.domain.usecase.UpdateCartTask
import ro.calmero.android.cleancode.checkout_new.presentation.CheckoutArgs
import ro.calmero.android.cleancode.checkout_new.presentation.billing.CheckoutBillingData
import ro.calmero.android.cleancode.checkout_new.presentation.payment.components.ecredit.InstallmentValidationError
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutECreditInstallment
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.CheckoutInstallmentsInfo
import ro.calmero.android.cleancode.checkout_new.presentation.payment.model.PaymentCards
import ro.calmero.android.cleancode.checkout_new.presentation.summary.CheckoutSummaryItem
import ro.calmero.android.cleancode.checkout_new.util.CheckoutPaymentValidationEvent
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParams
import ro.calmero.android.cleancode.checkout_new.util.CheckoutRequestParamsHelper
import ro.calmero.android.cleancode.checkout_new.util.createCheckoutECreditInstallments
import ro.calmero.android.cleancode.checkout_new.util.isGuestUser
import ro.calmero.android.cleancode.checkout_new.util.isNewCard
import ro.calmero.android.cleancode.checkout_new.util.isNotCompletedGuestUser
import ro.calmero.android.cleancode.product.presentation.details._ecredit.domain.model.modal.DisplayableInstallmentItem
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.AddUserCardTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetCardInstallmentsTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardIncludingOneTimeTokenTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardsTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2.data.source.UserRepository
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.cleancode.vouchers.domain.usecase.ApplyVoucherSeriesTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.HasValidVouchersTask
import ro.calmero.android.cleancode.vouchers.domain.usecase.RemoveVoucherTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayConfiguration
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayMerchantInfo
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayReadyToPayRequestExternal
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePayTransactionInfo
import ro.calmero.android.data_sdk.order.externalpayment.domain.GooglePaymentData
import ro.calmero.android.data_sdk.order.externalpayment.domain.LoadGoogleExternalPaymentDataRequest
import ro.calmero.android.data_sdk.order.voucher.remote.data.VoucherRemoteEntity
import ro.calmero.android.holders.CartProcessStatusType
import ro.calmero.android.holders.PaymentInfoExtra
import ro.calmero.android.holders.User
import ro.calmero.android.holders.VendorLine
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.utils.CheckoutUtils
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

/**
 * The error handler is only passed on to the tasks that take it. args supplies the initial cart,
 * the base request parameters and guest data. orderGatewayApi serves both Google Pay calls: the
 * readiness check and loading the payment data.
 */
class CheckoutPaymentVM(
    errorHandler: ErrorHandler?,
    private val args: CheckoutArgs,
    private val orderGatewayApi: OrderGatewayApi
) : DisposableViewModel(),
    KoinComponent {

    companion object {
        /**
         * Sent as the step value in every payment parameter set built by getPaymentParams,
         * whatever method is chosen.
         */
        private const val step = 4
    }

    private val getUserTaskRX: GetUserTaskRX by inject()
    /**
     * Resolved lazily on first use, with errorHandler handed to the Koin definition as a
     * parameter; the other tasks using parametersOf work the same way.
     */
    private val updateCartTask: UpdateCartTask by inject { parametersOf(errorHandler) }
    private val processCartTask: ProcessCartTask by inject { parametersOf(errorHandler) }
    /**
     * These three come from provider functions and are created during construction rather than on
     * first use.
     */
    private val getUserCardsTask: GetUserCardsTask = provideGetUserCardsTask()
    private val addUserCardTask: AddUserCardTask = provideAddUserCardTask(errorHandler)
    private val getCardInstallmentsTask: GetCardInstallmentsTask = provideGetCardInstallmentsTask()

    private val hasValidVouchers: HasValidVouchersTask by inject()
    private val applyVoucherSeriesTask: ApplyVoucherSeriesTask by inject { parametersOf(errorHandler) }
    private val removeVoucherTask: RemoveVoucherTask by inject { parametersOf(errorHandler) }
    private val getEmagClickIdTask: GetEmagClickIdTask by inject()
    private val sendProfitShareUrlTask: SendProfitShareUrlTask by inject()
    private val cartRepo: CartNewRepository = provideNewCartRepository()

    private val userRepository: UserRepository by inject()

    private val remoteConfigAdapter: RemoteConfigAdapter by inject()

    /**
     * True only when the last selectPaymentCard call chose a new card with the save switch on.
     * Each call recomputes it, so the default selections made by getUserCards, which pass false,
     * reset it.
     */
    private var shouldSaveCard = false
    /**
     * Changed only when the selected card is one-time and carries newCardBenefits, so other
     * selections leave it as it was. It also decides whether getUserCards still shows benefits on
     * one-time cards.
     */
    private var shouldSaveOttCard = false
    /**
     * Sent as hasAgreedToTerms only while _legalAgeConfirmationNeeded is set; checkLegalAge is its
     * only writer.
     */
    private var isLegalAgeConfirmed = false
    /**
     * Derived by updateSelectedExchangeRate. When non-null it adds currency and rate to the
     * payment params and is passed into the summary.
     */
    private var selectedExchangeRate: ExchangeRate? = null
    /**
     * Set by getUser on success; a failed fetch leaves the previous value, which is null at
     * construction.
     */
    private var user: User? = null
    /**
     * Set by createGuestUser from args only when that guest has an email; updateCurrentUser later
     * writes name and phone onto it.
     */
    private var guestUser: User? = null
    /**
     * Stored by nextStep right before the params are built, so the split-payment and installment
     * branches of getPaymentParams send the fields of the most recent submit.
     */
    private var dynamicFields: Map<String, String>? = null

    private val _checkoutProcessResult = MutableLiveData<Event<CheckoutProcessResult>>()
    val checkoutProcessResult: LiveData<Event<CheckoutProcessResult>>
        get() = _checkoutProcessResult
    private val _checkoutSummaryItem = MutableLiveData<CheckoutSummaryItem>()
    val checkoutSummaryItem: LiveData<CheckoutSummaryItem>
        get() = _checkoutSummaryItem
    private val _paymentMethods = MutableLiveData<List<CheckoutPaymentMethod>>()
    val paymentMethods: LiveData<List<CheckoutPaymentMethod>>
        get() = _paymentMethods
    private val _userCards = MutableLiveData<PaymentCards>()
    val userCards: LiveData<PaymentCards>
        get() = _userCards
    private val _installmentsInfo = MutableLiveData<CheckoutInstallmentsInfo>()
    val installmentsInfo: LiveData<CheckoutInstallmentsInfo>
        get() = _installmentsInfo
    private val _selectedPaymentMethod = MutableLiveData<CheckoutPaymentMethod>()
    val selectedPaymentMethod: LiveData<CheckoutPaymentMethod>
        get() = _selectedPaymentMethod
    /**
     * Selection for the plain Card method. A card whose id is -1 is kept here but sends no token,
     * and validation treats it as a new-card entry.
     */
    private val _selectedPaymentCard = MutableLiveData<PaymentCardEntity>()
    val selectedPaymentCard: LiveData<PaymentCardEntity>
        get() = _selectedPaymentCard
    /**
     * Each token-based method has its own slot, so switching methods does not lose another
     * method's choice; getPaymentParams and getPaymentValidationEvent read only the slot that
     * matches the selected type.
     */
    private val _selectedSliceCard = MutableLiveData<PaymentCardEntity>()
    val selectedSliceCard: LiveData<PaymentCardEntity>
        get() = _selectedSliceCard

    private val _selectedSlice12Card = MutableLiveData<PaymentCardEntity>()
    val selectedSlice12Card: LiveData<PaymentCardEntity>
        get() = _selectedSlice12Card

    private val _selectedSlice24Card = MutableLiveData<PaymentCardEntity>()
    val selectedSlice24Card: LiveData<PaymentCardEntity>
        get() = _selectedSlice24Card

    private val _selectedSlice36Card = MutableLiveData<PaymentCardEntity>()
    val selectedSlice36Card: LiveData<PaymentCardEntity>
        get() = _selectedSlice36Card

    private val _selectedSlice6Card = MutableLiveData<PaymentCardEntity>()
    val selectedSlice6Card: LiveData<PaymentCardEntity>
        get() = _selectedSlice6Card

    private val _selectedBnplCard = MutableLiveData<PaymentCardEntity>()
    val selectedBnplCard: LiveData<PaymentCardEntity>
        get() = _selectedBnplCard
    private val _selectedBnpl2Card = MutableLiveData<PaymentCardEntity>()
    val selectedBnpl2Card: LiveData<PaymentCardEntity>
        get() = _selectedBnpl2Card

    //Revolving + Grup
    private val _selectedRevolvingSlice4Card = MutableLiveData<PaymentCardEntity>()
    val selectedRevolvingSlice4Card: LiveData<PaymentCardEntity>
        get() = _selectedRevolvingSlice4Card

    private val _selectedRevolvingSlice6Card = MutableLiveData<PaymentCardEntity>()
    val selectedRevolvingSlice6Card: LiveData<PaymentCardEntity>
        get() = _selectedRevolvingSlice6Card

    private val _selectedRevolvingBnplCard = MutableLiveData<PaymentCardEntity>()
    val selectedRevolvingBnplCard: LiveData<PaymentCardEntity>
        get() = _selectedRevolvingBnplCard

    private val _selectedRevolvingSlice12Card = MutableLiveData<PaymentCardEntity>()
    val selectedRevolvingSlice12Card: LiveData<PaymentCardEntity>
        get() = _selectedRevolvingSlice12Card

    private val _validationEvent = MutableLiveData<Event<CheckoutPaymentValidationEvent>>()
    val validationEvent: LiveData<Event<CheckoutPaymentValidationEvent>>
        get() = _validationEvent
    private val _billingData = MutableLiveData<CheckoutBillingData>()
    val billingData: LiveData<CheckoutBillingData>
        get() = _billingData
    private val _billingRestriction = MutableLiveData<CheckoutBillingRestriction>()
    val billingRestriction: LiveData<CheckoutBillingRestriction>
        get() = _billingRestriction
    private val _contactDetailsInfo = MutableLiveData<User>()
    val contactDetailsInfo: LiveData<User>
        get() = _contactDetailsInfo
    private val _appliedVouchers = MutableLiveData<List<VoucherRemoteEntity>>()
    val appliedVouchers: LiveData<List<VoucherRemoteEntity>>
        get() = _appliedVouchers
    private val _addVoucherEvent = MutableLiveData<Event<AddVoucherEventData>>()
    val addVoucherEvent: LiveData<Event<AddVoucherEventData>>
        get() = _addVoucherEvent
    /**
     * Mirrors hasAgreeTerms of the current cart and is refreshed by refreshUI; getPaymentParams
     * reads it to decide whether to send the confirmation.
     */
    private val _legalAgeConfirmationNeeded = MutableLiveData<Boolean>()
    val legalAgeConfirmationNeeded: LiveData<Boolean>
        get() = _legalAgeConfirmationNeeded
    /**
     * While true, validate does nothing; each request in this class posts true before starting and
     * false when it ends.
     */
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean>
        get() = _loading
    /**
     * Raised by nextStep and lowered when the process call fails or returns a non-409 response.
     */
    private val _isPaymentInProgress = MutableLiveData<Boolean>()
    val isPaymentInProgress: LiveData<Boolean>
        get() = _isPaymentInProgress
    /**
     * Emitted when processing answers with code 409 or when a cart update returns an empty cart.
     */
    private val _changedCartError = MutableLiveData<Event<Unit>>()
    val changedCartError: LiveData<Event<Unit>>
        get() = _changedCartError
    private val _trackingPaymentScreen = MutableLiveData<Event<TrackingOrderCompletedData>>()
    val trackingPaymentScreen: LiveData<Event<TrackingOrderCompletedData>>
        get() = _trackingPaymentScreen
    private val _contactDetailsNeeded = MutableLiveData<Event<Boolean>>()
    val contactDetailsNeeded: LiveData<Event<Boolean>>
        get() = _contactDetailsNeeded
    private val _changeBillingAddress = MutableLiveData<BillingInformation>()
    val changeBillingAddress: LiveData<BillingInformation>
        get() = _changeBillingAddress

    private val _donationItems = MutableLiveData<DisplayableCartDonation>()
    val donationItems: LiveData<DisplayableCartDonation>
        get() = _donationItems

    private val _donationLine = MutableLiveData<VendorLine>()
    val donationLine: LiveData<VendorLine>
        get() = _donationLine

    private val _walletBudgetInfo = MutableLiveData<WalletWidgetInfo>()
    val walletBudgetInfo: LiveData<WalletWidgetInfo>
        get() = _walletBudgetInfo

    private val _configureGooglePay = MutableLiveData<GooglePayConfiguration>()
    val configureGooglePay: LiveData<GooglePayConfiguration>
        get() = _configureGooglePay

    /**
     * Receives the completed Task from loadGooglePaymentData, whether it succeeded or not.
     */
    private val _launchGooglePay = MutableLiveData<Task<PaymentData>>()
    val launchGooglePay: LiveData<Task<PaymentData>>
        get() = _launchGooglePay

    /**
     * Reads the cart from args rather than cartInfo, which is only assigned later in init. The
     * remote flag and a non-empty ottNextUrl must both hold.
     */
    val isOttCardEnabled = remoteConfigAdapter.getBoolean("is_card_ott_enabled") && getHasOttCardInfo()

    /**
     * Declared after isOttCardEnabled because its initializer needs that value; Kotlin runs
     * property initializers in declaration order.
     */
    private val getUserCardsIncludingOnTimeTokenTask: GetUserCardIncludingOneTimeTokenTask =
        provideGetUserCardsIncludingOttTask(isOttCardEnabled)

    /**
     * Exposed for the view; nothing in this class reads it.
     */
    val saveNewCardSwitchState = remoteConfigAdapter.getBoolean("is_save_card_checked")

    /**
     * Passed to CheckoutPaymentMethod.create on every method refresh, as is the wallet submethods
     * flag below.
     */
    private val isNewLabelEnabled = remoteConfigAdapter.getBoolean("is_payment_method_new_label_enabled")

    /**
     * When off, refreshDonationData emits nothing at all.
     */
    private val isDonationInCheckoutEnabled = remoteConfigAdapter.getBoolean("is_checkout_donation_enabled")
    /**
     * When off, getUserCards strips exchange rates from every card, which in turn keeps
     * selectedExchangeRate null.
     */
    private val isMultiCurrencyEnabled = remoteConfigAdapter.getBoolean("is_checkout_currency_enabled")

    private var selectedECreditInstallmentState = SelectedECreditInstallmentState()

    private val isWalletSubmethodsEnabled: Boolean = remoteConfigAdapter.getBoolean("is_submethods_wallet_displayed")

    /**
     * Reads the adapter from Injection instead of the injected one. It is enabled when the
     * configured area list contains the checkout area, compared ignoring case.
     */
    private val isWalletBudgetCardEnabled: Boolean = Injection.provideRemoteConfigAdapter()
        .getString("wallet_budget_widget_areas")
        .mapToStringArray().containsIgnoreCase(EmagPayInformationArea.Checkout.area)

    /**
     * Lets the placeholder new-card entry show benefits even when one-time cards are disabled.
     */
    private val isNewCardBenefitsDisplayed = remoteConfigAdapter.getBoolean("is_new_card_benefits_displayed")

    /**
     * Copied onto the placeholder new-card entry built in getUserCards.
     */
    private val isNewCardSimplifiedEnabled = remoteConfigAdapter.getBoolean("is_new_card_simplified_enabled")

    /**
     * Both are assigned in init. cartInfo is then updated by each successful cart update, while
     * googlePayConfiguration is replaced with copies by the readiness check and by
     * processGooglePayResult.
     */
    private val cartInfo: CartInfo
    private var googlePayConfiguration: GooglePayConfiguration

    /**
     * Kept from the latest non-409 process response; addUserCard takes the order id from it and
     * onlinePaymentFinished passes it on in its result.
     */
    private var lastProcessResponse: CartProcessResponse? = null
    /**
     * Set from outside; updateAndRefreshPaymentMethodsOnRestart acts on it once and then clears
     * it.
     */
    var refreshPaymentMethodsOnNextResume: Boolean = false

    private fun getHasOttCardInfo() =
        args.cartInfo.cartData.paymentInformation?.card?.ottNextUrl?.isNotEmpty().normalize()

    /**
     * Builds the payment part of the request from the current selections. Example: a one-time Card
     * with id 57 and a selected installment of count 6 gives method, tokenId "57", tokenType
     * "temporary_token" and installments 6. A card with id -1 adds no token fields at all.
     */
    private fun getPaymentParams(): CheckoutRequestParams = CheckoutRequestParams.paymentBuilder {
        step { Companion.step }
        if (_legalAgeConfirmationNeeded.value.normalize()) hasAgreedToTerms { isLegalAgeConfirmed }
        _selectedPaymentMethod.value?.let { paymentMethod ->
            method { paymentMethod.type.apiValue }
            // Currency fields appear only when updateSelectedExchangeRate found a rate for the
            // selected card and method.
            selectedExchangeRate?.let { rate ->
                currency { rate.toCurrency }
                exchangeRate { rate.rate }
            }
            when (paymentMethod.type) {
                CheckoutPaymentType.Card -> _selectedPaymentCard.value?.takeIf { it.id != -1 }?.let { card ->
                    tokenId { card.id.toString() }
                    if (card.isOneTime) {
                        tokenType { "temporary_token" }
                    }
                    val selectedInstallment = card.selectedInstallment
                    if (selectedInstallment != null && card.hasInstallments) {
                        installments { selectedInstallment.count }
                    }
                }
                // Bnpl uses bnplTokenId and, unlike the split types below, sends no dynamic
                // params.
                CheckoutPaymentType.Bnpl -> _selectedBnplCard.value?.let { bnplTokenId { it.id.toString() } }
                // Split and revolving types send their own slot's card as tokenId plus the
                // submitted dynamic fields, or an empty map when nextStep got none.
                CheckoutPaymentType.Bnpl2 -> {
                    _selectedBnpl2Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.Slice -> {
                    _selectedSliceCard.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.Slice12 -> {
                    _selectedSlice12Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.Slice24 -> {
                    _selectedSlice24Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.Slice36 -> {
                    _selectedSlice36Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.Slice6 -> {
                    _selectedSlice6Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.RevolvingBnpl -> {
                    _selectedRevolvingBnplCard.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.RevolvingSlice4 -> {
                    _selectedRevolvingSlice4Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.RevolvingSlice6 -> {
                    _selectedRevolvingSlice6Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                CheckoutPaymentType.RevolvingSlice12 -> {
                    _selectedRevolvingSlice12Card.value?.let { tokenId { it.id.toString() } }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                // Financing id and rate count come from the e-credit state set by
                // getInstallmentsInfo and the updateSelectedECredit methods.
                CheckoutPaymentType.Installments -> {
                    rateFinancingId { selectedECreditInstallmentState.installment?.id.toString() }
                    rateDatePeriod { selectedECreditInstallmentState.rateCount?.toString() }
                    dynamicParams { dynamicFields ?: emptyMap() }
                }
                // The token is the Base64 value stored by processGooglePayResult and stays null
                // until a Google Pay result has been processed.
                CheckoutPaymentType.GooglePay -> googlePayToken { googlePayConfiguration.token }
                else -> {}
            }
        }
        // Added to every request, even when no method is selected.
        emagClickId { getEmagClickIdTask.execute() }
        browserParams { CheckoutUtils.createBrowserParams() }
    }


    /**
     * Guests send the full address and company objects, signed-in users only their ids; nothing is
     * added until billing data is selected.
     */
    private fun getBillingParams(): CheckoutRequestParams = CheckoutRequestParams.billingBuilder {
        _billingData.value?.let { billingData ->
            type { billingData.type }
            billingData.address?.let { address ->
                if (args.isGuestUser()) guestAddress { address } else addressId { address.id }
            }
            billingData.company?.let { company ->
                if (args.isGuestUser()) guestCompany { company } else companyId { company.id }
            }
        }
    }

    /**
     * Falls back to guest params whenever user is null, which also covers a signed-in user whose
     * fetch failed; a guest's order carries the guest's params (its email), whatever user the fetch gave.
     */
    private fun getUserParams(): CheckoutRequestParams = user?.takeUnless { args.isGuestUser() }?.let { user ->
        CheckoutRequestParamsHelper.forUser(user)
    } ?: CheckoutRequestParamsHelper.forGuest(guestUser)

    /**
     * Rebuilt on every call from the live state, so updateCart and nextStep always send the latest
     * selections on top of the base params from args.
     */
    private fun getCurrentParams() = args.requestParams + getPaymentParams() + getBillingParams() + getUserParams()

    /**
     * Maps the selected method and its card slot to the event the view acts on; with no method
     * selected the result is NoPaymentMethodSelected.
     */
    private fun getPaymentValidationEvent(): CheckoutPaymentValidationEvent =
        _selectedPaymentMethod.value?.let { method ->
            when {
                // Checks run in order: no card; a saved card (id not -1) offering installments
                // with none chosen; the id -1 entry while one-time cards are enabled; otherwise
                // valid, which includes the id -1 entry when one-time cards are disabled.
                method.type == CheckoutPaymentType.Card -> {
                    val card = _selectedPaymentCard.value
                    when {
                        card == null -> {
                            CheckoutPaymentValidationEvent.NoCardSelected
                        }
                        card.id != -1 && card.hasInstallments && card.selectedInstallment == null -> {
                            CheckoutPaymentValidationEvent.NoCardInstallmentsSelected
                        }
                        card.id == -1 && isOttCardEnabled -> {
                            CheckoutPaymentValidationEvent.NoOttCardAdded
                        }
                        else -> {
                            CheckoutPaymentValidationEvent.PaymentValid
                        }
                    }
                }
                // The condition reduces to: a card is selected or the method allows paying with a
                // new card. Bnpl then counts as valid, while the split types below return their
                // own ValidationRequired event instead.
                method.type == CheckoutPaymentType.Bnpl -> {

                    if (_selectedBnplCard.value != null || (_selectedBnplCard.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.PaymentValid
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.Bnpl2 -> {

                    if (_selectedBnpl2Card.value != null || (_selectedBnpl2Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.Bnpl2ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.Slice -> {

                    if (_selectedSliceCard.value != null || (_selectedSliceCard.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.SliceValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.Slice12 -> {

                    if (_selectedSlice12Card.value != null || (_selectedSlice12Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.Slice12ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.Slice24 -> {

                    if (_selectedSlice24Card.value != null || (_selectedSlice24Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.Slice24ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.Slice36 -> {

                    if (_selectedSlice36Card.value != null || (_selectedSlice36Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.Slice36ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.Slice6 -> {

                    if (_selectedSlice6Card.value != null || (_selectedSlice6Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.Slice6ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.RevolvingBnpl -> {

                    if (_selectedRevolvingBnplCard.value != null || (_selectedRevolvingBnplCard.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.RevolvingBnplValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.RevolvingSlice4 -> {

                    if (_selectedRevolvingSlice4Card.value != null || (_selectedRevolvingSlice4Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.RevolvingSlice4ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.RevolvingSlice6 -> {

                    if (_selectedRevolvingSlice6Card.value != null || (_selectedRevolvingSlice6Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.RevolvingSlice6ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                method.type == CheckoutPaymentType.RevolvingSlice12 -> {

                    if (_selectedRevolvingSlice12Card.value != null || (_selectedRevolvingSlice12Card.value == null && method.displayPayWithNewCard)) {
                        CheckoutPaymentValidationEvent.RevolvingSlice12ValidationRequired
                    } else {
                        CheckoutPaymentValidationEvent.NoCardSelected
                    }
                }
                // The actual e-credit checks live in getECreditFirstValidationError, which
                // validateECreditInstallment runs.
                method.type == CheckoutPaymentType.Installments -> CheckoutPaymentValidationEvent.InstallmentsValidationRequired
                method.type == CheckoutPaymentType.GooglePay -> CheckoutPaymentValidationEvent.PaymentValid
                // Any type not listed falls to NoPaymentMethodSelected.
                method.type == CheckoutPaymentType.Cash ||
                    method.type == CheckoutPaymentType.Masterpass ||
                    method.type == CheckoutPaymentType.InternetTransfer ||
                    method.type == CheckoutPaymentType.PaymentOrder -> CheckoutPaymentValidationEvent.PaymentValid
                else -> CheckoutPaymentValidationEvent.NoPaymentMethodSelected
            }
        } ?: CheckoutPaymentValidationEvent.NoPaymentMethodSelected

    /**
     * Valid only when billing data is selected and reports itself valid.
     */
    private fun getBillingValidationEvent(): CheckoutPaymentValidationEvent =
        if (_billingData.value?.isValid.normalize()) {
            CheckoutPaymentValidationEvent.PaymentValid
        } else {
            CheckoutPaymentValidationEvent.NoBillingDataSelected
        }

    init {
        addDisposables(
            updateCartTask,
            getUserCardsTask,
            getCardInstallmentsTask,
            processCartTask,
            hasValidVouchers,
            applyVoucherSeriesTask,
            removeVoucherTask,
            addUserCardTask,
            getUserCardsTask,
            sendProfitShareUrlTask,
            getUserCardsIncludingOnTimeTokenTask
        )
        // Must come before getAndConfigureGooglePay, which reads cartInfo.
        cartInfo = args.cartInfo
        googlePayConfiguration = getAndConfigureGooglePay()
        // The callback runs after the user fetch whether it succeeded or failed. refreshUI must
        // come first so that _paymentMethods is filled when preselection looks up the default
        // method; preselection skips its own cart updates, and one updateCart then sends all
        // defaults together.
        getUser {
            refreshUI()
            preselectPaymentAndBillingData()
            updateCart { refreshUI() }
            refreshContactDetailsVisibility()
            createGuestUser()
        }
    }

    /**
     * Billing is checked before payment, so only one event is emitted. Example: no billing data
     * and no method gives NoBillingDataSelected; valid billing and a Card method with no card
     * gives NoCardSelected. Calls made while loading are dropped without any event.
     */
    fun validate() {
        if (!_loading.value.normalize()) {
            val billingValidationEvent = getBillingValidationEvent()
            val combinedValidationEvent = if (billingValidationEvent == CheckoutPaymentValidationEvent.PaymentValid) {
                getPaymentValidationEvent()
            } else {
                billingValidationEvent
            }
            _validationEvent.value = Event(combinedValidationEvent)
        }
    }

    /**
     * The fields are stored first because getCurrentParams reads them while building the request;
     * the token flag of the selected type is sent along with the parameters.
     */
    fun nextStep(dynamicFields: Map<String, String>? = null) {
        this.dynamicFields = dynamicFields
        getCurrentParams().parameters.log("Checkout_params")
        val params = ProcessCartTask.Params(
            _selectedPaymentMethod.value?.type?.isTokenPayment.normalize(),
            getCurrentParams().parameters
        )
        // Captured before the request so that a later card change cannot alter how the response is
        // classified; an id -1 entry counts as not one-time.
        val isOneTimeCard = _selectedPaymentCard.value?.takeIf { it.id != -1 }?.isOneTime.normalize()
        _isPaymentInProgress.postValue(true)
        processCartTask.execute(
            KtDisposableSingleObserver(
                onSuccess = { response ->
                    if (response.code == 409) {
                        // A 409 answer only emits changedCartError; the branches that build a
                        // result are skipped.
                        _changedCartError.value = Event(Unit)
                    } else {
                        // Kept even when the request failed, so the later save-card and
                        // online-payment steps see this response.
                        lastProcessResponse = response
                        // A result exists only when data is present and the request succeeded.
                        // Otherwise no result event is sent, but the progress flag is still
                        // lowered below.
                        val result = response.data
                            ?.takeIf { response.isRequestSuccessful() }
                            ?.let { data ->
                                val orderId = data.order?.id ?: ""
                                // Tracked only for a successful response with data. A missing
                                // order id is sent as an empty string, and the user id only when a
                                // user was loaded.
                                _trackingPaymentScreen.value =
                                    Event(
                                        TrackingOrderCompletedData(
                                            orderId,
                                            cartInfo.cartData,
                                            _selectedPaymentMethod.value?.type?.apiValue,
                                            user?.id?.toString()
                                        )
                                    )
                                // Profit-share reporting is fire-and-forget and is skipped when
                                // the hash or the click id is missing.
                                sendProfitShare(data.order?.profitshare_hash)
                                val status: Boolean =
                                    CartProcessStatusType.isSuccessful((data.status ?: ""))
                                val paymentMethodType = _selectedPaymentMethod.value?.type
                                val isNewCard = _selectedPaymentCard.value?.isNewCard().normalize()

                                // Precedence: payment outside the app, then in-app online payment,
                                // then one-time card, then plain success. For in-app online
                                // payment the save flag follows the card kind. In the one-time
                                // branch the card is saved right away, without waiting, when the
                                // user asked to keep it.
                                when {
                                    data.onlinePaymentDetailsOutsideApp != null -> {
                                        CheckoutProcessResult(
                                            CheckoutProcessResult.Type.OnlinePaymentOutsideApp,
                                            response,
                                            paymentMethodType,
                                            status,
                                            shouldSaveCard,
                                            isNewCard
                                        )
                                    }
                                    data.getonline_payment_details() != null -> {
                                        CheckoutProcessResult(
                                            CheckoutProcessResult.Type.OnlinePayment,
                                            response,
                                            paymentMethodType,
                                            status,
                                            if (isOneTimeCard) shouldSaveOttCard else shouldSaveCard,
                                            isNewCard
                                        )
                                    }
                                    isOneTimeCard -> {
                                        if (shouldSaveOttCard) {
                                            addUserCard()
                                        }
                                        CheckoutProcessResult(
                                            CheckoutProcessResult.Type.OttCardFlow,
                                            response,
                                            paymentMethodType,
                                            status,
                                            shouldSaveOttCard,
                                            isNewCard
                                        )
                                    }
                                    else -> {
                                        CheckoutProcessResult(
                                            CheckoutProcessResult.Type.Success,
                                            response,
                                            paymentMethodType,
                                            status,
                                            shouldSaveCard,
                                            isNewCard
                                        )
                                    }
                                }
                            }
                        result?.let { _checkoutProcessResult.value = Event(it) }
                        _isPaymentInProgress.postValue(false)
                    }
                },
                onError = {
                    _isPaymentInProgress.postValue(false)
                }
            ),
            params
        )
    }

    /**
     * Picking the Wallet parent keeps an already selected wallet child, so the finer choice
     * survives a tap on the group.
     */
    fun selectPaymentMethod(paymentMethod: CheckoutPaymentMethod, withUpdate: Boolean = true) {
        val previousPaymentMethod = _selectedPaymentMethod.value
        if (paymentMethod.type == CheckoutPaymentType.Wallet) {
            if (previousPaymentMethod?.type?.isWalletChildPayment.normalize()) {
                _selectedPaymentMethod.value = previousPaymentMethod
            } else {
                _selectedPaymentMethod.value = paymentMethod
            }
        } else {
            _selectedPaymentMethod.value = paymentMethod
        }
        // Recomputed because the exchange rate depends on the selected type.
        updateSelectedExchangeRate()
        // Branches on the argument, not on what was stored above. Token methods load cards once,
        // or again on refresh. Installments read cart defaults during preselection (withUpdate
        // false) and otherwise keep any info already built.
        when {
            paymentMethod.type.isTokenPayment -> getUserCards()
            paymentMethod.type == CheckoutPaymentType.Installments -> getInstallmentsInfo(!withUpdate)
        }
        // Sends the new method to the server and refreshes the screen from the returned cart.
        if (withUpdate) {
            updateCart { refreshUI() }
        }
    }

    /**
     * Expired cards are ignored for the chosen type, leaving that slot's previous card in place.
     */
    fun selectPaymentCard(card: PaymentCardEntity, paymentType: CheckoutPaymentType, saveCard: Boolean) {
        // The one-time save flag follows only cards that show new-card benefits. The plain save
        // flag holds only for a new card, so picking a saved card clears it.
        if (card.isOneTime && card.newCardBenefits != null) {
            shouldSaveOttCard = saveCard
        }
        shouldSaveCard = card.isNewCard() && saveCard
        when (paymentType) {
            CheckoutPaymentType.Card -> {
                if (!card.isExpired) {
                    _selectedPaymentCard.value = card
                    // Installments are fetched only when the card has none cached yet.
                    if (card.hasInstallments) getCardInstallments(card)
                }
            }
            CheckoutPaymentType.Bnpl -> {
                if (!card.isBnplExpired) {
                    _selectedBnplCard.value = card
                }
            }
            CheckoutPaymentType.Bnpl2 -> {
                if (!card.isBnpl2Expired) {
                    _selectedBnpl2Card.value = card
                }
            }
            CheckoutPaymentType.Slice -> {
                if (!card.isSliceExpired) {
                    _selectedSliceCard.value = card
                }
            }
            CheckoutPaymentType.Slice12 -> {
                if (!card.isSlice12Expired) {
                    _selectedSlice12Card.value = card
                }
            }
            CheckoutPaymentType.Slice24 -> {
                if (!card.isSlice24Expired) {
                    _selectedSlice24Card.value = card
                }
            }
            CheckoutPaymentType.Slice36 -> {
                if (!card.isSlice36Expired) {
                    _selectedSlice36Card.value = card
                }
            }
            CheckoutPaymentType.Slice6 -> {
                if (!card.isSlice6Expired) {
                    _selectedSlice6Card.value = card
                }
            }
            CheckoutPaymentType.RevolvingBnpl -> {
                if (!card.isRevolvingBnplExpired) {
                    _selectedRevolvingBnplCard.value = card
                }
            }
            CheckoutPaymentType.RevolvingSlice4 -> {
                if (!card.isRevolvingSlice4Expired) {
                    _selectedRevolvingSlice4Card.value = card
                }
            }
            CheckoutPaymentType.RevolvingSlice6 -> {
                if (!card.isRevolvingSlice6Expired) {
                    _selectedRevolvingSlice6Card.value = card
                }
            }
            CheckoutPaymentType.RevolvingSlice12 -> {
                if (!card.isRevolvingSlice12Expired) {
                    _selectedRevolvingSlice12Card.value = card
                }
            }
            else -> {}
        }

        // Recomputed after every call, since the Card slot may have changed.
        updateSelectedExchangeRate()
    }

    /**
     * The address's contact person is offered as contact details and applied only when the current
     * user lacks a name or phone. Preselection passes withUpdate false to avoid a cart update for
     * each default.
     */
    fun selectBillingData(billingData: CheckoutBillingData, withUpdate: Boolean = true) {
        _billingData.value = billingData
        // add contact details
        billingData.address?.let {
            addContactDetails(it.contactPersonName, it.contactPersonPhone, true)
        }
        if (withUpdate) updateCart { refreshUI() }
    }

    /**
     * Called after an external online payment. The id -1 entry counts as not one-time, so its save
     * decision uses shouldSaveCard.
     */
    fun onlinePaymentFinished(withSuccess: Boolean) {
        val oneTimeCard = _selectedPaymentCard.value?.takeIf { it.id != -1 }
        val isOneTimeCard = oneTimeCard?.isOneTime.normalize()
        val shouldSave = if (isOneTimeCard) shouldSaveOttCard else shouldSaveCard
        // Only a successful Card payment with saving requested stores the card; the result then
        // waits for addUserCard and carries its token, or null if that call failed. Both paths
        // emit the result with type Error and withSuccess as its status.
        if (withSuccess && shouldSave && _selectedPaymentMethod.value?.type == CheckoutPaymentType.Card) {
            addUserCard { token ->
                _checkoutProcessResult.value = Event(
                    CheckoutProcessResult(
                        CheckoutProcessResult.Type.Error,
                        lastProcessResponse,
                        _selectedPaymentMethod.value?.type,
                        withSuccess,
                        shouldSave,
                        isOneTimeCard || _selectedPaymentCard.value?.isNewCard().normalize(),
                        token
                    )
                )
            }
        } else {
            _checkoutProcessResult.value = Event(
                CheckoutProcessResult(
                    CheckoutProcessResult.Type.Error,
                    lastProcessResponse,
                    _selectedPaymentMethod.value?.type,
                    withSuccess,
                    shouldSave,
                    _selectedPaymentCard.value?.isNewCard().normalize()
                )
            )
        }
    }

    /**
     * Reports the ids of the vouchers already on the cart together with the flag from
     * hasValidVouchers, which is false for guests and on error.
     */
    private fun checkForUserVouchersOnComplete(newVoucherAdded: Boolean) {
        val vouchers = cartInfo.cartData.vouchers?.map { it.id.toString() } ?: emptyList()
        _addVoucherEvent.value = Event(AddVoucherEventData(newVoucherAdded, vouchers))
    }

    /**
     * Guests never query, and a failed query reports false rather than raising an error.
     */
    fun checkForUserVouchers() {
        if (args.isGuestUser()) {
            checkForUserVouchersOnComplete(false)
        } else {
            _loading.postValue(true)
            hasValidVouchers.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        checkForUserVouchersOnComplete(it)
                        _loading.postValue(false)
                    },
                    onError = {
                        checkForUserVouchersOnComplete(false)
                        _loading.postValue(false)
                    }
                )
            )
        }
    }

    fun refreshVouchers() = updateCart { refreshUI() }

    /**
     * The cart and vouchers are refreshed only when the server accepted the series; the loading
     * flag is lowered on every outcome.
     */
    fun applyVoucher(voucherSeries: String) {
        _loading.postValue(true)
        applyVoucherSeriesTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.isRequestSuccessful()) {
                        refreshVouchers()
                    }
                    _loading.postValue(false)
                },
                onError = {
                    _loading.postValue(false)
                }
            ),
            ApplyVoucherSeriesTask.Params(voucherSeries, RefererTrackerLinks.CHECKOUT.value)
        )
    }

    /**
     * Same flow as applyVoucher, keyed by the voucher hash.
     */
    fun removeVoucher(voucherHash: String) {
        _loading.postValue(true)
        removeVoucherTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    if (it.isRequestSuccessful()) {
                        refreshVouchers()
                    }
                    _loading.postValue(false)
                },
                onError = {
                    _loading.postValue(false)
                }
            ),
            RemoveVoucherTask.Params(voucherHash)
        )
    }

    /**
     * Only stored; it reaches the server on the next getPaymentParams call, and only while
     * confirmation is needed.
     */
    fun checkLegalAge(checked: Boolean) {
        isLegalAgeConfirmed = checked
    }

    /**
     * Calls driven by billing never overwrite a profile that already has both name and phone;
     * direct calls always apply.
     */
    fun addContactDetails(name: String?, phone: String?, fromBilling: Boolean = false) {
        if (fromBilling) {
            val currentUser = user ?: guestUser
            if (currentUser?.phone.isNullOrEmpty() || currentUser?.name.isNullOrEmpty()) {
                updateCurrentUser(name, phone)
            }
        } else {
            updateCurrentUser(name, phone)
        }
    }

    /**
     * A guest's name and phone are written onto guestUser and the guest is emitted, null if no
     * guest exists yet. For a signed-in user the passed values are not applied here: the user is
     * fetched again and the held user, if any, is emitted.
     */
    private fun updateCurrentUser(name: String?, phone: String?) {
        if (args.isGuestUser()) {
            guestUser?.let {
                it.name = name
                it.phone = phone
            }
            _contactDetailsInfo.value = guestUser
        } else {
            getUser {
                user?.let {
                    _contactDetailsInfo.value = it
                }
            }
        }
    }

    /**
     * Builds a configuration only when the cart reports Google Pay as available. Missing gateway
     * or merchant fields become empty strings, the country code is the fixed string shown, and the
     * currency is the cart currency's default name. The readiness check starts as a side effect;
     * otherwise a disabled configuration is returned.
     */
    private fun getAndConfigureGooglePay(): GooglePayConfiguration =
        cartInfo.cartData.paymentInformation?.googlePay?.takeIf {
            it.isAvailable
        }?.let { googlePayInfo ->
            GooglePayConfiguration.create(
                googlePayInfo.gateway ?: "",
                googlePayInfo.gatewayMerchantId ?: "",
                googlePayInfo.merchantName ?: "",
                googlePayInfo.merchantId ?: "",
                "hu".uppercase(),
                cartInfo.cartData.currency?.name?.default ?: ""
            ).also {
                checkGooglePayIsReadyToPay(it)
            }
        } ?: GooglePayConfiguration.disabled()

    /**
     * The field is set before launching because the coroutine reads and copies the field, not the
     * parameter. A true answer enables the method, emits the configuration and rebuilds the method
     * list; false or failure only stores a disabled copy without refreshing.
     */
    private fun checkGooglePayIsReadyToPay(googlePayConfiguration: GooglePayConfiguration) {
        this.googlePayConfiguration = googlePayConfiguration
        viewModelScope.launch {
            orderGatewayApi.isGooglePayReadyToPay(
                GooglePayReadyToPayRequestExternal(
                    allowedPaymentMethods = this@CheckoutPaymentVM.googlePayConfiguration.getAllowedPaymentMethods(),
                )
            ).onSuccess {
                this@CheckoutPaymentVM.googlePayConfiguration = this@CheckoutPaymentVM.googlePayConfiguration.copy(
                    isEnabled = it
                )
                if (it) {
                    _configureGooglePay.value = this@CheckoutPaymentVM.googlePayConfiguration
                    refreshPaymentMethods()
                }

            }.onFailure {
                this@CheckoutPaymentVM.googlePayConfiguration = this@CheckoutPaymentVM.googlePayConfiguration.copy(
                    isEnabled = false
                )
            }
        }
    }

    /**
     * The callback runs on success and on error, so callers continue even without a user; loading
     * is lowered after the callback has run.
     */
    private fun getUser(onComplete: () -> Unit) {
        _loading.postValue(true)
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    user = it.data
                    onComplete()
                    _loading.postValue(false)
                },
                onError = {
                    onComplete()
                    _loading.postValue(false)
                }
            ),
            GetUserTaskRX.Params(false)
        )
    }

    /**
     * Installments are requested for this card id and the cart total. The matching entry in the
     * current card list is updated in place, and the list is posted again in a new PaymentCards so
     * observers see the change. A card that already has installments triggers no request.
     */
    private fun getCardInstallments(card: PaymentCardEntity) {
        if (card.installments.isEmpty()) {
            _loading.postValue(true)
            getCardInstallmentsTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = {
                        _userCards.value?.cards.orEmpty()
                            .find { cardEntity -> cardEntity.id == card.id }
                            ?.let { cardEntity ->
                                cardEntity.installments = it
                            }
                        _userCards.postValue(PaymentCards(_userCards.value?.cards.orEmpty()))
                        _loading.postValue(false)
                    },
                    onError = {
                        _loading.postValue(false)
                    }
                ),
                GetCardInstallmentsTask.Params(
                    card.id, cartInfo.cartData.total, if (card.isOneTime) "temporary_token" else null
                )
            )
        }
    }

    /**
     * A response with an empty cart emits changedCartError and skips the callback. Otherwise any
     * returned data replaces the cart, and the exchange rate and donation data are recomputed
     * before the callback; the callback also runs when data is null. Errors only lower the loading
     * flag.
     */
    private fun updateCart(onSuccess: () -> Unit) {
        getCurrentParams().parameters.log("Checkout_params")
        _loading.postValue(true)
        updateCartTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    val cartData = it.data
                    if (cartData?.isEmpty.normalize()) {
                        _changedCartError.value = Event(Unit)
                    } else {
                        cartData?.let {
                            cartInfo.updateCart(it)
                            updateSelectedExchangeRate()
                            refreshDonationData()
                        }
                        onSuccess()
                    }

                    _loading.postValue(false)
                },
                onError = {
                    _loading.postValue(false)
                }
            ),
            getCurrentParams()
        )
    }

    /**
     * Reloads cards and methods once after the flag was set, then clears it so later resumes do
     * nothing.
     */
    fun updateAndRefreshPaymentMethodsOnRestart() {
        if (refreshPaymentMethodsOnNextResume) {
            getUserCards(true)
            updateAndRefreshPaymentMethods()
            refreshPaymentMethodsOnNextResume = false
        }
    }

    /**
     * Refreshes only the methods and wallet info instead of the whole screen.
     */
    private fun updateAndRefreshPaymentMethods() {
        updateCart {
            refreshPaymentMethods()
            refreshWalletBudgetInfo()
        }
    }

    /**
     * Cards are fetched once; later calls do nothing unless isRefresh is true.
     */
    fun getUserCards(isRefresh: Boolean = false, selectOttCard: Boolean = false) {
        if (_userCards.value == null || isRefresh) {
            _loading.postValue(true)
            getUserCardsIncludingOnTimeTokenTask.execute(
                KtDisposableSingleObserver(
                    onSuccess = { response ->
                        val newCardBenefits = cartInfo.cartData.paymentInformation?.card?.newCardBenefits
                        val filteredResponse = response
                            .filter { paymentCard ->
                                paymentCard.isValid()
                            }
                        val updatedResponse = filteredResponse
                            .map { paymentCard ->
                                paymentCard
                                    .copy(
                                        exchangeRates = if (paymentCard.exchangeRates.isNullOrEmpty() || !isMultiCurrencyEnabled) {
                                            // Cards keep no rates when they had none or
                                            // multi-currency is off; otherwise they take the
                                            // cart's exchange rates, not their own.
                                            null
                                        } else {
                                            cartInfo.cartData.exchangeRates
                                        }
                                    ).apply {
                                        // isOneTime and newCardBenefits are set explicitly on the
                                        // copy. Benefits show on one-time cards only until the
                                        // user has chosen to save one.
                                        isOneTime = paymentCard.isOneTime
                                        this.newCardBenefits = if (paymentCard.isOneTime && !shouldSaveOttCard) {
                                            newCardBenefits
                                        } else {
                                            null
                                        }
                                    }

                            }
                        val newCard = PaymentCardEntity().apply {
                            // Placeholder entry, appended below only when no fetched card is
                            // one-time. Example: two saved regular cards give three entries with
                            // this one last; a single saved one-time card gives just that card. It
                            // is one-time exactly when one-time cards are enabled.
                            hasOtherSavedCards = updatedResponse.isNotEmpty()
                            this.newCardBenefits = if (isNewCardBenefitsDisplayed || isOttCardEnabled) {
                                newCardBenefits
                            } else {
                                null
                            }
                            isOneTime = isOttCardEnabled
                            this.isNewCardSimplifiedEnabled = this@CheckoutPaymentVM.isNewCardSimplifiedEnabled
                        }
                        _userCards.value = PaymentCards(
                            updatedResponse
                                .plus(if (updatedResponse.any { it.isOneTime }) null else newCard)
                                .filterNotNull(),
                            isRefresh
                        )
                        if (updatedResponse.isEmpty()) {
                            // With no valid fetched cards the list holds only the placeholder,
                            // which is selected for Card without the save option.
                            selectPaymentCard(newCard, CheckoutPaymentType.Card, false)
                        }
                        updatedResponse.find {
                            // The default card is preselected for every token method; each call
                            // passes false for saving, which clears shouldSaveCard.
                            it.isDefault
                        }?.let { paymentCard ->
                            CheckoutPaymentType.getTokenMethodsAsList().forEach {
                                selectPaymentCard(paymentCard, it, false)
                            }
                        }

                        if (selectOttCard) {
                            // Runs after the default-card selection, so the first one-time card
                            // replaces it in the Card slot.
                            updatedResponse.firstOrNull { it.isOneTime }?.let {
                                selectPaymentCard(it, CheckoutPaymentType.Card, false)
                            }
                        }

                        _loading.postValue(false)
                    },
                    onError = {
                        _userCards.value = PaymentCards(listOf(PaymentCardEntity()))
                        _loading.postValue(false)
                    }
                )
            )
        }
    }

    /**
     * Contact details are asked for when args mark an incomplete guest, or when a signed-in user
     * is missing or lacks a name or phone.
     */
    private fun refreshContactDetailsVisibility() {
        val isNotCompletedGuestUser = args.isNotCompletedGuestUser()
        val isGuestUser = args.isGuestUser()
        val isUserNotCompleted = !isGuestUser && (user == null || user?.name.isNullOrEmpty() || user?.phone.isNullOrEmpty())
        _contactDetailsNeeded.value = Event(isNotCompletedGuestUser || isUserNotCompleted)
    }

    /**
     * A guest without an email is never kept.
     */
    private fun createGuestUser() {
        args.guestUser?.takeIf { !it.email.isNullOrEmpty() }?.let { guestUser = it }
    }

    /**
     * Saves the card used by the last processed order, identified by its order id with source
     * "checkout"; the callback gets the new token id, or null on error.
     */
    private fun addUserCard(onTokenReceived: ((token: String?) -> Unit)? = null) {
        _loading.postValue(true)
        addUserCardTask.execute(
            KtDisposableSingleObserver(
                onSuccess = {
                    onTokenReceived?.invoke(it.data?.tokenId)
                    _loading.postValue(false)
                },
                onError = {
                    onTokenReceived?.invoke(null)
                    _loading.postValue(false)
                }
            ),
            AddUserCardTask.Params(lastProcessResponse?.data?.order?.id.toString(), "checkout")
        )
    }

    /**
     * During preselection the info is always rebuilt from the cart defaults. Later calls build
     * from the cart's default option only if nothing was built yet, leaving an existing user
     * choice intact.
     */
    private fun getInstallmentsInfo(withCartDefaults: Boolean) {
        if (withCartDefaults) {
            CheckoutInstallmentsInfo.create(
                cartInfo.cartData,
                cartInfo.cartDefaultsData?.eCreditInstallments,
                cartInfo.cartDefaultsData?.eCreditProduct
            ).apply {
                applySelectedInstallment(this, cartInfo.cartDefaultsData?.eCreditInstallments)
            }
        } else if (_installmentsInfo.value == null) {
            CheckoutInstallmentsInfo.create(
                cartInfo.cartData, cartInfo.cartData.installmentsDefaultOption
            ).apply {
                applySelectedInstallment(this, cartInfo.cartData.installmentsDefaultOption)
            }
        }
    }

    /**
     * Takes the installment marked selected, or null when none is, as the chosen one together with
     * the given rate count, then emits the info.
     */
    private fun applySelectedInstallment(installmentsInfo: CheckoutInstallmentsInfo, rateCount: Int?) {
        installmentsInfo.installments
            .mapNotNull { it as? CheckoutECreditInstallment }
            .find { it.isSelected }
            .run {
                selectedECreditInstallmentState.rateCount = rateCount
                selectedECreditInstallmentState.installment = this
                _installmentsInfo.value = installmentsInfo
            }
    }

    /**
     * Fire-and-forget; nothing is sent unless both the hash and the click id are non-empty.
     */
    private fun sendProfitShare(profitShareHash: String?) {
        val emagClickId = getEmagClickIdTask.execute()
        if (!profitShareHash.isNullOrEmpty() && !emagClickId.isNullOrEmpty()) {
            sendProfitShareUrlTask.execute(
                KtDisposableCompletableObserver(),
                SendProfitShareUrlTask.Params(profitShareHash, emagClickId)
            )
        }
    }

    /**
     * Payment methods come first so that later steps see the current selection; the summary uses
     * the exchange rate as last computed.
     */
    private fun refreshUI() {
        refreshPaymentMethods()
        refreshSummaryData()
        refreshVouchersData()
        refreshLegalAgeVisibility()
        refreshInstallmentsData()
        refreshBillingInformation()
        refreshDonationData()
        refreshWalletBudgetInfo()
    }

    /**
     * Posts the first line whose primary product is a donation, or null when there is none, so a
     * removed donation clears the view. Nothing is emitted while the feature flag is off.
     */
    private fun refreshDonationData() {
        if (isDonationInCheckoutEnabled) {
            cartInfo.cartData.vendorCart
                ?.flatMap { it.vendorLines ?: emptyList() }
                ?.firstOrNull { it.primaryProduct?.isDonation.normalize() }
                .run(_donationLine::postValue)
            _donationItems.postValue(
                DisplayableCartDonation.create(cartInfo.cartData.donationData, false)
            )
        }
    }

    /**
     * Only the Card slot supplies a rate, and only when that card has rates and the selected type
     * shows exchange rates; anything else clears it. Example: switching from Card to Cash sets it
     * to null, so the summary drops the conversion and the params omit the currency.
     */
    private fun updateSelectedExchangeRate() {
        selectedExchangeRate = _selectedPaymentCard.value
            ?.takeIf { it.hasExchangeRates && _selectedPaymentMethod.value?.type?.displayExchangeRate.normalize() }
            ?.selectedExchangeRate
        refreshSummaryData()
    }

    /**
     * Loading is lowered before the follow-up cart update, which raises it again. The screen is
     * refreshed only when the call returned Success and succeeded.
     */
    fun updateCartDonation(value: Int) {
        _loading.postValue(true)
        viewModelScope.launch {
            val updateResult = cartRepo.updateDonationValue(value)
            _loading.postValue(false)
            if (updateResult is ApiResult.Success<*>) {
                if (updateResult.succeeded) {
                    updateCart { refreshUI() }
                }
            }
        }
    }

    /**
     * Same follow-up as updateCartDonation, but loading is lowered after the cart update has been
     * started.
     */
    fun removeVendorLine(line: VendorLine) {
        _loading.postValue(true)
        viewModelScope.launch {
            val deleteResult = cartRepo.deleteCartVendorLine(line.id)
            if (deleteResult is ApiResult.Success<*>) {
                if (deleteResult.succeeded) {
                    updateCart { refreshUI() }
                }
            }
            _loading.postValue(false)
        }
    }

    /**
     * Rebuilt by refreshUI and on every exchange-rate recomputation.
     */
    private fun refreshSummaryData() {
        _checkoutSummaryItem.value = CheckoutSummaryItem.create(cartInfo.cartData, selectedExchangeRate)
    }

    private fun refreshVouchersData() {
        _appliedVouchers.value = cartInfo.cartData.vouchers ?: emptyList()
    }

    private fun refreshLegalAgeVisibility() {
        _legalAgeConfirmationNeeded.value = cartInfo.cartData.hasAgreeTerms
    }

    /**
     * Relies on refreshUI having filled _paymentMethods; with no list yet, the default is looked
     * up in an empty list. Both selections skip their cart update.
     */
    private fun preselectPaymentAndBillingData() {
        cartInfo.getDefaultBillingData()?.let { selectBillingData(it, false) }
        cartInfo.getDefaultPaymentMethod(_paymentMethods.value ?: listOf())
            ?.let { selectPaymentMethod(it, false) }
    }

    /**
     * The current selection is looked up again by type in the new list and cleared when it is
     * missing or unavailable, so a stale method object is never kept after the cart changes.
     * Google Pay is listed only when its configuration is enabled.
     */
    private fun refreshPaymentMethods() {
        val paymentMethods = CheckoutPaymentMethod.create(
            cartInfo.cartData.paymentInformation,
            isNewLabelEnabled,
            isWalletSubmethodsEnabled,
            googlePayConfiguration.isEnabled
        )
        _paymentMethods.value = paymentMethods
        _selectedPaymentMethod.value = _selectedPaymentMethod.value?.let { paymentMethods.findByType(it.type) }.takeIf {
            it?.isAvailable.normalize()
        }
    }

    /**
     * create is called even when the cart has no widget data, so the previous info is always
     * replaced.
     */
    private fun refreshWalletBudgetInfo() {
        cartInfo.cartData.paymentInformation?.wallet?.walletBudgetWidget
            .run {
                _walletBudgetInfo.value = WalletWidgetInfo.create(this, isWalletBudgetCardEnabled)
            }
    }

    /**
     * Emits only when earlier info exists and the rebuilt info differs; the first build is left to
     * getInstallmentsInfo. On a change the user's extra selections are cleared, and the chosen
     * installment is dropped too when its id is no longer offered.
     */
    private fun refreshInstallmentsData() {
        CheckoutInstallmentsInfo
            .create(
                cartInfo.cartData,
                selectedECreditInstallmentState.rateCount,
                selectedECreditInstallmentState.installment?.id
            ).apply {
                if (_installmentsInfo.value != null && _installmentsInfo.value != this) {
                    selectedECreditInstallmentState.clearECreditInstallmentUserSelections()
                    if (!this.installments.mapNotNull { it as? CheckoutECreditInstallment }
                            .map { it.id }.contains(selectedECreditInstallmentState.installment?.id)) {
                        selectedECreditInstallmentState.clearSelectedECreditInstallment()
                    }
                    _installmentsInfo.value = this
                }
            }
    }

    private fun refreshBillingInformation() {
        cartInfo
            .cartData
            .billingInformation
            ?.let { billingInformation ->
                CheckoutBillingRestriction
                    .create(billingInformation)
                    ?.let { _billingRestriction.value = it }
            }
    }

    /**
     * Posts the cart's current billing information, which may be null.
     */
    fun changeBillingAddressRestriction() = _changeBillingAddress.postValue(
        cartInfo.cartData.billingInformation
    )

    /**
     * On success the cart is updated and only methods and wallet info are refreshed; a failure
     * just lowers loading.
     */
    fun acceptWalletAgreement() {
        _loading.postValue(true)
        viewModelScope.launch {
            val result = userRepository.acceptWalletAgreement()
            _loading.postValue(false)
            if (result is ApiResult.Success) {
                updateAndRefreshPaymentMethods()
            }
        }
    }

    /**
     * Only e-credit rows equal to the chosen one are marked selected; rows of other kinds pass
     * through unchanged. With no info yet, an empty list is emitted.
     */
    fun updateSelectedECreditInstallment(selectedInstallment: CheckoutECreditInstallment) {
        selectedECreditInstallmentState.clearECreditInstallmentUserSelections()
        selectedECreditInstallmentState.installment = selectedInstallment

        val mappedInstallments = _installmentsInfo.value?.installments?.map {
            if (it is CheckoutECreditInstallment) {
                it.copy(isSelected = it == selectedInstallment)
            } else {
                it
            }
        } ?: emptyList()
        _installmentsInfo.value = CheckoutInstallmentsInfo(mappedInstallments)
    }

    /**
     * Read by getECreditFirstValidationError when the installment has terms.
     */
    fun updateSelectedInstallmentTerms(checked: Boolean) {
        selectedECreditInstallmentState.agreedToInstallmentTermsAndConditions = checked
    }

    /**
     * Keyed by the extra's input name. Validation accepts only a Boolean true for checkboxes and a
     * non-empty String for text fields.
     */
    fun updateSelectedInstallmentDynamicField(key: String, input: Any) {
        selectedECreditInstallmentState.installmentDynamicFields[key] = input
    }

    /**
     * Picking a rate count drops the chosen financing option and replaces every e-credit row with
     * rows built for that count, appended after the other rows. Example: choosing 12 removes the
     * existing e-credit rows and adds those created for 12 rates.
     */
    fun updateSelectedECreditRate(rateCount: Int) {
        selectedECreditInstallmentState.clearSelectedECreditInstallment()
        selectedECreditInstallmentState.rateCount = rateCount

        val list: MutableList<DisplayableInstallmentItem> =  _installmentsInfo.value ?.installments?.toMutableList() ?: mutableListOf()
        list.removeAll { it is CheckoutECreditInstallment }
        list.addAll(createCheckoutECreditInstallments(rateCount, cartData = cartInfo.cartData))
        _installmentsInfo.value = CheckoutInstallmentsInfo(list)
    }

    /**
     * Returns the first problem, or null after starting nextStep with every dynamic value turned
     * into its string, so true becomes "true".
     */
    fun validateECreditInstallment() = getECreditFirstValidationError().apply {
        if (this == null) nextStep(selectedECreditInstallmentState.installmentDynamicFields.mapValues { it.value.toString() })
    }

    /**
     * The total is the string form of the cart total, and country and currency come from the
     * configuration built at construction. The finished Task is emitted whatever its outcome.
     */
    fun selectGooglePay() {
        val paymentInfo = LoadGoogleExternalPaymentDataRequest(
            allowedPaymentMethods = googlePayConfiguration.getAllowedPaymentMethods(),
            transactionInfo = GooglePayTransactionInfo(
                totalPrice = cartInfo.cartData.total.toString(),
                countryCode = googlePayConfiguration.countryCode,
                currencyCode = googlePayConfiguration.currencyCode
            ),
            merchantInfo = GooglePayMerchantInfo(
                merchantName = googlePayConfiguration.merchantName,
                merchantId = googlePayConfiguration.merchantId
            )
        )
        orderGatewayApi.loadGooglePaymentData(
            paymentInfo
        ).addOnCompleteListener {
            _launchGooglePay.value = it
        }
    }

    /**
     * A missing result stores a null token. validate then runs, so the usual validation event
     * drives the next step.
     */
    fun processGooglePayResult(result: GooglePaymentData?) {
        val token = result?.paymentMethodData?.tokenizationData?.token
        val tokenBase64 = token?.encodeBase64()
        googlePayConfiguration = googlePayConfiguration.copy(
            token = tokenBase64
        )
        validate()
    }
    // private helper methods
    private fun getECreditFirstValidationError(): InstallmentValidationError? {
        // A required extra fails unless a checkbox holds true or a text field holds a non-empty
        // string; a required extra of any other type always fails.
        val firstMissingDynamicFieldName =
            selectedECreditInstallmentState.installment?.extras?.firstOrNull { infoExtra ->
                val inputValue = selectedECreditInstallmentState.installmentDynamicFields[infoExtra.input]
                val isValid = when (infoExtra.type) {
                    PaymentInfoExtra.TYPE_CHECKBOX -> (inputValue as? Boolean) ?: false
                    PaymentInfoExtra.TYPE_TEXT -> ((inputValue as? String).orEmpty()).isNotEmpty()
                    else -> false
                }
                infoExtra.required && !isValid
            }
        // Order: rate count, then financing option, then terms when the installment has any, then
        // the first failing extra, whose notification text is returned.
        val firstValidationError: InstallmentValidationError? = when {
            this.selectedECreditInstallmentState.rateCount == null -> InstallmentValidationError.NoInstallmentSelected
            this.selectedECreditInstallmentState.installment == null -> InstallmentValidationError.NoFinancialOptionSelected
            this.selectedECreditInstallmentState.hasTermsAndConditions && !this.selectedECreditInstallmentState.agreedToInstallmentTermsAndConditions -> InstallmentValidationError.TermsNotAccepted
            firstMissingDynamicFieldName != null -> InstallmentValidationError.MissingDynamicFields(firstMissingDynamicFieldName.notification.orEmpty())
            else -> null
        }
        return firstValidationError
    }

    /**
     * False when the methods are not built yet, the type is absent, or it has no revolving data.
     */
    fun isGroupPaymentMethodsEnabled(type: CheckoutPaymentType): Boolean {
        return _paymentMethods.value?.find { it.type == type }?.revolving?.groupPaymentMethods ?: false
    }
}
