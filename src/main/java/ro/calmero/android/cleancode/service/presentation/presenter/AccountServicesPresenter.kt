/*
 * Loads the account's services page by page and handles adding a service to the cart and opening
 * bought services. start requests page one, handleLoadMoreLogic requests later pages, and each
 * response replaces the list on page 1 or appends to it on later pages. Taps on bought services go
 * to a BoughtServiceInteractor that holds this presenter as its output, so the results come back
 * through showMessage, openWebView and downloadFile.
 */
package ro.calmero.android.cleancode.service.presentation.presenter

import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.product.presentation.listing.util.createWarrantyRef
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.cleancode.service.data.model.UserServicesData
import ro.calmero.android.cleancode.service.domain.usecase.AddUserServiceToCartTask
import ro.calmero.android.cleancode.service.domain.usecase.GetUserServicesTask
import ro.calmero.android.cleancode.service.presentation.ContractAccountServices

class AccountServicesPresenter(
    private val view: ContractAccountServices.View,
    private val getUserServicesTask: GetUserServicesTask,
    private val addUserServiceToCartTask: AddUserServiceToCartTask
) : ContractAccountServices.Presenter,
    ContractAccountServices.InteractorOutput {

    /**
     * One-based page of the latest request. It is 0 before the first load and is overwritten by
     * the page number that the response reports.
     */
    private var currentPage = 0
    /**
     * Set from the response's total and compared with currentPage to stop paging. It stays 0 until
     * a non-empty response arrives.
     */
    private var totalPages = 0
    /**
     * Set by toggleLoading. It keeps handleLoadMoreLogic from starting a second request while one
     * is in flight.
     */
    private var isLoading = false
    private val boughtServiceInteractor =
        BoughtServiceInteractor(this)

    override fun start() {
        getUserServices()
    }

    override fun onDestroy() {
        getUserServicesTask.dispose()
        addUserServiceToCartTask.dispose()
    }

    /**
     * The page is incremented before the request and rolled back on error, so a failed page is
     * requested again on the next load-more.
     */
    private fun getUserServices() {
        currentPage++
        toggleLoading(true)
        // On success the list is processed before loading is turned off, so toggleLoading(false)
        // chooses the indicator from the page stored from the response.
        getUserServicesTask.execute(KtDisposableSingleObserver(onSuccess = { (response) ->
            processUserServicesResponse(response.data)
            toggleLoading(false)
        }, onError = {
            toggleLoading(false)
            currentPage--
        }), GetUserServicesTask.Params(currentPage))
    }

    /**
     * Each callback checks the view again, since it can become inactive while the request runs.
     */
    override fun onClickAddUserServiceToCart(service: ItemService, userService: UserService?) {
        if (!view.isActive())
            return

        view.toggleScreenLoadingIndicator(true)
        addUserServiceToCartTask.execute(
            KtDisposableSingleObserver(onSuccess = {
                if (view.isActive()) {
                    view.toggleScreenLoadingIndicator(false)
                    view.openCartScreen()
                }
            }, onError = {
                if (view.isActive())
                    view.toggleScreenLoadingIndicator(false)
            }),
            createAddToCartParams(service, userService)
        )
    }

    private fun isFirstPage() = currentPage == 1
    private fun isLastPage() = currentPage == totalPages

    /**
     * Page 1 uses the full-screen indicator, and later pages use the indicator in the list
     * adapter.
     */
    private fun toggleLoading(showLoading: Boolean) {
        isLoading = showLoading
        if (view.isActive()) {
            if (isFirstPage()) {
                view.toggleScreenLoadingIndicator(showLoading)
            } else {
                view.toggleAdapterLoading(showLoading)
            }
        }
    }

    private fun processUserServicesResponse(userServicesData: UserServicesData?) {
        // An empty services list becomes null, so empty and missing data take the same path: the
        // empty state on page 1 and nothing on later pages.
        val userServicesList = userServicesData?.services?.ifEmpty { null }
        if (userServicesData != null && userServicesList != null) {
            if (isFirstPage()) {
                view.showItems(userServicesList)
            } else {
                view.addItems(userServicesList)
            }
            currentPage = userServicesData.page
            totalPages = userServicesData.total
        } else {
            if (isFirstPage())
                view.showEmptyList()
        }
    }

    private fun createAddToCartParams(
        service: ItemService,
        userService: UserService?
    ): AddUserServiceToCartTask.Params {
        val order = userService?.order
        val product = userService?.product
        val offer = product?.offer
        val selectedServiceItem = service.serviceItemsGroup.selectedItem
        // If the user service, its order or its offer is missing, the request gets default Params.
        // Otherwise the warranty reference uses the offer id and the selected item's value, or 0
        // when no item is selected.
        return if (userService != null && order != null && offer != null) {
            val productId = offer.id
            AddUserServiceToCartTask.Params(
                productId,
                userService.orderLineId,
                selectedServiceItem?.id,
                order.id,
                order.date,
                createWarrantyRef(
                    "uaccount",
                    productId.toString(),
                    selectedServiceItem?.value ?: 0
                )
            )
        }else{
            AddUserServiceToCartTask.Params()
        }
    }

    override fun handleLoadMoreLogic(
        childCount: Int,
        itemCount: Int,
        firstVisibleItemPos: Int
    ) {
        // Loads when the visible range comes within two items of the end. With 5 children, first
        // position 13 and 20 items, 18 >= 18 triggers a request, while first position 12 gives 17
        // and does not.
        if (!isLoading && !isLastPage() && childCount + firstVisibleItemPos >= itemCount - 2) {
            getUserServices()
        }
    }

    override fun openMoreDetailsScreen() {
        openWebView("http://m.shop.example/info/kiterjesztett-jotallas")
    }

    override fun onClickBoughtService(boughtService: BoughtUserService) {
        boughtServiceInteractor.openServiceDetails(boughtService)
    }

    override fun downloadFile(url: String) {
        view.downloadFile(url)
    }

    override fun showMessage(message: String) {
        view.showDialogMessage(message)
    }

    override fun openWebView(url: String) {
        view.showWebView(url)
    }
}
