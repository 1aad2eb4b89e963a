/*
 * Builds the row list for a saved-payment-cards screen and exposes it, plus loading, add-card and
 * login signals, through LiveData. init() fetches the user first: with no user it emits a one-shot
 * login event, otherwise it stores the user and loads the cards. getUserCards rebuilds the whole
 * list, and getWalletBudget separately inserts or replaces a wallet budget row in it.
 * removeCardAtPos deletes a row by position. All of these edit the shared dataSet under its lock
 * and then publish a copy, and the wallet row only shows up on a rebuild if getWalletBudget has
 * already delivered it.
 */
package ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import java.util.Collections

import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.parameter.parametersOf

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.Injection
import ro.calmero.android.cleancode._common.error.ErrorHandler
import ro.calmero.android.cleancode._common.extensions.containsIgnoreCase
import ro.calmero.android.cleancode._common.extensions.normalize
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.checkout.payment.data.model.DisplayablePaymentCard
import ro.calmero.android.cleancode.favorites.presentation.model.DisplayableWalletBudgetItem
import ro.calmero.android.cleancode.remoteconfig.mapToStringArray
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.DeleteUserCardTask
import ro.calmero.android.cleancode.user._payment_tokens.domain.usecase.GetUserCardsTask
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.DisplayableUserCard
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardEmptyStateAdd
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardEmptyStateInfoItem
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardFooter
import ro.calmero.android.cleancode.user._payment_tokens.presentation.cards_listing.domain.UserCardHeader
import ro.calmero.android.cleancode.user.domain.usecase.GetUserTaskRX
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.ClearEmagPayCacheTask
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.EmagPayInformationArea
import ro.calmero.android.cleancode.user_v2._address.domain.usecase.GetEmagPayInformationTask
import ro.calmero.android.cleancode.vendor.presentation.model.WalletWidgetInfo
import ro.calmero.android.holders.User

class UserCardsListingVM(errorHandler: ErrorHandler) : DisposableViewModel(), KoinComponent {

    private val deleteUserCardTask: DeleteUserCardTask by inject { parametersOf(errorHandler) }
    private val getUserCardsTask: GetUserCardsTask by inject()
    private val getEmagPayInformationTask: GetEmagPayInformationTask by inject()
    private val clearEmagPayCacheTask: ClearEmagPayCacheTask by inject()
    private val getUserTaskRX: GetUserTaskRX by inject()

    /**
     * Read once at construction: the remote config string is turned into an array and checked,
     * ignoring case, for the UserCards area name; the result is passed to WalletWidgetInfo.create.
     */
    private val isWalletBudgetCardEnabled =
        Injection.provideRemoteConfigAdapter().getString("wallet_budget_widget_areas").mapToStringArray().containsIgnoreCase(
                EmagPayInformationArea.UserCards.area)

    init {
        // Hands four of the injected tasks to addDisposables from DisposableViewModel.
        addDisposables(deleteUserCardTask,
                getUserCardsTask,
                getEmagPayInformationTask,
                getUserTaskRX)
    }

    /**
     * Set only by init when the user fetch returns a non-null user; getUserCards reads its
     * save-card flag through normalize, so that call also runs while this is still null.
     */
    private var user: User? = null

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading

    private val _showAddNewCardLayout = MutableLiveData<Boolean>()
    val showAddNewCardLayout: LiveData<Boolean> = _showAddNewCardLayout

    private val _startLogin = MutableLiveData<Event<Boolean>>()
    val startLogin: LiveData<Event<Boolean>> = _startLogin

    /**
     * A synchronized list, but every edit that spans several steps (clear plus addAll, lookup plus
     * set, bounds check plus remove) also locks on it, so each of those runs as one unit.
     */
    private val dataSet = Collections.synchronizedList(mutableListOf<DisplayableUserCard>())

    private val _cardsData = MutableLiveData<List<DisplayableUserCard>>()
    val cardsData: LiveData<List<DisplayableUserCard>> = _cardsData

    private fun postData() {
        // Publishes a copy, so observers never hold the list that later edits change; assigning
        // value requires the main thread.
        _cardsData.value = dataSet.toList()
    }

    /**
     * A failed user fetch is turned into a null user, so callers treat an error the same way as no
     * logged-in user.
     */
    private fun getUserThenExecute(fn: (User?) -> Unit) {
        getUserTaskRX.execute(
                KtDisposableSingleObserver(
                        onSuccess = { fn(it.data) },
                        onError = { fn(null) }
                ),
                GetUserTaskRX.Params()
        )
    }

