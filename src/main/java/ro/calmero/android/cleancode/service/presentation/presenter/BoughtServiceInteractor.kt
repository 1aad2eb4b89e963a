/*
 * Decides how to present a tapped bought service. A non-empty document URL takes priority: it is
 * downloaded when the service is downloadable and opened in a web view otherwise. Failing that, a
 * non-empty notification is shown as a message, and with neither nothing happens.
 */
package ro.calmero.android.cleancode.service.presentation.presenter

import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.presentation.ContractAccountServices

class BoughtServiceInteractor(
    private val output: ContractAccountServices.InteractorOutput
) : ContractAccountServices.Interactor {
    override fun openServiceDetails(service: BoughtUserService) {
        val documentUrl = service.documentUrl
        val notification = service.notification
        when {
            !documentUrl.isNullOrEmpty() -> {
                if (service.isDownloadable) {
                    output.downloadFile(documentUrl)
                } else {
                    output.openWebView(documentUrl)
                }
            }
            !notification.isNullOrEmpty() -> {
                output.showMessage(notification)
            }
        }
    }

}
