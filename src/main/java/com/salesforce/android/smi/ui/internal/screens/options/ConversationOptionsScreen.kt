/*
 * Shows the conversation options screen: a search panel over the conversation, a client menu, an
 * optional transcript button and an optional end-chat button. ConversationOptionsRoute builds or
 * receives a ConversationOptionsViewModel from the shared route object. It collects the view
 * model's flows into state and feeds them to the stateless ConversationOptionsScreen. The screen
 * keeps one local flag that swaps the default content for an end-chat confirmation dialog. Both
 * the system back and the toolbar back clear that flag before they leave for the chat feed. A
 * preview at the end renders the screen with fixed sample data.
 */
package com.salesforce.android.smi.ui.internal.screens.options

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Wires the view model to the screen and decides where each action leads. Choosing a search result
 * scrolls the chat feed to that entry's id, while choosing a menu item or going back passes null.
 * The default view model is made by an inline factory, so the conversation, paged items and reply
 * sender all come from sharedViewModel rather than from dependency injection.
 */
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    navigateToChatFeed: (scrollTo: String?) -> Unit,
    navigateToTranscriptViewer: () -> Unit,
    sharedViewModel: ConversationOptionsRouteShared,
    viewModel: ConversationOptionsViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds ConversationOptionsViewModel, then
            // casts it to T, which is why the unchecked-cast warning is suppressed.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ConversationOptionsViewModel(
                conversation = sharedViewModel.conversation,
                pagedItems = sharedViewModel.pagedItems,
                sendReply = sharedViewModel::sendReply,
                // This route navigates itself after each selection, below.
                onBack = {},
                onNavigate = {}
            ) as T
        }
    )
) {
    // Each flow is collected only while the lifecycle is at least STARTED, and every new emission
    // recomposes the screen with the latest value.
    val recentQueries by viewModel.recentQueries.collectAsStateWithLifecycle()
    val query by viewModel.query.collectAsStateWithLifecycle()
    val searchResults by viewModel.searchResults.collectAsStateWithLifecycle()
    val menuItems by viewModel.menuItems.collectAsStateWithLifecycle()

    // Both button flags are read from the global UI configuration on each recomposition, so a
    // config change shows up the next time this composes. onEndSession is passed as a suspend
    // lambda so the dialog can await the result of sharedViewModel.endSession.
    ConversationOptionsScreen(
        transcriptButtonEnabled = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload,
        endSessionButtonEnabled = globalState.uiConfiguration.conversationOptionsConfiguration.allowEndChat,
        recentQueries = recentQueries,
        searchQuery = query,
        searchResults = searchResults,
        onQueryChanged = viewModel::submitQuery,
        onRemoveRecentQuery = viewModel::removeRecentQuery,
        onSelectSearchResult = {
            viewModel.selectSearchResult(it)
            navigateToChatFeed(it.entryId)
        },
        menuItems = menuItems,
        onSelectMenuItem = {
            viewModel.selectMenuItem(it)
            navigateToChatFeed(null)
        },
        onNavigateToTranscriptViewer = navigateToTranscriptViewer,
        onEndSession = { sharedViewModel.endSession() },
        navigateToChatFeed = { navigateToChatFeed(null) }
    )
}

/**
 * Stateless apart from the confirmation flag: every list and callback comes from the caller.
 * Inside the scaffold, exactly one of two contents is shown, either the confirmation dialog or the
 * default menu and search content.
 */
@Composable
internal fun ConversationOptionsScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    navigateToChatFeed: (String?) -> Unit
) {
    // Held with remember, not rememberSaveable, so an open confirmation dialog closes again after
    // a configuration change recreates the composition.
    var showEndChatConfirmation by remember { mutableStateOf(false) }
    // Back first dismisses the end chat confirmation, otherwise returns to the chat feed.
    BackHandler(onBack = {
        if (showEndChatConfirmation) {
            showEndChatConfirmation = false
        } else {
            navigateToChatFeed(null)
        }
    })
    // The toolbar back action repeats the BackHandler branch. A back press with the dialog open
    // therefore only closes the dialog, whichever way it is triggered.
    ScreenScaffold(
        title = stringResource(R.string.smi_participant_client_menu_title),
        onBack = {
            if (showEndChatConfirmation) {
                showEndChatConfirmation = false
            } else {
                navigateToChatFeed(null)
            }
        },
        containerColor = MaterialTheme.branding.options.participantClientMenuBackground,
    ) { _ ->
        if (showEndChatConfirmation) {
            // While the flag is true, DefaultScreen leaves the composition, and the dialog takes
            // its place rather than sitting on top of it.
            EndSessionLeaveDialog(
                onEndSession = onEndSession,
                onClose = { result ->
                    showEndChatConfirmation = false
                    if (result is Result.Success) {
                        // Only a successful end-session result leaves the screen. Any other result
                        // still clears the flag, so the user lands back on the default options
                        // content. For example, a failed end call hides the dialog and shows the
                        // menu again.
                        navigateToChatFeed(null)
                    }
                }
            )
        } else {
            // The end-chat button in the default content never ends the session itself. It only
            // raises the flag that brings up the confirmation dialog above.
            DefaultScreen(
                transcriptButtonEnabled = transcriptButtonEnabled,
                endSessionButtonEnabled = endSessionButtonEnabled,
                recentQueries = recentQueries,
                searchQuery = searchQuery,
                searchResults = searchResults,
                onQueryChanged = onQueryChanged,
                onRemoveRecentQuery = onRemoveRecentQuery,
                onSelectSearchResult = onSelectSearchResult,
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem,
                onNavigateToTranscriptViewer = onNavigateToTranscriptViewer,
                onClickEndSession = { showEndChatConfirmation = true }
            )
        }
    }
}

