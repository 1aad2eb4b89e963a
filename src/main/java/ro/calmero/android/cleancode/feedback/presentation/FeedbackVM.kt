/*
 * Holds the feedback screen's state in two flows that views read merged through feedbackState. The
 * list flow starts empty, and the init coroutine replaces that list with three fixed items. The
 * user flow gets a value only after a getUser call succeeds. Both flows keep their latest value,
 * so a new collector gets the current list and the last user, if there is one.
 */
package ro.calmero.android.cleancode.feedback.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.merge

import ro.calmero.android.R
import ro.calmero.android.cleancode._common.di.provideGetUserOfflineTaskRX
import ro.calmero.android.cleancode._common.rx.DisposableViewModel
import ro.calmero.android.cleancode._common.rx.KtDisposableSingleObserver
import ro.calmero.android.cleancode._common.vm.Event
import ro.calmero.android.cleancode.feedback.domain.model.FeedbackItem
import ro.calmero.android.cleancode.feedback.domain.model.FeedbackType
import ro.calmero.android.holders.User
import ro.calmero.android.responses.UserDetailsResponse

class FeedbackVM : DisposableViewModel() {
    /**
     * Created on first use, which is the addDisposables call in init.
     */
    private val getUserTask by lazy { provideGetUserOfflineTaskRX() }
    private val _feedbackDataFlow: MutableStateFlow<FeedbackUiState> =
        MutableStateFlow(FeedbackUiState.FeedbackListResult(emptyList()))
    /**
     * Keeps the latest FeedbackUser apart from the list, so the event does not replace the list
     * that a recreated screen needs.
     */
    private val _feedbackUserFlow = MutableSharedFlow<FeedbackUiState>(replay = 1)
    /**
     * Each read builds a new merged flow, and the order of values between the two sources is not
     * fixed.
     */
    val feedbackState: Flow<FeedbackUiState>
        get() = merge(_feedbackDataFlow, _feedbackUserFlow)

    init {
        addDisposables(getUserTask)
        // The list is emitted from a coroutine, so a collector that subscribes early may see the
        // empty starting list before the three items.
        viewModelScope.launch {
            val list = mutableListOf<FeedbackItem>()
            list.add(
                FeedbackItem(
                    R.drawable.ic_feedback,
                    R.string.feedback_app,
                    R.string.feedback_app_info,
                    R.string.feedback_app_action,
                    FeedbackType.Feedback,
                ),
            )
            list.add(
                FeedbackItem(
                    R.drawable.ic_support,
                    R.string.support_clients,
                    R.string.support_clients_info,
                    R.string.btn_contact_us,
                    FeedbackType.Support,
                ),
            )
            list.add(
                FeedbackItem(
                    R.drawable.ic_pin_black,
                    R.string.delivery_info,
                    R.string.delivery_details_info,
                    R.string.btn_contact_us,
                    FeedbackType.DeliveryInfo,
                ),
            )
            // Replaces the empty starting list with the items in the order they were added:
            // Feedback, Support, DeliveryInfo.
            _feedbackDataFlow.emit(FeedbackUiState.FeedbackListResult(list))
        }
    }

    /**
     * Only a success result is handled here; each call runs the task again and emits one
     * FeedbackUser for each success.
     */
    fun getUser() {
        getUserTask.execute(
            KtDisposableSingleObserver<UserDetailsResponse>({ response ->
                viewModelScope.launch {
                    // The emit is launched in a coroutine because emit suspends; with replay 1,
                    // this value replaces any earlier user for later collectors.
                    _feedbackUserFlow.emit(FeedbackUiState.FeedbackUser(Event(response.data)))
                }
            }),
        )
    }

    /**
     * Views tell the two states apart by type: the list result comes only from the state flow, and
     * the user only from the shared flow.
     */
    sealed class FeedbackUiState {
        data class FeedbackListResult(val feedbackList: List<FeedbackItem>) : FeedbackUiState()
        data class FeedbackUser(val user: Event<User>) : FeedbackUiState()
    }
}
