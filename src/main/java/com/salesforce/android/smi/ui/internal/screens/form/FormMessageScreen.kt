/*
 * Shows one form message as a screen. The route reads an entry id from the navigation arguments,
 * asks the shared object for the matching message, and builds a view model whose callback submits
 * that message through the shared object. It collects the view model's leave flag, progress and
 * current section as lifecycle-aware state and passes plain values to the stateless screen. The
 * screen draws either the current section or a leave dialog. Every section move goes back through
 * the view model.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainer
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * If the entry id argument is missing or no entry matches it, the viewModel default resolves to
 * null and the route shows nothing.
 */
@Composable
internal fun FormMessageRoute(
    backStackEntry: NavBackStackEntry,
    navigateToChatFeed: (entryId: String?) -> Unit,
    sharedViewModel: FormRouteShared,
    entryId: String? = backStackEntry.arguments?.getString("entryId"),
    viewModel: FormMessageViewModel? = entryId
        ?.let { entryId ->
            sharedViewModel.getEntryById(entryId)
        }
        ?.let { message ->
            viewModel<FormMessageViewModel>(
                factory = object : ViewModelProvider.Factory {
                    // The factory ignores modelClass and always builds a FormMessageViewModel. The
                    // unchecked cast holds only because this factory is passed for that one type.
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        return FormMessageViewModel(
                            message = message,
                            callback = { sharedViewModel.submitForm(message) }
                        ) as T
                    }
                }
            )
        },
) {
    // When this branch runs, navigation to the chat feed is called directly from composition with
    // no entry id.
    if (viewModel == null) {
        navigateToChatFeed(null)
    } else {
        FormMessageScreen(
            title = viewModel.formTitle,
            isLeaveScreenVisible = viewModel.displayLeaveScreen.collectAsStateWithLifecycle().value,
            progress = viewModel.progress.collectAsStateWithLifecycle().value,
            currentSection = viewModel.currentSection.collectAsStateWithLifecycle().value,
            navigateToChatFeed = { navigateToChatFeed(null) },
            onMoveSection = {
                if (viewModel.moveSection(it) && (it == SectionDirection.Leave)) {
                    navigateToChatFeed(null)
                }
            },
        )
    }
}

@Composable
internal fun FormMessageScreen(
    title: String,
    isLeaveScreenVisible: Boolean,
    progress: Float,
    currentSection: Pair<Int, InputSection>,
    navigateToChatFeed: () -> Unit,
    onMoveSection: (SectionDirection) -> Unit,
) {
    // Back presses are always intercepted and sent as a Leave move, so the view model decides
    // whether to leave or show the dialog instead of the back stack being popped.
    BackHandler(enabled = true) {
        onMoveSection(SectionDirection.Leave)
    }

    ScreenScaffold(
        title = title,
        onBack = { onMoveSection(SectionDirection.Leave) },
        containerColor = MaterialTheme.branding.form.formBackground,
    ) {
        // Only the single-input section type can be rendered here. Any other type becomes null and
        // falls through to the leave dialog below.
        val currentSection = currentSection.second as? InputSection.SingleInputSection

        val exitScreenTitle = stringResource(id = R.string.smi_form_message_exit_screen_title)
        // The dialog appears when the view model asks for it or when the section cannot be drawn.
        // Cancelling sends CancelLeave, and confirming navigates away.
        if (isLeaveScreenVisible || currentSection == null) {
            LeaveScreenDialog(
                modifier = Modifier.semantics {
                    // Setting both the pane title and the content description gives accessibility
                    // services the dialog's title when it appears.
                    paneTitle = exitScreenTitle
                    contentDescription = exitScreenTitle
                },
                text = LeaveScreenDialogText(
                    title = exitScreenTitle,
                    subTitle = stringResource(id = R.string.smi_form_message_exit_screen_subtitle),
                    leaveText = stringResource(id = R.string.smi_form_message_exit_screen_confirm),
                    cancelText = stringResource(id = R.string.smi_form_message_exit_screen_cancel),
                ),
                colors = LeaveScreenDialogColors(
                    background = MaterialTheme.branding.form.formBackground,
                    leaveButton = MaterialTheme.branding.form.formConfirmationButtonLeave,
                    leaveButtonText = MaterialTheme.branding.form.formConfirmationButtonLeaveText,
                    leaveButtonBorder = MaterialTheme.branding.form.formConfirmationButtonLeave,
                    cancelButton = MaterialTheme.branding.form.formConfirmationButtonCancel,
                    cancelButtonText = MaterialTheme.branding.form.formConfirmationButtonCancelText,
                    cancelButtonBorder = MaterialTheme.branding.form.formConfirmationButtonCancelBorder,
                ),
                onConfirm = navigateToChatFeed,
                onClose = { onMoveSection(SectionDirection.CancelLeave) },
            )
        } else {
            // The container gets onMoveSection unchanged, so its own controls move through
            // sections by the same view-model path as the back button.
            FormMessageSectionContainer(
                Modifier,
                progress = progress,
                moveSection = onMoveSection,
                section = currentSection
            )
        }
    }
}
