/*
 * UI state for bottom navigation; by default it hides the coins voucher and passes false to
 * AgentFabButtonState.
 */
package ro.calmero.android.cleancode.navigation.bottom

data class BottomNavigationUiState(
    val coinsVoucher: CoinsVoucherUIState = CoinsVoucherUIState.HideCoinsVoucher,
    val agentFabButtonState: AgentFabButtonState = AgentFabButtonState(false),
)
