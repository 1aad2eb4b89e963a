/*
 * Resolves a MicrositeLiveFeedVM from Koin each time it is invoked, for the given view model store
 * owner with an optional qualifier and parameters. It is packaged as a function so the lookup can
 * wait until needed.
 */
package ro.calmero.android.cleancode.navigation.bottom

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

import ro.calmero.android.cleancode.microsite._livefeed.MicrositeLiveFeedVM

/**
 * Provider for MicrositeLiveFeedVM
 */
class MicrositeLiveFeedViewModelProvider(
    private val owner: ViewModelStoreOwner,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> MicrositeLiveFeedVM {
    override fun invoke(): MicrositeLiveFeedVM {
        // The view model lives in the owner's store, so it follows that owner's lifetime.
        return owner.getViewModel(qualifier, parameters)
    }
}
