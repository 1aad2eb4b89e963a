package ro.calmero.android.cleancode.product.presentation.details._services.presentation.terms

import org.koin.core.KoinComponent

import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.rx.DisposableViewModel

/**
 * Keeps the error handler it was created with.
 */
class ServicesTermsVM(
    private val errorHandler: ErrorHandler
) : DisposableViewModel(), KoinComponent {

}
