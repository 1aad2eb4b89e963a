/*
 * Backs a screen for editing a user's saved payment cards. It loads the cards through an injected
 * task, moves the entry card to the front and exposes the list, the selection, loading state,
 * save-button state and one-shot events as LiveData. The tasks are injected lazily through Koin,
 * three of them with the error handler as a parameter. The card-level actions work only after
 * populate has picked a card from the loaded list, and do nothing while no card is selected.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.card_edit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.isRequestSuccessful
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.checkout.payment.data.source.UpdatePaymentCardNameTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.DeleteUserCardTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardsTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.UpdateCardDetailsTask

class CardEditVM(val args: CardEditArgs, errorHandler: ErrorHandler) : DisposableViewModel(), KoinComponent {

    private val deleteUserCardTask: DeleteUserCardTask by inject { parametersOf(errorHandler) }

    private val getUserCardsTask: GetUserCardsTask by inject()

    private val updatePaymentCardName: UpdatePaymentCardNameTask by inject {
        parametersOf(errorHandler)
    }

    private val updateCardDetails: UpdateCardDetailsTask by inject {
        parametersOf(errorHandler)
    }


    private val _loading = MutableLiveData<Event<Boolean>>()
    private val _cardsData = MutableLiveData<List<DisplayablePaymentCard>>()
    private val _successUpdateCardNameEvent = MutableLiveData<Event<Int>>()
    private val _selectedCard = MutableLiveData<DisplayablePaymentCard>()
    private val _finishActivity = MutableLiveData<Event<Boolean>>()
    private val _isSaveButtonEnabled = MutableLiveData<Boolean>()

    val loading: LiveData<Event<Boolean>> get() = _loading

    val cardsData: LiveData<List<DisplayablePaymentCard>> get() = _cardsData

    val successUpdateCardNameEvent: LiveData<Event<Int>> get() = _successUpdateCardNameEvent

    val selectedCard: LiveData<DisplayablePaymentCard> get() = _selectedCard

    val isSaveButtonEnabled: LiveData<Boolean> get() = _isSaveButtonEnabled

    val finishActivity: LiveData<Event<Boolean>> get() = _finishActivity

    init {
        // Passing the delegated tasks here resolves every lazy injection when the ViewModel is
        // built, and hands the tasks to addDisposables from DisposableViewModel.
        addDisposables(deleteUserCardTask, getUserCardsTask, updatePaymentCardName, updateCardDetails)
    }

    /**
     * Every card with a matching id is removed from the local copy. If nothing remains, the
     * activity is told to finish instead of receiving an empty list. Otherwise the trimmed list is
     * shown at once and then replaced when the reload returns.
     */
    fun deleteCard(cardToDelete: DisplayablePaymentCard) {
        val updatedList = _cardsData.value.orEmpty().toMutableList()
        updatedList.removeAll { it.cardId == cardToDelete.cardId }

        if (updatedList.isEmpty()) {
            _finishActivity.value = Event(true)
            return
        }

        _cardsData.value = updatedList
        getUserCards()
    }

    /**
     * A null name or a missing selection makes this a no-op. Loading is cleared on both success
     * and error. The event carries a string resource id only when the response counts as
     * successful.
     */
    fun updateCardNameRemote(cardName: String?) {
        _selectedCard.value?.let {
            val cardId = it.cardId
            if (cardName != null) {
                showLoading(true)
                updatePaymentCardName.execute(
                    KtDisposableSingleObserver(
                        onSuccess = {
                            showLoading(false)
                            if (it.isRequestSuccessful()) {
                                _successUpdateCardNameEvent.value = Event(R.string.label_delete_card_succces_title)
                            }
                        }, onError = { showLoading(false) }
                    ), UpdatePaymentCardNameTask.Params(cardId.toString(), cardName)
                )
            }
        }
    }

    /**
     * After the main flag is saved, the whole list is reloaded instead of patched locally, so the
     * other cards' flags come from the server.
     */
    fun updateMainCard(isMain: Boolean) {
        _selectedCard.value?.let { selectedCard ->
            val cardId = selectedCard.cardId

            showLoading(true)
            updateCardDetails.execute(observer = KtDisposableSingleObserver(
                onSuccess = {
                    showLoading(false)
                    getUserCards()
                }, onError = { showLoading(false) }), params = UpdateCardDetailsTask.Params(
                cardId.toString(),
                isMain
            )
            )
        }
    }

    fun getUserCards() {
        showLoading(true)
        val selectedId = args.selectedCard
        getUserCardsTask.execute(
            KtDisposableSingleObserver(onSuccess = { cards ->
                // The card selected on entry is listed first
                val listCards = cards.map { DisplayablePaymentCard.create(it) }.sortedBy { it.cardId != selectedId?.cardId }
                showLoading(false)
                _cardsData.value = listCards
            }, onError = {
                showLoading(false)
            })
        )
    }

    /**
     * position must be a valid index into the loaded list. A list that has not loaded yet leaves
     * the selection unchanged.
     */
    fun populate(position: Int) {
        cardsData.value?.get(position)?.let {
            _selectedCard.value = it
        }
    }

    fun onCardNameChanged(newCardName: String?) {
        val cardName = _selectedCard.value?.cardName
        // Save is enabled only when the text differs from the selected card's name and is not
        // empty, and normalize turns the nullable emptiness check into a Boolean. With name
        // "Work", typing "Work" gives false and typing "Home" gives true.
        _isSaveButtonEnabled.value = cardName != newCardName && newCardName?.isNotEmpty().normalize()
    }

    private fun showLoading(show: Boolean = true) {
        _loading.value = Event(show)
    }
}
