/*
 * Exposes the activity's view model store as a function, so callers fetch it when invoked.
 */
package ro.calmero.android.cleancode.navigation.bottom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Provider for ViewModel store
 */
class ViewModelStoreProvider(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
