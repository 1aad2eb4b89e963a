/*
 * Handles the service details screen's actions: adding a warranty service to the cart through
 * AddUserServiceToCartTask, and opening a bought service through a BoughtServiceInteractor. The
 * interactor reports back through this presenter's InteractorOutput methods, which hand downloads,
 * web pages and messages on to the view. Each view update is guarded by view.isActive(), and
 * onDestroy disposes the cart task.
 */
package ro.calmero.android.cleancode.service._details.presentation.presenter

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode.product.presentation.listing.util.createWarrantyRef
import ro.calmero.android.cleancode.service._details.presentation.ContractAccountServiceDetails
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.cleancode.service.domain.usecase.AddUserServiceToCartTask
import ro.calmero.android.cleancode.service.presentation.ContractAccountServices
import ro.calmero.android.cleancode.service.presentation.presenter.BoughtServiceInteractor
import ro.calmero.android.holders.ServiceItem
import ro.calmero.android.responses.AddToCartResponse

class AccountServiceDetailsPresenter(
    private val view: ContractAccountServiceDetails.View,
    private val userService: UserService,
    private val addUserServiceToCartTask: AddUserServiceToCartTask
) : ContractAccountServiceDetails.Presenter, ContractAccountServices.InteractorOutput {

    /**
     * Passes itself as the interactor's output, so results come back through downloadFile,
     * openWebView and showMessage below.
     */
    private val boughtServiceInteractor: BoughtServiceInteractor = BoughtServiceInteractor(this)

    override fun onDestroy() {
        addUserServiceToCartTask.dispose()
    }

    override fun start() {
    }

    override fun onClickAddUserServiceToCart(service: ServiceItem) {
        // Returning early when the view is inactive means no loading indicator is shown and no
        // request is sent.
        if (!view.isActive()) {
            return
        }
        view.toggleScreenLoading(true)
        // On success this hides loading and opens the cart. On error it only hides loading and
        // shows no message. Both results are dropped if the view became inactive in the meantime.
        addUserServiceToCartTask.execute(
            KtDisposableSingleObserver<DataSourceResponse<AddToCartResponse>>({ res ->
                if (view.isActive()) {
                    view.toggleScreenLoading(false)
                    view.openCartScreen()
                }
            }, { e ->
                if (view.isActive()) {
                    view.toggleScreenLoading(false)
                }
            }),
            createAddToCartParams(service)
        )
    }

    private fun createAddToCartParams(service: ServiceItem): AddUserServiceToCartTask.Params {
        val order = userService.order
        val product = userService.product
        val offer = product?.offer
        // Both the order and the product's offer are needed. The ref is built from the fixed
        // "uaccount" tag, the offer id as text and the chosen service's value.
        return if (order != null && offer != null) {
            val authToken = createWarrantyRef("uaccount", offer.id.toString(), service.value)
            AddUserServiceToCartTask.Params(
                    productId = offer.id,
                    orderLineId = userService.orderLineId,
                    warrantyId = service.id,
                    orderId = order.id,
                    orderDate = order.date,
                    ref = authToken
            )
        } else {
            // When the order or offer is missing, this falls back to Params with its defaults, and
            // the request is still sent with them.
            AddUserServiceToCartTask.Params()
        }
    }

    override fun onClickBoughtService(boughtService: BoughtUserService) {
        boughtServiceInteractor.openServiceDetails(boughtService)
    }

    override fun downloadFile(url: String) {
        view.downloadFile(url)
    }

    override fun openWebView(url: String) {
        view.showWebView(url)
    }

    override fun showMessage(message: String) {
        view.showDialogMessage(message)
    }
}
