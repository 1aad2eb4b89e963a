/*
 * Hosts a bottom navigation bar with five tabs, each backed by its own navigation graph, and
 * routes destination extras into whichever graph can show them. setupBottomNav wires the bar
 * through setupWithNavController. It keeps the active tab's NavController in currentNavController
 * and a most-recent-first history of tab graph ids in lastSelectedTabs, and back handling and
 * saved state both rely on these. getStartIntent builds extras holding a destination id and a
 * single-top flag, and navigateToDeeplinkDestination resolves them on first create, on new intents
 * and from bottomNavigator. The activity also turns InAppUpdates states into update screens and
 * badges, and checks the current destination against remote-config area sets to decide whether
 * live-feed views and Genius web pages apply. It shows the coin voucher popup and pill as well.
 */
package ro.calmero.android.cleancode.navigation.bottom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.google.android.play.core.install.model.AppUpdateType
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ro.calmero.android.R
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.RemoteConfigInjection
import ro.calmero.android.cleancode._common._base.BadgesEmagActivity
import ro.calmero.android.cleancode._common._base.listener.OnErrorFragmentAddedListener
import ro.calmero.android.cleancode._common.di.geniusExpiresSoonCacheValidator
import ro.calmero.android.cleancode._common.di.geniusSaveCardsCacheValidator
import ro.calmero.android.cleancode._common.extensions.isAlive
import ro.calmero.android.cleancode._common.extensions.removeAtOrNull
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.extensions.replaceFragment
import ro.calmero.android.cleancode._common.extensions.setOnClickListenerWithThrottle
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.AppLogoUtil
import ro.calmero.android.cleancode.edgetoedge.EdgeToEdge
import ro.calmero.android.cleancode.microsite._livefeed.MicrositeLiveFeedVM
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedFragment
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedStickyCampaignView
import ro.calmero.android.cleancode.microsite._livefeed.view.LiveFeedToastView
import ro.calmero.android.cleancode.microsite.data.model.MicrositeLiveFeedData
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.BottomNavigator
import ro.calmero.android.cleancode.navigation.util.MultiGraphBottomNavigationView
import ro.calmero.android.cleancode.navigation.util.NavUtil
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.update.AppUpdateState
import ro.calmero.android.cleancode.update.DialogUpdateApplication
import ro.calmero.android.cleancode.update.FragmentFullUpdateApplication
import ro.calmero.android.cleancode.update.InAppUpdates
import ro.calmero.android.cleancode.update.ViewAppUpdateSnack
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.vouchers.presentation.CoinVoucherPillView
import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherBottomSheet
import ro.calmero.android.cleancode.vouchers.presentation.dialog.VoucherPopupArgs
import ro.calmero.android.cleancode.vouchers.presentation.dialog.model.VoucherPopupModel
import ro.calmero.android.data_sdk.order.voucher.domain.Voucher
import ro.calmero.android.responses.UserDetailsResponse
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks
import ro.calmero.android.utils.objects.tracking.constants.ScreenName
import ro.calmero.android.utils.objects.tracking.interfaces.CoinsVoucherTrackingEvent
import ro.calmero.android.utils.objects.tracking.interfaces.VoucherPopupArea

@AndroidEntryPoint
class ActivityBottomNavigation : Hilt_ActivityBottomNavigation() {

    /**
     * Scoped to this activity; onResume asks it to check the shopping agent label, and a permanent
     * pill dismissal is reported to it.
     */
    internal val viewModel: BottomNavigationVM by viewModels()

    @Inject
    lateinit var bottomNavTabChangedFlow: BottomNavTabChangedFlow

    @Inject
    lateinit var navDestinationChangedFlow: NavDestinationChangedFlow

    /**
     * Assigned in initViews, so the badge delegate and every other user must run after that or the
     * lateinit access throws.
     */
    private lateinit var viewBottomNav: MultiGraphBottomNavigationView

    private lateinit var appUpdateSnack: ViewAppUpdateSnack

