/*
 * Defines the contract for the account services screen: the Presenter drives the View as it loads
 * paged user services and adds them to the cart. The Interactor handles a tapped bought service
 * and reports back through InteractorOutput. In this package, AccountServicesPresenter implements
 * both Presenter and InteractorOutput and passes itself to BoughtServiceInteractor.
 */
package ro.calmero.android.cleancode.service.presentation

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.product.presentation.details._services.domain.model.ItemService
import ro.calmero.android.cleancode.service.data.model.BoughtUserService
import ro.calmero.android.cleancode.service.data.model.UserService
import ro.calmero.android.utils.objects.BaseView

interface ContractAccountServices {
    interface View : BaseView<Presenter> {
        fun toggleScreenLoadingIndicator(shouldDisplay: Boolean)
        fun toggleAdapterLoading(shouldDisplay: Boolean)
        fun addItems(items: List<UserService>)
        fun openCartScreen()
        fun showEmptyList()
        fun showItems(items: List<UserService>)
        fun showDialogMessage(message: String)
        fun showWebView(url: String)
        fun downloadFile(documentUrl: String)
    }

    interface Presenter : RxBasePresenter {
        fun onClickAddUserServiceToCart(service: ItemService, userService: UserService?)
        /**
         * Called with the list's scroll figures so the presenter can decide whether to request the
         * next page.
         */
        fun handleLoadMoreLogic(childCount: Int, itemCount: Int, firstVisibleItemPos: Int)
        fun openMoreDetailsScreen()
        fun onClickBoughtService(boughtService: BoughtUserService)
    }

    interface Interactor{
        fun openServiceDetails(service: BoughtUserService)
    }

    interface InteractorOutput{
        fun showMessage(message: String)
        fun openWebView(url: String)
        fun downloadFile(url: String)
    }
}
