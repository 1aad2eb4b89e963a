/*
 * Renders a conversation as a bottom-anchored, reverse-layout lazy list built from paged entries,
 * with a progress-indicator row at the newest end and a date break at the oldest end. Scroll
 * values derived from one shared LazyListState drive three jobs: reporting a read when scrolling
 * stops, scrolling to the bottom after outbound entries or load changes, and scrolling once to a
 * focus entry after loading. Each row goes through OverridableEntryContainer, which sets its
 * accessibility order and hands the entry with its default content to the public ChatFeedEntry
 * composable. EntryContainer supplies that default content by entry type, and a badge over the
 * list scrolls back down when tapped.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.traversalIndex
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.asInternalModel
import com.salesforce.android.smi.ui.internal.common.domain.extensions.firstFullyVisibleItemIndex
import com.salesforce.android.smi.ui.internal.common.domain.extensions.isScrolledBack
import com.salesforce.android.smi.ui.internal.common.domain.extensions.peekUnreadOrNull
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToEntryId
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.EntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.LocalEntryFocusState
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.ProgressIndicatorEntry
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.ComposedEntryPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.navigation.PreChatMode
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Fixed key for the progress-indicator row, so that row keeps the same identity while paged rows
 * are added or removed around it.
 */
private const val TYPING_INDICATOR_KEY = "typingIndicator"

/**
 * A ChatFeed is the scaffolding for the chat feed entries. It is built from the paging items and two optional
 * indicators: the progress indicator and the queue position.
 */
