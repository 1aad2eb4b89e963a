/*
 * Drives a screen that lists a user's saved payment cards and lets them add, rename, delete and
 * pick a default card. On start() it fetches the user, stores whether adding cards is enabled and
 * then calls loadPaymentCardList(), which fills a cached card list and hands it to the view.
 * Default-card and rename requests call loadPaymentCardList() again when they succeed. Results
 * from the add-card web view and the deletion flow arrive through onActivityResult() and also end
 * in a reload. Nearly every view call is guarded by view.isActive, so callbacks that arrive after
 * the screen is gone change nothing.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation.presenter

import android.app.Activity
import android.content.Intent
import ro.calmero.android.activities.AccountSavedCardsActivity
import ro.calmero.android.activities.WebViewActivity
import ro.calmero.android.cleancode._common.data.DataDomainMapper
import ro.calmero.android.cleancode._common.di.KoinJavaExposure
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.usecase.UseCaseHandler
import ro.calmero.android.cleancode._common.utils.BaseNetworkPresenter
import ro.calmero.android.cleancode._common.utils.CheckNotificationsCallback
import ro.calmero.android.cleancode._common.utils.DataSourceResponse
import ro.calmero.android.cleancode._common.utils.EmagUseCaseCallback
import ro.calmero.android.cleancode._common.utils.NetworkErrorsCallback
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardEntity
import ro.calmero.android.cleancode.checkout.payment.data.model.PaymentCardNameUpdateResponse
import ro.calmero.android.cleancode.checkout.payment.data.source.UpdatePaymentCardNameTask
import ro.calmero.android.cleancode.checkout.payment.presentation.ContractAccountSavedCards
import ro.calmero.android.cleancode.network.ApiService
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserPaymentTokensListTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.UpdateUserPaymentTokenTask
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTask
import ro.calmero.android.holders.Notifications
import ro.calmero.android.utils.NotificationsMessagesUtils

/**
 * isAddNewCardEnabled is only a starting value, because start() overwrites it from the user data.
 * That flag decides the empty-state action, the disclaimer page and what setCardsList receives.
 */
