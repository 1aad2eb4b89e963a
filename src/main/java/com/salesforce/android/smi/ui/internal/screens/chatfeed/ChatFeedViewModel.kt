/*
 * Backs the chat feed screen by turning the clients' flows into StateFlows held in viewModelScope,
 * most of them started lazily, and by routing user actions such as messages, attachments, replies,
 * forms, retries and read receipts to the conversation client. The UI pushes the current paging
 * snapshot in through updatePagingItems, and that snapshot drives the progress indicators, the
 * attachment list and the ChatFeedStateManager flow. The state manager calls executeLoadingAction
 * for each state, which navigates to pre-chat, submits the configuration, retries a mid-session
 * entry or resets the submission status. Send results update lastOutboundEntry, which only moves
 * forward in time. start begins the core client stream in viewModelScope and stop ends it.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.getData
import com.salesforce.android.smi.core.ConversationClient
import com.salesforce.android.smi.core.CoreClient
import com.salesforce.android.smi.network.data.domain.conversation.Conversation
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.FallbackMessageConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.RemoteConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.domain.ChatFeedPagingState
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.ProgressIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.toInactive
import com.salesforce.android.smi.ui.internal.common.domain.extensions.throttled
import com.salesforce.android.smi.ui.internal.common.domain.extensions.openedTimestamp
import com.salesforce.android.smi.ui.internal.common.domain.extensions.conversationEntriesPagingData
import com.salesforce.android.smi.ui.internal.common.domain.extensions.message
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getAsChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getRemoteConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.extensions.networkIndicatorState
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isWithinBusinessHours
import com.salesforce.android.smi.ui.internal.common.domain.extensions.mutableStateIn
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isOnlyHiddenPreChatEnabled
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatRouteShared
import com.salesforce.android.smi.ui.navigation.PreChatMode
import com.salesforce.android.smi.ui.navigation.SMINavigation
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Both clients default to those held by globalState, and the default ProgressIndicatorManager is
 * built from the conversationClient parameter, so a replacement client passed in also feeds the
 * indicators.
 */