@Composable
internal fun ColumnScope.ChatFeed(
    openedTimestamp: Long,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    progressIndicator: ChatFeedEntry.ProgressIndicatorModel?,
    queuePosition: ChatFeedEntry.ProgressIndicatorModel?,
    unreadMessageCount: Int,
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    businessHours: Boolean,
    openToEntryId: String?,
    lastOutboundEntry: ChatFeedEntry?,
    useProgressIndicators: Boolean,
    attachmentConfiguration: AttachmentConfiguration,
    navigateToPreChat: (PreChatMode) -> Unit,
    navigateToAttachmentViewer: (attachmentId: String) -> Unit,
    navigateToForm: (conversationEntryId: String) -> Unit,
    onRead: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (ChatFeedEntry.ConversationEntryModel) -> Unit,
) {
    // Shared by the derived values, all three effects and the badge click handler, so they all see
    // the same scroll position.
    val entriesState: LazyListState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Each derivedStateOf is wrapped in remember, so readers recompose only when the derived value
    // changes and not on every scroll frame.
    val isScrolledBack = remember { derivedStateOf { entriesState.isScrolledBack() } }
    val isScrollInProgress = remember { derivedStateOf { entriesState.isScrollInProgress } }
    val firstFullyVisibleItemIndex = remember { derivedStateOf { entriesState.firstFullyVisibleItemIndex } }
    // ItemSnapshotList.items holds only loaded entries and skips placeholders. The last loaded
    // entry is the one drawn just below the date break at the top. With no entries loaded yet, the
    // date break uses openedTimestamp.
    val timestamp =
        pagingItems.itemSnapshotList.items.lastOrNull()?.timestamp
            ?: openedTimestamp
    // Rebuilt on every composition, so its key at the date-break item follows the current
    // timestamp.
    val dateBreakModel = ChatFeedEntry.DateBreakModel(timestamp)
    val lastScrolledToOutbound = remember { mutableStateOf<String?>(null) }
    // Remembered without a key, so openToEntryId is read only on first composition. isScrolled is
    // later changed on the object itself, which is not a Compose state write.
    var entryFocusState = remember { mutableStateOf(EntryFocusState(openToEntryId)) }

    // Record read when scrolling stops
    if (!isScrollInProgress.value) {
        // Runs during composition, on every recomposition while the list is idle. The index is the
        // first fully visible row of the reversed list, and onRead gets whatever peekUnreadOrNull
        // returns for it.
        pagingItems.peekUnreadOrNull(firstFullyVisibleItemIndex.value)
            ?.let(onRead)
    }

    // Scroll to the bottom when a new outbound entry arrives, unless that entry was already handled.
    LaunchedEffect(key1 = lastOutboundEntry?.keyId) {
        // The effect restarts whenever the outbound keyId changes. The recorded value starts as
        // null, and a null never passes the guard, so the first run always scrolls to the bottom,
        // even with no outbound entry.
        val keyId = lastOutboundEntry?.keyId
        if (lastScrolledToOutbound.value != null && lastScrolledToOutbound.value == keyId) {
            return@LaunchedEffect
        }
        lastScrolledToOutbound.value = keyId
        // Runs inside the effect's coroutine, so a new outbound key cancels a scroll that is still
        // in progress.
        entriesState.scrollToBottom()
    }

    // Scroll back to the newest message as new messages are delivered
    LaunchedEffect(
        pagingItems.loadState.source.refresh,
        progressIndicator?.isActive,
        isScrolledBack.value
    ) {
        // Computed once per launch. The lambda below instead reads isScrolledBack.value each time
        // it runs. Example: the user scrolled back, so the lambda is false whether or not the
        // indicator is active; the user is at the bottom and the refresh finished, so it is true.
        val isLoaded = pagingItems.loadState.source.refresh is LoadState.NotLoading
        entriesState.scrollToBottom(pagingItems) {
            !isScrolledBack.value &&
                (progressIndicator?.isActive == true || isLoaded)
        }
    }

    // Scroll to the focus entry when the entries load
    LaunchedEffect(pagingItems.loadState.source.refresh) {
        // The isScrolled flag limits this to the first completed refresh, so later refreshes do
        // not pull the user back to the focus entry.
        if (pagingItems.loadState.source.refresh is LoadState.NotLoading &&
            !entryFocusState.value.isScrolled
        ) {
            entriesState.scrollToEntryId(entryFocusState.value.entryId, pagingItems)
            entryFocusState.value.isScrolled = true
        }
    }

    // Resolved outside the semantics block because stringResource must be called from composition.
    val chatFeedAccessibility = stringResource(R.string.smi_chat_feed_accessibility)

    // weight(1f) comes from the ColumnScope receiver and gives the feed the height left over by
    // the caller's other children. BottomCenter pins the badge over the bottom of the list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .weight(1f),
        contentAlignment = Alignment.BottomCenter
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {
            ServiceUnavailableBanner(networkIndicatorState, businessHours)
            // With reverseLayout, index 0 is drawn at the bottom. The indicator row sits lowest,
            // paged entry 0 sits right above it, and the date break ends up at the top.
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = SMIDimens.Padding.dp12)
                    .semantics {
                        // Lets screen readers treat the list as one named pane whose children are
                        // ordered by the traversalIndex set in OverridableEntryContainer.
                        paneTitle = chatFeedAccessibility
                        isTraversalGroup = true
                    },
                state = entriesState,
                reverseLayout = true,
                verticalArrangement = Arrangement.spacedBy(SMIDimens.zero)
            ) {
                // Emitted even when progressIndicator is null. OverridableEntryContainer then
                // shows the content without the public wrapper.
                item(key = TYPING_INDICATOR_KEY) {
                    OverridableEntryContainer(entry = progressIndicator) {
                        ProgressIndicatorEntry(
                            progressIndicator,
                            queuePosition,
                            useProgressIndicators
                        )
                    }
                }

                // itemKey and itemContentType hand null placeholders a default key and type.
                // Loaded entries are keyed by keyId, which keeps rows stable as pages arrive.
                // Reading pagingItems[index] also lets Paging load more pages as rows come into
                // view.
                items(
                    count = pagingItems.itemCount,
                    key = pagingItems.itemKey { it.keyId },
                    contentType = pagingItems.itemContentType { it.contentType }
                ) { index ->
                    val entry = pagingItems[index]
                    OverridableEntryContainer(entry = entry) {
                        EntryContainer(
                            entry = entry,
                            attachmentConfiguration = attachmentConfiguration,
                            entryFocusState = entryFocusState.value,
                            navigateToPreChat = navigateToPreChat,
                            navigateToAttachmentViewer = navigateToAttachmentViewer,
                            navigateToForm = navigateToForm,
                            onRetry = onRetry,
                            onSelection = onSelection,
                            onCancel = onCancel
                        )
                    }
                }

                item(key = dateBreakModel.keyId) {
                    OverridableEntryContainer(entry = dateBreakModel) {
                        SyntheticEntryContainer(
                            dateBreakModel,
                            navigateToPreChat
                        )
                    }
                }
            }
        }
        // Placed after the Column in the Box so it draws on top of the list. The click handler is
        // not a coroutine, so the scroll is launched in the remembered scope.
        NotificationBadge(
            isScrolledBack.value,
            unreadMessageCount
        ) {
            coroutineScope.launch { entriesState.scrollToBottom() }
        }
    }
}

