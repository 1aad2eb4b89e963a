/*
 * Backs the order thank-you screen after checkout: setup reads the navigation args, loads the
 * user, clears several caches and emits the first events through LiveData. The Event-wrapped
 * LiveData fields carry one-off actions to the screen, while the plain ones hold the latest user
 * and password-validation data. Two mutable flags, payment success and guest-logged-in, are shared
 * by the later callbacks and by the shouldShow predicates. Each time one of these inputs changes
 * (user loaded, payment result received, guest password set), showCards re-emits the remote-config
 * card order so the screen can rebuild its widgets with the predicates.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlin.LazyThreadSafetyMode

import kotlinx.coroutines.launch

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.providePasswordValidationTask
import ro.calmero.android.cleancode._common.di.provideAddUserCardTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.cart.data.model.response.GeniusTrialDetails
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.SaveCardInfo
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.usecase.SetGuestPasswordTaskRX
import ro.calmero.android.cleancode.checkout.thank_you_page.utils.isUpsellDefaultType
import ro.calmero.android.cleancode.checkout.thank_you_page.utils.isUpsellFreeTrialType
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.ClearBuyBackEvaluationTask
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.AddUserCardTask
import ro.calmero.android.cleancode.user.data.model.response.ValidationPasswordData
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.ValidatePasswordTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask
import ro.calmero.android.holders.User
import ro.calmero.android.responses.SavePaymentTokenResponse
import ro.calmero.android.views.utils.PaymentSwitchState

class ThankYouPageVM(private val args: ThankYouPageArgs, private val errorHandler: ErrorHandler?) :
    DisposableViewModel(), KoinComponent {

    /**
     * Built on first use, so the task is only created if the cart count cache actually needs
     * clearing in init.
     */
    private val clearCartCountCacheTask by lazy { Injection.provideDeleteCartCountCacheTaskRx() }
    private val remoteConfigAdapter: RemoteConfigAdapter by inject()
    private val getUserTaskRX: GetUserTaskRX by lazy { provideGetUserTaskRX() }
    private val validatePasswordTask: ValidatePasswordTask by lazy { providePasswordValidationTask(null, null) }
    private val addUserCardTask: AddUserCardTask by lazy { provideAddUserCardTask(errorHandler) }
    private val setGuestPasswordTask: SetGuestPasswordTaskRX by inject(parameters = { (parametersOf(errorHandler)) })
    /**
     * Read once at construction; the delegated remoteConfigAdapter is resolved on this first
     * access, so the same card order is reused by every later showCards call.
     */
    private val remoteConfigCardsOrder: List<String> = remoteConfigAdapter.getString("thank_you_page_cards_order").mapToStringArray()
    private val isEuroPriceDisplayed: Boolean = remoteConfigAdapter.getBoolean("is_euro_price_displayed")
    private val clearEmagPayCacheTask: ClearEmagPayCacheTask by inject()
    private val clearBuyBackEvaluationCacheTask: ClearBuyBackEvaluationTask by inject()

    private val _userData = MutableLiveData<User>()
    val userData: LiveData<User>
        get() = _userData

    private val _validationPasswordData = MutableLiveData<ValidationPasswordData>()
    val validationPasswordData: LiveData<ValidationPasswordData>
        get() = _validationPasswordData

    private val _showCreateAccountAction = MutableLiveData<Event<Boolean>>()
    val showCreateAccountAction: LiveData<Event<Boolean>>
        get() = _showCreateAccountAction

    private val _showRemoteConfigWidgetsEvent = MutableLiveData<Event<List<String>>>()
    val showRemoteConfigWidgetsEvent: LiveData<Event<List<String>>>
        get() = _showRemoteConfigWidgetsEvent

    private val _paymentSuccessStatusEvent = MutableLiveData<Event<Boolean>>()
    val paymentSuccessStatusEvent: LiveData<Event<Boolean>>
        get() = _paymentSuccessStatusEvent

    private val _successCardSaveEvent = MutableLiveData<Event<SaveCardInfo>>()
    val successCardSaveEvent: LiveData<Event<SaveCardInfo>>
        get() = _successCardSaveEvent

    private val _loadingEvent = MutableLiveData<Event<Boolean>>()
    val loadingEvent: LiveData<Event<Boolean>>
        get() = _loadingEvent

    private val _showFeedbackEvent = MutableLiveData<Event<User>>()
    val showFeedbackEvent: LiveData<Event<User>>
        get() = _showFeedbackEvent

    private val _geniusSubscriptionEvent = MutableLiveData<Event<GeniusTrialDetails>>()
    val geniusSubscriptionEvent: LiveData<Event<GeniusTrialDetails>>
        get() = _geniusSubscriptionEvent

    /**
     * Starts as args.isPaymentSuccessful and is replaced by processActivityResult.
     */
    private var isPaymentSuccess: Boolean = false
    /**
     * True for account orders from the start; for guest orders it becomes true only after
     * setGuestPassword succeeds.
     */
    private var isGuestUserLoggedIn: Boolean = false
    /**
     * Set from the args in init and overwritten with the token returned by saveUserCard.
     */
    private var tokenId: String? = null

    init {
        // The four tasks are registered with addDisposables before any of them is executed below.
        addDisposables(getUserTaskRX, validatePasswordTask, addUserCardTask, setGuestPasswordTask)
        getUser()
        isPaymentSuccess = args.isPaymentSuccessful
        // Without a guest e-mail the order was placed by a regular account
        isGuestUserLoggedIn = args.guestEmail.isNullOrEmpty()
        _showCreateAccountAction.value = Event(args.guestEmail.isNullOrEmpty().not())
        _paymentSuccessStatusEvent.value = Event(args.isPaymentSuccessful)
        // An explicit token from the args wins; otherwise the card id of the upsell's card details
        // is used.
        tokenId = args.tokenId ?: args.cartProcessData
            ?.geniusThankYouUpsell
            ?.cardDetails
            ?.id
            .toString()

        // The cart count cache is cleared only when there is no showroom delivery info.
        if (args.showroomDeliveryInfo == null) clearCartCountCacheTask.execute()
        clearEmagPayCacheTask.execute()
        clearBuyBackCache()
    }

    private fun clearBuyBackCache() {
        // The suspend call runs in viewModelScope, so it is cancelled if the view model is cleared
        // before it finishes.
        viewModelScope.launch {
            clearBuyBackEvaluationCacheTask.clearCache()
        }
    }

    /**
     * A null password is sent as an empty string, and a response without validation data leaves
     * the previous value in place.
     */
    fun validatePassword(password: String?) {
        validatePasswordTask.execute(
            KtDisposableSingleObserver(onSuccess = {
                it.data.validationPasswordData?.let { data ->
                    _validationPasswordData.value = data
                }
            }),
            ValidatePasswordTask.Params(password.orEmpty())
        )
    }

    /**
     * Differs from sendFeedBack only by the Params flag and by which LiveData receives the user;
     * here a loaded user also triggers showCards.
     */
    fun getUser() {
        getUserTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = {
                it.data?.let { data ->
                    _userData.value = data
                    showCards()
                }
            }),
            GetUserTaskRX.Params(true)
        )
    }

    /**
     * Updates the flag before showCards so predicates evaluated by the screen see the new payment
     * state; the card is saved only when the payment succeeded and the args asked for saving.
     */
    fun processActivityResult(isPaymentResultSuccess: Boolean) {
        isPaymentSuccess = isPaymentResultSuccess
        _paymentSuccessStatusEvent.value = Event(isPaymentResultSuccess)
        showCards()

        if (isPaymentResultSuccess && args.shouldSaveCard) {
            saveUserCard()
        }
    }

    fun sendFeedBack() {
        getUserTaskRX.execute(
            KtDisposableSingleObserver(onSuccess = {
                it.data?.let { data ->
                    _showFeedbackEvent.value = Event(data)
                }
            }),
            GetUserTaskRX.Params(false)
        )
    }

    fun saveUserCard() {
        // hasUpsell is true whenever the cart data carries a genius upsell, whatever the save
        // outcome; the payment switch state changes only when the response reports success.
        val onSuccess: (SavePaymentTokenResponse) -> Unit =
            {
                val isGeniusSubscription = args.cartProcessData?.geniusThankYouUpsell != null
                val saveCardInfo = SaveCardInfo.create(data = it, hasUpsell = isGeniusSubscription)
                _successCardSaveEvent.value = Event(saveCardInfo)
                tokenId = it.data?.tokenId
                if (it.isRequestSuccessful())
                    PaymentSwitchState.getInstance()
                        .changeState(true)
            }

        // An empty SaveCardInfo is emitted on failure, so the screen gets a save event either way.
        val onError: (Throwable) -> Unit = {
            _successCardSaveEvent.value = Event(SaveCardInfo.empty())
        }

        val listener =  KtDisposableSingleObserver<SavePaymentTokenResponse>(onSuccess, onError)
        // A null cartProcessData or order id is passed on as null, so no order id is sent.
        addUserCardTask.execute(listener,  AddUserCardTask.Params( orderId = args.cartProcessData?.order?.id, ref = "typage"))
    }

    fun setGuestPassword(password: String, passwordConfirmation: String) {
        // Loading is switched off in both the success and the error callback, so the indicator is
        // never left on after a finished call.
        _loadingEvent.value = Event(true)
        setGuestPasswordTask.execute(
            KtDisposableSingleObserver(
                {
                    _loadingEvent.value = Event(false)
                    val isSuccess = it.data?.isSuccess.normalize()
                    // On success the guest counts as logged in, which can enable the upsell,
                    // subscription and add-card widgets once the cards are re-emitted.
                    if (isSuccess) {
                        _showCreateAccountAction.value = Event(false)
                        isGuestUserLoggedIn = true
                        showCards()
                    }
                },
                { _loadingEvent.value = Event(false) }
            ),
            SetGuestPasswordTaskRX.Params(password = password, passwordConfirmation = passwordConfirmation)
        )
    }

    /**
     * Example: new card selected, payment succeeded, guest password set, shouldSaveCard false and
     * paymentMethod exactly "card" gives true; "Card" gives false here because this comparison is
     * case-sensitive.
     */
    fun shouldShowAddCardWidget(): Boolean {
        return args.isNewCardSelected &&
                isPaymentSuccessAndGuestPasswordSet() &&
                args.shouldSaveCard.not() &&
                args.paymentMethod == "card"
    }

    /**
     * Depends only on the logged-in flag, not on the payment result.
     */
    fun shouldShowFeedBackWidget(): Boolean {
        return isGuestUserLoggedIn
    }

    /**
     * Same gate as shouldShowGeniusSubscription; only the upsell type checked on the args differs.
     */
    fun shouldShowGeniusUppsell(): Boolean {
        return args.isUpsellDefaultType() && isPaymentSuccessAndGuestPasswordSet()
    }

    fun shouldDisplayTransitionPrice(): Boolean = isEuroPriceDisplayed

    fun shouldShowGeniusSubscription(): Boolean {
        return args.isUpsellFreeTrialType() && isPaymentSuccessAndGuestPasswordSet()
    }

    /**
     * Shown whenever the cart data has any verified phone value; a null cartProcessData hides it.
     */
    fun showVerifyPhone(): Boolean {
        return args.cartProcessData?.verifiedPhone != null
    }

    private fun showCards() {
        // Each call wraps the same list in a new Event, so observers receive it again even though
        // the order never changes after construction.
        _showRemoteConfigWidgetsEvent.value = Event(remoteConfigCardsOrder)
    }

    private fun isPaymentSuccessAndGuestPasswordSet(): Boolean {
        return isPaymentSuccess && isGuestUserLoggedIn
    }

    fun getToolbarTitle(): Int {
        // Matching ignores case, so "NUMERAR" or "Op" give the finished label; any other method,
        // including null, gives the registered label.
        return if (listOf("numerar", "op", "card").any {
                it.equals(args.paymentMethod, ignoreCase = true)
            }) R.string.label_order_finished else R.string.label_order_registered
    }

    /**
     * Maps each payment outcome to a JSON animation path; success has a light and a dark variant,
     * failure only one.
     */
    enum class AnimationPath(val animationPath: String) {
        SUCCESS("animations/thank_you_screen/payment_success.json"),
        SUCCESS_DARK("animations/thank_you_screen/payment_success_dark.json"),
        FAIL("animations/thank_you_screen/payment_failed.json"),
    }
}
