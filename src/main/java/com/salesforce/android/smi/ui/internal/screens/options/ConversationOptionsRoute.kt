/*
 * Builds the conversation options screen, where the user can search the current conversation, pick
 * participant client menu items, open the transcript viewer and end the chat. The route makes a
 * ConversationOptionsViewModel from the shared view model's conversation, paged items and reply
 * sender plus the navigation callbacks, then turns its flows into Compose state. It reads two
 * configuration flags and passes everything to ConversationOptionsScreen. That screen keeps one
 * local flag that swaps the default search and menu content for an end-chat confirmation dialog.
 * Back closes the dialog first and leaves the screen only when the dialog is hidden.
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
import androidx.compose.material3.LocalRippleConfiguration
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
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
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.R as SMIR
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.navigation.ChatFeedDestination
import com.salesforce.android.smi.ui.internal.screens.options.components.ClientMenu
import com.salesforce.android.smi.ui.internal.screens.options.components.SearchPanel
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.createRippleTheme

/**
 * This Route encompasses options such as ending a conversation and searching the existing conversation
 *
 * @param globalState The global state holder for the entire SDK, providing access to navigation
 * and configuration.
 * @param sharedViewModel The [ConversationOptionsRouteShared] ViewModel that holds the state of
 * the  conversation being represented on this screen.
 * @param onBack The lambda that is called to navigate back.
 * @param onNavigate The lambda that is called when a new destination needs to be navigated to.
 * @param model The [ConversationOptionsViewModel] that represents the state of the current
 * screen.
 *
 * @see ConversationOptionsViewModel
 */
@Composable
internal fun ConversationOptionsRoute(
    globalState: SMIGlobalState,
    sharedViewModel: ConversationOptionsRouteShared,
    onBack: () -> Unit = { globalState.navigate(ChatFeedDestination.PopBackStack) },
    onNavigate: (ChatFeedDestination) -> Unit = globalState::navigate,
    model: ConversationOptionsViewModel = viewModel(factory = object : ViewModelProvider.Factory {
        // The cast is unchecked because create is generic, but this factory ignores modelClass and
        // always builds a ConversationOptionsViewModel.
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // viewModel() calls this factory only when the ViewModelStoreOwner holds no instance
            // yet. The flows and lambdas captured here therefore come from the first composition,
            // and later recompositions with a different onBack or onNavigate never reach the
            // model.
            return ConversationOptionsViewModel(
                sharedViewModel.conversation,
                sharedViewModel.pagedItems,
                sharedViewModel::sendReply,
                onBack,
                onNavigate,
            ) as T
        }
    })
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED by
    // default. Each delegated value below triggers recomposition when its flow emits.
    val recentQueries by model.recentQueries.collectAsStateWithLifecycle()
    val query by model.query.collectAsStateWithLifecycle()
    val searchResults by model.searchResults.collectAsStateWithLifecycle()
    val menuItems by model.menuItems.collectAsStateWithLifecycle()
    // The two flags are plain reads from uiConfiguration, not observed state, so a change to them
    // alone does not recompose this route.
    val transcriptButtonEnabled = globalState.uiConfiguration.transcriptConfiguration.allowTranscriptDownload
    val endSessionButtonEnabled = globalState.uiConfiguration.conversationOptionsConfiguration.allowEndChat
    // The first two arguments are positional Booleans, so swapping them would silently swap which
    // button each flag controls. onClose navigates to ChatFeed(null) rather than popping the back
    // stack, while onBack pops.
    ConversationOptionsScreen(
        transcriptButtonEnabled,
        endSessionButtonEnabled,
        recentQueries = recentQueries,
        searchQuery = query,
        searchResults = searchResults,
        onQueryChanged = model::submitQuery,
        onRemoveRecentQuery = model::removeRecentQuery,
        onSelectSearchResult = model::selectSearchResult,
        menuItems = menuItems,
        onSelectMenuItem = model::selectMenuItem,
        onNavigateToTranscriptViewer = {
            onNavigate(
                ChatFeedDestination.OptionsDestination.TranscriptViewer()
            )
        },
        onEndSession = sharedViewModel::endSession,
        onClose = { onNavigate(ChatFeedDestination.ChatFeed(null)) },
    )
}

