/*
 * Drives the account screen by loading the user and turning that user, remote-config flags,
 * pre-chat options, KYC info and app-update state into the rows and header buttons the view shows.
 * The init block parses the item order from remote config, binds to the view, starts the pre-chat
 * request and registers the RX tasks. start and restart call getUser, which stores the user,
 * updates the bottom-nav badge, may fetch KYC info and always ends in createDisplayableData.
 * Fields such as user, preChatOptionsData, kycWidgetInfo and appUpdateAvailable are read again on
 * each rebuild, so each change to them is followed by a rebuild. Every call into the view is
 * guarded by view.isActive(), and onDestroy stops both the RX and the coroutine work.
 */
package ro.calmero.android.cleancode.account.presentation.presenter

import android.graphics.Bitmap
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.phrase.Phrase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.di.provideKycNotificationDismissManager
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.isLoggedIn
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposablePresenter
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.Pocket
import ro.calmero.android.cleancode.account.chat_options.data.model.PreChatOptionsData
import ro.calmero.android.cleancode.account.chat_options.data.source.PreChatOptionsRepository
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveClaims
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveOrders
import ro.calmero.android.cleancode.account.chat_options.domain.model.PreChatActiveReturns
import ro.calmero.android.cleancode.account.domain.model.AccountFiscalInformation
import ro.calmero.android.cleancode.account.domain.model.AccountItem
import ro.calmero.android.cleancode.account.domain.model.AccountType
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.account.domain.model.UserUiActionType
import ro.calmero.android.cleancode.account.presentation.ContractAccount
import ro.calmero.android.cleancode.account.util.coBrandUrl
import ro.calmero.android.cleancode.kyc.data.KycNotificationModel
import ro.calmero.android.cleancode.kyc.utils.KycDismissManager
import ro.calmero.android.cleancode.product.domain.model.ProductDetailsItemsOrder
import ro.calmero.android.cleancode.product.presentation.details._buyback.domain.usecase.ClearBuyBackEvaluationTask
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.ui.info_notification.adapter.ServicesWidgetsData
import ro.calmero.android.cleancode.user.domain.usecase.DismissGeniusExpiredBadgeTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user.domain.usecase.LogoutTaskRx
import ro.calmero.android.cleancode.user.domain.usecase.MarkCustomerInboxAsDisplayedTask
import ro.calmero.android.cleancode.user.domain.usecase.ShouldDisplayGeniusExpiredBadgeTask
import ro.calmero.android.cleancode.user.domain.usecase.ShouldShowCustomerInboxTutorialTask
import ro.calmero.android.cleancode.user.domain.usecase.UpdateUserAvatarTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.inbox.domain.GetUnreadInboxEventsRequest
import ro.calmero.android.holders.User
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.cross_components_observers.CrossComponentsObserverDIHelper
import ro.calmero.android.utils.cross_components_observers.badges.BottomNavBadgePayload
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope on the main dispatcher, so coroutines launched here resume on the main
 * thread and can call the view directly; DisposablePresenter holds the RX tasks that onDestroy
 * disposes.
 */
