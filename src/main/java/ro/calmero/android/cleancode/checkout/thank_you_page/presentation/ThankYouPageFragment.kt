/*
 * Shows the screen that follows checkout. It binds the order-status and create-account cards from
 * the fragment arguments, then reacts to view-model events by rebinding the payment result, the
 * title, the animation and the loading state. When the view model posts a list of card keys, it
 * builds the optional cards in that order inside one container. The card views are kept in
 * nullable fields so that later events and click lambdas can rebind or remove them. A payment
 * retry leaves through a WebView activity and returns through onActivityResult. Errors reported
 * back through the lazily built error handler go either to the create-account card or to an alert
 * dialog.
 */
package ro.calmero.android.cleancode.checkout.thank_you_page.presentation

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.error.DefaultErrorHandler
import ro.calmero.android.cleancode._common.error.dialog.showAlertDialog
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.DarkThemeUtil
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode._common.vm.EventObserver
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.RemoteConfigBannerData
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.SaveCardInfo
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.ThankYouPageBannerWidget
import ro.calmero.android.cleancode.checkout.thank_you_page.domain.model.ThankYouPageWalletWidget
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageBannerWidget
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageCreateAccountCard
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageFeedbackCard
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageOrderStatusCard
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageSaveCard
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageVerifyPhoneNumberCard
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.ViewThankYouPageWalletWidget
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell.ViewThankYouPageGeniusSubscription
import ro.calmero.android.cleancode.checkout.thank_you_page.presentation.view.upsell.ViewThankYouPageGeniusUpsell
import ro.calmero.android.cleancode.checkout.thank_you_page.utils.isUpsellFreeTrialType
import ro.calmero.android.cleancode.edgetoedge.applySystemBarTopInsetsPadding
import ro.calmero.android.cleancode.login.domain.model.LoginType
import ro.calmero.android.cleancode.login.domain.model.MFAFlow
import ro.calmero.android.cleancode.login.presentation.view.mfa.ActivityMFA
import ro.calmero.android.cleancode.notificationsettings.presentation.ActivityNotifications
import ro.calmero.android.cleancode.notificationsettings.presentation.NotificationsArgs
import ro.calmero.android.cleancode.notificationsettings.presentation.view.PushNotificationStatusView
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationData
import ro.calmero.android.cleancode.ui.info_notification.InfoNotificationView
import ro.calmero.android.cleancode.ui.info_notification.NotificationScreenName
import ro.calmero.android.databinding.FragmentThankYouScreenBinding
import ro.calmero.android.deeplinks.DeepLinkHandler
import ro.calmero.android.holders.Notifications
import ro.calmero.android.holders.User
import ro.calmero.android.responses.BaseResponseEmag
import ro.calmero.android.responses.CartProcessResponse
import ro.calmero.android.utils.AccountUtils
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.setUserLoggedInProperties
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageEvent
import ro.calmero.android.utils.objects.tracking.interfaces.ThankYouPageTrackingEvent
import ro.calmero.android.utils.objects.tracking.trackingData.RefererArea
import ro.calmero.android.utils.objects.tracking.trackingData.RefererProd

/**
 * Implements both card listener interfaces, so the create-account card and the order-details card
 * call straight back into this fragment. Hilt injects notificationManagerCompat, while Koin
 * supplies the view model.
 */