/**
 * This screen includes an end chat button and functionality to search through an existing
 * conversation.
 *
 * - [transcriptButtonEnabled]: Prop hide/show transcript button.
 * - [endSessionButtonEnabled]: Prop hide/show end session button.
 * - [recentQueries]: A [List] of recently searched terms.
 * - [searchQuery]: The active search term.
 * - [searchResults]: A [List] of search results.
 * - [onQueryChanged]: Notifies the [ConversationOptionsViewModel] when the search query is
 * updated.
 * - [onRemoveRecentQuery]: Notifies the [ConversationOptionsViewModel] when a recent search has
 * been deleted.
 * - [onSelectSearchResult]: Notifies the [ConversationOptionsViewModel] when a search result is
 * clicked.
 * - [menuItems]: A list of menu item options to display in the participant client menu.
 * - [onSelectMenuItem]: Notifies the [ConversationOptionsViewModel] when a menu item is selected.
 * - [onNavigateToTranscriptViewer]: Called when the view transcript button is clicked.
 * - [onEndSession]: Ends the conversation.
 * - [onClose]: Navigates back to the Chat screen.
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
    onSelectMenuItem: (item: OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onEndSession: suspend () -> Result<Unit>,
    onClose: () -> Unit,
) {
    // The flag lives only in this composition because it uses remember rather than
    // rememberSaveable. It resets to false if the screen leaves composition or the activity is
    // recreated.
    var displayLeaveDialog by remember { mutableStateOf(false) }
    // Keyed on onClose so a new close callback yields a new lambda. displayLeaveDialog is read
    // through the state delegate at call time, so the lambda always sees the current value without
    // being keyed on it.
    val onBack = remember(onClose) {
        {
            // The when is exhaustive over the Boolean. With the dialog shown, back only hides it;
            // otherwise back leaves the screen.
            when (displayLeaveDialog) {
                true -> displayLeaveDialog = false
                false -> onClose()
            }
        }
    }
    // The handler is always enabled, so system back never bypasses the dialog check. The
    // scaffold's top-bar back uses the same lambda, so both paths behave the same.
    BackHandler(true, onBack)
    ScreenScaffold(
        title = stringResource(SMIR.string.smi_participant_client_menu_title),
        onBack = onBack,
        containerColor = MaterialTheme.branding.options.participantClientMenuBackground,
    ) {
        // The dialog replaces the default content inside the scaffold instead of drawing over it,
        // so search and menu are not composed while it is open.
        when (displayLeaveDialog) {
            // The dialog is hidden whatever result arrives. Only a Result.Success also calls
            // onClose, so a failed end-session leaves the user on the options content.
            true -> EndSessionLeaveDialog(
                onEndSession = onEndSession,
                onResult = remember(onClose) {
                    { result ->
                        displayLeaveDialog = false
                        if (result is Result.Success) {
                            onClose()
                        }
                    }
                }
            )
            // onClickEndSession is remembered without a key because it only writes the local
            // state, which is stable for this composition.
            false -> DefaultScreen(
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
                onClickEndSession = remember { { displayLeaveDialog = true } },
            )
        }
    }
}

/**
 * Lays out the non-dialog content. SearchPanel gets the search state and callbacks as given. The
 * column below, passed as inactiveSearchContent, stacks the client menu, the optional transcript
 * button and the optional end-chat button with 12dp spacing, aligned to the start.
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
    onSelectMenuItem: (item: OptionItem) -> Unit,
    onNavigateToTranscriptViewer: () -> Unit,
    onClickEndSession: () -> Unit,
) {
    // When the inactive content appears is decided by SearchPanel; this function only supplies it.
    SearchPanel(
        modifier = Modifier.fillMaxSize(),
        recentQueries = recentQueries,
        searchQuery = searchQuery,
        searchResults = searchResults,
        onQueryChanged = onQueryChanged,
        onRemoveRecentQuery = onRemoveRecentQuery,
        onSelectSearchResult = onSelectSearchResult,
        inactiveSearchContent = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp12),
                horizontalAlignment = Alignment.Start,
            ) {

                // Participant Menu
                ClientMenu(
                    menuItems = menuItems,
                    onSelectMenuItem = onSelectMenuItem,
                )

                // Transcript Viewer Button
                if (transcriptButtonEnabled) {
                    // The ripple is built from the selected-button brand colour. It is provided
                    // only around the transcript button, so the end-chat button keeps whatever
                    // ripple configuration surrounds it.
                    val ripple = createRippleTheme(
                        MaterialTheme.branding.options.participantClientMenuButtonSelected
                    )
                    CompositionLocalProvider(LocalRippleConfiguration provides ripple) {
                        DefaultScreenTranscriptButton(onNavigateToTranscriptViewer)
                    }
                }

                // End Chat Button
                if (endSessionButtonEnabled) {
                    // Clicking only sets the flag that shows the confirmation dialog. The session
                    // ends only when the dialog confirms through onEndSession.
                    ActionButton(
                        text = stringResource(SMIR.string.smi_end_chat_menu_button),
                        backgroundColor = MaterialTheme.branding.options.participantClientMenuButton,
                        textColor = MaterialTheme.branding.options.participantClientMenuButtonText,
                        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                        border = BorderStroke(
                            SMIDimens.Stroke.dp1,
                            MaterialTheme.branding.options.participantClientMenuButtonBorder,
                        ),
                        contentPadding = PaddingValues(SMIDimens.Padding.dp8),
                        onClick = onClickEndSession,
                    )
                }
            }
        }
    )
}

/**
 * Maps the end-chat strings and branding colours into LeaveScreenDialog. onEndSession becomes its
 * confirm action and onResult its close callback, so the dialog itself runs the suspending
 * end-session call. onResult accepts a Result<Any>, which also covers the Result<Unit> from
 * onEndSession.
 */
