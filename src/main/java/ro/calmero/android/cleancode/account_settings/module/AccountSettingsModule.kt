/*
 * Koin module registering AccountSettingsVM; its ErrorHandler is not looked up in the graph but
 * must be supplied as a parameter whenever the ViewModel is requested.
 */
package ro.calmero.android.cleancode.account_settings.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.account_settings.AccountSettingsVM

val accountSettingsModule = module {
    viewModel { (errorHandler: ErrorHandler) ->
        AccountSettingsVM(errorHandler)
    }
}