    /**
     * Graph ids of visited tabs, newest at index 0, without duplicates because the controller
     * observer removes an id before reinserting it; e.g. visiting home, cart, favorites gives
     * [favorites, cart, home].
     */
    private val lastSelectedTabs = mutableListOf<Int>()

    /**
     * -1 means nothing was restored; onCreate sets it from the saved bundle before setupBottomNav
     * reads it.
     */
    private var savedInstanceBottomNavSelection: Int = -1

    /**
     * Null until setupBottomNav assigns it, so every ?. chain through it yields null or false
     * before then.
     */
    internal var currentNavController: LiveData<NavController>? = null

    //region LIVE_FEED
    private val inAppUpdates by lazy { InAppUpdates.getInstance(this) }

    /**
     * Created on first access; the toast close listener dismisses items through it.
     */
    internal val liveFeedVM: MicrositeLiveFeedVM by viewModel()

    /**
     * Each validator gates how often its Genius page can open: a launch happens only when
     * isValid() is false, and refresh() is called just before launching.
     */
    private val durationValidation by lazy { geniusExpiresSoonCacheValidator() }
    private val geniusSaveCardDaysDurationValidation by lazy { geniusSaveCardsCacheValidator() }

    override var shouldTriggerScreenView = false

    /**
     * Read once when the activity is constructed and split into a set of area names;
     * isGeniusAreasEnabled compares destination areas against it, so later config changes are not
     * seen by this instance.
     */
    private val geniusExpiresSoonRemoteConfigAreas = (
        RemoteConfigInjection
            .provideRemoteConfigAdapter()
            .getString("genius_expires_soon_areas")
    ).mapToStringArray().toSet()

    private val geniusSaveCardsRemoteConfigAreas = (
        RemoteConfigInjection
            .provideRemoteConfigAdapter()
            .getString("genius_save_card_areas")
    ).mapToStringArray().toSet()

    /**
     * An empty set skips all live-feed wiring in onCreate; otherwise getLiveFeedEnabled matches
     * destination areas against it.
     */
    private val liveFeedAreas = (
        RemoteConfigInjection
            .provideRemoteConfigAdapter()
            .getString("live_feed_areas")
    ).mapToStringArray().toSet()

    /**
     * Set true by the error-fragment listener registered in onCreate; while true, taps on the
     * sticky live-feed view do not open LiveFeedFragment.
     */
    internal var errorFragmentDisplayed = false

    /**
     * Set true when the user closes the live-feed toast.
     */
    internal var hideCurrentDestinationLiveFeedToast = false

    internal var currentVisibleToastItem: MicrositeLiveFeedData.MicrositeFeedItem? = null

    /**
     * Assigned in initViews together with the toast view.
     */
    internal lateinit var liveFeedStickyView: LiveFeedStickyCampaignView

    internal lateinit var liveFeedToastView: LiveFeedToastView
    //endregion

    internal lateinit var agentUrlButton: ImageButton

    internal lateinit var agentButtonContainer: FrameLayout

    /**
     * Maps a badge type to its tab's graph id; unknown types map to -1, which is still passed to
     * getOrCreateBadge. A null count leaves the shown number unchanged and only toggles
     * visibility.
     */
    override fun getBadgeDelegate(): BadgesEmagActivity.BadgeDelegate =
        BadgesEmagActivity.BadgeDelegate { badgeCount, tabToDrawBadge, isVisible ->
            val tabId: Int = when (tabToDrawBadge) {
                BadgesEmagActivity.CART_TYPE -> R.id.nav_graph_main_cart
                BadgesEmagActivity.WISHLIST_TYPE -> R.id.nav_graph_main_favorites
                BadgesEmagActivity.MY_ACCOUNT_TYPE -> R.id.nav_graph_main_account
                else -> -1
            }

            viewBottomNav.getOrCreateBadge(tabId).apply {
                if (badgeCount != null) {
                    number = badgeCount
                }

                setVisible(isVisible)
            }
        }

