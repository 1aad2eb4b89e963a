/*
 * Builds the bottom navigation screen state from two streams, both driven by the current bottom
 * destination: a coins voucher state and a shopping-agent floating button state. Each destination
 * change, and each dismissal, is turned into a display decision (hidden, popup or pill) using
 * remote-config areas and two cache guards; a visible decision is then filled in with the first
 * titled coins voucher from a shared vouchers flow. The agent button only appears after
 * checkShoppingAgentLabel sets a flag from the user's labels. Dismissal handlers refresh a guard
 * and bump a counter so the decision is recomputed.
 */
package ro.calmero.android.cleancode.navigation.bottom

import androidx.lifecycle.viewModelScope
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common.di.provideGetUserTaskRX
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.navigation.util.BottomDestination
import ro.calmero.android.cleancode.navigation.util.refererValue
import ro.calmero.android.cleancode.navigation.util.remoteConfigName
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter
import ro.calmero.android.cleancode.remoteconfig.getLongAsTTL
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.data_sdk._common.CacheGuard
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.order.OrderGatewayApi
import ro.calmero.android.data_sdk.order.voucher.domain.GetVouchersRequest
import ro.calmero.android.data_sdk.order.voucher.domain.isCoinsVoucher

class BottomNavigationVM @Inject constructor(
    orderGatewayApi: OrderGatewayApi,
    private val remoteConfigAdapter: RemoteConfigAdapter,
    navDestinationChangedFlow: NavDestinationChangedFlow,
    @Named("CACHE_GUARD_KEY_COINS_POPUP") private val coinsPopupCacheGuard: CacheGuard,
    @Named("CACHE_GUARD_KEY_COINS_PILL") private val coinsPillCacheGuard: CacheGuard
) : DisposableViewModel() {

    companion object {
        private const val TGT_SHOPPING_AGENT = "tgt_shopping_agent_beta"
    }

    /**
     * Remote-config names of the destinations where a coins voucher may appear. It is read once at
     * construction, so later remote config changes don't reach this instance.
     */
    private val coinsVoucherAreas =
        remoteConfigAdapter.getString("voucher_coins_areas").mapToStringArray().toSet()

    private val isTestAgentFabEnabled = remoteConfigAdapter.getBoolean("is_test_agent_fab_enabled")
    private val fabHomePageTestAgent = remoteConfigAdapter.getString("fab_homepage_test_agent_url")

    /**
     * Created lazily, but the init block registers it for disposal, which creates it at
     * construction anyway.
     */
    private val getUserTaskRX by lazy { provideGetUserTaskRX() }
    private val isShoppingAgent = MutableStateFlow(false)
    /**
     * Its value is never read. Each increment only gives the StateFlow a new value, so the combine
     * below re-emits the current tab and the display state is recomputed.
     */
    private val coinsVoucherDismissals = MutableStateFlow(0)

    /**
     * Vouchers are requested with a thirty-minute TTL and shared by every display state that shows
     * a voucher.
     */
    private val vouchersFlow =
        orderGatewayApi.getVouchersSharedFlow(
            getVouchersRequest = GetVouchersRequest(
                ttl = TTL.ThirtyMinutes
            )
        )

    init {
        addDisposables(getUserTaskRX)
    }

    /**
     * distinctUntilChanged drops repeats of the same tab, but a dismissal still forces a
     * re-emission of that tab. The counter starts at 0, so combine emits as soon as the first tab
     * arrives.
     */
    private val coinsVoucherDisplayStateFlow: Flow<CoinsVoucherDisplayState> =
        navDestinationChangedFlow.navDestinationChangedFLow
            .distinctUntilChanged()
            .combine(coinsVoucherDismissals) { tab, _ -> tab }
            .map(::calculateCoinsVoucherDisplayState)

    /**
     * transformLatest cancels the voucher collection of the previous display state, so a popup
     * decided for an old tab can't be emitted after the tab changes.
     */
    private val coinsVoucherFlow: Flow<CoinsVoucherUIState> = coinsVoucherDisplayStateFlow
        .transformLatest { coinsVoucherDisplayState ->
            when (coinsVoucherDisplayState) {
                is CoinsVoucherDisplayState.Hidden -> emit(CoinsVoucherUIState.HideCoinsVoucher)

                is CoinsVoucherDisplayState.ShowAsPill, is CoinsVoucherDisplayState.ShowAsPopup -> {
                    val emissions =
                        vouchersFlow.map { vouchers ->
                            // only the first coins voucher counts, and only if it has a title to show
                            vouchers.firstOrNull { voucher -> voucher.isCoinsVoucher }
                                ?.takeIf { voucher -> !voucher.notificationCampaign?.title.isNullOrBlank() }
                        }.map { coinsVoucher ->
                            when {
                                // Null covers both cases: no coins voucher, or a coins voucher
                                // whose campaign title is null or blank.
                                coinsVoucher == null -> CoinsVoucherUIState.HideCoinsVoucher
                                coinsVoucherDisplayState is CoinsVoucherDisplayState.ShowAsPopup -> {
                                    CoinsVoucherUIState.ShowCoinsVoucherPopup(
                                        coinsVoucher, coinsVoucherDisplayState.referer
                                    )
                                }
                                else -> {
                                    CoinsVoucherUIState.ShowCoinsVoucherPill(
                                        coinsVoucher, coinsVoucherDisplayState.referer
                                    )
                                }
                            }
                        }

                    // Keeps forwarding every vouchers update under this display state until the
                    // next display state arrives.
                    emitAll(emissions)
                }
            }
        }

    /**
     * Unlike the voucher stream, this one is not deduplicated. Example: on Cart with the flag
     * true, isAgent is false, so the button is hidden.
     */
    private val agentFabButtonFlow: Flow<AgentFabButtonState> =
        navDestinationChangedFlow.navDestinationChangedFLow.combine(isShoppingAgent) { currentTab, shoppingAgent ->
            val isAgent = when (currentTab) {
                BottomDestination.ProductDetails,
                BottomDestination.Cart,
                BottomDestination.Account -> false
                else -> true
            }

            if (shoppingAgent && isAgent) {
                AgentFabButtonState(isVisible = true, url = fabHomePageTestAgent, bottomDestination = currentTab)
            } else {
                AgentFabButtonState(isVisible = false, url = "")
            }
        }

    /**
     * combine emits nothing until both streams have emitted, so the default state stands until
     * then. WhileSubscribed(5_000) keeps the upstream running for five seconds after the last
     * collector leaves.
     */
    val bottomNavigationUiState: StateFlow<BottomNavigationUiState> = coinsVoucherFlow
        .combine(agentFabButtonFlow) { coinsVoucher, agentFabButton ->
            BottomNavigationUiState(coinsVoucher = coinsVoucher, agentFabButtonState = agentFabButton)
        }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            BottomNavigationUiState()
        )

    /**
     * If the feature flag is off or the URL is empty, it returns without touching the flag. On
     * success the flag is true only when the labels exist and contain the target label; null data,
     * null labels and errors all give false.
     */
    fun checkShoppingAgentLabel() {
        if (!isTestAgentFabEnabled) return
        if (fabHomePageTestAgent.isEmpty()) return

        getUserTaskRX.execute(
            KtDisposableSingleObserver(
                { result ->
                    isShoppingAgent.value = result.data?.labels?.contains(TGT_SHOPPING_AGENT) == true
                },
                {
                    isShoppingAgent.value = false
                }
            ),
            GetUserTaskRX.Params()
        )
    }

    /**
     * The popup is due only when the guard is not valid for the TTL read from remote config in
     * days. Dismissing the popup refreshes this same guard.
     */
    private suspend fun shouldDisplayCoinsPopup(): Boolean {
        return !coinsPopupCacheGuard.isValid(
            remoteConfigAdapter.getLongAsTTL("voucher_coins_popup_days", TimeUnit.DAYS)
        )
    }

    private suspend fun shouldDisplayCoinsPill(): Boolean {
        return !coinsPillCacheGuard.isValid(
            remoteConfigAdapter.getLongAsTTL("voucher_coins_pill_hours", TimeUnit.HOURS)
        )
    }

    /**
     * The checks run in order: area first, then popup, then pill. Example: the tab is in the coins
     * areas, the popup guard is valid and the pill guard is not, so the result is ShowAsPill. A
     * tab outside the areas is Hidden without either guard being checked.
     */
    internal suspend fun calculateCoinsVoucherDisplayState(tab: BottomDestination): CoinsVoucherDisplayState {
        val shouldDisplayCoins = tab.remoteConfigName in coinsVoucherAreas
        val referer = tab.refererValue

        return when {
            shouldDisplayCoins.not() -> CoinsVoucherDisplayState.Hidden(referer)
            shouldDisplayCoinsPopup() -> CoinsVoucherDisplayState.ShowAsPopup(referer)
            shouldDisplayCoinsPill() -> CoinsVoucherDisplayState.ShowAsPill(referer)
            else -> CoinsVoucherDisplayState.Hidden(referer)
        }
    }

    /**
     * The guard is refreshed before the counter is bumped in the same coroutine, so the recomputed
     * display state already sees the refreshed guard.
     */
    fun onCoinVoucherPopupDismissed() {
        viewModelScope.launch {
            coinsPopupCacheGuard.refresh()
            coinsVoucherDismissals.value += 1
        }
    }

    fun onCoinVoucherPillDismissed() {
        viewModelScope.launch {
            coinsPillCacheGuard.refresh()
            coinsVoucherDismissals.value += 1
        }
    }
}