@Composable
private fun EndSessionLeaveDialog(
    onEndSession: suspend () -> Result<Unit>,
    onResult: (Result<Any>) -> Unit,
) = LeaveScreenDialog(
    text = LeaveScreenDialogText(
        title = stringResource(SMIR.string.smi_end_chat_title),
        subTitle = stringResource(SMIR.string.smi_end_chat_subtitle),
        leaveText = stringResource(SMIR.string.smi_end_chat_confirmation_button),
        cancelText = stringResource(SMIR.string.smi_end_chat_cancel),
        loadingText = stringResource(SMIR.string.smi_loading_screen_accessibility),
        errorText = stringResource(SMIR.string.smi_end_chat_error_message),
    ),
    colors = LeaveScreenDialogColors(
        background = MaterialTheme.branding.options.endChatConfirmationBackground,
        leaveButton = MaterialTheme.branding.options.endChatConfirmationButtonBackground,
        leaveButtonText = MaterialTheme.branding.options.endChatConfirmationButtonText,
        leaveButtonBorder = MaterialTheme.branding.options.endChatConfirmationButtonBorder,
        cancelButton = MaterialTheme.branding.options.endChatConfirmationButtonCancelBackground,
        cancelButtonText = MaterialTheme.branding.options.endChatConfirmationButtonCancelText,
        cancelButtonBorder = MaterialTheme.branding.options.endChatConfirmationButtonCancelBorder,
    ),
    onConfirmResult = onEndSession,
    onClose = onResult,
)

/** The button that opens the transcript viewer. */
@Composable
private fun DefaultScreenTranscriptButton(onNavigateToTranscriptViewer: () -> Unit) {
    // Uses the same colours, 16dp corner radius, 1dp border and 8dp padding as the end-chat
    // button, so the two buttons match.
    ActionButton(
        text = stringResource(SMIR.string.smi_transcript_request_button),
        backgroundColor = MaterialTheme.branding.options.participantClientMenuButton,
        textColor = MaterialTheme.branding.options.participantClientMenuButtonText,
        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
        border = BorderStroke(
            SMIDimens.Stroke.dp1,
            MaterialTheme.branding.options.participantClientMenuButtonBorder,
        ),
        contentPadding = PaddingValues(SMIDimens.Padding.dp8),
        onClick = onNavigateToTranscriptViewer,
    )
}

// region Previews

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ConversationOptionsScreenPreview() {
    // Yields "Recent 0", "Recent 1" and "Recent 2".
    val recentQueries = (0..2).map { "Recent $it" }
    // Each sample entry is wrapped in a ComposedEntryModel so it fits the searchResults list type.
    val searchResults = PreviewTestData.entryList.map {
        InternalChatFeedEntry.ComposedEntryModel(it)
    }
    // Three items, "item0"/"Title 0" to "item2"/"Title 2", with no parent entry.
    val menuItems = (0..2).map { number ->
        OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
            optionId = "item${number}",
            parentEntryId = null,
            title = "Title ${number}",
        )
    }
    // SMITheme supplies the branding colours the screen reads through MaterialTheme.branding;
    // without it those lookups would have no theme values.
    SMITheme {
        // Both flags are true so both buttons render. The non-empty query shows search results.
        // onEndSession returns success, so confirming hides the dialog and calls the no-op
        // onClose.
        ConversationOptionsScreen(
            true,
            true,
            recentQueries = recentQueries,
            searchQuery = "test",
            searchResults = searchResults,
            onQueryChanged = {},
            onRemoveRecentQuery = {},
            onSelectSearchResult = {},
            menuItems = menuItems,
            onSelectMenuItem = {},
            onNavigateToTranscriptViewer = {},
            onEndSession = {
                Result.Success(Unit)
            },
            onClose = {}
        )
    }
}

// endregion