    /**
     * Builds the same extras an external start intent would carry and feeds them straight to
     * navigateToDeeplinkDestination. The intent is never started, so in-app and launch navigation
     * share one resolver; nothing happens once the activity is no longer alive.
     */
    override val bottomNavigator: BottomNavigator = object : BottomNavigator {
            override fun navigateUsing(
                ctx: Context,
                destination: BottomDestination,
                args: Bundle,
                singleTop: Boolean
            ) {
                if (this@ActivityBottomNavigation.isAlive()) {
                    val intent =
                        getStartIntent(ctx, destination.id, args, singleTop)
                    navigateToDeeplinkDestination(intent.extras)
                }
            }
        }

    /**
     * Order matters: views are bound first, saved tab state is restored before setupBottomNav
     * applies it, and the back callback is registered before navigation starts.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState, R.layout.activity_bottom_navigation)

        initViews()

        // On recreation the selected tab and the tab history come back from the keys written in
        // onSaveInstanceState; a missing array yields an empty history.
        if (savedInstanceState != null) {
            savedInstanceBottomNavSelection = savedInstanceState.getInt(keySelectedItemId)

            lastSelectedTabs.clear()
            lastSelectedTabs.addAll(
                savedInstanceState.getIntArray(keyLastSelectedTabIds)?.toList() ?: emptyList()
            )
        }

        addBackPressDispatcherCallback()

        setupBottomNav()

        // Only on a fresh start, so the launch extras are not replayed when the activity is
        // recreated.
        if (savedInstanceState == null) {
            navigateToDeeplinkDestination(intent?.extras)
        }
        appUpdateSnack = findViewById(R.id.customUpdateSnack)

        // Install on the snack completes an update that InAppUpdates has already downloaded.
        appUpdateSnack.onInstallClickListener = View.OnClickListener { inAppUpdates.completeUpdate() }

        addOnErrorFragmentAddedListener(object : OnErrorFragmentAddedListener {
            override fun onErrorFragmentAdded() {
                errorFragmentDisplayed = true
            }
        })
        // Immediate updates get a full-screen fragment and flexible ones a dialog. Installed or
        // pending hides the update badges, deferred or failed shows them, and a
        // developer-triggered state starts the immediate flow directly.
        inAppUpdates.state.observe(this) { state ->
            when (state) {
                AppUpdateState.ImmediateUpdateAvailable -> handleImmediateUpdate()

                AppUpdateState.FlexibleUpdateAvailable -> handleFlexibleUpdate()

                AppUpdateState.UpdateInstalled, AppUpdateState.UpdatePending -> setInAppUpdateBadges(
                    false
                )

                AppUpdateState.FlexibleUpdateDeferred, AppUpdateState.UpdateFailed -> setInAppUpdateBadges(
                    true
                )

                AppUpdateState.UpdateStartedByDeveloper -> inAppUpdates.requestUpdate(
                    this,
                    AppUpdateType.IMMEDIATE,
                    screenName = ScreenName.Home
                )

                else -> Unit
            }
        }

        inAppUpdates.installState.observe(this) {
            appUpdateSnack.bind(it!!)
        }

        inAppUpdates.checkForUpdates()

        // region LIVE_FEED
        if (liveFeedAreas.isNotEmpty()) {
            // Throttled so repeated taps do not stack sheets; suppressed once an error fragment
            // has been added.
            liveFeedStickyView.setOnClickListenerWithThrottle {
                if (!errorFragmentDisplayed) {
                    LiveFeedFragment().show(supportFragmentManager, "LiveFeedFragment")
                }
            }

            liveFeedToastView.onCloseListener = { item ->
                liveFeedVM.dismissItem(item)
                hideCurrentDestinationLiveFeedToast = true
            }

            // repeatOnLifecycle cancels collection on stop and runs the block again on each start,
            // creating a fresh LiveFeedCollectors every time.
            lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    LiveFeedCollectors(this@ActivityBottomNavigation).collect(this)
                }
            }
        }
        // endregion

        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectBottomNavigationUi()
            }
        }
    }

    /**
     * Must run before setupBottomNav and any lateinit view access; the inset padding keeps the bar
     * above the system navigation bar when drawing edge to edge.
     */
    private fun initViews() {
        liveFeedStickyView = findViewById(R.id.liveFeedStickyView)
        liveFeedToastView = findViewById(R.id.liveFeedToastView)
        viewBottomNav = findViewById(R.id.viewBottomNav)
        agentUrlButton = findViewById(R.id.agentUrlButton)
        agentButtonContainer = findViewById(R.id.agentButtonContainer)

        EdgeToEdge.applySystemBarBottomInsetsPadding(viewBottomNav)
    }

