/*
 * Loads a user's inbox events, turns them into a date-headed list and publishes them, with loading
 * states, through one state flow. loadInboxEvents emits Loading(true), then either Loading(false)
 * followed by ResultData with the grouped list, or Loading(false) followed by an empty ResultData
 * on failure. The grouped list is also kept in dataSet, which onItemVisible reads by position to
 * send each event's impression once. onItemClick only forwards click tracking.
 */
package ro.calmero.android.cleancode.customerinbox.presentation

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ro.calmero.android.cleancode._common._base.CoroutineViewModel
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxDateHeaderUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.model.InboxEventDataUiModel
import ro.calmero.android.cleancode.customerinbox.presentation.view.adapter.viewholder.DisplayableInboxItem
import ro.calmero.android.data_sdk._common.TTL
import ro.calmero.android.data_sdk.notification.NotificationGatewayApi
import ro.calmero.android.data_sdk.notification.inbox.domain.GetInboxEventsRequest
import ro.calmero.android.data_sdk.notification.inbox.domain.SetUnreadInboxEventsRequest
import ro.calmero.android.utils.objects.tracking.TrackingManager
import ro.calmero.android.utils.objects.tracking.constants.RefererTrackerLinks

@HiltViewModel
class CustomerInboxVM @Inject constructor(
    private val notificationGatewayApi: NotificationGatewayApi
) : CoroutineViewModel() {

    /**
     * Starts as an empty result, so collectors have a list to show before any load.
     */
    private val _inboxEventUiState: MutableStateFlow<CustomerInboxUIState> =
        MutableStateFlow(CustomerInboxUIState.ResultData(emptyList()))
    val inboxEventUiState: StateFlow<CustomerInboxUIState> get() = _inboxEventUiState
    /**
     * Holds the last successfully loaded list, and positions passed to onItemVisible are indices
     * into it.
     */
    var dataSet: List<DisplayableInboxItem> = emptyList()

    fun loadInboxEvents(userId: String?) {
        // A null or empty id does nothing, and no state is emitted.
        if (!userId.isNullOrEmpty()) {
            viewModelScope.launch {
                emitLoading(true)
                notificationGatewayApi.getInboxEvents(GetInboxEventsRequest(userId, TTL.SourceOfTruth)).handleErrors()
                    .onSuccess {
                        // Inbox was visited, mark it as read and no events as unread.
                        notificationGatewayApi.updateInboxEventsCache((SetUnreadInboxEventsRequest(false, 0)))
                        val eventUiModelList: List<InboxEventDataUiModel> =
                            it.inboxEventData.map { data -> with(InboxEventDataUiModel) { data.toInboxEventDataUiModel() } }
                        // dataSet is set before ResultData is emitted, so positions reported for
                        // the new list already resolve against it.
                        dataSet = groupItemsByDate(eventUiModelList)
                        emitLoading(false)
                        _inboxEventUiState.emit(CustomerInboxUIState.ResultData(dataSet))
                    }
                    .onFailure {
                        emitLoading(false)
                        // Only the emitted state is emptied here, and dataSet keeps whatever the
                        // previous load stored.
                        _inboxEventUiState.emit(CustomerInboxUIState.ResultData(listOf()))
                    }
            }
        }
    }

    /**
     * Groups by exact createdAt value, not by day, newest first, and puts a header before each
     * group with a positive timestamp. Example: times 200, 100, 200, 0 give header(200), two
     * items, header(100), one item, then the item at 0 with no header. Null keys sort last and
     * also get no header.
     */
    private fun groupItemsByDate(items: List<InboxEventDataUiModel>): List<DisplayableInboxItem> {
        val groupedItems = items.groupBy { it.createdAt }
            .toSortedMap(compareByDescending { it })

        val groupedList = mutableListOf<DisplayableInboxItem>()
        for ((timestamp, groupedItems) in groupedItems) {
            timestamp?.let {
                if (timestamp > 0) {
                    groupedList.add(InboxDateHeaderUiModel(Date(timestamp)))
                }
            }
            groupedList.addAll(groupedItems)
        }
        return groupedList
    }

    private suspend fun emitLoading(isLoading: Boolean) {
        _inboxEventUiState.emit(CustomerInboxUIState.Loading(isLoading))
    }

    fun onItemVisible(position: Int) {
        // Out-of-range positions give null and headers fail the type check, so both are ignored.
        val item = dataSet.getOrNull(position)
        if (item is InboxEventDataUiModel) {
            if (!item.hasBeenTracked()) {
                // The item is marked before tracking, so a repeat call for the same item sends
                // nothing.
                item.markAsTracked()
                TrackingManager.trackCustomerInboxItemImpression(
                    RefererTrackerLinks.INBOX.value,
                    item.id,
                    item.externalId,
                    item.externalGroupId
                )
                // Re-emits the same list so observers can redraw items whose tracked state
                // changed.
                viewModelScope.launch {
                    _inboxEventUiState.emit(CustomerInboxUIState.ResultData(dataSet))
                }
            }
        }
    }

    fun onItemClick(id: String, externalId: String, externalGroupId: String) {
        TrackingManager.trackCustomerInboxItemClick(RefererTrackerLinks.INBOX.value, id, externalId, externalGroupId)
    }

    /**
     * Loading and ResultData share one flow, so a collector must handle both in the order they
     * arrive.
     */
    sealed class CustomerInboxUIState {
        data class Loading(val isLoading: Boolean) : CustomerInboxUIState()
        data class ResultData(val inboxEventData: List<DisplayableInboxItem>) : CustomerInboxUIState()
    }
}
