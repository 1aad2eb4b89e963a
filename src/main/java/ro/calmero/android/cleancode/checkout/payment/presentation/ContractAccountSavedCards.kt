/*
 * Presenter and view contract for the saved payment cards screen. The view forwards activity
 * results and user actions (choosing a main card, deleting, adding, renaming, opening the
 * disclaimer) to the presenter. The presenter drives the view through loading, empty state, card
 * list, webview, login and save result calls.
 */
package ro.calmero.android.cleancode.checkout.payment.presentation

import android.content.Context
import android.content.Intent

import ro.calmero.android.cleancode._common.rx.RxBasePresenter
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.utils.objects.BaseView

interface ContractAccountSavedCards {

    interface Presenter : RxBasePresenter {

        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)

        fun loadPaymentCardList()

        fun onEmptyStateButtonClick()

        fun onChooseMainCard(selectedPaymentCard: DisplayablePaymentCard)

        fun deletePaymentCard(card: DisplayablePaymentCard)

        fun onAddNewCardClick()

        fun onEditCardName(card: DisplayablePaymentCard)

        fun onDisclaimerClick()
    }

    interface View : BaseView<Presenter> {

        /**
         * The flag is also passed with setCardsList, so the add-card UI can be changed with or
         * without a new list.
         */
        fun changeUiUsing(isAddNewCardEnabled: Boolean)

        fun getContext(): Context

        fun openInWebview(url: String)
        fun startWebview(requestCode: Int)

        fun showEmptyView()
        fun openCategoriesScreen()
        fun toggleLoadingView(show: Boolean)

        /**
         * The view receives the whole card list along with the card being deleted.
         */
        fun startCardDeletionFlow(card: DisplayablePaymentCard, userCards: List<DisplayablePaymentCard>)

        fun onSaveCardSuccess()
        fun onSaveCardError()

        fun openLogin()

        fun setCardsList(paymentCards: List<DisplayablePaymentCard>, isAddNewCardEnabled: Boolean)
    }
}
