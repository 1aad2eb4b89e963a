/*
 * Registers a Koin module that builds CompareVM from a CompareArgs the caller must pass as a
 * parameter at injection time.
 */
package ro.calmero.android.cleancode.compare.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ro.calmero.android.cleancode.compare.presentation.CompareVM
import ro.calmero.android.cleancode.compare.presentation.view.CompareArgs

val compareModule = module {
    viewModel { (args: CompareArgs) ->
        CompareVM(args)
    }
}
