package ro.calmero.android.cleancode.navigation.bottom

import kotlinx.coroutines.flow.collectLatest

/**
 * Activity extension - Collect bottom navigation UI state
 */
suspend fun ActivityBottomNavigation.collectBottomNavigationUi() {
    // collectLatest cancels the previous action when a newer state arrives, so only the latest
    // state finishes rendering.
    viewModel.bottomNavigationUiState.collectLatest(AgentFabStateHandler(this)::handle)
}
