/*
 * Wraps the activity's default view model factory as a function, read on each call rather than
 * captured at construction.
 */
package ro.calmero.android.cleancode.navigation.bottom

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

/**
 * Provider for default ViewModel provider factory
 */
class DefaultViewModelProviderFactoryProvider(
    private val activity: ComponentActivity
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