class PresenterAccountSavedCards(
    private val view: ContractAccountSavedCards.View,
    private val apiService: ApiService,
    private val checkNotificationsCallback: CheckNotificationsCallback,
    private val networkErrorsCallback: NetworkErrorsCallback,
    private var isAddNewCardEnabled: Boolean,
    private val scheduler: Scheduler,
    private val useCaseHandler: UseCaseHandler,
    private val getUserTask: GetUserTask,
    private val getUserPaymentTokensListTask: GetUserPaymentTokensListTask,
    private val updateUserPaymentTokenTask: UpdateUserPaymentTokenTask,
    private val updatePaymentCardNameTask: UpdatePaymentCardNameTask,
    private val paymentCardEntityDataMapper: DataDomainMapper<PaymentCardEntity, DisplayablePaymentCard>
) : BaseNetworkPresenter(apiService, checkNotificationsCallback, networkErrorsCallback),
        ContractAccountSavedCards.Presenter {
    /**
     * This cached copy of the last loaded cards is cleared on an empty or null response and passed
     * to the deletion flow, so that flow sees whatever the latest load produced.
     */
    private var paymentCardList: MutableList<DisplayablePaymentCard> = mutableListOf()
    /**
     * This request code is handed to startWebview, and onActivityResult uses it to pick out the
     * add-card result.
     */
    private val WEBVIEW_REQUEST_CODE = 1324
    /**
     * This value of 3000 is the delay given to Scheduler.start before the list reloads after a
     * card is saved. Its unit depends on the Scheduler implementation.
     */
    private val SECONDS_3: Long = 3000

    /**
     * The presenter registers with the view during construction, so the view can call it as soon
     * as the presenter exists.
     */
    init {
        view.setPresenter(this)
    }

    /**
     * Method to get saved cards details
     */
    override fun loadPaymentCardList() {
        if (view.isActive)
            view.toggleLoadingView(true)
        // The request value true is passed to GetUserPaymentTokensListTask. The callback below
        // covers three outcomes: success, error and notifications.
        useCaseHandler.execute(getUserPaymentTokensListTask, GetUserPaymentTokensListTask.RequestValues(true), object :
                EmagUseCaseCallback<GetUserPaymentTokensListTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {

            override fun onSuccessCalled(responseValue: GetUserPaymentTokensListTask.ResponseValue) {
                if (view.isActive) {
                    // Get PaymentListTokensResponse
                    val paymentCardList = responseValue.response?.paymentCardList
                    // A null list and an empty list are handled the same way. Both go to
                    // showEmptyView, which also empties the cache.
                    if (paymentCardList != null) {
                        if (paymentCardList.isEmpty()) {
                            showEmptyView()
                        } else {
                            // The cache is cleared before the mapped cards are added, so each
                            // reload replaces the old entries instead of adding to them. The same
                            // list object is passed to the view every time.
                            this@PresenterAccountSavedCards.paymentCardList.clear()
                            this@PresenterAccountSavedCards.paymentCardList.addAll(paymentCardEntityDataMapper.fromEntity(paymentCardList))
                            view.setCardsList(this@PresenterAccountSavedCards.paymentCardList, isAddNewCardEnabled)
                        }
                    } else {
                        showEmptyView()
                    }

                    // The loading indicator is turned off on every active-view success path,
                    // whether or not cards came back.
                    if (view.isActive)
                        view.toggleLoadingView(false)
                }
            }

            // On failure the only local step is to hide the loading indicator, which leaves the
            // current list on screen.
            override fun onErrorCalled(failReason: Throwable) {
                if (view.isActive)
                    view.toggleLoadingView(false)
            }

            override fun checkForNotifications(notifications: Notifications) {
                if (view.isActive) {  // Displays warning or error messages from notifications
                    NotificationsMessagesUtils.displayMsgsFromNotifications(view.getContext(), notifications)
                }
            }
        })
    }

    override fun onChooseMainCard(selectedPaymentCard: DisplayablePaymentCard) {
        setSelectedCardDefault(selectedPaymentCard)
    }

    /**
     * Nothing happens while the view is inactive. For the web view, only RESULT_ERROR and
     * RESULT_OK are handled, and any other result code is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (view.isActive) {
            if (requestCode == WEBVIEW_REQUEST_CODE) {
                // Saving the card failed
                if (resultCode == WebViewActivity.RESULT_ERROR) {
                    view.onSaveCardError()
                }

                // If saving the card is successful
                if (resultCode == Activity.RESULT_OK) {
                    view.onSaveCardSuccess()

                    // The task from KoinJavaExposure runs before the delayed reload is scheduled,
                    // and the loading indicator stays on until loadPaymentCardList finishes.
                    KoinJavaExposure.getClearEmagPayCacheTask().execute()

                    view.toggleLoadingView(true)
                    // Refresh the list of saved cards after a short delay
                    scheduler.start(Runnable { loadPaymentCardList() }, SECONDS_3)
                }
            } else if (requestCode == AccountSavedCardsActivity.REQUEST_DELETE_CARD_CONFIRMATION_FLOW) {
                // After coming back from the card deletion confirmation
                loadPaymentCardList()
            }
        }
    }

    override fun onAddNewCardClick() {
        if (view.isActive) {
            view.startWebview(WEBVIEW_REQUEST_CODE)
        }
    }

    /**
     * The empty-state button opens the add-card web view when adding is enabled, and the
     * categories screen otherwise.
     */
    override fun onEmptyStateButtonClick() {
        if (isAddNewCardEnabled) {
            onAddNewCardClick()
        } else {
            if (view.isActive)
                view.openCategoriesScreen()
        }
    }

    /**
     * One of two fixed pages is opened, chosen by isAddNewCardEnabled.
     */
    override fun onDisclaimerClick() {
        if (view.isActive) {
            view.openInWebview(if (isAddNewCardEnabled)
                "http://m.shop.example/info/altalanos-felhasznalasi-feltetelek?path=info%2Faltalanos-felhasznalasi-feltetelek"
            else
                "http://m.shop.example/info/fizetes-1-kattintassal")
        }
    }

    /**
     * The deletion flow gets the selected card together with the whole cached list.
     */
    override fun deletePaymentCard(card: DisplayablePaymentCard) {
        if (view.isActive)
            view.startCardDeletionFlow(card, paymentCardList)
    }

    override fun onEditCardName(card: DisplayablePaymentCard) {
        updatePaymentCardName(card)
    }

    /**
     * The flag has to be set before loadPaymentCardList runs, because setCardsList reads it. A
     * missing user or a failed request both lead to openLogin.
     */
    override fun start() {
        // Get user toggle details
        if (view.isActive)
            view.toggleLoadingView(true)
        useCaseHandler.execute(getUserTask, GetUserTask.RequestValues(false), object : EmagUseCaseCallback<GetUserTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {

            override fun onSuccessCalled(responseValue: GetUserTask.ResponseValue) {
                if (view.isActive)
                    view.toggleLoadingView(false)
                // Get UserDetailsResponse
                val user = responseValue.response?.data
                if (user != null) {
                    // Get result of isAddNewCardEnabled
                    isAddNewCardEnabled = user.isSaveCardEnabled.normalize()

                    // Change UI using isAddNewCardEnabled
                    view.changeUiUsing(isAddNewCardEnabled)

                    // Get list of saved cards
                    loadPaymentCardList()
                } else {
                    if (view.isActive) {
                        // If user is not logged in, redirect to Login Activity
                        view.openLogin()
                    }
                }
            }

            override fun onErrorCalled(failReason: Throwable) {
                if (view.isActive) {
                    view.toggleLoadingView(false)
                    // Redirect to Login Activity
                    view.openLogin()
                }
            }
        })
    }

    /**
     * Method to set selected card as default.
     */
    private fun setSelectedCardDefault(cardDefault: DisplayablePaymentCard) {
        // The card id is sent as a string along with true and null. On success the whole list is
        // reloaded from the server instead of being updated locally.
        useCaseHandler.execute(updateUserPaymentTokenTask,
                UpdateUserPaymentTokenTask.RequestValues(cardDefault.cardId.toString(), true, null), object : EmagUseCaseCallback<UpdateUserPaymentTokenTask.ResponseValue>(mCheckNotificationsDelegate, mNetworkErrorsDelegate) {
            override fun onSuccessCalled(responseValue: UpdateUserPaymentTokenTask.ResponseValue) {
                if (view.isActive)
                    view.toggleLoadingView(false)
                // Refresh the list from server
                loadPaymentCardList()
            }

            override fun onErrorCalled(failReason: Throwable) {
                if (view.isActive)
                    view.toggleLoadingView(false)
            }
        })
        // The loading indicator is turned on after the request has been handed to useCaseHandler.
        if (view.isActive)
            view.toggleLoadingView(true)
    }

    /**
     * Method to update the name of card.
     */
    private fun updatePaymentCardName(card: DisplayablePaymentCard) {
        // If the card has no name, nothing is sent and the loading indicator is not shown.
        card.cardName?.let {
            updatePaymentCardNameTask.execute(KtDisposableSingleObserver({ value: PaymentCardNameUpdateResponse ->
                if (value.data == true) {
                    loadPaymentCardList()
                }
                if (view.isActive) {
                    view.toggleLoadingView(false)
                }
            }
            ) {
                if (view.isActive) {
                    view.toggleLoadingView(false)
                }
            }, UpdatePaymentCardNameTask.Params(card.cardId.toString(), it))
            if (view.isActive) {
                view.toggleLoadingView(true)
            }
        }
    }

    /**
     * Clearing the cache here keeps it in line with the empty screen, so later deletion flows
     * receive an empty list.
     */
    private fun showEmptyView() {
        paymentCardList.clear()
        if (view.isActive)
            view.showEmptyView()
    }

    /**
     * Only the rename task is disposed here. The requests run through useCaseHandler are not
     * cancelled in this method.
     */
    override fun onDestroy() {
        updatePaymentCardNameTask.dispose()
    }

    /**
     * This is a seam for running a Runnable after a delay. In the code here it is used only for
     * the reload after a card is saved.
     */
    interface Scheduler {
        fun start(runnable: Runnable, delayedTime: Long)
    }
}
