/*
 * Registers a Koin factory that builds OtherOffersVM from four caller-supplied parameters instead
 * of resolving them from the graph.
 */
package ro.calmero.android.cleancode.product.presentation.details._othervendors.module

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersArgs
import ro.calmero.android.cleancode.product.presentation.details._othervendors.presentation.OtherOffersVM

val otherOffersModule = module {
    // The parameters are destructured by position, so callers must pass them in exactly this
    // order: args, error message, error handler, lobCart.
    viewModel<OtherOffersVM> { (args: OtherOffersArgs, errorMessage: String, errorHandler: ErrorHandler, lobCart: Int) ->
        OtherOffersVM(args, errorMessage, errorHandler, lobCart)
    }
}