@AndroidEntryPoint
class ThankYouPageFragment :
    Hilt_ThankYouPageFragment(),
    ViewThankYouPageCreateAccountCard.CreateAccountThankYouPageCardListener,
    ViewThankYouPageOrderStatusCard.CreateAccountThankYouPageCardListener {

    override var shouldHandleDefaultInsets = true

    /**
     * Read once, on first access, from the bundle that newInstance fills through
     * ThankYouPageArgs.toBundle.
     */
    private val args by lazy { ThankYouPageArgs.fromBundle(arguments) }

    /**
     * Koin builds the view model with args and errorHandler as its parameters, in that order.
     * Reading errorHandler here is what creates it.
     */
    private val model: ThankYouPageVM by viewModel { parametersOf(args, errorHandler) }

    /**
     * Set in onCreateView. The binding getter unwraps it with !!, so any use before inflation
     * throws.
     */
    private var _binding: FragmentThankYouScreenBinding? = null

    /**
     * Resolves the string resource id that the view model chooses for the toolbar.
     */
    override fun toolbarTitle(): String {
        return getString(model.getToolbarTitle())
    }

    override fun hasNavigation() = true
    private val binding get() = _binding!!

    @Inject
    lateinit var notificationManagerCompat: NotificationManagerCompat

    /**
     * Set only when notifications are disabled at card creation time. The scroll listener and the
     * dismiss and change lambdas all read it.
     */
    private var viewChangePushNotification: PushNotificationStatusView? = null
    private var viewCreateFeedbackCard: ViewThankYouPageFeedbackCard? = null
    /**
     * Rebound or removed when the card-save result arrives; it stays null when the save-card
     * widget was not allowed.
     */
    private var viewSaveCard: ViewThankYouPageSaveCard? = null
    /**
     * Stored whenever upsell info exists, even if the view was never added to the container, so
     * rebindGenius can still bind it.
     */
    private var viewGeniusUpsell: ViewThankYouPageGeniusUpsell? = null
    /**
     * Shared by the services card and the Genius discount card; whichever was created last is
     * kept.
     */
    private var viewNotificationCard: InfoNotificationView? = null
    private var viewGeniusSubscription: ViewThankYouPageGeniusSubscription? = null
    /**
     * Makes the scroll listener report the push card impression at most once for each fragment
     * instance.
     */
    private var hasTrackedImpressionPush: Boolean = false
    /**
     * Source of the banner JSON read by createBannerWidgetCard.
     */
    private val remoteConfigAdapter = Injection.provideRemoteConfigAdapter()

    /**
     * Adds the push status card only when the app's notifications are disabled. Otherwise it
     * clears the field, so the scroll listener and the callbacks see no card.
     */
    private fun createNotificationStatusCard() {
        if (!notificationManagerCompat.areNotificationsEnabled()) {
            viewChangePushNotification = PushNotificationStatusView(requireContext()).apply {
                // These lambdas are properties declared further down. They are initialised during
                // construction, so they are already set when this runs.
                onDismissNotificationInfoClickInnerFn = onDismissNotificationInfoClick
                onNotStatusUpdateInnerFn = onPushNotificationStatusUpdateFn
                binding.llCardsContainer.addView(this)
                // for impression tracking
            }
        } else {
            viewChangePushNotification = null
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflated without attaching to the container. The binding is then handed to the base
        // class's onCreateView, and its result becomes the fragment's view.
        _binding = FragmentThankYouScreenBinding.inflate(inflater, container, false)
        return super.onCreateView(binding)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewCreateAccount.apply {
            listener = this@ThankYouPageFragment
            // A null guestEmail is bound as an empty string.
            bind(args.guestEmail ?: "")
        }
        // Runs on every scroll change. Once the push card shows on screen, one impression event is
        // sent and the flag stops any repeats.
        binding.nestedScrollView.setOnScrollChangeListener { _, _, _, _, _ ->
            val hitRect = Rect()
            binding.nestedScrollView.getHitRect(hitRect)
            // getLocalVisibleRect overwrites the rect it is given and returns true when any part
            // of the card is visible. A null card gives null here, which is not true, so nothing
            // is tracked.
            if (viewChangePushNotification?.getLocalVisibleRect(hitRect) == true && !hasTrackedImpressionPush) {
                hasTrackedImpressionPush = true
                TrackingManager.trackTYPageEvent(ThankYouPageEvent.ActivatePushNotificationsImpression)
            }
        }

        binding.toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }

        binding.appBarLayout.applySystemBarTopInsetsPadding()

        // The visibility of the create-account card follows each value that the view model posts.
        model.showCreateAccountAction.observe(viewLifecycleOwner, EventObserver { shouldShow ->
            binding.viewCreateAccount.isVisible = shouldShow
        })

        binding.viewOrderDetails.apply {
            listener = this@ThankYouPageFragment
            // The first bind uses the payment result from args. paymentSuccessStatusEvent later
            // rebinds it with the view model's value.
            bind(args.cartProcessData, args.isPaymentSuccessful, args.paymentMethod, args.showroomDeliveryInfo)
        }

        // The !! requires the view model never to post null validation data.
        model.validationPasswordData.observe(viewLifecycleOwner) { validationPasswordData ->
            binding.viewCreateAccount.setPasswordValidationTooltipData(validationPasswordData!!)
        }

        // For a showroom reservation, the title becomes the reserved-product message with the
        // user's name, or an empty name if the user is null.
        model.userData.observe(viewLifecycleOwner) { user ->
            args.showroomDeliveryInfo?.let {
                binding.tvTitle.text = String.format(getString(R.string.label_product_has_been_reserved), user?.name.orEmpty())
            }
            // Logged-in tracking properties are set only when normalize yields true for the
            // non-empty check on guestEmail.
            args.guestEmail?.isNotEmpty().normalize().let { loggedIn ->
                if (loggedIn) {
                    setUserLoggedInProperties(requireContext(), user)
                }
            }
        }

        // Each posted list rebuilds the whole card container, because createCards clears it first.
        model.showRemoteConfigWidgetsEvent.observe(viewLifecycleOwner, EventObserver { cardsOrder ->
            createCards(cardsOrder)
        })

        // The order details, the title and the animation are rebound together so that they all
        // show the same payment outcome.
        model.paymentSuccessStatusEvent.observe(viewLifecycleOwner, EventObserver { isPaymentSuccess ->
            binding.viewOrderDetails.bind(args.cartProcessData, isPaymentSuccess, args.paymentMethod, args.showroomDeliveryInfo)
            bindTitle(args.cartProcessData, isPaymentSuccess)
            bindAnimation(isPaymentSuccess)
        })

        // For upsell free-trial orders, a saved card may replace the save card with a Genius card.
        // For other orders, only the save card shows the result.
        model.successCardSaveEvent.observe(viewLifecycleOwner, EventObserver { saveCardInfo ->
            if (args.isUpsellFreeTrialType()) {
                rebindGenius(saveCardInfo, model.shouldDisplayTransitionPrice())
            } else {
                viewSaveCard?.bind(saveCardInfo.cardSuccessfullySaved)
            }
        })

        model.loadingEvent.observe(viewLifecycleOwner, EventObserver { isLoading ->
            binding.loadingLayout.loading.isVisible = isLoading
        })

        model.showFeedbackEvent.observe(viewLifecycleOwner, EventObserver { user ->
            showFeedbackActivity(user)
        })

        // Binds only non-null data, and does nothing if the subscription view was never created.
        model.geniusSubscriptionEvent.observe(viewLifecycleOwner, EventObserver { response ->
            response.data?.let { viewGeniusSubscription?.bind(it) }
        })
    }

    /**
     * A null cart leaves the title as it is. A missing message or title sets null text, which
     * shows as empty.
     */
    private fun bindTitle(cartProcessData: CartProcessResponse.CartProcessData?, isPaymentSuccess: Boolean) {
        cartProcessData?.let {
            binding.tvTitle.text = if (isPaymentSuccess) {
                it.message?.success?.realTitle
            } else {
                it.message?.cancel?.realTitle
            }
        }
    }

    /**
     * Example: a successful payment in dark mode gives SUCCESS_DARK, and a failed payment gives
     * FAIL whatever the theme. The first three branches already cover every combination.
     */
    private fun bindAnimation(isPaymentSuccess: Boolean) {
        val darkThemeModeEnabled = DarkThemeUtil.darkThemeModeEnabled
        val animationPath = when {
            isPaymentSuccess && !darkThemeModeEnabled -> ThankYouPageVM.AnimationPath.SUCCESS
            isPaymentSuccess && darkThemeModeEnabled -> ThankYouPageVM.AnimationPath.SUCCESS_DARK
            !isPaymentSuccess -> ThankYouPageVM.AnimationPath.FAIL
            else -> ThankYouPageVM.AnimationPath.SUCCESS
        }
        binding.lottieAnimationView.setAnimation(animationPath.animationPath)
    }

    private fun showRetryPayment(cartProcessData: CartProcessResponse.CartProcessData) {
        val intent = Intent(requireContext(), WebViewActivity::class.java).apply {
            putExtra("online_payment_details", cartProcessData)
            putExtra("finish_if_shopping_retry", true)
        }
        // Request code 126 is matched again in onActivityResult, where the retry outcome is handed
        // to the view model.
        startActivityForResult(intent, 126)
    }

    /**
     * The mail intent is started only when some app resolves it, so a device without a handler
     * does nothing instead of throwing.
     */
    private fun showFeedbackActivity(user: User?) {
        runWithActivity {
            AccountUtils.getFeedbackMailIntent(it, user, getString(R.string.message_ty_feedback_mail)).also { intent ->
                if (intent.resolveActivity(it.packageManager) != null) {
                    startActivity(intent)
                }
            }
        }
    }

    private fun openOrderDetails() {
        // Uses the cart's order_detail when it is present, or falls back to the user's order list.
        // When both are null, the extra is null.
        val next = args.cartProcessData?.order_detail
            ?: model.userData.value?.order_history?.orders_list
        val intent = Intent(requireContext(), WebViewActivity::class.java).putExtra(
            "next",
            next,
        )
        startActivity(intent)
    }

    /**
     * Opens this package's page through the market scheme. The catch means the click simply does
     * nothing when no app handles that URI.
     */
    private fun openPlayStoreApp(packageName: String) {
        val uri = Uri.parse("market://details?id=$packageName")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // Ignore exception intentionally
        }
    }

    /**
     * Example: ["banner", "feedback"] adds the banner and then the feedback card. Keys are matched
     * exactly, and unknown keys are skipped. A repeated key adds its card again, and the field
     * keeps the newest view.
     */
    private fun createCards(cardsOrder: List<String>) {
        binding.llCardsContainer.removeAllViews()
        cardsOrder.forEach { card ->
            when (card) {
                "feedback" -> createFeedbackCard()
                "upsell_genius" -> createGeniusUpsell()
                "save_card" -> createSaveCard()
                "verified_phone" -> createVerifyPhoneNumberCard()
                "wallet_banner" -> createWalletWidgetCard()
                "banner" -> createBannerWidgetCard()
                "notifications" -> createNotificationStatusCard()
                "sameday" -> createNotificationCard()
                "genius_discount" -> createGeniusDiscountNotificationCard()
            }
        }
    }

    /**
     * A null result from create, such as for a missing walletThankYou, adds no view.
     */
    private fun createWalletWidgetCard() {
        ThankYouPageWalletWidget.create(args.cartProcessData?.walletThankYou)?.let { wallet ->
            ViewThankYouPageWalletWidget(requireContext()).apply {
                bindData(wallet)
                binding.llCardsContainer.addView(this)
            }
        }
    }

    private fun createBannerWidgetCard() {
        // Any parse or read failure is printed and turned into null, so a malformed remote value
        // reaches create as null instead of crashing the screen.
        val remoteContent = try {
            val type = object : TypeToken<RemoteConfigBannerData>() {}.type

            val bannerData = remoteConfigAdapter.getString("thank_you_page_banner_content")

            Gson().fromJson<RemoteConfigBannerData>(bannerData, type)
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            null
        }

        // No view is added when create returns null.
        ThankYouPageBannerWidget.create(remoteContent)?.let { banner ->
            ViewThankYouPageBannerWidget(requireContext()).apply {
                bindData(banner)
                binding.llCardsContainer.addView(this)
            }
        }
    }

    /**
     * The view model decides visibility. The click lambda is attached before the card is added.
     */
    private fun createFeedbackCard() {
        if (model.shouldShowFeedBackWidget()) {
            viewCreateFeedbackCard = ViewThankYouPageFeedbackCard(requireContext()).apply {
                onClickFeedbackFn = this@ThankYouPageFragment.onClickFeedbackFn
                binding.llCardsContainer.addView(this)
            }
        }
    }

    /**
     * Shown only when the view model allows it. The save click goes to model.saveUserCard.
     */
    private fun createSaveCard() {
        if (model.shouldShowAddCardWidget()) {
            viewSaveCard = ViewThankYouPageSaveCard(requireContext()).apply {
                onClickSaveCardFn = this@ThankYouPageFragment.onClickSaveCardFn
                binding.llCardsContainer.addView(this)
            }
        }
    }

    /**
     * Both Genius views are built from the same upsell info. Each is bound and added only when its
     * own flag allows, and the transition-price flag is read from the view model for each view
     * separately.
     */
    private fun createGeniusUpsell() {
        createGeniusUpsellView(
            shouldBind = model.shouldShowGeniusUppsell(),
            shouldDisplayTransitionPrice = model.shouldDisplayTransitionPrice(),
        )
        createGeniusSubscriptionView(
            shouldBind = model.shouldShowGeniusSubscription(),
            shouldDisplayTransitionPrice = model.shouldDisplayTransitionPrice(),
        )
    }

    private fun createGeniusUpsellView(
        shouldBind: Boolean = true,
        shouldDisplayTransitionPrice: Boolean = false,
    ) {
        // Nothing is created when the cart has no geniusThankYouUpsell.
        args.cartProcessData?.geniusThankYouUpsell?.let { upsellInfo ->
            viewGeniusUpsell = ViewThankYouPageGeniusUpsell(requireContext()).apply {
                onClickGeniusBtnFn = onClickGeniusUpsellFn
                onGeniusImpression = onGeniusUpsellImpression
                if (shouldBind) {
                    bind(upsellInfo, shouldDisplayTransitionPrice = shouldDisplayTransitionPrice)
                    binding.llCardsContainer.addView(this)
                }
            }
        }
    }

    /**
     * Unlike the upsell view, this one is added only while the save-card widget is not shown.
     */
    private fun createGeniusSubscriptionView(
        shouldBind: Boolean = true,
        shouldDisplayTransitionPrice: Boolean = false,
    ) {
        args.cartProcessData?.geniusThankYouUpsell?.let { upsellInfo ->
            runWithContext { ctx ->
                viewGeniusSubscription = ViewThankYouPageGeniusSubscription(ctx).apply {
                    onClickGeniusBtnFn = onClickGeniusUpsellFn
                    onGeniusImpression = onGeniusUpsellImpression
                    if (!model.shouldShowAddCardWidget() && shouldBind) {
                        bind(upsellInfo, shouldDisplayTransitionPrice = shouldDisplayTransitionPrice)
                        binding.llCardsContainer.addView(this)
                    }
                }
            }
        }
    }

    /**
     * Gated by model.showVerifyPhone. The card is added even when the cart has no verifiedPhone
     * data, in which case bindData is skipped.
     */
    private fun createVerifyPhoneNumberCard() {
        if (model.showVerifyPhone()) {
            runWithContext { ctx ->
                ViewThankYouPageVerifyPhoneNumberCard(ctx).apply {
                    onClickVerifyPhoneNumber = {
                        ActivityMFA.getStartIntent(
                            requireContext(),
                            ActivityMFA.Args(
                                MFAFlow.PhoneValidation,
                                LoginType.PhoneValidation,
                                null,
                                "ty_page",
                            ),
                        ).run {
                            // The intent is built first, then back is pressed, and then the MFA
                            // phone-validation activity is started.
                            requireActivity().onBackPressed()
                            startActivity(this)
                        }
                    }
                    args.cartProcessData?.let { cartProcessData ->
                        cartProcessData.verifiedPhone?.run {
                            bindData(this)
                        }
                    }
                    binding.llCardsContainer.addView(this)
                }
            }
        }
    }

    private fun createNotificationCard() {
        // Reads the user data present when createCards runs, not later updates. If there is no
        // user yet, or no notification is allowed on order pages, nothing is added.
        val servicesNotifications = model.userData.value?.servicesWidgetNotifications
        servicesNotifications?.firstOrNull { it.isAllowedOnOrderPages }
            ?.run {
                InfoNotificationData.createUserNotification(this, NotificationScreenName.ThankYouScreen)
            }
            ?.let { notification ->
                viewNotificationCard = InfoNotificationView(requireContext()).also {
                    // The view is added before bind, and clicks open the notification's URL
                    // through onUserNotificationClick.
                    binding.llCardsContainer.addView(it)
                    it.bind(notification, onUserNotificationClick)
                }
            }
    }

    private fun createGeniusDiscountNotificationCard() {
        // Nothing is added when there is no discount info or no notification is built from it.
        // Otherwise, each creation sends one impression event.
        args.cartProcessData?.geniusDiscountThankYou?.let { discountInfo ->
            InfoNotificationData.createGeniusDiscountNotification(discountInfo, NotificationScreenName.ThankYouScreen)?.let { notification ->
                viewNotificationCard = InfoNotificationView(requireContext()).also {
                    binding.llCardsContainer.addView(it)
                    it.bind(notification, onUserNotificationClick)
                    TrackingManager.trackLoggerEvent(ThankYouPageTrackingEvent.GeniusDiscountImpression)
                }
            }
        }
    }

    override fun onCreateAccountClicked(password: String, passwordConfirmation: String) {
        // Both fields go to the view model. Validation errors come back through errorHandler's
        // password filter.
        model.setGuestPassword(password, passwordConfirmation)
    }

    override fun passwordOnTextChanged(password: String?) {
        // Each text change is validated by the view model, which answers through
        // validationPasswordData.
        model.validatePassword(password)
    }

    override fun onRetryPaymentClicked() {
        // Ignored when there is no cart data to retry with.
        args.cartProcessData?.let {
            showRetryPayment(it)
        }
    }

    override fun onViewOrderClick() {
        openOrderDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the retry-payment request is handled. RESULT_OK becomes true, and any other result
        // code becomes false.
        if (requestCode == 126) {
            model.processActivityResult(resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * Null-safe. Removing a view that is not in the container changes nothing.
     */
    private fun <T : View> remove(view: T?) {
        view?.let {
            binding.llCardsContainer.removeView(it)
        }
    }

    /**
     * When there is an upsell and the card was saved, the save card is removed and a Genius view
     * is rebound with true as the second argument: the subscription view if the user is
     * trial-eligible, otherwise the upsell view. If the cart has no upsell info, nothing changes
     * at all, not even the save card.
     */
    private fun rebindGenius(saveCardInfo: SaveCardInfo, shouldDisplayTransitionPrice: Boolean) {
        if (saveCardInfo.hasUpsell && saveCardInfo.cardSuccessfullySaved) {
            args.cartProcessData?.geniusThankYouUpsell?.also { upsellInfo ->
                remove(viewSaveCard)
                if (saveCardInfo.isEligibleForTrial) {
                    viewGeniusSubscription?.bind(upsellInfo, true, shouldDisplayTransitionPrice)
                } else {
                    viewGeniusUpsell?.bind(upsellInfo, true, shouldDisplayTransitionPrice)
                }
            }
        } else {
            viewSaveCard?.bind(saveCardInfo.cardSuccessfullySaved)
        }
    }

    /**
     * Removes the card from the container, but the field keeps its reference.
     */
    private val onDismissNotificationInfoClick: () -> Unit = {
        TrackingManager.trackTYPageEvent(ThankYouPageEvent.DismissPushNotifications)
        remove(viewChangePushNotification)
    }

    /**
     * Tracks the change, removes the card, and opens notification settings with the HOME referer
     * value.
     */
    private val onPushNotificationStatusUpdateFn: () -> Unit = {
        TrackingManager.trackTYPageEvent(ThankYouPageEvent.ChangePushNotifications)
        remove(viewChangePushNotification)
        runWithContext {
            startActivity(
                ActivityNotifications.getStartIntent(
                    it,
                    NotificationsArgs(RefererTrackerLinks.HOME.value),
                ),
            )
        }
    }

    /**
     * CONTACT_US goes to the view model. Every other option opens this app's own store page.
     */
    private var onClickFeedbackFn: (ViewThankYouPageFeedbackCard.FeedbackOption) -> Unit = {
        when (it) {
            ViewThankYouPageFeedbackCard.FeedbackOption.CONTACT_US -> {
                model.sendFeedBack()
            }

            else -> {
                requireContext().packageName.run {
                    openPlayStoreApp(this)
                }
            }
        }
    }

    /**
     * Assigned to the save card in createSaveCard. Each click asks the view model to save the
     * card.
     */
    var onClickSaveCardFn: () -> Unit = {
        model.saveUserCard()
    }

    /**
     * Opens the given URL in the WebView with the Genius thank-you referer values.
     */
    private val onClickGeniusUpsellFn: (String) -> Unit = { url ->
        WebViewActivity.launch(context, url, RefererProd.Ref.geniusTyPage.value, RefererArea.ThankYouPage.plainWithPrefix)
    }

    /**
     * Forwards whichever impression event the Genius view reports.
     */
    private val onGeniusUpsellImpression: (ThankYouPageEvent) -> Unit = {
        TrackingManager.trackTYPageEvent(it)
    }

    /**
     * Built on first use by the view model, once the fragment is attached, so `activity` gives the
     * network callback when the host implements it.
     */
    private val errorHandler by lazy(LazyThreadSafetyMode.NONE) { DefaultErrorHandler(object : CheckNotificationsCallback {
            override fun checkForNotifications(notifications: Notifications) {
                notifications.error?.run {
                    // Example: errors [{contextual, password}, {generic}] put the first on the
                    // create-account card and show the second in a dialog.
                    val passwordErrors = filter { messages ->
                        messages.type == "contextual" && (messages.key == "password" || messages.key == "password_confirmation")
                    }
                    if (passwordErrors.isNotEmpty()) {
                        binding.viewCreateAccount.setErrors(passwordErrors)
                    }

                    // Only the first generic error is shown.
                    find { it.type == "generic" }?.let { this@ThankYouPageFragment.showAlertDialog(it.message) }
                }
            }

            // Handed to the host activity, and skipped when no activity is available.
            override fun checkForCriticalNotifications(response: BaseResponseEmag) {
                runWithActivity {
                    it.checkForCriticalNotifications(response)
                }
            }
        }, activity as? NetworkErrorsCallback) }

    /**
     * Opens the notification's URL with its ref through the deep-link handler. A null URL is
     * passed as an empty string.
     */
    private val onUserNotificationClick: (InfoNotificationData) -> Unit = {
        runWithContext { context ->
            DeepLinkHandler.open(context, it.getUrlIncludingRef().orEmpty())
        }
    }

    companion object {
        private const val notoficationCardOrder = "notifications"
        /**
         * The args are written to the bundle here and read back lazily by the args property.
         */
        fun newInstance(args: ThankYouPageArgs) =
            ThankYouPageFragment().apply { arguments = args.toBundle() }
    }
}
