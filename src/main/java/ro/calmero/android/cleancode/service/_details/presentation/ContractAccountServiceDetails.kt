/*
 * Ties the service details screen to its presenter: the presenter takes clicks to add a service to
 * the cart or open a bought service, and in return drives the view to show loading, open the cart,
 * a web page, a file download or a message.
 */
package ro.calmero.android.cleancode.service._details.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.utils.objects.BaseView

interface ContractAccountServiceDetails {

    interface View : BaseView<Presenter> {

        fun toggleScreenLoading(showLoading: Boolean)

        fun openCartScreen()

        fun showWebView(url: String)

        fun downloadFile(documentUrl: String)

        fun showDialogMessage(message: String)
    }

    interface Presenter : RxBasePresenter {
        fun onClickAddUserServiceToCart(service: ServiceItem)
        fun onClickBoughtService(boughtService: BoughtUserService)
    }
}
