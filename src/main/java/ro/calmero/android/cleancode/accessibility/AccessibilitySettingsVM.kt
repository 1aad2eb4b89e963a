/*
 * Exposes the accessibility screen text as a StateFlow. On construction the view model reads one
 * remote-config string and replaces the initial Result state with it through setState.
 */
package ro.calmero.android.cleancode.accessibility

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode.remoteconfig.RemoteConfigAdapter

class AccessibilitySettingsVM @Inject constructor(
    private val remoteConfigAdapter: RemoteConfigAdapter
) : CoroutineViewModel() {
    private val _accessibilityUiState = MutableStateFlow<AccessibilitySettingsUiState>(
        AccessibilitySettingsUiState.Result(message = "")
    )
    val accessibilityUiState: StateFlow<AccessibilitySettingsUiState> = _accessibilityUiState

    /**
     * Kotlin runs property initialisers and init blocks in declaration order, so this block must
     * stay after _accessibilityUiState; moved above it, setState would touch an uninitialised
     * flow.
     */
    init {
        getAccessibilityMessage()
    }

    private fun getAccessibilityMessage() {
        val message = remoteConfigAdapter.getString("accessibility_screen_text")
        setState { AccessibilitySettingsUiState.Result(message = message) }
    }

    sealed class AccessibilitySettingsUiState {
        data class Result(val message: String) : AccessibilitySettingsUiState()
    }

    private fun setState(reducer: AccessibilitySettingsUiState.() -> AccessibilitySettingsUiState) {
        _accessibilityUiState.update { it.reducer() }
    }
}