    override fun onDestroy() {
        super.onDestroy()
        AppLogoUtil.changeIcon(this)
        inAppUpdates.destroy()
    }

    /**
     * Writes the selected tab and the tab history under the keys onCreate reads back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.clear()
        outState.putInt(keySelectedItemId, viewBottomNav.selectedItemId)
        outState.putIntArray(keyLastSelectedTabIds, lastSelectedTabs.toIntArray())
    }

    override fun onResume() {
        super.onResume()
        viewModel.checkShoppingAgentLabel()
    }

    /**
     * Intents delivered to the running instance are resolved the same way as the launch intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        navigateToDeeplinkDestination(intent.extras)
    }

    /**
     * Takes the active tab controller's current destination and checks its area against
     * live_feed_areas; the nullable result passes through normalize().
     */
    internal fun getLiveFeedCurrentlyEnabled() =
        currentNavController?.value?.currentDestination?.let {
            getLiveFeedEnabled(
                it.id
            )
        }.normalize()

    /**
     * Unmapped destinations become "INVALID", which matches only if the config lists that name.
     * E.g. destinationLabelCampaign maps to "microsite" and is enabled only when live_feed_areas
     * contains "microsite".
     */
    private fun getLiveFeedEnabled(destinationId: Int): Boolean {
        val areaToCheck: String = when (destinationId) {
            R.id.destinationHome -> "home"

            R.id.destinationFragmentProductListing -> "listing"

            R.id.destinationFragmentMicrositeSections,
            R.id.destinationFragmentMicrositeCategories,
            R.id.destinationLabelCampaign -> "microsite"

            else -> "INVALID"
        }

        return areaToCheck in liveFeedAreas
    }

    /**
     * The mapping differs from the live-feed one: microsite categories map to "microsite", while
     * microsite sections and label campaigns map to "label_campaign". A null destination falls to
     * "INVALID".
     */
    private fun isGeniusAreasEnabled(destination: Int?, geniusRemoteConfigKeys: Set<String>): Boolean {
        val areaToCheck: String = when (destination) {
            R.id.destinationFragmentAccount -> "account"
            R.id.destinationProductDetails -> "product_details"
            R.id.destinationFragmentProductListing -> "listing"
            R.id.destinationFragmentMicrositeCategories -> "microsite"
            R.id.destinationFragmentMicrositeSections,
            R.id.destinationLabelCampaign -> "label_campaign"

            else -> "INVALID"
        }

        return areaToCheck in geniusRemoteConfigKeys
    }

    private fun isGeniusExpiresSoonAreasEnabled() =
        isGeniusAreasEnabled(currentNavController?.value?.currentDestination?.id, geniusExpiresSoonRemoteConfigAreas)

    private fun isGeniusSaveCardAreasEnabled() =
        isGeniusAreasEnabled(currentNavController?.value?.currentDestination?.id, geniusSaveCardsRemoteConfigAreas)

    /**
     * Fetches user details only if the current destination is enabled for either Genius area. The
     * callback checks the areas again because the destination may change while the request runs.
     * At most one page opens, and the expires-soon branch wins when both apply.
     */
    internal fun checkGeniusExpireSoon() {
        if (isGeniusExpiresSoonAreasEnabled() || isGeniusSaveCardAreasEnabled()) {
            getUserTaskRX.execute(
                KtDisposableSingleObserver<UserDetailsResponse>({
                    when {
                        // Needs the expires-soon area, a true expiresSoon flag (null is
                        // normalized) and a lapsed validator.
                        isGeniusExpiresSoonAreasEnabled() &&
                                it.data?.genius?.expiresSoon.normalize() &&
                                !durationValidation.isValid() -> {
                            durationValidation.refresh()
                            WebViewActivity.launch(this, "https://shop.example/savings?savings=")
                        }

                        // Needs hasAssociatedCard to be explicitly false (null does not match) and
                        // a non-null card link, which is the page that is opened.
                        isGeniusSaveCardAreasEnabled() &&
                                !geniusSaveCardDaysDurationValidation.isValid() &&
                                it.data?.subscription?.info?.hasAssociatedCard == false &&
                                it.data?.subscription?.notification?.cardInfo?.link != null -> {
                            geniusSaveCardDaysDurationValidation.refresh()
                            WebViewActivity.launch(
                                this,
                                it.data?.subscription?.notification?.cardInfo?.link
                            )
                        }
                    }
                }),
                GetUserTaskRX.Params(false)
            )
        }
    }