    fun init() {
        // A null user only triggers the login event; no cards are loaded in that case.
        getUserThenExecute { user ->
            when {
                user != null -> {
                    this.user = user
                    getData()
                }
                else -> _startLogin.value = Event(true)
            }
        }
    }

    fun getUserCards() {
        // Shows the loading state; both the success and the error callbacks clear it.
        showLoading()
        getUserCardsTask.execute(
                KtDisposableSingleObserver(
                        onSuccess = { response ->
                            _showAddNewCardLayout.value =
                                    response.isNotEmpty() && user?.isSaveCardEnabled.normalize()
                            showLoading(false)
                            val items = mutableListOf<DisplayableUserCard>()
                            walletItem?.let { items.add(it) }

                            if (response.isEmpty()) {
                                // The add-card row is shown only when the user allows saving
                                // cards; the three info rows after it are always added when the
                                // list is empty.
                                if (user?.isSaveCardEnabled.normalize())
                                    items.add(UserCardEmptyStateAdd)
                                // Info section
                                items.add(UserCardEmptyStateInfoItem(
                                        R.drawable.ic_secure_transaction,
                                        R.string.secure_transactions,
                                        R.string.secure_transactions_info))
                                items.add(UserCardEmptyStateInfoItem(
                                        R.drawable.ic_fast_payment,
                                        R.string.simple_and_fast,
                                        R.string.simple_and_fast_info))
                                items.add(UserCardEmptyStateInfoItem(
                                        R.drawable.ic_card_secure,
                                        R.string.maximum_safety,
                                        R.string.maximum_safety_info))
                            } else {
                                // Example: cards [credit A, debit B, credit C] are grouped into
                                // debit [B] and credit [A, C]. Sorting on the boolean puts DEBIT
                                // first, and because the sort is stable the other groups keep
                                // their first-seen order. The result is Header(debit title), B,
                                // Header(credit title), A, C, and then the footer.
                                response
                                        .map { DisplayablePaymentCard.create(it) }
                                        .groupBy { it.type }
                                        .toList()
                                        .sortedByDescending { // debit cards first
                                            it.first?.tag == "DEBIT"
                                        }
                                        .forEach { (type, list) ->
                                            items.add(UserCardHeader(type?.title))
                                            items.addAll(list)
                                        }
                            }
                            items.add(UserCardFooter())
                            synchronized(dataSet) {
                                // The whole list is replaced, so the wallet row survives only
                                // through walletItem being added at the front above.
                                dataSet.clear()
                                dataSet.addAll(items)
                                postData()
                            }
                        },
                        onError = { showLoading(false) }
                )
        )
    }

    private fun getData() {
        getUserCards()
    }

    fun clearEmagPayCacheTask() {
        clearEmagPayCacheTask.execute()
    }

    private var walletItem: DisplayableWalletBudgetItem? = null

    fun getWalletBudget() {
        getEmagPayInformationTask.execute(
                KtDisposableSingleObserver({ response ->
                    val walletWidgetInfo = WalletWidgetInfo.create(response.data, isWalletBudgetCardEnabled)
                    // create can return null, in which case neither walletItem nor the list
                    // changes.
                    walletWidgetInfo?.let { widgetInfo ->
                        val walletBudgetCard = DisplayableWalletBudgetItem(widgetInfo)
                        // Stored so that a later getUserCards rebuild places this row at the top.
                        walletItem = walletBudgetCard
                        synchronized(dataSet) {
                            // The wallet card is replaced in place when the listing already holds
                            // one, and otherwise put at the top of a built listing. If no listing
                            // has been built yet, walletItem is stored and the next getUserCards
                            // call puts it at the top.
                            val index = dataSet.indexOfFirst {
                                it is DisplayableWalletBudgetItem
                            }
                            if (index >= 0) {
                                dataSet[index] = walletBudgetCard
                            } else if (dataSet.isNotEmpty()) {
                                dataSet.add(0, walletBudgetCard)
                            }
                            postData()
                        }
                    }
                }))
    }


    /**
     * Called with no argument to show loading, and with false to hide it.
     */
    private fun showLoading(show: Boolean = true) {
        _loading.value = show
    }

    /**
     * pos indexes the posted list, which also holds the wallet, header, empty-state and footer
     * rows, so it must be an adapter position taken from cardsData. A null or out-of-range
     * position is ignored.
     */
    fun removeCardAtPos(pos: Int?) {
        synchronized(dataSet) {
            if (pos != null) {
                if (pos >= 0 && pos < dataSet.size) {
                    dataSet.removeAt(pos)
                    postData()
                }
            }
        }
    }
}
