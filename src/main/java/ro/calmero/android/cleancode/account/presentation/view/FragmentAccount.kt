/*
 * Builds the account presenter once the view exists, hands it the user, avatar, logout,
 * remote-config and badge tasks plus the injected notification gateway, then shows whatever the
 * presenter pushes back through the contract's view methods. Taps on the header and on menu rows
 * either open another screen here or go to the presenter, which answers with calls such as
 * handleUserUiActionData or startWebViewScreen. The menu is kept as two parts, button items and
 * account items, merged buttons first each time either part changes. The presenter field must be
 * filled through setPresenter before start runs; the presenter is restarted on every resume and
 * destroyed with the fragment.
 */
package ro.calmero.android.cleancode.account.presentation.view

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.play.core.install.model.AppUpdateType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ro.calmero.android.R
import ro.calmero.android.activities.LoginActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.utils.RemoteFailureChecks
import ro.calmero.android.cleancode._common.utils.RemoteResponseChecks
import ro.calmero.android.cleancode._common._base.EmagFragment
import ro.calmero.android.cleancode._common.di.provideDismissGeniusExpiredBadgeTask
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.di.provideLogoutTaskRx
import ro.calmero.android.cleancode._common.di.provideShouldDisplayGeniusExpiredBadgeTask
import ro.calmero.android.cleancode._common.di.provideUpdateUserAvatarTask
import ro.calmero.android.cleancode._common.extensions.toast
import ro.calmero.android.cleancode.accessibility.ActivityAccessibilitySettings
import ro.calmero.android.cleancode.account.domain.model.AccountType
import ro.calmero.android.cleancode.account.domain.model.DisplayableAccountItem
import ro.calmero.android.cleancode.account.domain.model.UserUiActionType
import ro.calmero.android.cleancode.account.presentation.ContractAccount
import ro.calmero.android.cleancode.account.presentation.presenter.PresenterAccount
import ro.calmero.android.cleancode.account.presentation.view.adapter.AdapterAccount
import ro.calmero.android.cleancode.account.presentation.view.dialog.FragmentDarkThemeSelection
import ro.calmero.android.cleancode.account.util.LiveChat
import ro.calmero.android.cleancode.account_edit.ActivityAccountEdit
import ro.calmero.android.cleancode.account_settings.ActivityAccountSettings
import ro.calmero.android.cleancode.adresses_companies._legacy.AddressArgs
import ro.calmero.android.cleancode.adresses_companies.addresses.listing.AddressListingActivity
import ro.calmero.android.cleancode.adresses_companies.companies.CompaniesArgs
import ro.calmero.android.cleancode.adresses_companies.companies.listing.CompaniesListingActivity
import ro.calmero.android.cleancode.customerinbox.presentation.FragmentCustomerInbox
import ro.calmero.android.cleancode.delivery.favorite.ActivityFavoritePickupPoint
import ro.calmero.android.cleancode.feedback.presentation.ActivityFeedback
import ro.calmero.android.cleancode.home.presentation.view.custom.TutorialOverlay
import ro.calmero.android.cleancode.kyc.ui.KycNotificationBottomSheet
import ro.calmero.android.cleancode.mock.config.ActivityMockConfig
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.network.NetworkInjectionHelper
import ro.calmero.android.cleancode.notificationsettings.presentation.ActivityNotifications
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsArgs
import ro.calmero.android.cleancode.product.presentation.details._review.presentation.view.ActivityUserReviews
import ro.calmero.android.cleancode.service.presentation.view.AccountServicesActivity
import ro.calmero.android.cleancode.user._consent.cookies.CookiesConsentActivity
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.ActivityUserCardsListing
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.update.AppUpdateState
import ro.calmero.android.cleancode.update.InAppUpdates
import ro.calmero.android.cleancode.vouchers.presentation.VoucherArgs
import ro.calmero.android.cleancode.vouchers_v2.presentation.ActivityVouchersV2
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.databinding.FragmentAccountV2Binding
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.holders.User
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.clearUserDetailsTrackingProperties
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

/**
 * Root of the account tab: the user header, the menu of account items and the inbox bell. The
 * presenter loads the user and the menu; this screen shows them and opens the screens behind the
 * items.
 */
@AndroidEntryPoint
class FragmentAccount : Hilt_FragmentAccount(), ContractAccount.View {

    /**
     * Filled by the injection that Hilt_FragmentAccount runs from onAttach, so it is set before
     * onViewCreated passes it to the presenter.
     */
    @Inject
    lateinit var notificationGatewayApi: NotificationGatewayApi

    /**
     * Null outside the view's life; isActive checks it so the presenter can tell when binding
     * would throw, after onDestroyView.
     */
    private var _binding: FragmentAccountV2Binding? = null

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * Set only through setPresenter; reading it before then throws, which is why onViewCreated and
     * onDestroy check isInitialized.
     */
    private lateinit var presenter: ContractAccount.Presenter