    /**
     * A missing or -1 destination means there is nothing to do. If the active tab's graph finds
     * the node, navigation stays in that controller, and single-top first empties its stack.
     * Otherwise the id goes to the bar's navigateSafelyTo. The whole extras bundle is passed as
     * arguments, so the routing keys travel with them.
     */
    private fun navigateToDeeplinkDestination(extras: Bundle?) {
        extras?.let {
            val destinationId = it.getInt(keyDestination, -1)
            if (destinationId != -1) {
                val singleTop = it.getBoolean(keySingleTop, false)
                val destination = currentNavController?.value?.graph?.findNode(destinationId)

                if (destination != null) {
                    if (singleTop) {
                        currentNavController?.value?.let { controller -> NavUtil.emptyStack(controller) }
                    }

                    currentNavController?.value?.navigate(
                        destinationId,
                        it,
                        NavUtil.getNavOptions(singleTop)
                    )
                } else {
                    viewBottomNav.navigateSafelyTo(
                        destinationId,
                        it,
                        NavUtil.getNavOptions(singleTop)
                    )
                }
            }
        }
    }

    /**
     * The current tab name comes from selectedItemId and the new one from the tapped item; an
     * event is sent only when both ids have tab names. On reselection both names refer to the same
     * tab.
     */
    private fun newDestinationManuallySelected(newlySelectedItemId: Int) {
        val currentTabName =
            NavUtil.getTabNameForId(viewBottomNav.selectedItemId)
        val newTabName =
            NavUtil.getTabNameForId(newlySelectedItemId)

        if (currentTabName != null && newTabName != null) {
            TrackingManager.trackTabPressNavigation(
                currentTabName,
                newTabName
            )
        }

        when (newlySelectedItemId) {
            R.id.nav_graph_main_account -> {
                TrackingManager.trackAccountItemInteraction("user_request")
            }
        }
    }

    /**
     * The graph list order defines the tabs, and setupWithNavController returns LiveData that
     * follows the active tab's controller.
     */
    private fun setupBottomNav() {
        val navGraphIds = listOf(
            R.navigation.nav_graph_main_home,
            R.navigation.nav_graph_main_categories,
            R.navigation.nav_graph_main_cart,
            R.navigation.nav_graph_main_favorites,
            R.navigation.nav_graph_main_account
        )

        viewBottomNav.addOnNavigationItemSelectedListener {
            newDestinationManuallySelected(it.itemId)

            // Launched as separate coroutines so the delayed destination notification does not
            // hold back the tab-change notification.
            lifecycleScope.launch {
                notifyCurrentDestinationDelayed()
            }
            lifecycleScope.launch {
                notifyNavTabChanged(it)
            }

            return@addOnNavigationItemSelectedListener false
        }

        viewBottomNav.addOnNavigationItemReselectedListener {
            newDestinationManuallySelected(it.itemId)
        }

        val data = viewBottomNav.setupWithNavController(
            navGraphIds,
            supportFragmentManager,
            R.id.navHostContainer,
            onDestinationChangedListener,
            intent.extras
        )

        // Each time the active controller changes, its graph id moves to the front of the history;
        // e.g. [cart, home] becomes [home, cart] after switching to home.
        data.observe(this) { navController ->
            val id = navController.graph.id
            if (lastSelectedTabs.contains(id)) {
                lastSelectedTabs.remove(id)
            }

            lastSelectedTabs.add(0, id)

        }

        currentNavController = data

        // Applied after setup so the restored tab is selected on the wired bar.
        if (savedInstanceBottomNavSelection != -1) {
            viewBottomNav.selectedItemId = savedInstanceBottomNavSelection
        }

        // Emits the Home tab and the Home destination every time setup runs, whatever selection
        // was restored.
        lifecycleScope.launch {
            bottomNavTabChangedFlow.triggerNavTabChanged(BottomNavTab.HomeTab)
            navDestinationChangedFlow.triggerNavDestinationChanged(BottomDestination.Home)
        }
    }

