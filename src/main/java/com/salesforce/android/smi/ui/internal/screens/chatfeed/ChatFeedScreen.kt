/*
 * Shows the chat conversation screen. ChatFeedRoute collects the shared ViewModel's flows into one
 * ChatFeedState, starts the ViewModel on every resume and stops it on pause or dispose.
 * ChatFeedContainer wraps the content in a ScreenScaffold, shows or hides the options action
 * depending on the chat state, and crossfades between three groups of content. For each chat state
 * the route draws a loading placeholder, a fallback message dialog, or ChatFeedScreen, which
 * stacks the message feed above the input bar. The two previews drive ChatFeedScreen directly with
 * test data, with no ViewModel involved.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRestorer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavBackStackEntry
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.LazyPagingItems
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.collectAsLazyPagingItems
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ChatFeed
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage.FallbackMessageDialog
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.ChatFeedInputBar
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading.LoadingFeedPlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.navigation.PreChatMode
import java.util.Date
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Shared by everything in this file and visible to the rest of the module; used to log resumes and
 * each chat state the container draws.
 */
internal val logger: Logger = Logger.getLogger("ChatFeedScreen")

/**
 * Navigation entry point for the chat feed destination; openToEntryId defaults to the "entryId"
 * string from the back-stack entry's arguments bundle, and is null when there is no bundle or no
 * such key.
 */
