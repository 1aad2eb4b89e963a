package ro.calmero.android.cleancode.product.presentation.details._services.presentation.personalinfo

import org.koin.core.KoinComponent

import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode.product.presentation.details._services.presentation.ServiceArgs

/**
 * Keeps the service args of the personal info form it was created with.
 */
class ServicesInfoVM(
    private val args: ServiceArgs
) : DisposableViewModel(), KoinComponent {

}