    /**
     * A property initializer, so it is already set when onCreate calls setupBottomNav even though
     * it is declared below it.
     */
    private val onDestinationChangedListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            lifecycleScope.launch {
                notifyDestinationChanged(destination)
            }
        }

    /**
     * Reads the screen name before and after running the lambda and logs a back event only when
     * both names and their values are non-null. Staying on favorites is excluded: leaving
     * favorites logs, but favorites with an unchanged destination does not.
     */
    private fun trackBackPressNavigation(lambda: () -> Unit) {
        val fromNavDestination = currentNavController?.value?.currentDestination
        val fromDestination =
            BottomDestination.findDestination(fromNavDestination?.id)
        val fromScreenName = fromDestination?.screenName
        lambda()

        val toNavDestination = currentNavController?.value?.currentDestination
        val toDestination =
            BottomDestination.findDestination(toNavDestination?.id)
        val toScreenName = toDestination?.screenName

        if ((fromNavDestination?.id != R.id.destinationFragmentFavorites || fromNavDestination != toNavDestination) &&
            fromScreenName != null && fromScreenName.value != null && toScreenName != null && toScreenName.value != null
        ) {
            TrackingManager.trackBackPressNavigation(
                fromScreenName.value,
                toScreenName.value
            )
        }
    }

    /**
     * The base implementation hands the press to the OnBackPressedDispatcher, so the callback
     * registered below runs inside the tracking wrapper.
     */
    override fun onBackPressed() {
        trackBackPressNavigation {
            super.onBackPressed()
        }
    }

    /**
     * Returns the active controller's navigateUp result, or false when there is no controller yet.
     */
    override fun onSupportNavigateUp(): Boolean {
        var navigateUp = false

        trackBackPressNavigation {
            navigateUp = currentNavController?.value?.navigateUp() ?: false
        }

        return navigateUp
    }

    /**
     * Back first pops within the current tab. If the history's front tab is not home, that tab is
     * dropped and the previous one selected, or home when the history is empty. At home with
     * nothing to pop, the activity finishes. E.g. [cart, home] at the cart root removes cart and
     * selects home.
     */
    private fun addBackPressDispatcherCallback() {
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // handle NavGraph first
                    if (currentNavController?.value?.navigateUp() == true) {
                        return
                    }

                    if (lastSelectedTabs.getOrNull(0) != R.id.nav_graph_main_home
                    ) {
                        lastSelectedTabs.removeAtOrNull(0) // remove the current Navgraph ID
                        viewBottomNav.selectedItemId =
                            lastSelectedTabs.getOrNull(0)
                                ?: R.id.nav_graph_main_home
                        return
                    }

                    // if we are here, just finish the app
                    finish()
                }
            })
    }

    /**
     * Shows a full-screen update fragment in flContent; its update button starts the immediate
     * Play update flow.
     */
    private fun handleImmediateUpdate() {
        val instance = FragmentFullUpdateApplication.newInstance()

        instance.onUpdateClick = {
            inAppUpdates.requestUpdate(
                this,
                AppUpdateType.IMMEDIATE,
                screenName = ScreenName.Home
            )
        }

        replaceFragment(instance, R.id.flContent)
    }

    /**
     * Accepting starts a flexible update and declining defers it through InAppUpdates.
     */
    private fun handleFlexibleUpdate() {
        val instance = DialogUpdateApplication.newInstance()
        instance.onClickListener = { isUpdate ->
            if (isUpdate) {
                inAppUpdates.requestUpdate(
                    this,
                    AppUpdateType.FLEXIBLE,
                    screenName = ScreenName.Home
                )
            } else {
                inAppUpdates.deferUpdate()
            }
        }
        instance.show(supportFragmentManager, "dialogUpdateApplication")
    }

    // region COINS & VOUCHERS

    internal fun showCoinVoucherPopup(voucher: Voucher, referer: String) {
        // The tag check keeps a second sheet from stacking. A voucher without a notification
        // campaign shows and logs nothing.
        if (supportFragmentManager.findFragmentByTag("voucherBottomSheet") == null) {
            voucher.notificationCampaign?.let {
                val voucherPopupModel = VoucherPopupModel(
                    iconUrl = it.iconUrl,
                    title = it.title,
                    description = it.info,
                    actionBtnLabel = it.buttonTitle
                )

                val voucherPopupArgs = VoucherPopupArgs(
                    voucherData = voucherPopupModel,
                    area = VoucherPopupArea.HOME,
                    headerReferer = RefererTrackerLinks.HOME.value,
                )

                // The view event carries the caller's referer, while the sheet's own arguments
                // always use the HOME area and referer.
                TrackingManager.trackLoggerEvent(
                    CoinsVoucherTrackingEvent.PopupViewEvent(voucher.id.toString(), referer)
                )

                VoucherBottomSheet.newInstance(voucherPopupArgs)
                    .apply {
                        listener = CoinVoucherPopupListener(voucher, referer, this@ActivityBottomNavigation, it)
                    }.show(supportFragmentManager, "voucherBottomSheet")
            }
        }

    }

    /**
     * Logs a view, binds the voucher and listener, then shows the pill; repeated calls rebind the
     * same view.
     */
    internal fun showCoinVoucherPill(voucher: Voucher, referer: String) {
        TrackingManager.trackLoggerEvent(
            CoinsVoucherTrackingEvent.PillViewEvent(
                voucher.id.toString(),
                referer
            )
        )

        val pill: CoinVoucherPillView = findViewById(R.id.coinVoucherPillView)
        pill.bind(voucher)
        pill.setListener(CoinVoucherPillListener(voucher, referer, this))
        pill.visibility = View.VISIBLE
    }

    /**
     * Always hides the pill; only a permanent dismissal (the default) is reported to the view
     * model.
     */
    internal fun dismissCoinVoucherPill(permaDismiss: Boolean = true) {
        findViewById<View>(R.id.coinVoucherPillView).visibility = View.GONE

        if (permaDismiss) {
            viewModel.onCoinVoucherPillDismissed()
        }
    }
    // endregion

    override fun shouldShowConsentDialogs(): Boolean = true

    companion object {
        private const val KEY_BLACKOUT_URL = "KEY_BLACKOUT_URL"
        private const val keyDestination = "keyDestination"
        private const val keySingleTop = "keySingleTop"
        private const val keySelectedItemId = "keySelectedItemId"
        private const val keyLastSelectedTabIds = "keyLastSelectedTabIds"

        /**
         * Carries no destination extra, so navigateToDeeplinkDestination finds -1 and does
         * nothing.
         */
        fun getStartIntent(ctx: Context, blackoutUrl: String? = null): Intent {
            return Intent(ctx, ActivityBottomNavigation::class.java).apply {
                putExtra(KEY_BLACKOUT_URL, blackoutUrl)
            }
        }

        /**
         * A null destination stores no usable id, so getInt falls back to -1 and no navigation
         * happens. Extras from args are merged after the routing keys, and CLEAR_TOP removes
         * activities above an existing instance in the task.
         */
        fun getStartIntent(
            ctx: Context,
            destination: Int?,
            args: Bundle?,
            singleTop: Boolean = false
        ): Intent {
            return Intent(ctx, ActivityBottomNavigation::class.java).apply {
                putExtra(keyDestination, destination)
                putExtra(keySingleTop, singleTop)
                if (args != null) {
                    putExtras(args)
                }
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }
        }
    }
}