@Suppress("LongParameterList")
@Composable
@OptIn(ExperimentalFoundationApi::class)
internal fun ChatFeedRoute(
    backStackEntry: NavBackStackEntry,
    globalState: SMIGlobalState,
    // Screen level actions
    navigateBack: () -> Unit,
    navigateToOptions: () -> Unit,
    navigateToPreChat: (PreChatMode) -> Unit,
    navigateToAttachmentViewer: (String) -> Unit,
    navigateToForm: (String) -> Unit,
    // Chat Feed Client
    sharedViewModel: ChatFeedViewModel,
    openToEntryId: String? = backStackEntry.arguments?.getString("entryId"),
) {
    //region Back Button Handler
    BackHandler {
        // The system back gesture goes through the same navigateBack callback as the scaffold's
        // back button, so both ways out of the screen act alike.
        navigateBack()
    }
    //endregion

    //region Lifecycle Management
    val context = LocalContext.current
    // Keyed on Unit, so the block runs on every ON_RESUME rather than once; start and stop are
    // paired, e.g. backgrounding and reopening the app calls stop, then start again, and leaving
    // the screen while resumed also calls stop through onPauseOrDispose.
    LifecycleResumeEffect(Unit) {
        logger.log(Level.INFO, "Lifecycle: Resumed")
        sharedViewModel.start()
        onPauseOrDispose { sharedViewModel.stop() }
    }
    //endregion

    //region State
    val updatePagingItems = remember(sharedViewModel) { sharedViewModel::updatePagingItems }
    // The paging callback is remembered per ViewModel, so the same function reference is passed on
    // every recomposition and only changes when a different ViewModel instance arrives.
    val entriesPagingItems = sharedViewModel.conversationEntriesPagingData.collectAsLazyPagingItems(updatePagingItems)
    // Each of these flows is collected only while the lifecycle is at least STARTED, and a new
    // emission recomposes this route.
    val progressIndicatorEntry by sharedViewModel.progressIndicator.collectAsStateWithLifecycle()
    val queuePosition by sharedViewModel.queuePosition.collectAsStateWithLifecycle()
    val fallbackMessage by sharedViewModel.fallbackMessage.collectAsStateWithLifecycle()
    val unreadMessageCount by sharedViewModel.unreadMessageCount.collectAsStateWithLifecycle()
    val networkIndicatorState by sharedViewModel.networkIndicatorState.collectAsStateWithLifecycle()
    val isWithinBusinessHours by sharedViewModel.isWithinBusinessHours.collectAsStateWithLifecycle()
    val lastOutboundEntry by sharedViewModel.lastOutboundEntry.collectAsStateWithLifecycle()
    // May be null before the ViewModel has produced a state; the null case is read as Loading when
    // the state is built below.
    val chatState by sharedViewModel.loadingStateResult.collectAsStateWithLifecycle()
    // Read as a plain property rather than collected, so a change to it does not by itself cause a
    // recomposition.
    val openedTimestamp = sharedViewModel.openedTimestamp

    // Rebuilt on every recomposition, with defaults for values the ViewModel has not emitted yet:
    // Loading, 0 unread, no network indicator, and within business hours, so before the hours flow
    // emits, the feed behaves as if the business is open.
    val chatFeedState = ChatFeedState(
        chatState = chatState ?: ChatFeedStateManager.ChatState.Loading,
        openedTimestamp = openedTimestamp,
        attachmentConfiguration = globalState.uiConfiguration.attachmentConfiguration,
        progressIndicator = progressIndicatorEntry,
        queuePosition = queuePosition,
        unreadMessageCount = unreadMessageCount ?: 0,
        networkIndicatorState = networkIndicatorState ?: NetworkIndicatorManager.NetworkIndicatorState.None,
        businessHours = isWithinBusinessHours ?: true,
        openToEntryId = openToEntryId,
        lastOutboundEntry = lastOutboundEntry,
    )
    //endregion

    ChatFeedContainer(
        chatState = chatFeedState.chatState,
        navigateBack = navigateBack,
        navigateToOptions = navigateToOptions,
    ) { showSnackbar, currentState ->
        logger.log(Level.INFO, "Current chat state: $currentState")
        // Switches on the state the animation hands in, not on chatFeedState.chatState, so during
        // a crossfade the outgoing content keeps drawing its own state. Loading and PreChat show
        // the placeholder, FallbackMessage shows the dialog, and every other listed state shows
        // the full feed. onSend reorders the message and attachments into sendAttachments' order
        // with the composition's context first, and retry passes false as its second argument.
        when (currentState) {
            // Loading State
            ChatFeedStateManager.ChatState.Loading,
            ChatFeedStateManager.ChatState.PreChat,
            -> LoadingFeedPlaceholder(
                attachmentConfiguration = chatFeedState.attachmentConfiguration,
            )

            // Fallback Message State
            ChatFeedStateManager.ChatState.FallbackMessage -> {
                // The dialog shows the collected fallback message; dismissing it is reported to
                // the ViewModel, which decides the next chat state.
                FallbackMessageDialog(
                    content = fallbackMessage,
                    onDismiss = sharedViewModel::dismissFallbackMessage,
                )
            }

            // Chat Active State (Includes Closed)
            ChatFeedStateManager.ChatState.Closed,
            ChatFeedStateManager.ChatState.PreChatSubmitted,
            ChatFeedStateManager.ChatState.MidSessionPreChatRequired,
            ChatFeedStateManager.ChatState.MidSessionPreChatSubmitted,
            ChatFeedStateManager.ChatState.ChatFeed,
            -> ChatFeedScreen(
                state = chatFeedState,
                pagingItems = entriesPagingItems,
                useProgressIndicators = globalState.uiConfiguration.agentConfiguration.useProgressIndicators,
                navigateToPreChat,
                navigateToAttachmentViewer,
                navigateToForm,
                onSend = { message, attachments -> sharedViewModel.sendAttachments(context, attachments, message) },
                onRead = sharedViewModel::readEntry,
                onRetry = { sharedViewModel.retryEntry(it, false) },
                onMidSessionStart = sharedViewModel::onMidSessionStart,
                onSelection = sharedViewModel::sendReply,
                onCancel = { sharedViewModel.sendCancel(it) },
                sendTypingEvent = sharedViewModel::sendTypingEvent,
                showSnackBar = showSnackbar,
            )
        }
    }
}

/**
 * The content lambda gets the scaffold's snackbar callback and the chat state AnimatedContent is
 * currently drawing, which can differ from chatState while a transition runs.
 */
