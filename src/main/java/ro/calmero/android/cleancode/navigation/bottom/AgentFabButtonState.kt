package ro.calmero.android.cleancode.navigation.bottom

import ro.calmero.android.cleancode.navigation.util.BottomDestination

/**
 * State for the agent FAB button in bottom navigation
 */
data class AgentFabButtonState(
    val isVisible: Boolean = false,
    val url: String? = null,
    val bottomDestination: BottomDestination? = null
)