/**
 * Places the menu and action buttons as the trailing content of the search panel, stacked from the
 * start edge with 12dp gaps. The transcript and end-chat buttons each appear only when their flag
 * is true, so with both flags false only the client menu remains.
 */
@Composable
private fun DefaultScreen(
    transcriptButtonEnabled: Boolean,
    endSessionButtonEnabled: Boolean,
    recentQueries: List<String>,
    searchQuery: String,
    searchResults: List<ChatFeedEntry.ConversationEntryModel>,
    onQueryChanged: (String) -> Unit,
    onRemoveRecentQuery: (Int) -> Unit,
    onSelectSearchResult: (ChatFeedEntry.ConversationEntryModel) -> Unit,
    menuItems: List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem>,
    onSelectMenuItem: (OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClickEndSession: () -> Unit
) {
    // The search state and callbacks pass straight through. Typing, removing a recent query (by
    // index) and picking a result are all handled by the caller's lambdas.
    SearchPanel(
        modifier = Modifier.fillMaxSize(),
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
            horizontalAlignment = Alignment.Start,
        ) {
            ClientMenu(
                menuItems = menuItems,
                onSelectMenuItem = onSelectMenuItem
            )
            if (transcriptButtonEnabled) {
                // The ripple override wraps only the transcript button and uses the branding's
                // selected-button color. The end-chat button below sits outside this provider and
                // keeps the surrounding ripple.
                CompositionLocalProvider(
                    LocalRippleConfiguration provides createRippleTheme(
                        MaterialTheme.branding.options.participantClientMenuButtonSelected
                    )
                ) {
                    ActionButton(
                        text = stringResource(R.string.smi_transcript_request_button),
                        backgroundColor = MaterialTheme.branding.options.participantClientMenuButton,
                        textColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                        border = BorderStroke(
                            SMIDimens.Stroke.dp1,
                            MaterialTheme.branding.options.participantClientMenuButtonBorder
                        ),
                        contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                        onClick = onNavigateToTranscriptViewer
                    )
                }
            }
            // Same styling as the transcript button, but its click goes to onClickEndSession,
            // which only opens the confirmation.
            if (endSessionButtonEnabled) {
                ActionButton(
                    text = stringResource(R.string.smi_end_chat_menu_button),
                    backgroundColor = MaterialTheme.branding.options.participantClientMenuButton,
                    textColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                    shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                    border = BorderStroke(
                        SMIDimens.Stroke.dp1,
                        MaterialTheme.branding.options.participantClientMenuButtonBorder
                    ),
                    contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                    onClick = onClickEndSession
                )
            }
        }
    }
}

/**
 * Maps string resources and branding colors into LeaveScreenDialog's text and color holders. The
 * suspend end-session call goes in as onConfirmResult, and the screen's onClose goes in unchanged.
 */
@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onClose: (Result<Any>) -> Unit
) {
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = stringResource(R.string.smi_end_chat_title),
            subTitle = stringResource(R.string.smi_end_chat_subtitle),
            leaveText = stringResource(R.string.smi_end_chat_confirmation_button),
            cancelText = stringResource(R.string.smi_end_chat_cancel),
            loadingText = stringResource(R.string.smi_loading_screen_accessibility),
            errorText = stringResource(R.string.smi_end_chat_error_message)
        ),
        colors = LeaveScreenDialogColors(
            background =
            MaterialTheme.branding.options.endChatConfirmationBackground,
            leaveButton =
            MaterialTheme.branding.options.endChatConfirmationButtonBackground,
            leaveButtonText =
            MaterialTheme.branding.options.endChatConfirmationButtonText,
            leaveButtonBorder =
            MaterialTheme.branding.options.endChatConfirmationButtonBorder,
            cancelButton =
            MaterialTheme.branding.options.endChatConfirmationButtonCancelBackground,
            cancelButtonText =
            MaterialTheme.branding.options.endChatConfirmationButtonCancelText,
            cancelButtonBorder =
            MaterialTheme.branding.options.endChatConfirmationButtonCancelBorder
        ),
        onConfirmResult = onEndSession,
        onClose = onClose
    )
}

/**
 * Renders the screen with both buttons on, the query "test", three recent queries and three menu
 * items. Every callback is a no-op.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
@Suppress("detekt.UndocumentedPublicFunction")
private fun ConversationOptionsScreenPreview() {
    // Yields "Recent 0", "Recent 1" and "Recent 2".
    val recentQueries = List(3) { "Recent $it" }
    // Wraps each shared preview entry in ComposedEntryModel, so the search result list has one row
    // per test entry.
    val searchResults = PreviewTestData.entryList.map { InternalChatFeedEntry.ComposedEntryModel(it) }
    // Index 1, for example, builds an item from "item1", null and "Title 1".
    val menuItems = List(3) {
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem("item$it", null, "Title $it")
    }
    // Wrapped in SMITheme so that the MaterialTheme.branding lookups in the screen resolve to the
    // library's theme values.
    SMITheme {
        // onEndSession returns Result.Empty. If that value reaches onClose, the screen stays put,
        // since only Result.Success navigates.
        ConversationOptionsScreen(
            transcriptButtonEnabled = true,
            endSessionButtonEnabled = true,
            recentQueries = recentQueries,
            searchQuery = "test",
            searchResults = searchResults,
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            menuItems = menuItems,
            onSelectMenuItem = {},
            onNavigateToTranscriptViewer = {},
            onEndSession = { Result.Empty },
            navigateToChatFeed = {},
        )
    }
}
