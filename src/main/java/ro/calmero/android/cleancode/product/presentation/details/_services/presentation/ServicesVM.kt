/*
 * View model holding the ServiceArgs it is built with; it declares no members of its own.
 */
package ro.calmero.android.cleancode.product.presentation.details._services.presentation

import org.koin.core.KoinComponent

import ro.calmero.android.cleancode._common.rx.DisposableViewModel

class ServicesVM(
    private val args: ServiceArgs
) : DisposableViewModel(), KoinComponent {

}