@Composable
private fun ChatFeedContainer(
    chatState: ChatFeedStateManager.ChatState,
    navigateBack: () -> Unit,
    navigateToOptions: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit, currentState: ChatFeedStateManager.ChatState) -> Unit,
) {
    // The options action is hidden while loading, during pre-chat and while the fallback message
    // is shown, and visible in every other state.
    val hideTopBarIcons = when (chatState) {
        ChatFeedStateManager.ChatState.Loading,
        ChatFeedStateManager.ChatState.PreChat,
        ChatFeedStateManager.ChatState.FallbackMessage,
        -> true

        else -> false
    }

    // The top bar actions fade in when they become visible, but ExitTransition.None removes them
    // at once when they are hidden.
    ScreenScaffold(
        title = R.string.smi_chat_feed_title,
        onBack = navigateBack,
        topAppBarActions = {
            AnimatedVisibility(
                visible = hideTopBarIcons.not(),
                enter = fadeIn(),
                exit = ExitTransition.None,
            ) {
                // Opens the options screen through the callback the route received.
                ChatFeedTopBarActions(navigateToOptions)
            }
        },
        content = { showSnackBar ->
            Box(
                modifier = Modifier.fillMaxSize(),
            ) {
                // Example: ChatFeed to Closed maps 2 to 2, so the feed stays in place and only
                // recomposes, while Loading to ChatFeed maps 0 to 2 and crossfades.
                AnimatedContent(
                    targetState = chatState,
                    transitionSpec = { Animations.fadeIn() togetherWith Animations.fadeOut() },
                    label = "ChatStateAnimation",
                    // States with the same key share their content, so switching between them does not animate.
                    contentKey = { targetState ->
                        when (targetState) {
                            // Loading and PreChat share a key because both draw the same loading
                            // placeholder.
                            ChatFeedStateManager.ChatState.Loading,
                            ChatFeedStateManager.ChatState.PreChat,
                            -> 0

                            // The fallback dialog has a key of its own, so entering or leaving it
                            // always crossfades.
                            ChatFeedStateManager.ChatState.FallbackMessage,
                            -> 1

                            else -> 2
                        }
                    },
                ) { currentState ->
                    content(showSnackBar, currentState)
                }
            }
        },
    )
}

/**
 * A single icon button in the top bar; its content description comes from a string resource, so
 * screen readers announce the settings action.
 */
@Composable
private fun ChatFeedTopBarActions(
    navigateToOptions: () -> Unit,
) {
    IconButton(
        modifier = Modifier.focusRestorer(),
        onClick = navigateToOptions,
        content = {
            Icon(
                painter = painterResource(id = R.drawable.salesforce_chat_org62_icon_more_30_color_100x100),
                contentDescription = stringResource(id = R.string.smi_chat_feed_settings_button_content_description),
            )
        },
    )
}