class PresenterAccount(
    private val view: ContractAccount.View,
    private val getUserTaskRX: GetUserTaskRX,
    private val updateUserAvatarTask: UpdateUserAvatarTask,
    private val logoutTaskRx: LogoutTaskRx,
    remoteConfigAdapter: RemoteConfigAdapter,
    private val shouldDisplayGeniusExpiredBadgeTask: ShouldDisplayGeniusExpiredBadgeTask,
    private val dismissGeniusExpiredBadgeTask: DismissGeniusExpiredBadgeTask,
    private val notificationGatewayApi: NotificationGatewayApi
) : DisposablePresenter(), ContractAccount.Presenter, KoinComponent, CoroutineScope {

    /**
     * Holds the last result of getUser and is null before the first load or after a failed one.
     * runWithActiveUser and isUserLoggedIn read it, so user-dependent rows and clicks do nothing
     * while it is null.
     */
    private var user: User? = null
    /**
     * Resolved through Koin on first access; the addDisposables call in init touches it, so it is
     * resolved while the presenter is being built.
     */
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()
    private val shouldShowCustomerInboxTutorialTask: ShouldShowCustomerInboxTutorialTask by inject()
    private val markCustomerInboxAsDisplayedTask: MarkCustomerInboxAsDisplayedTask by inject()

    /**
     * Main row order, taken from itemsList of the my_account_items_order JSON; any entry that
     * AccountType.fromValue maps to null is dropped.
     */
    private val layout: List<AccountType>

    /**
     * Header button order, taken from headerItems of the same JSON and passed through the same
     * createAccountItemsFromTypes rules as the rows.
     */
    private val header: List<AccountType>

    /**
     * Pre-chat rows from the same JSON, placed ahead of layout only when isPreChatEnabled is true.
     */
    private val preChatItems: List<AccountType>

    private val preChatOptionsRepository: PreChatOptionsRepository by inject()

    /**
     * These flags are read once at construction, so a later change in remote config only applies
     * to a presenter created afterwards.
     */
    private val isUserReviewVisible = remoteConfigAdapter.getBoolean("is_module_status_enabled_product_reviews")
    private val isBlueReviewsEnabled = remoteConfigAdapter.getBoolean("is_blue_reviews_enabled")
    private var isFavoritePickUpPointEnabled =
        remoteConfigAdapter.getBoolean("is_favorite_pickup_point_enabled")
    private val isServicesInAccountEnabled =
        remoteConfigAdapter.getBoolean("is_services_widget_in_account_enabled")

    private val isDarkModeEnabled = remoteConfigAdapter.getBoolean("is_dark_mode_enabled")
    private val isChatEnabled = remoteConfigAdapter.getBoolean("is_miaw_chat_enabled")
    private val isCustomerInboxEnabled =
        remoteConfigAdapter.getBoolean("is_customer_inbox_enabled")

    /**
     * Read through Injection.provideRemoteConfigAdapter() rather than the constructor's adapter;
     * it gates both the phone part of the bottom-nav badge and the phone label on the Settings
     * row.
     */
    private val isPromotePhoneVerifyEnabled =
        Injection.provideRemoteConfigAdapter().getBoolean("is_promote_phone_verify_account_enabled")

    private val isPreChatEnabled =
        remoteConfigAdapter.getBoolean("is_prechat_enabled")

    /**
     * Changed only by onAppUpdateDataReceived; the UpdateApp row is built only while this is true.
     */
    private var appUpdateAvailable: Boolean = false
    /**
     * An empty value makes the fiscal row show the generic prefix text with no link; a non-empty
     * value shows the link text and passes the link on.
     */
    private var fiscalInformationLink: String =
        remoteConfigAdapter.getString("fiscal_information_link")

    /**
     * True when the kyc_widget_areas string, turned into a string array, contains the account
     * area, compared ignoring case; it gates the KYC fetch in getUser.
     */
    private val isKycNotificationEnabled =
        remoteConfigAdapter.getString("kyc_widget_areas").mapToStringArray().containsIgnoreCase(
            EmagPayInformationArea.Account.area
        )

    /**
     * The CookiesConsent row needs this title to be non-empty and is shown only to users who are
     * not logged in.
     */
    private val cookiesConsentTitle =
        remoteConfigAdapter.getString("account_google_consent_name")

    /**
     * Parent of every coroutine launched here; cancelling it in onDestroy stops pending pre-chat
     * and inbox requests.
     */
    private var job: Job = Job()

    private val clearBuyBackEvaluationCacheTask: ClearBuyBackEvaluationTask by inject()

    /**
     * Null until the pre-chat request succeeds, and set back to null when getUser fails; the
     * ActiveOrders, ActiveServices and ActiveClaims rows are built from it.
     */
    private var preChatOptionsData: PreChatOptionsData? = null
    /**
     * Coordinates the two parallel loads. If pre-chat data arrives while this is false, only the
     * data is stored, and the getUser completion then builds the list with it. If it arrives
     * after, getPreChatOptions rebuilds the list itself.
     */
    private var hasGetUserFinished = false
    /**
     * Set only when the KYC fetch succeeds. While non-null it is inserted as the first row, and it
     * stops the services widget from being added.
     */
    private var kycWidgetInfo: KycNotificationModel? = null
    private val kycNotificationDismissManager: KycDismissManager = provideKycNotificationDismissManager()

    /**
     * Built on each access from Dispatchers.Main plus the current job, so every launch is a child
     * of job.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    init {
        // Example: if itemsList is ["a","b"] and fromValue("b") returns null, layout becomes [A].
        // A null parse result or a null itemsList falls to the final ?: emptyList(), and an
        // exception from malformed JSON is caught and also gives an empty list.
        layout = try {
            val type = object : TypeToken<ProductDetailsItemsOrder>() {}.type
            Gson()
                .fromJson<ProductDetailsItemsOrder>(
                    remoteConfigAdapter.getString("my_account_items_order"),
                    type
                )
                ?.itemsList
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }?.mapNotNull { AccountType.fromValue(it) } ?: emptyList()

        // Parses the same config string a second time, this time for headerItems, with the same
        // fallbacks to an empty list.
        header = try {
            val type = object : TypeToken<ProductDetailsItemsOrder>() {}.type
            Gson()
                .fromJson<ProductDetailsItemsOrder>(
                    remoteConfigAdapter.getString("my_account_items_order"),
                    type
                )
                ?.headerItems
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }?.mapNotNull { AccountType.fromValue(it) } ?: emptyList()

        // A third separate parse of the same string, for preChatItems.
        preChatItems = try {
            val type = object : TypeToken<ProductDetailsItemsOrder>() {}.type
            Gson()
                .fromJson<ProductDetailsItemsOrder>(
                    remoteConfigAdapter.getString("my_account_items_order"),
                    type
                )
                ?.preChatItems
        } catch (ex: Exception) {
            ex.printStackTrace()
            emptyList()
        }?.mapNotNull { AccountType.fromValue(it) } ?: emptyList()

        // Binds the presenter to the view before any async work starts, so the view holds it by
        // the time callbacks arrive.
        view.setPresenter(this)

        // Started during construction, so the pre-chat request runs alongside the first getUser
        // from start(); hasGetUserFinished decides which completion builds the list.
        getPreChatOptions()
        // Hands these RX tasks to DisposablePresenter, whose dispose() is called from onDestroy.
        addDisposables(
            getUserTaskRX,
            updateUserAvatarTask,
            logoutTaskRx,
            getEmagPayInformationTask
        )
    }

    /**
     * The first load forces an update and shows the shimmer; restart reloads without forcing and
     * without the shimmer.
     */
    override fun start() {
        getUser(isForceUpdate = true)
    }

    /**
     * Loads the user through getUserTaskRX. On success it stores the user, updates the badge, may
     * fetch KYC info and then rebuilds the list. On failure it clears the user and pre-chat data
     * and rebuilds the list for a logged-out state. The shimmer is shown and hidden only when
     * isForceUpdate is true.
     */
    private fun getUser(isForceUpdate: Boolean = false) {
        if (isForceUpdate) showShimmerLoading(true)
        // Reset before each load so that a pre-chat result arriving during the load does not
        // rebuild the list while the user is not yet known.
        hasGetUserFinished = false
        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                {
                    // The user is stored before the badge and the list are computed, because both
                    // of them read it.
                    onUserUpdated(it.data)
                    hasGetUserFinished = true
                    if (isForceUpdate) showShimmerLoading(false)

                    // A subscription label present on the loaded user makes the presenter run
                    // dismissGeniusExpiredBadgeTask, and this happens before
                    // shouldDisplayGeniusExpiredBadgeTask is asked below.
                    if (it.data?.subscription?.labelTranslated != null) {
                        dismissGeniusExpiredBadgeTask.execute()
                    }

                    // By De Morgan this equals (shouldDisplay && label != null) || phone badge.
                    // Example: with no subscription label but the phone flag on and the phone
                    // empty, the first part is false and the phone badge makes the result true.
                    val shouldShowBadge =
                        !(((!shouldDisplayGeniusExpiredBadgeTask.execute() ||
                                it.data?.subscription?.labelTranslated == null)) &&
                                !isPromotePhoneNumberBadgeVisible(it.data))

                    // Sent on the shared bottom-nav observer so the account tab badge follows the
                    // value just computed.
                    CrossComponentsObserverDIHelper.bottomNavBadgeObserver
                        .emit(
                            BottomNavBadgePayload.AccountBottomNavBadgePayload(
                                shouldShowBadge
                            )
                        )


                    // The KYC info is fetched only when the feature is on and the dismiss manager
                    // allows showing it. Both the success and the error callback rebuild the list;
                    // on error kycWidgetInfo keeps whatever it held before.
                    if (isKycNotificationEnabled && kycNotificationDismissManager.isAvailableToShow()) {
                        getEmagPayInformationTask.execute(
                            KtDisposableSingleObserver(
                                { response ->
                                    kycWidgetInfo = KycNotificationModel.create(response.data, isKycNotificationEnabled)
                                    createDisplayableData()
                                },
                                { createDisplayableData() }
                            )
                        )
                    } else {
                        createDisplayableData()
                    }
                },
                {
                    // The failure path also marks the load as finished and clears pre-chat data,
                    // so the Active* rows disappear and a later pre-chat result can rebuild the
                    // list at once.
                    if (isForceUpdate) showShimmerLoading(false)
                    hasGetUserFinished = true
                    preChatOptionsData = null
                    onUserUpdated(null)
                    createDisplayableData()
                }
            ),
            GetUserTaskRX.Params(isForceUpdate)
        )
    }

    /**
     * True only when the phone flag is on, a user exists, and that user has no phone or has one
     * that is not verified.
     */
    private fun isPromotePhoneNumberBadgeVisible(user: User?) =
        isPromotePhoneVerifyEnabled && user != null &&
                (user.phone.isNullOrEmpty() || !user.isPhoneVerified).normalize()

    /**
     * Stores the user even when the view is inactive, so later rebuilds still see it. A logged-in
     * user gets the UpdateUI action and an inbox check, while a null or logged-out user gets the
     * logged-out UI; the inbox check only happens while the view is active.
     */
    private fun onUserUpdated(updatedUser: User?) {
        user = updatedUser
        if (view.isActive()) {
            when (val currentUser = user) {
                is User -> {
                    if (currentUser.isLoggedIn) {
                        if (view.isActive()) {
                            view.handleUserUiActionData(currentUser, UserUiActionType.UpdateUI)
                        }
                        checkForUnreadInboxEventsAndShowTutorialIfNeeded()
                    } else {
                        view.showNotLoggedInData()
                    }
                }
                else -> view.showNotLoggedInData()
            }
        }
    }

    /**
     * Runs the block with the stored user as receiver only when that user is non-null. It checks
     * for null only, not whether the user is logged in.
     */
    private inline fun runWithActiveUser(withUser: User.() -> Unit) {
        user?.let(withUser)
    }

    override fun restart() {
        getUser(isForceUpdate = false)
    }

    override fun onUserReviewsClick() {
        runWithActiveUser {
            if (view.isActive()) view.handleUserUiActionData(this, UserUiActionType.ReviewUI)
        }
    }

    /**
     * coBrandUrl is read from the stored user, and the web view opens only for a non-empty URL.
     */
    override fun onEmagLoyaltyClick() {
        runWithActiveUser {
            val url = coBrandUrl()
            if (!url.isNullOrEmpty() && view.isActive()) {
                view.startWebViewScreen(url)
            }
        }
    }

    override fun onPaymentCardsClick() {
        runWithActiveUser {
            if (view.isActive()) {
                view.startPaymentCardsScreen(
                    isSaveCardEnabled
                )
            }
        }
    }

    /**
     * Opens order_history.orders_list from the stored user; nothing happens when that URL or the
     * user is null.
     */
    override fun onOrdersClick() {
        runWithActiveUser {
            order_history?.orders_list?.let { url ->
                if (view.isActive()) {
                    view.startWebViewScreen(url)
                }
            }
        }
    }

    /**
     * Unlike most click handlers, this passes the user on even when it is null.
     */
    override fun onFeedbackClick() {
        if (view.isActive()) view.handleUserUiActionData(user, UserUiActionType.FeedbackUI)
    }

    /**
     * Shows the loading state, then logs out. onSuccessLogout is called only when the response
     * reports a successful request, and the loading state is cleared both on success and on error.
     */
    override fun onLogoutClick() {
        showLoading(true)
        logoutTaskRx.execute(
            KtDisposableSingleObserver(
                {
                    if (view.isActive()) {
                        if (it.isRequestSuccessful()) {
                            view.onSuccessLogout()
                        }
                        // Calls the view directly, because the isActive check surrounding it has
                        // already been done.
                        view.showLoading(false)
                    }
                },
                { showLoading(false) }
            )
        )
    }

    override fun onEmagGeniusClick() {
        runWithActiveUser {
            subscription?.viewUrl?.let { url ->
                if (view.isActive()) view.startWebViewScreen(
                    url,
                    RefererProd.Ref.uaUserGenius.value,
                    RefererArea.MyAccount.urlReferer
                )
            }
        }
    }

    /**
     * Passes an empty string as the id when there is no user or the user has no id.
     */
    override fun openCustomerInbox(unreadStatus: Boolean) {
        if (view.isActive()) {
            view.startCustomerInboxScreen(
                user?.id?.toString().orEmpty(),
                isUserLoggedIn(),
                unreadStatus
            )
        }
    }

    /**
     * Uploads the cropped bitmap as Base64 with a ".png" extension. On success it shows the new
     * avatar at once and forces a user reload with a bare observer, so neither the user field nor
     * the rows are rebuilt from that reload.
     */
    override fun onCroppedImageResult(bitmap: Bitmap) {
        updateUserAvatarTask.execute(
            KtDisposableSingleObserver({
                if (view.isActive()) {
                    view.updateAvatar(bitmap)
                    getUserTaskRX.execute(
                        KtDisposableSingleObserver(),
                        GetUserTaskRX.Params(forceUpdate = true)
                    )
                }
            }),
            UpdateUserAvatarTask.Params(".png", Utils.encodeToBase64(bitmap))
        )
    }

    /**
     * Wrapper that skips the view call once the view is no longer active; showShimmerLoading below
     * works the same way.
     */
    private fun showLoading(isLoading: Boolean) {
        if (view.isActive()) view.showLoading(isLoading)
    }

    private fun showShimmerLoading(isLoading: Boolean) {
        if (view.isActive()) view.showShimmerLoading(isLoading)
    }

    /**
     * Builds the full row list in this order: pre-chat items (when enabled) followed by layout,
     * converted to rows; a logout row for logged-in users; the fiscal row, always last. The KYC or
     * services widget is then put at index 0, the list is pushed to the view, and finally the
     * header buttons are built and pushed.
     */
    private fun createDisplayableData() {
        val accountItems = mutableListOf<AccountType>().apply {
            if (isPreChatEnabled) {
                addAll(preChatItems)
            }
            addAll(layout)
        }

        val accountItemsToDisplay = createAccountItemsFromTypes(accountItems).toMutableList()
        if (isUserLoggedIn()) {
            accountItemsToDisplay.add(
                AccountItem(
                    leftImage = R.drawable.ic_account_logout,
                    label = R.string.btn_logout,
                    viewType = AccountType.Logout
                )
            )
        }

        // add fiscal information link at the end if server link exists else add generic text instead
        accountItemsToDisplay.add(
            AccountFiscalInformation(
                Pocket.getString(R.string.fiscal_information_suffix),
                if (fiscalInformationLink.isEmpty()) Pocket.getString(R.string.fiscal_information_prefix) else null,
                if (fiscalInformationLink.isNotEmpty()) Pocket.getString(R.string.fiscal_information_link_text) else null,
                fiscalInformationLink.ifEmpty { null }
            )
        )

        // Widgets are added only while a user is stored. The KYC row goes to index 0 unless an
        // equal item is already in the list. The services widget goes to index 0 only when there
        // is no KYC info, so at most one of the two is added here.
        runWithActiveUser {
            kycWidgetInfo?.let { kycInfo ->
                if (accountItemsToDisplay.contains(kycInfo)) {
                    null
                } else kycInfo
            }?.let {
                accountItemsToDisplay.add(0, it)
            }
            if (isServicesInAccountEnabled && kycWidgetInfo == null) {
                val userNotifications =
                    ServicesWidgetsData.createUserNotifications(servicesWidgetNotifications)
                userNotifications?.let {
                    accountItemsToDisplay.add(0, it)
                }
            }
        }
        if (view.isActive()) view.updateAdapterData(accountItemsToDisplay)

        // Header buttons go through the same per-type rules as the rows, so a user-gated button
        // disappears while there is no user.
        val accountButtonsToDisplay = createAccountItemsFromTypes(header)
        if (view.isActive()) view.updateButtons(accountButtonsToDisplay)
    }

    /**
     * Maps each AccountType to at most one row. Types wrapped in runWithActiveUser are skipped
     * while user is null, and types not listed fall into else and add nothing. Example: [Order,
     * EmagGenius] with no user gives only the Order row.
     */
    private fun createAccountItemsFromTypes(source: List<AccountType>) =
        mutableListOf<DisplayableAccountItem>().apply {
            source.forEach {
                when (it) {
                    // Needs both a subscription and its viewUrl. The label badge is visible when a
                    // translated label exists or the notification carries cardInfo, and the card
                    // info text is passed on as the row's notification.
                    AccountType.EmagGenius -> runWithActiveUser {
                        subscription?.let { sub ->
                            sub.viewUrl?.let {
                                val label = sub.labelTranslated
                                val isLabelVisible = label != null
                                        || sub.notification?.cardInfo != null

                                val cardInfo = sub.notification?.cardInfo?.cardInfoText

                                val item = AccountItem(
                                    leftImage = R.drawable.ic_account_genius,
                                    label = R.string.label_emag_genius,
                                    viewType = AccountType.EmagGenius,
                                    geniusLabel = label,
                                    geniusLabelVisible = isLabelVisible,
                                    notification = cardInfo
                                )
                                add(item)
                            }
                        }
                    }

                    AccountType.Marketplace -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_sell,
                            label = R.string.label_sell_on_emag,
                            viewType = AccountType.Marketplace
                        )
                    )
                    // Requires both a stored user and the favorite pickup point flag.
                    AccountType.FavoritePickup -> runWithActiveUser {
                        if (isFavoritePickUpPointEnabled) add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_fav_pickup,
                                label = R.string.label_favorite_delivery_point,
                                viewType = AccountType.FavoritePickup
                            )
                        )
                    }

                    AccountType.DeliveryAddress -> {
                        add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_addresses,
                                label = R.string.label_delivery_addresses_screen,
                                viewType = AccountType.DeliveryAddress
                            )
                        )
                    }
                    // Added only when the user's coBrandUrl is non-empty, the same condition the
                    // loyalty click handler checks before opening it.
                    AccountType.EmagLoyaltyCards -> runWithActiveUser {
                        if (!coBrandUrl().isNullOrEmpty().normalize()) {
                            add(
                                AccountItem(
                                    leftImage = R.drawable.ic_account_loyalty_card,
                                    label = R.string.loyalty_label,
                                    viewType = AccountType.EmagLoyaltyCards
                                )
                            )
                        }
                    }

                    AccountType.Billing -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_billing,
                            label = R.string.label_billing_data,
                            viewType = AccountType.Billing
                        )
                    )

                    // The right-hand text comes from the user's return form label and is null when
                    // there are no service forms.
                    AccountType.Return -> runWithActiveUser {
                        add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_returns,
                                label = R.string.label_return,
                                right = serviceForms?.retur?.label,
                                viewType = AccountType.Return
                            )
                        )
                    }
                    AccountType.Service -> runWithActiveUser {
                        add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_service,
                                label = R.string.label_return,
                                right = serviceForms?.service?.label,
                                viewType = AccountType.Service
                            )
                        )
                    }
                    AccountType.Warranties -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_warranties,
                            label = R.string.label_my_warranties,
                            viewType = AccountType.Warranties
                        )
                    )
                    // Shown only when reviews are enabled; the blue reviews flag swaps the row's
                    // view type to ReviewsBlue.
                    AccountType.Reviews -> runWithActiveUser {
                        if (isUserReviewVisible) {
                            val type =
                                if (isBlueReviewsEnabled) AccountType.ReviewsBlue else AccountType.Reviews
                            add(
                                AccountItem(
                                    leftImage = R.drawable.ic_account_reviews,
                                    label = R.string.label_user_reviews,
                                    viewType = type
                                )
                            )
                        }
                    }
                    // Gated by the user's isPay_by_click. Example: when hasCanceledCards is true,
                    // the label is visible and shows the inactive cards message; when it is false,
                    // there is no label.
                    AccountType.PaymentCards -> runWithActiveUser {
                        if (isPay_by_click) {
                            val hasCanceledCards = user?.hasCanceledCards.normalize()
                            add(
                                AccountItem(
                                    leftImage = R.drawable.ic_account_loyalty_card,
                                    label = R.string.label_saved_cards,
                                    viewType = AccountType.PaymentCards,
                                    geniusLabelVisible = hasCanceledCards,
                                    geniusLabel = if (hasCanceledCards) Pocket.getString(R.string.inactive_cards_message) else null
                                )
                            )
                        }
                    }
                    AccountType.Order -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_orders,
                            label = R.string.orders,
                            viewType = AccountType.Order
                        )
                    )
                    AccountType.Vouchers -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_vouchers,
                            label = R.string.vouchers,
                            viewType = AccountType.Vouchers
                        )
                    )
                    AccountType.EditAccount -> runWithActiveUser {
                        add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_user_settings,
                                label = R.string.account_details,
                                viewType = AccountType.EditAccount
                            )
                        )
                    }
                    AccountType.FeedbackApp -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_feedback,
                            label = R.string.label_account_feeback_app,
                            viewType = AccountType.FeedbackApp
                        )
                    )
                    AccountType.Accessibility -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_accessibility,
                            label = R.string.accessibility_settings,
                            viewType = AccountType.Accessibility
                        )
                    )
                    AccountType.NotificationSettings -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_notifications,
                            label = R.string.label_menu_notifications,
                            viewType = AccountType.NotificationSettings
                        )
                    )
                    AccountType.InfoEmag -> add(
                        AccountItem(
                            leftImage = R.drawable.ic_account_info,
                            label = R.string.about_emag,
                            viewType = AccountType.InfoEmag
                        )
                    )
                    // getPhoneValidationLabel already returns null when the phone flag is off, so
                    // alertTitle, and with it the label's visibility, depends on the flag and on
                    // the user's phone state.
                    AccountType.Settings -> runWithActiveUser {
                        val phoneLabel = getPhoneValidationLabel(this)
                        val alertTitle = if (isPromotePhoneVerifyEnabled) phoneLabel else null
                        add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_settings,
                                label = R.string.label_settings,
                                viewType = AccountType.Settings,
                                geniusLabel = alertTitle,
                                geniusLabelVisible = alertTitle != null
                            )
                        )
                    }
                    AccountType.DarkMode -> {
                        if (isDarkModeEnabled) add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_theme,
                                label = R.string.label_darkmode,
                                viewType = AccountType.DarkMode
                            )
                        )
                    }
                    // Added only when the user has an emagPay object with show set to true; its
                    // name becomes the right-hand text.
                    AccountType.EmagPay -> runWithActiveUser {
                        if (emagPay != null && emagPay.show) {
                            add(
                                AccountItem(
                                    leftImage = R.drawable.ic_account_emag_pay,
                                    label = R.string.label_wallet,
                                    right = emagPay.name,
                                    viewType = AccountType.EmagPay
                                )
                            )
                        }
                    }
                    // Appears only after onAppUpdateDataReceived(true) and vanishes on a later
                    // rebuild once the value is false.
                    AccountType.UpdateApp -> if (appUpdateAvailable) {
                        add(
                            AccountItem(
                                leftImage = R.drawable.ic_account_update_available,
                                label = R.string.updates_update_app,
                                viewType = AccountType.UpdateApp
                            )
                        )
                    }
                    AccountType.Chat -> {
                        if (isChatEnabled) {
                            add(
                                AccountItem(
                                    R.drawable.ic_account_live_chat,
                                    4,
                                    R.string.live_chat,
                                    type = AccountType.Chat
                                )
                            )
                        }
                    }
                    // Receives the stored pre-chat data even when it is null; a null result from
                    // create adds no row.
                    AccountType.ActiveOrders -> {
                        PreChatActiveOrders.create(preChatOptionsData)?.let {
                            add(it)
                        }
                    }
                    // Built only from the returns part of the pre-chat data; ActiveClaims below
                    // works the same way with claims.
                    AccountType.ActiveServices -> {
                        preChatOptionsData?.returns?.let {
                            PreChatActiveReturns.create(it)?.let { addToStart ->
                                add(addToStart)
                            }
                        }
                    }
                    AccountType.ActiveClaims -> {
                        preChatOptionsData?.claims?.let {
                            PreChatActiveClaims.create(it)?.let { addToStart ->
                                add(addToStart)
                            }
                        }
                    }
                    // Shown only to users who are not logged in, and only when the remote-config
                    // title is non-empty.
                    AccountType.CookiesConsent -> {
                        if (!isUserLoggedIn() && cookiesConsentTitle.isNotEmpty()) {
                            add(
                                AccountItem(
                                    leftImage = R.drawable.ic_account_cookies_consent,
                                    right = cookiesConsentTitle,
                                    viewType = AccountType.CookiesConsent
                                )
                            )
                        }
                    }
                    else -> {}
                }
            }
        }

    /**
     * Fetches pre-chat options in a coroutine on the main dispatcher. Only a successful result is
     * stored, and a failure keeps the previous value. The list is rebuilt here only if getUser has
     * already finished; otherwise that completion rebuilds it.
     */
    private fun getPreChatOptions() {
        launch {
            val result = preChatOptionsRepository.getPreChatOptions()

            if (result.succeeded && result is ApiResult.Success) {
                preChatOptionsData = result.data?.data

                if (hasGetUserFinished) createDisplayableData()
            }
        }
    }

    /**
     * Returns "add phone number" text when the phone is missing, or confirm-phone text with the
     * number put into the phone_number placeholder through Phrase when a phone is set but not
     * verified. A verified phone, or the flag turned off, gives null.
     */
    private fun getPhoneValidationLabel(user: User): String? {
        if (!isPromotePhoneVerifyEnabled) return null
        return when {
            user.phone.isNullOrEmpty() -> Pocket.getString(R.string.add_phone_number)
            !user.isPhoneVerified.normalize() -> Phrase.from(Pocket.resources, R.string.confirm_phone_number)
                .put("phone_number", user.phone)
                .format().toString()
            else -> null
        }
    }

    /**
     * Uses the isLoggedIn extension on the nullable stored user, so this also works before the
     * first load.
     */
    override fun isUserLoggedIn() = user.isLoggedIn

    /**
     * Stores the update state and rebuilds the whole list at once so the UpdateApp row appears or
     * disappears.
     */
    override fun onAppUpdateDataReceived(isUpdateAvailable: Boolean) {
        appUpdateAvailable = isUpdateAvailable
        createDisplayableData()
    }

    override fun onEmagPayClick() {
        runWithActiveUser {
            emagPay?.view?.let {
                if (view.isActive()) {
                    view.startWebViewScreen(it)
                }
            }
        }
    }

    /**
     * Chooses the service form or the return form and opens its link only when that link is
     * non-empty and the view is active.
     */
    override fun onServiceFormClick(isService: Boolean) {
        runWithActiveUser {
            serviceForms?.let { forms ->
                val form = if (isService) forms.service else forms.retur
                if (!form?.link.isNullOrEmpty() && view.isActive()) {
                    view.startWebViewScreen(form?.link.orEmpty())
                }
            }
        }
    }

    /**
     * Starts the chat session with the stored user, and only when one exists.
     */
    override fun onClickStartChatSession() {
        runWithActiveUser {
            if (view.isActive()) {
                view.startChatSession(this)
            }
        }
    }

    /**
     * Records the dismissal in the dismiss manager, then removes the row in place by its class
     * instead of rebuilding the whole list.
     */
    override fun dismissKycNotification() {
        kycNotificationDismissManager.dismissNotification()
        if (view.isActive()) {
            view.removeItemOfType(KycNotificationModel::class.java)
        }
    }

    /**
     * Called by the view once it has shown the inbox tutorial, so the task can record that it was
     * displayed.
     */
    override fun onCustomerInboxTutorialShown() {
        markCustomerInboxAsDisplayedTask.execute()
    }

    /**
     * Runs only when the inbox flag is on and the user has an id. It asks for unread events with a
     * one-hour TTL, and only a successful result updates the bubble. The tutorial is shown only
     * when the task allows it and unread events exist.
     */
    private fun checkForUnreadInboxEventsAndShowTutorialIfNeeded() {
        val customerId = user?.id

        if (isCustomerInboxEnabled && customerId != null) {
            launch {
                val request = GetUnreadInboxEventsRequest(customerId.toString(), TTL.OneHour)

                notificationGatewayApi.getUnreadInboxEvents(request).onSuccess { result ->
                    val hasUnreadInboxEvents = result.status
                    val shouldShowCustomerInboxTutorial =
                        shouldShowCustomerInboxTutorialTask.execute() && hasUnreadInboxEvents

                    if (view.isActive()) {
                        view.showInboxNotificationBubble(hasUnreadInboxEvents, result.unreadCount)

                        if (shouldShowCustomerInboxTutorial) {
                            view.showCustomerInboxTutorial()
                        }
                    }
                }
            }
        }
    }

    /**
     * Disposes the RX tasks and cancels the coroutine job, so no pending callback reaches the view
     * after destruction.
     */
    override fun onDestroy() {
        dispose()
        job.cancel()
    }
}