internal class ChatFeedViewModel(
    globalState: SMIGlobalState,
    private val coreClient: CoreClient = globalState.coreClient,
    private val conversationClient: ConversationClient = globalState.conversationClient,
    chatFeedStateManager: ChatFeedStateManager = ChatFeedStateManager(),
    progressIndicatorManager: ProgressIndicatorManager =
        ProgressIndicatorManager(conversationClient)
) : ViewModel(), ChatFeedSharedViewModel {

    companion object {
        /**
         * The fully qualified class name, used only to name the logger.
         */
        private val TAG: String = ChatFeedViewModel::class.java.name
    }

    private val logger = Logger.getLogger(TAG)

    /**
     * Read once at construction and used only when submitting pre-chat, to decide whether
     * submission also creates the conversation.
     */
    private val createConversationOnSubmit: Boolean = globalState.uiConfiguration.createConversationOnSubmit

    /**
     * Navigation calls go to the global state object itself, so it has to implement SMINavigation.
     */
    private val navigation: SMINavigation = globalState

    private val _conversation: Flow<Result<Conversation>> = conversationClient.conversation

    val openedTimestamp: Long = conversationClient.openedTimestamp

    /**
     * Kept mutable so updateRemoteConfiguration can replace it with a freshly retrieved result,
     * and it reads Result.Loading until the client supplies one.
     */
    private val _remoteConfiguration: MutableStateFlow<Result<RemoteConfiguration>> =
        coreClient.getRemoteConfiguration().mutableStateIn(viewModelScope, Result.Loading)
    /**
     * Read-only view of the configuration, read synchronously via value in onMidSessionStart,
     * retryEntry and executeLoadingAction.
     */
    override val remoteConfiguration: StateFlow<Result<RemoteConfiguration>> = _remoteConfiguration.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Result.Loading
    )

    private val _preChatSubmissionStatus: MutableStateFlow<PreChatRouteShared.PreChatSubmissionStatus> =
        MutableStateFlow(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)
    override val preChatSubmissionStatus: StateFlow<PreChatRouteShared.PreChatSubmissionStatus> =
        _preChatSubmissionStatus.asStateFlow()

    /**
     * Called by the pre-chat screen and by this class, and the status feeds the chat state flow,
     * so each change can move loadingStateResult to a new state.
     */
    override fun updatePreChatSubmissionStatus(status: PreChatRouteShared.PreChatSubmissionStatus) {
        _preChatSubmissionStatus.value = status
    }

    /**
     * Emits the fallback text only from successful configurations whose fallback configuration is
     * enabled, and holds null before that, or after a configuration that is not successful or has
     * it disabled.
     */
    private val _fallbackMessage: MutableStateFlow<String?> =
        remoteConfiguration
            .filterIsInstance<Result.Success<RemoteConfiguration>>()
            .map { success -> success.data.fallbackMessageConfiguration }
            .filter { configuration: FallbackMessageConfiguration -> configuration.isEnabled }
            .map { configuration -> configuration.content }
            .mutableStateIn(viewModelScope, null)

    val fallbackMessage: StateFlow<String?> = _fallbackMessage.asStateFlow()

    /**
     * Clears the message locally, and because fallbackMessage is an input to the chat state flow,
     * dismissing it can change the loading state.
     */
    fun dismissFallbackMessage() {
        _fallbackMessage.value = null
    }

    override val conversation: StateFlow<Result<Conversation>> = _conversation.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Lazily,
        initialValue = Result.Loading
    )

    /**
     * Starts from an empty default ChatFeedPagingState, and every flow derived from pagedItems
     * sees only that until the UI calls updatePagingItems.
     */
    private val _pagedItems = MutableStateFlow(ChatFeedPagingState())
    override val pagedItems: StateFlow<ChatFeedPagingState> = _pagedItems.asStateFlow()

    val networkIndicatorState: StateFlow<NetworkIndicatorManager.NetworkIndicatorState?> =
        coreClient.networkIndicatorState(viewModelScope)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = NetworkIndicatorManager.NetworkIndicatorState.None
            )

    /**
     * Defaults to true so the feed treats the business as open until the first real answer
     * arrives.
     */
    val isWithinBusinessHours: StateFlow<Boolean?> =
        coreClient.isWithinBusinessHours(openedTimestamp)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Lazily,
                initialValue = true
            )

    /**
     * Turns the progress indicator inactive once the newest entry, as selected by [predicate],
     * is an inbound entry newer than the indicator.
     */
    private fun clearProgressOnNewMessage(
        progressIndicator: ChatFeedEntry.ProgressIndicatorModel,
        pagingData: ChatFeedPagingState,
        predicate: (ChatFeedEntry) -> InternalChatFeedEntry?
    ): ChatFeedEntry.ProgressIndicatorModel =
        pagingData.itemSnapshotList?.firstOrNull()
            ?.takeIf { entry ->
                predicate(entry)?.let { internalEntry ->
                    !internalEntry.isOutboundEntry && internalEntry.timestamp > progressIndicator.timestamp
                } ?: false
            }
            ?.let { progressIndicator.toInactive }
            ?: progressIndicator

    /**
     * Goes inactive once the first snapshot item is an inbound composed or automated entry newer
     * than the position, e.g. a position stamped 1000 with an inbound entry at 1500 becomes
     * inactive, while one at 900 or an outbound one leaves it unchanged.
     */
    val queuePosition: StateFlow<ChatFeedEntry.ProgressIndicatorModel?>
        = combine(progressIndicatorManager.queuePosition, pagedItems) { position, pagingData ->
            clearProgressOnNewMessage(position, pagingData) { entry ->
                entry as? InternalChatFeedEntry.ComposedEntryModel
                    ?: entry as? InternalChatFeedEntry.AutomatedEntryModel
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    /**
     * Only composed entries clear this indicator, so an inbound automated entry newer than it
     * leaves it as it is.
     */
    val progressIndicator: StateFlow<ChatFeedEntry.ProgressIndicatorModel?>
        = combine(progressIndicatorManager.progressIndicator, pagedItems) { indicator, pagingData ->
            clearProgressOnNewMessage(indicator, pagingData) { entry ->
                entry as? InternalChatFeedEntry.ComposedEntryModel
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = null
        )

    /**
     * Builds paging from the conversation StateFlow, so paging follows whichever conversation
     * result is current.
     */
    val conversationEntriesPagingData: Flow<PagingData<ChatFeedEntry>>
        = conversationClient.conversationEntriesPagingData(conversation)

    /**
     * Number of unread messages in the current conversation.
     */
    val unreadMessageCount: StateFlow<Int?>
        = _conversation.map { result -> result.getData()?.unreadMessageCount ?: 0 }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = 0
        )

    /**
     * Attachments come from whatever paging snapshot the UI last pushed.
     */
    override val attachments: Flow<List<FileAsset>>
        = pagedItems.map { pagingState -> pagingState.attachments }

    /**
     * The state manager combines these five flows and calls executeLoadingAction with each
     * resulting state, starting from Loading.
     */
    val loadingStateResult: StateFlow<ChatFeedStateManager.ChatState?>
        = chatFeedStateManager.chatFeedStateFlow(
        remoteConfigFlow = remoteConfiguration,
        fallbackMessageFlow = fallbackMessage,
        conversationFlow = conversation,
        preChatSubmissionStatusFlow = preChatSubmissionStatus,
        pagingStateFlow = pagedItems,
        stateAction = ::executeLoadingAction
    ).stateIn(
            scope = viewModelScope,
            started = SharingStarted.Lazily,
            initialValue = ChatFeedStateManager.ChatState.Loading
    )

    /**
     * Must be called by the UI whenever its paging snapshot changes, since the indicators,
     * attachments and chat state all read from it.
     */
    fun updatePagingItems(pagingItems: ChatFeedPagingState) {
        _pagedItems.value = pagingItems
    }

    /**
     * Looks only in the last pushed snapshot, so an entry not yet loaded there yields null.
     */
    override fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel?
        = _pagedItems.value.getEntryById(entryId)

    /**
     * Returns true only when the entry is a conversation entry carrying a FormMessage. The true
     * value means the send was launched, not that it succeeded, and navigation to the chat feed
     * follows the send whatever its result.
     */
    override fun submitForm(entry: ChatFeedEntry): Boolean
        = when (val message = (entry as? ChatFeedEntry.ConversationEntryModel)?.message) {
        is Message.FormMessage -> {
            viewModelScope.launch {
                conversationClient.throttled.sendForm(message)
                navigation.navigateToChatFeed()
            }
            true
        }
        else -> {
            false
        }
    }

    /**
     * A configuration that has not loaded gives null, which takes the else branch, so pre-chat is
     * marked Submitted without navigating. Only an explicit false opens the pre-chat screen.
     */
    fun onMidSessionStart() {
        val isOnlyHiddenPreChatEnabled = remoteConfiguration.value.getData()?.isOnlyHiddenPreChatEnabled()
        logger.log(Level.INFO, "onMidSessionStart - isOnlyHiddenPreChatEnabled: $isOnlyHiddenPreChatEnabled")
        if (isOnlyHiddenPreChatEnabled == false) {
            navigation.navigateToPreChat(PreChatMode.SessionStart)
        } else {
            updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
        }
    }

    /**
     * Returns the launched Job at once, and the new result reaches remoteConfiguration and
     * everything derived from it when retrieval finishes.
     */
    private fun updateRemoteConfiguration() = viewModelScope.launch {
        _remoteConfiguration.value = coreClient.retrieveRemoteConfiguration()
    }

    /**
     * The stream is tied to viewModelScope, so it also ends when the ViewModel is cleared.
     */
    fun start() {
        coreClient.start(viewModelScope)
        logger.log(Level.INFO, "Start Stream")
    }

    fun stop() {
        coreClient.stop()
        logger.log(Level.INFO, "Stop Stream")
    }

    /**
     * Returns the Job, and the log line is written right after launching, before the send
     * completes.
     */
    fun sendMessage(message: String) = viewModelScope.launch {
        val entryResult = conversationClient.throttled.sendMessage(message)
        updateLastOutboundEntry(entryResult)
    }.also { logger.log(Level.INFO, "Send Message: $message") }

    fun sendTypingEvent() = viewModelScope.launch {
        conversationClient.sendTypingEvent()
    }

    /**
     * One attachment carries the text as its caption. With any other count, including zero, the
     * text goes out first as its own message in a separate coroutine, and the attachments are sent
     * with null; e.g. three files plus "hi" send "hi" alone, then the three files.
     */
    fun sendAttachments(context: Context, attachmentList: List<Uri>, message: String? = null) {
        @Suppress("NAME_SHADOWING")
        val message = when (attachmentList.size) {
            1 -> message
            else -> {
                // Only a single attachment carries the message; otherwise it is sent on its own.
                if (message != null) {
                    sendMessage(message)
                }
                null
            }
        }
        // Only successful entries from the batch can advance lastOutboundEntry, and a null list
        // leaves it unchanged.
        viewModelScope.launch {
            val entriesResult = conversationClient.throttled
                .sendAttachments(context, attachmentList, message)
            updateLastOutboundEntry(entriesResult.getData())
        }.also { logger.log(Level.INFO, "Send Attachments: $attachmentList") }
    }

    /**
     * Entries that are not ConversationEntry instances are ignored, and the configuration is
     * passed only when requested and already loaded.
     */
    fun retryEntry(
        entry: ChatFeedEntry,
        includeRemoteConfiguration: Boolean = false
    ) = viewModelScope.launch {
        val conversationEntry = entry as? ConversationEntry ?: return@launch
        val configuration = if (includeRemoteConfiguration) remoteConfiguration.value.getData() else null
        updateLastOutboundEntry(conversationClient.retryEntry(conversationEntry, configuration))
    }

    /**
     * Marks as read only unread, non-local composed or automated entries with a message payload,
     * so local entries, already-read entries and other payloads send no request.
     */
    fun readEntry(entry: ChatFeedEntry.ConversationEntryModel) {
        if ((entry is InternalChatFeedEntry.ComposedEntryModel
                    || entry is InternalChatFeedEntry.AutomatedEntryModel)
            && entry.status != ConversationEntryStatus.Read
            && !entry.sender.isLocal
            && entry.payload is EntryPayload.MessagePayload) {
                viewModelScope.launch {
                    conversationClient.markAsRead(entry)
                }.also {
                    logger.log(Level.INFO, "Read Entry: ${entry.entryId} - ${entry.entryType}")
                }
        }
    }

    /**
     * A successful reply can become the new lastOutboundEntry.
     */
    override fun sendReply(optionItem: OptionItem) {
        viewModelScope.launch {
            val entryResult = conversationClient.throttled.sendReply(optionItem)
            updateLastOutboundEntry(entryResult)
        }
    }

    /**
     * The cancel result is not tracked, so lastOutboundEntry does not change.
     */
    fun sendCancel(entry: ConversationEntry) {
        viewModelScope.launch {
            conversationClient.throttled.sendCancel(entry)
        }
    }

    /**
     * Holds the newest successfully sent entry, and its timestamp never goes backwards.
     */
    private val _lastOutboundEntry = MutableStateFlow<ChatFeedEntry?>(null)

    val lastOutboundEntry = _lastOutboundEntry.asStateFlow()

    override suspend fun endSession(): Result<Unit> {
        return conversationClient.endSession()
    }

    /**
     * Errors leave the value alone. With no current entry the new one is taken, and otherwise only
     * a strictly newer timestamp replaces it, e.g. current 2000 keeps its place against 1500 or
     * 2000 but yields to 2500.
     */
    private fun updateLastOutboundEntry(result: Result<ConversationEntry>) =
        result.getData()?.let { entry ->
            val currentTimestamp = _lastOutboundEntry.value?.timestamp
            if (currentTimestamp == null) {
                _lastOutboundEntry.value = entry.getAsChatFeedEntry()
            } else {
                if (entry.timestamp > currentTimestamp) {
                    _lastOutboundEntry.value = entry.getAsChatFeedEntry()
                }
            }
        }

    /**
     * Picks the newest successful result and ignores failures, so an empty list or one with only
     * errors changes nothing.
     */
    private fun updateLastOutboundEntry(list: List<Result<ConversationEntry>>?) = list?.let {
        list.filterIsInstance<Result.Success<ConversationEntry>>()
            .maxByOrNull { successResult -> successResult.data.timestamp }
            ?.let { successResult -> updateLastOutboundEntry(successResult) }
    }

    /**
     * Runs for each state the manager emits. Only the mid-session retry produces a result, which
     * is logged but does not update lastOutboundEntry.
     */
    suspend fun executeLoadingAction(state: ChatFeedStateManager.ChatState) {
        logger.log(Level.INFO, "ExecuteLoadingAction for state: ${state.name}")
        val result: Result<ConversationEntry>? = when (state) {
            ChatFeedStateManager.ChatState.PreChat -> {
                navigation.navigateToPreChat(PreChatMode.ConversationStart)
                null
            }
            ChatFeedStateManager.ChatState.PreChatSubmitted -> {
                remoteConfiguration.value.getData()?.let {
                    // Submission is skipped if the configuration has not loaded. The conversation
                    // is created only when the UI configuration asks for it and the current
                    // snapshot does not require mid-session pre-chat.
                    conversationClient.submitRemoteConfiguration(
                        it,
                        createConversation = createConversationOnSubmit && !pagedItems.value.isMidSessionPreChatRequired()
                    )
                }
                null
            }
            ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted -> {
                val remoteConfiguration = remoteConfiguration.value.getData()
                // The retry needs both the loaded configuration and the failed entry from the
                // current snapshot, and if either is missing nothing is sent.
                val entry = _pagedItems.value.midSessionErrorEntry

                if (remoteConfiguration != null && entry != null) {
                    conversationClient.retryEntry(entry, remoteConfiguration)
                } else {
                    null
                }
            }
            ChatFeedStateManager.ChatState.MidSessionPreChatRequired -> {
                // Fetches the configuration again and returns at once without waiting for it.
                updateRemoteConfiguration()
                null
            }
            ChatFeedStateManager.ChatState.ChatFeed -> {
                // Returning the status to Unsubmitted once the feed is showing lets a later
                // pre-chat submission change the state again.
                updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)
                null
            }
            else -> { null }
        }
        result?.also {
            val resultName = result::class.java.simpleName
            val dataName = ConversationEntry::class.java.simpleName
            // For an error, the exception message is appended to the log line, and for any other
            // result the suffix is empty.
            val errorMessageLine = (result as? Result.Error)?.let { error -> ": ${error.exception.message}" } ?: ""
            logger.log(Level.INFO, "$resultName<$dataName>${errorMessageLine}")
        }.also { logger.log(Level.INFO, "ExecuteLoadingAction complete for state: ${state.name}") }
    }
}
