/*
 * Applies a BottomNavigationUiState to the bottom-navigation activity. The coins voucher state
 * shows a pill, shows a popup or dismisses the pill. The agent button container then follows the
 * FAB visibility, with an impression tracked whenever it is visible.
 */
package ro.calmero.android.cleancode.navigation.bottom

import android.view.View

import ro.calmero.android.cleancode.navigation.util.refererValue
import ro.calmero.android.utils.Utils
import ro.calmero.android.utils.objects.tracking.TrackingManager

class AgentFabStateHandler(private val navigation: ActivityBottomNavigation) {

    fun handle(state: BottomNavigationUiState) {
        // Handle coins voucher
        when (val coinsVoucher = state.coinsVoucher) {
            is CoinsVoucherUIState.ShowCoinsVoucherPill -> {
                navigation.showCoinVoucherPill(
                    coinsVoucher.voucher,
                    coinsVoucher.referer
                )
            }

            is CoinsVoucherUIState.ShowCoinsVoucherPopup -> {
                navigation.showCoinVoucherPopup(
                    coinsVoucher.voucher,
                    coinsVoucher.referer
                )
            }

            CoinsVoucherUIState.HideCoinsVoucher -> {
                navigation.dismissCoinVoucherPill(false)
            }
        }



        navigation.agentButtonContainer.visibility = if (!state.agentFabButtonState.isVisible) View.GONE else View.VISIBLE
        if (state.agentFabButtonState.isVisible) {
            TrackingManager.trackShoppingAgentFabImpression(state.agentFabButtonState.url)
        }
        // Each handle call replaces the listener, and the new one captures this state. A click
        // therefore uses the url and destination of the most recently handled state. If the url is
        // null, only the open event is tracked.
        navigation.agentUrlButton.setOnClickListener {
            TrackingManager.trackShoppingAgentFabOpen(state.agentFabButtonState.bottomDestination?.refererValue)
            state.agentFabButtonState.url?.let { url ->
                Utils.openUrlInWebview(navigation, url)
            }
        }
    }
}
