package com.salesforce.android.smi.ui.internal.screens.options

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getRawText
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

/**
 * State of the conversation options screen: the search over the loaded entries, the recent
 * searches of this screen and the menu items the active participants offer.
 */
internal class ConversationOptionsViewModel(
    conversation: StateFlow<Result<Conversation>>,
    pagedItems: StateFlow<ChatFeedPagingState>,
    private val sendReply: (OptionItem) -> Unit,
    private val onBack: () -> Unit,
    private val onNavigate: (ChatFeedDestination) -> Unit,
) : ViewModel() {

    private val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()

    private val _recentQueries = MutableStateFlow<List<String>>(emptyList())
    val recentQueries: StateFlow<List<String>> = _recentQueries.asStateFlow()

    /** The loaded entries whose text contains the query, ignoring case; none for a blank query. */
    val searchResults: StateFlow<List<ChatFeedEntry.ConversationEntryModel>> =
        combine(_query, pagedItems) { query, paging ->
            if (query.isBlank()) {
                emptyList()
            } else {
                paging.itemSnapshotList?.items.orEmpty()
                    .filterIsInstance<ChatFeedEntry.ConversationEntryModel>()
                    .filter { it.getRawText()?.contains(query, ignoreCase = true) == true }
            }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT), emptyList())

    val menuItems: StateFlow<List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>> =
        conversation.map { result ->
            result.getData()?.activeParticipants.orEmpty().flatMap { it.clientMenu?.optionItems.orEmpty() }
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(STOP_TIMEOUT), emptyList())

    /** Searches for [query] and keeps it, most recent first, among the recent searches. */
    fun submitQuery(query: String) {
        _query.value = query
        if (query.isNotBlank()) {
            _recentQueries.update { recents -> (listOf(query) + (recents - query)).take(MAX_RECENT_QUERIES) }
        }
    }

    fun removeRecentQuery(index: Int) {
        _recentQueries.update { recents -> recents.filterIndexed { i, _ -> i != index } }
    }

    /** Goes back to the chat feed, scrolled to the selected entry. */
    fun selectSearchResult(entry: ChatFeedEntry.ConversationEntryModel) {
        onNavigate(ChatFeedDestination.ChatFeed(entry.entryId))
    }

    /** Sends the selected menu item as a reply and leaves the options screen. */
    fun selectMenuItem(item: OptionItem) {
        sendReply(item)
        onBack()
    }

    private companion object {
        const val STOP_TIMEOUT = 5_000L
        const val MAX_RECENT_QUERIES = 5
    }
}
