/*
 * Registers a Koin view-model definition for AccountEditVM whose ErrorHandler is passed as a
 * parameter when the view model is requested.
 */
package ro.calmero.android.cleancode.account_edit.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.account_edit.AccountEditVM

val accountModule: Module = module {
    viewModel<AccountEditVM> {(errorHandler: ErrorHandler)-> AccountEditVM(errorHandler)
    }
}