/**
 * Draws the active feed from its parameters alone, without reading the ViewModel, which is what
 * lets the previews feed it made-up state.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ChatFeedScreen(
    state: ChatFeedState,
    pagingItems: LazyPagingItems<ChatFeedEntry>,
    useProgressIndicators: Boolean,
    navigateToPreChat: (PreChatMode) -> Unit,
    navigateToAttachmentViewer: (String) -> Unit,
    navigateToForm: (String) -> Unit,
    onSend: (String, List<Uri>) -> Unit,
    onRead: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onRetry: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    onMidSessionStart: () -> Unit,
    onSelection: (OptionItem) -> Unit,
    onCancel: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    sendTypingEvent: () -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // Taken during composition so the tap handler below can clear focus without reading a
    // composition local.
    val focusManager = LocalFocusManager.current
    val attachmentConfiguration = state.attachmentConfiguration
    // The background colour comes from the branding theme, so this must run inside a theme that
    // provides it. pointerInput is keyed on Unit, so the tap detector is installed once and
    // survives recompositions, and a tap on the column clears focus, taking it away from the input
    // bar.
    Column(
        modifier = Modifier
            .background(MaterialTheme.branding.chatFeed.chatBackground)
            .pointerInput(Unit) {
                detectTapGestures(
                    onTap = { focusManager.clearFocus() },
                )
            },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Most of the state passes straight through to the feed; attachmentConfiguration is shared
        // with the input bar below, so both read the same settings.
        ChatFeed(
            openedTimestamp = state.openedTimestamp,
            pagingItems = pagingItems,
            progressIndicator = state.progressIndicator,
            queuePosition = state.queuePosition,
            unreadMessageCount = state.unreadMessageCount,
            networkIndicatorState = state.networkIndicatorState,
            businessHours = state.businessHours,
            openToEntryId = state.openToEntryId,
            lastOutboundEntry = state.lastOutboundEntry,
            useProgressIndicators = useProgressIndicators,
            attachmentConfiguration = attachmentConfiguration,
            navigateToPreChat = navigateToPreChat,
            navigateToAttachmentViewer = navigateToAttachmentViewer,
            navigateToForm = navigateToForm,
            onRead = onRead,
            onRetry = onRetry,
            onSelection = onSelection,
            onCancel = onCancel,
        )
        // Only the input bar gets the chat state, so the input area changes with the state while
        // the feed above it does not. A null URI list becomes empty, e.g. a text-only send reaches
        // onSend with emptyList().
        ChatFeedInputBar(
            chatState = state.chatState,
            attachmentConfiguration = attachmentConfiguration,
            onSend = { message, uris -> onSend(message, uris.orEmpty()) },
            onMidSessionStart = onMidSessionStart,
            sendTypingEvent = sendTypingEvent,
            showSnackBar = showSnackBar,
        )
    }
}

//region Previews
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedScreenPreview() {
    // Collects test paging data without the ViewModel callback that the route passes in.
    val entries = PreviewTestData.entriesPagingDataFlow.collectAsLazyPagingItems()
    // One typing entry is built for each test participant whose role is not EndUser, so the
    // progress indicator shows every participant except the end user typing.
    val typingEntries = PreviewTestData.participants
        .filter { it.roleType != ParticipantRoleType.EndUser }
        .map { PreviewTestData.typingEntry(it) }
    // Uses the ChatFeed state with a Disconnected network indicator and default attachment
    // settings, so the preview shows the full feed with that indicator state.
    val state = ChatFeedState(
        chatState = ChatFeedStateManager.ChatState.ChatFeed,
        openedTimestamp = Date().time,
        attachmentConfiguration = AttachmentConfiguration(),
        progressIndicator = ChatFeedEntry.ProgressIndicatorModel(
            parent = PreviewTestData.entry,
            entries = typingEntries,
        ),
        queuePosition = null,
        unreadMessageCount = 0,
        networkIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        businessHours = true,
        openToEntryId = null,
        lastOutboundEntry = null,
    )
    // SMITheme supplies the branding values that ChatFeedScreen reads for its background.
    SMITheme {
        ChatFeedScreen(
            state = state,
            pagingItems = entries,
            useProgressIndicators = true,
            navigateToPreChat = {},
            navigateToAttachmentViewer = {},
            navigateToForm = {},
            onSend = { _: String, _: List<Uri> -> },
            onRead = {},
            onRetry = {},
            onMidSessionStart = {},
            onSelection = {},
            onCancel = {},
            sendTypingEvent = {},
            showSnackBar = {},
        )
    }
}

/**
 * Same data as the previous preview but with the Loading chat state; ChatFeedScreen does not
 * switch on that state, so the feed still renders and only the input bar sees Loading.
 */
@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun ChatFeedLoadingScreenPreview() {
    // Built the same way as in the first preview, so the two previews differ only in their chat
    // state.
    val entries = PreviewTestData.entriesPagingDataFlow.collectAsLazyPagingItems()
    val typingEntries = PreviewTestData.participants
        .filter { it.roleType != ParticipantRoleType.EndUser }
        .map { PreviewTestData.typingEntry(it) }
    // Apart from chatState, every field matches the first preview, which makes any difference on
    // screen come from the input bar alone.
    val state = ChatFeedState(
        chatState = ChatFeedStateManager.ChatState.Loading,
        openedTimestamp = Date().time,
        attachmentConfiguration = AttachmentConfiguration(),
        progressIndicator = ChatFeedEntry.ProgressIndicatorModel(
            parent = PreviewTestData.entry,
            entries = typingEntries,
        ),
        queuePosition = null,
        unreadMessageCount = 0,
        networkIndicatorState = NetworkIndicatorManager.NetworkIndicatorState.Disconnected,
        businessHours = true,
        openToEntryId = null,
        lastOutboundEntry = null,
    )
    // The theme is needed here for the same branding reads as in the first preview.
    SMITheme {
        ChatFeedScreen(
            state = state,
            pagingItems = entries,
            useProgressIndicators = true,
            navigateToPreChat = {},
            navigateToAttachmentViewer = {},
            navigateToForm = {},
            onSend = { _: String, _: List<Uri> -> },
            onRead = {},
            onRetry = {},
            onMidSessionStart = {},
            onSelection = {},
            onCancel = {},
            sendTypingEvent = {},
            showSnackBar = {},
        )
    }
}
//endregion
