/*
 * Tracks whether a blackout should stay visible. retryBlackout fetches from the injected data
 * source, passes the result through handleErrors and emits to a flow that starts at true, so the
 * blackout stays visible until a fetch succeeds.
 */
package ro.calmero.android.cleancode.blackout.vm

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.inject
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode.blackout.data.BlackoutDataSource
import ro.calmero.android.core.network.ApiResult
import ro.calmero.android.core.network.succeeded

class BlackoutVM : CoroutineViewModel(), KoinComponent {
    private val repo: BlackoutDataSource by inject()

    private val _blackoutVisibleStateFlow = MutableStateFlow(true)

    val blackoutVisibleStateFlow: StateFlow<Boolean>
        get() = _blackoutVisibleStateFlow

    fun retryBlackout() {
        viewModelScope.launch {
            repo.getBlackout().handleErrors().also {
                // Emits false only for a Success result whose succeeded is true; every other
                // result shows the blackout.
                _blackoutVisibleStateFlow.emit(!(it is ApiResult.Success<*> && it.succeeded))
            }
        }
    }
}