    /**
     * Kept so showCustomerInboxTutorial can tell whether an overlay is still on screen and not
     * open a second one.
     */
    private var tutorialOverlay: TutorialOverlay? = null

    /**
     * The items last given to the menu adapter, kept so one kind can be taken out again.
     */
    private var accountItems: List<DisplayableAccountItem> = emptyList()

    /**
     * The button row items, shown above the menu items in the same list.
     */
    private var buttonItems: List<DisplayableAccountItem> = emptyList()

    /**
     * Built on first use in init and kept across view recreation; each callback reads presenter at
     * click time, so it calls whichever presenter is current then.
     */
    private val adapterAccount: AdapterAccount by lazy {
        AdapterAccount(
            onAccountItemClickFn = ::onAccountItemClick,
            onLogoutClickFn = { presenter.onLogoutClick() },
            // the pre-chat cards' orders and returns open their pages
            onOrderDetailsClick = { startWebViewScreen(it) },
            onViewAllOrdersClick = { startWebViewScreen(it) },
            onReturnDetailsClick = { startWebViewScreen(it) },
            onViewAllReturnsClick = { startWebViewScreen(it) },
            onCloseKycNotificationClick = { presenter.dismissKycNotification() },
            onOpenKycNotificationClick = { kycDialogModel ->
                kycDialogModel?.let {
                    // A null dialog model opens nothing; otherwise the sheet goes into the child
                    // fragment manager under its own tag, with the account area passed in.
                    KycNotificationBottomSheet.newInstance(it, EmagPayInformationArea.Account.area)
                        .show(childFragmentManager, KycNotificationBottomSheet.BOTTOM_SHEET_TAG)
                }
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAccountV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Server notifications and network errors of the avatar and logout calls go to the host
        // activity.
        val responseChecks = (activity as? CheckNotificationsCallback)?.let { RemoteResponseChecks(it) }
        // Each check is null when the host activity does not implement the matching callback, and
        // the avatar and logout tasks are then built with null.
        val failureChecks = (activity as? NetworkErrorsCallback)?.let { RemoteFailureChecks(it) }
        // On a recreated view the old presenter is still set; it is shut down before a new one is
        // built.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        // The new presenter is not stored here; presenter.start() below calls whichever presenter
        // setPresenter last stored.
        PresenterAccount(
            view = this,
            getUserTaskRX = provideGetUserTaskRX(),
            updateUserAvatarTask = provideUpdateUserAvatarTask(responseChecks, failureChecks),
            logoutTaskRx = provideLogoutTaskRx(responseChecks, failureChecks),
            remoteConfigAdapter = RemoteConfigInjection.provideRemoteConfigAdapter(),
            shouldDisplayGeniusExpiredBadgeTask = provideShouldDisplayGeniusExpiredBadgeTask(),
            dismissGeniusExpiredBadgeTask = provideDismissGeniusExpiredBadgeTask(),
            notificationGatewayApi = notificationGatewayApi
        )
        // Runs after the view is inflated, so view callbacks made during start can reach the
        // binding.
        presenter.start()
        // An update that the user deferred, or whose download failed, stays offered in the list
        InAppUpdates.getInstance(requireContext()).state.observe(viewLifecycleOwner) { state ->
            presenter.onAppUpdateDataReceived(state == AppUpdateState.FlexibleUpdateDeferred || state == AppUpdateState.UpdateFailed)
        }
    }

    override fun init() {
        binding.rvAccount.layoutManager = LinearLayoutManager(requireContext())
        binding.rvAccount.adapter = adapterAccount
    }

    override fun setListeners() {
        // The login row opens the login screen directly, without going through the presenter.
        binding.tvAccountLogin.setOnClickListener {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
        binding.ivAccountEdit.setOnClickListener { onAccountItemClick(AccountType.EditAccount) }
        binding.cvLiveChat.setOnClickListener { presenter.onClickStartChatSession() }
        binding.viewNotificationBell.setOnClickListener { presenter.openCustomerInbox(true) }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to this screen, for instance back from the login or edit screens
        // opened here, and lets the presenter reload.
        presenter.restart()
    }

    /**
     * Some kinds go to the presenter, which decides what to open; the rest open their screen here.
     * Any kind not listed falls to else and does nothing.
     */
    private fun onAccountItemClick(type: AccountType) {
        val context = requireContext()
        when (type) {
            AccountType.EmagGenius -> presenter.onEmagGeniusClick()
            AccountType.Order, AccountType.ActiveOrders -> presenter.onOrdersClick()
            AccountType.PaymentCards -> presenter.onPaymentCardsClick()
            AccountType.Warranties -> startActivity(AccountServicesActivity.getStartIntent(context))
            // Return and Service share onServiceFormClick, Return with its default argument and
            // Service with true.
            AccountType.Return -> presenter.onServiceFormClick()
            AccountType.Service, AccountType.ActiveServices -> presenter.onServiceFormClick(true)
            AccountType.Reviews, AccountType.ReviewsBlue -> presenter.onUserReviewsClick()
            AccountType.EmagPay -> presenter.onEmagPayClick()
            AccountType.EmagLoyaltyCards -> presenter.onEmagLoyaltyClick()
            AccountType.FeedbackApp -> presenter.onFeedbackClick()
            AccountType.Logout -> presenter.onLogoutClick()
            AccountType.Chat -> presenter.onClickStartChatSession()
            AccountType.FavoritePickup -> startActivity(ActivityFavoritePickupPoint.getStartIntent(context))
            AccountType.DeliveryAddress -> startActivity(
                AddressListingActivity.getStartIntent(context, AddressArgs(shouldSendResult = false))
            )
            AccountType.Billing -> startActivity(CompaniesListingActivity.getStartIntent(context, CompaniesArgs()))
            AccountType.Vouchers -> startActivity(ActivityVouchersV2.getStartIntent(context, VoucherArgs()))
            AccountType.Accessibility -> startActivity(ActivityAccessibilitySettings.getStartIntent(context))
            AccountType.Settings -> startActivity(ActivityAccountSettings.getStartIntent(context))
            AccountType.NotificationSettings -> startActivity(
                ActivityNotifications.getStartIntent(context, NotificationsArgs(RefererTrackerLinks.MY_ACCOUNT.value))
            )
            // Started for a result so the saved name can come back through onActivityResult
            // without a reload.
            AccountType.EditAccount -> startActivityForResult(ActivityAccountEdit.getStartIntent(context), EDIT_ACCOUNT_REQUEST)
            AccountType.DarkMode -> FragmentDarkThemeSelection().show(childFragmentManager, FragmentDarkThemeSelection.TAG)
            // The path is appended to getGeneralUrl() as it stands, with no separator added
            // between them.
            AccountType.InfoEmag -> startWebViewScreen(NetworkInjectionHelper.getGeneralUrl() + INFO_PATH)
            AccountType.Marketplace -> startWebViewScreen(NetworkInjectionHelper.getGeneralUrl() + MARKETPLACE_PATH)
            AccountType.DebugSettings -> ActivityMockConfig.launch(context)
            AccountType.CookiesConsent -> startActivity(CookiesConsentActivity.getStartIntent(context))
            AccountType.UpdateApp -> InAppUpdates.getInstance(context)
                .requestUpdate(requireActivity(), AppUpdateType.FLEXIBLE, screenName = ScreenName.Account)
            else -> Unit
        }
    }

    /** The profile editor answers EDIT_ACCOUNT_RESULT with the saved name, which the header shows. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EDIT_ACCOUNT_REQUEST && resultCode == EDIT_ACCOUNT_RESULT) {
            // A reply without the extra leaves the shown name as it was.
            data?.getStringExtra(EDIT_ACCOUNT_DATA_KEY)?.let { binding.tvAccountUserName.text = it }
        }
    }

    override fun startChatSession(user: User) {
        LiveChat.startSession(user, requireActivity())
    }

    override fun showLoading(isLoading: Boolean) {
        binding.loadingView.root.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun showShimmerLoading(isLoading: Boolean) {
        // The shimmer and the list are toggled together, so exactly one of them is visible at a
        // time.
        binding.loadingLayout.root.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.rvAccount.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * The referer falls back from overrideReferer to overrideRef to the account link: with both
     * null, MY_ACCOUNT.value is sent. The adapter callbacks pass only the url and so take the
     * declared defaults.
     */
    override fun startWebViewScreen(url: String, overrideRef: String?, overrideReferer: String?) {
        startActivity(
            WebViewActivity.getStartIntent(
                requireContext(), url, false,
                overrideReferer ?: overrideRef ?: RefererTrackerLinks.MY_ACCOUNT.value
            )
        )
    }

    override fun startPaymentCardsScreen(shouldShowAddCardButton: Boolean) {
        startActivity(ActivityUserCardsListing.getStartIntent(requireContext()))
    }

    override fun onSuccessLogout() {
        // Tracking user properties are cleared first, the header switches to its logged-out form,
        // then restart lets the presenter reload for a guest.
        clearUserDetailsTrackingProperties(requireContext())
        showNotLoggedInData()
        presenter.restart()
    }

    override fun updateAvatar(bitmap: Bitmap) {
        binding.ivUserAvatar.setImageBitmap(bitmap)
    }

    override fun showNotLoggedInData() {
        binding.cvLogin.visibility = View.VISIBLE
        binding.tvAccountUserName.visibility = View.GONE
        binding.tvAccountClientDateInfo.visibility = View.GONE
        binding.ivAccountEdit.visibility = View.GONE
        // Resets the avatar so no previous user's image stays in the header.
        binding.ivUserAvatar.setImageResource(R.drawable.ic_account_avatar_placeholder)
    }

    override fun handleUserUiActionData(user: User?, userUiActionType: UserUiActionType) {
        val context = requireContext()
        when (userUiActionType) {
            // Only the name and the edit icon come back; the avatar and the date line are left as
            // other calls set them. A null user shows an empty name.
            UserUiActionType.UpdateUI -> {
                binding.cvLogin.visibility = View.GONE
                binding.tvAccountUserName.visibility = View.VISIBLE
                binding.tvAccountUserName.text = user?.name
                binding.ivAccountEdit.visibility = View.VISIBLE
            }
            // The user, possibly null, is handed to the reviews screen as is.
            UserUiActionType.ReviewUI -> startActivity(ActivityUserReviews.getStartIntent(context, user))
            UserUiActionType.FeedbackUI -> startActivity(ActivityFeedback.getStartIntent(context))
        }
    }

    override fun startCustomerInboxScreen(userId: String, isUserLoggedIn: Boolean, unreadStatus: Boolean) {
        // A guest is sent to login and nothing is tracked; a logged-in user is tracked with the
        // unread state, then switched to the inbox tab with the user id in its arguments.
        if (isUserLoggedIn) {
            TrackingManager.trackCustomerInboxOpen(
                xReferrer = RefererTrackerLinks.MY_ACCOUNT,
                unreadStatus = unreadStatus
            )
            findBottomNavigator().navigateUsing(
                ctx = requireContext(),
                destination = BottomDestination.CustomerInbox,
                args = FragmentCustomerInbox.Args(userId = userId).toBundle()
            )
        } else {
            startActivity(Intent(requireContext(), LoginActivity::class.java))
        }
    }

    override fun showInboxNotificationBubble(show: Boolean, unreadCount: Int) {
        binding.viewNotificationBell.showInboxNotificationBubble(show, unreadCount)
    }

    override fun showCustomerInboxTutorial() {
        // The test is true both when no overlay exists and when the last one has closed, so only a
        // visible overlay blocks a new one.
        if (tutorialOverlay?.isShowing != true) {
            tutorialOverlay = TutorialOverlay.Builder(requireContext(), binding.viewNotificationBell)
                .setTitle(R.string.customer_inbox_title)
                .setDescription(R.string.customer_inbox_tutorial_description)
                .setDismissListener {
                    // Tells the presenter once the user closes the overlay.
                    presenter.onCustomerInboxTutorialShown()
                }
                .setInfoAreaMarginTopDp(100)
                .buildAndShow()
        }
    }

    override fun updateAdapterData(items: List<DisplayableAccountItem>) {
        // Both setters rebuild the whole list as buttons then account items, so updating one part
        // keeps the other: two buttons and five items give seven rows, buttons first.
        accountItems = items
        adapterAccount.updateData(buttonItems + accountItems)
    }

    override fun showToast(messageResId: Int?, message: String?) {
        // A resource id wins when both are given; with both null nothing is shown.
        when {
            messageResId != null -> toast(messageResId)
            message != null -> toast(message)
        }
    }

    override fun updateButtons(items: List<DisplayableAccountItem>) {
        buttonItems = items
        adapterAccount.updateData(buttonItems + accountItems)
    }

    override fun removeItemOfType(type: Class<*>) {
        // Only account items are filtered and buttons stay; isInstance also matches subclasses of
        // type.
        updateAdapterData(accountItems.filterNot { type.isInstance(it) })
    }

    /**
     * True only while attached and the view's binding exists, between onCreateView and
     * onDestroyView.
     */
    override fun isActive(): Boolean = isAdded && _binding != null

    override fun setPresenter(presenter: ContractAccount.Presenter) {
        this.presenter = presenter
    }

    override fun onDestroyView() {
        // The overlay reference is dropped together with the view it was anchored to.
        tutorialOverlay = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Guarded because setPresenter may never have run if the fragment is destroyed before its
        // view is created.
        if (::presenter.isInitialized) {
            presenter.onDestroy()
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Checked in onActivityResult together with EDIT_ACCOUNT_RESULT; only a reply with that
         * result code and the name under EDIT_ACCOUNT_DATA_KEY updates the header.
         */
        private const val EDIT_ACCOUNT_REQUEST = 320
        internal const val EDIT_ACCOUNT_RESULT = 321
        internal const val EDIT_ACCOUNT_DATA_KEY = "editAccountDataKey"
        private const val INFO_PATH = "help"
        private const val MARKETPLACE_PATH = "marketplace"
    }
}