@Composable
private fun EntryContainer(
    entry: ChatFeedEntry?,
    attachmentConfiguration: AttachmentConfiguration,
    entryFocusState: EntryFocusState,
    navigateToPreChat: (PreChatMode) -> Unit,
    navigateToAttachmentViewer: (attachmentId: String) -> Unit,
    navigateToForm: (conversationEntryId: String) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (ChatFeedEntry.ConversationEntryModel) -> Unit
) {
    // A null entry is a Paging placeholder whose data has not loaded yet.
    if (entry == null) {
        ComposedEntryPlaceholder()
    } else {
        Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
            when (entry) {
                // Synthetic
                is ChatFeedEntry.DateBreakModel -> {
                    SyntheticEntryContainer(entry, navigateToPreChat)
                }
                // User
                is ChatFeedEntry.PreChatReceiptModel -> {
                    SyntheticEntryContainer(entry, navigateToPreChat)
                }
                // Conversation
                is ChatFeedEntry.ConversationEntryModel -> {
                    // The focus state is provided only to conversation entries, so only their
                    // content can read LocalEntryFocusState.
                    CompositionLocalProvider(
                        LocalEntryFocusState provides entryFocusState
                    ) {
                        // asInternalModel sorts a conversation entry into automated, composed or
                        // ignored; ignored entries draw nothing.
                        when (val conversationEntryModel = entry.asInternalModel) {
                            // Conversation - Automated
                            is InternalChatFeedEntry.AutomatedEntryModel -> {
                                AutomatedEntryContainer(
                                    conversationEntryModel
                                )
                            }

                            // Conversation - Composed
                            is InternalChatFeedEntry.ComposedEntryModel -> {
                                ComposedEntryContainer(
                                    conversationEntryModel,
                                    attachmentConfiguration,
                                    { it?.let(navigateToAttachmentViewer) },
                                    navigateToForm,
                                    onRetry,
                                    onSelection,
                                    onCancel
                                )
                            }

                            // Conversation - Ignore
                            is InternalChatFeedEntry.IgnoredEntryModel -> {
                                /* Do nothing */
                            }
                        }
                    }
                }

                // Indicators
                is ChatFeedEntry.TypingIndicatorModel,
                is ChatFeedEntry.ProgressIndicatorModel -> {
                    // These entries are no-ops in this function
                }
            }
        }
    }
}

@Composable
private fun OverridableEntryContainer(
    entry: ChatFeedEntry?,
    content: @Composable () -> Unit
) {
    val viewComponent = LocalViewComponents.current
    // The entry timestamp becomes the traversal index. Lower values are read first, so a row with
    // an earlier timestamp is read before a later one. A row with no entry keeps the default
    // index.
    val timestamp = entry?.timestamp?.let { timestamp -> timestamp.toFloat() }
    Box(modifier = Modifier
        .fillMaxWidth()
        .semantics(true) {
            timestamp?.let { sortKey -> traversalIndex = sortKey }
        }, contentAlignment = Alignment.TopStart
    ) {
        if (entry == null) {
            content()
        } else {
            // Fully qualified because the imported ChatFeedEntry type shares this name. The entry
            // and its default content are passed to the public composable.
            com.salesforce.android.smi.ui.ChatFeedEntry(entry) {
                content()
            }
        }
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
private fun ChatFeedPreview() {
    // Collects the preview paging flow. The surrounding Column supplies the ColumnScope that
    // ChatFeed needs as its receiver.
    val pagingItems = PreviewTestData.entriesPagingDataFlow.collectAsLazyPagingItems()
    SMITheme {
        Column {
            ChatFeed(
                openedTimestamp = Date().time,
                pagingItems = pagingItems,
                progressIndicator = null,
                queuePosition = null,
                unreadMessageCount = 0,
                networkIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
                businessHours = true,
                openToEntryId = null,
                lastOutboundEntry = null,
                useProgressIndicators = true,
                attachmentConfiguration = AttachmentConfiguration(),
                navigateToPreChat = { },
                navigateToAttachmentViewer = { },
                navigateToForm = { },
                onRead = { },
                onRetry = { },
                onSelection = { },
                onCancel = { }
            )
        }
    }
}
