/*
 * Koin module that supplies DeleteAccountVM instances through Koin's viewModel factory.
 */
package ro.calmero.android.cleancode.account_delete.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ro.calmero.android.cleancode.account_delete.DeleteAccountVM

val deleteAccountModule = module {

    viewModel { DeleteAccountVM() }
}
