/*
 * Shows a conversation transcript as a PDF with save and share actions, behind a
 * leave-confirmation dialog. The route composable builds the view model and starts transcript
 * retrieval once. It collects the view model's Result<File> state and passes it, with save and
 * share callbacks, to a stateless screen. The screen holds only the dialog flag: back presses
 * toggle it, and while it is set the dialog takes the place of the viewer. The viewer picks its
 * layout and content by the Result case: a spinner while loading, the PDF pages plus a button row
 * on success, and one error text for both empty and error.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.Manifest
import android.content.Context
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Download
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinner
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding
import java.io.File
import kotlinx.coroutines.launch

/**
 * Entry point that connects the view model to the screen. The default factory passes globalState
 * into the view model. viewModel() reuses an existing instance from the current
 * ViewModelStoreOwner, so the factory only runs when no instance exists yet.
 */
@Composable
internal fun TranscriptViewerRoute(
    globalState: SMIGlobalState,
    navigateToOptions: () -> Unit,
    viewModel: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // The factory ignores modelClass and always builds a TranscriptViewerViewModel, so
                // the cast to T is unchecked and only holds when T is that class.
                @Suppress("UNCHECKED_CAST")
                return TranscriptViewerViewModel(globalState) as T
            }
        },
    ),
) {
    // The composition's context is captured by the retrieval call and by the save and share
    // callbacks below.
    val context = LocalContext.current
    // We need a scope because the save file is a bg operation
    val scope = rememberCoroutineScope()

    // Collection pauses while the lifecycle is below STARTED, so the screen picks up the latest
    // value again when it returns to the foreground.
    val transcript by viewModel.transcriptState.collectAsStateWithLifecycle()

    // Resolved here during composition because retrieveTranscript runs in a coroutine, where
    // stringResource cannot be called.
    val transcriptTitle = stringResource(id = R.string.smi_transcript_title)

    // Keyed on Unit, so retrieval starts once when the route enters composition and not on
    // recomposition. It runs again only if the route leaves composition and enters it again.
    LaunchedEffect(key1 = Unit) {
        viewModel.retrieveTranscript(context, transcriptTitle)
    }

    val saveFile: (file: File) -> Unit = { file ->
        scope.launch {
            // Runs in the composition's scope, so the save is cancelled if the route leaves
            // composition before it finishes.
            saveTranscriptMedia(context, file)
        }
    }

    // Delegates to a Context extension, passing the title it is given.
    val shareFile: (file: File, title: String) -> Unit = { file, title ->
        context.shareFile(file, title)
    }

    // The screen receives only plain values and callbacks, so it can be shown without a view
    // model.
    TranscriptViewerScreen(
        transcript = transcript,
        transcriptTitle = transcriptTitle,
        navigateToOptions = navigateToOptions,
        saveFile = saveFile,
        shareFile = shareFile,
    )
}


/**
 * Stateless screen that holds only the leave-dialog flag and chooses between the dialog and the
 * transcript viewer.
 */
@Composable
internal fun TranscriptViewerScreen(
    transcript: Result<File>,
    transcriptTitle: String = stringResource(id = R.string.smi_transcript_title),
    navigateToOptions: () -> Unit,
    saveFile: (file: File) -> Unit,
    shareFile: (file: File, title: String) -> Unit,
) {
    var isCloseDialogVisible by remember { mutableStateOf(false) }
    val topTitle = stringResource(id = R.string.smi_transcript_title)
    val shareButtonText = stringResource(id = R.string.smi_transcript_share_button_accessibility)
    // The system back gesture and the top bar's back action both toggle the flag. Pressing back
    // while the dialog is open therefore hides it instead of leaving; leaving happens only through
    // the dialog's confirm action.
    BackHandler(enabled = true) { isCloseDialogVisible = !isCloseDialogVisible }
    ScreenScaffold(
        title = topTitle,
        onBack = { isCloseDialogVisible = !isCloseDialogVisible },
        containerColor = MaterialTheme.getBranding().transcript.background,
    ) { showSnackBar ->
        LaunchedEffect(key1 = transcript.data) {
            // The effect is keyed on transcript.data, so the share sheet opens automatically each
            // time a new successful file arrives, titled with the share button's text. The other
            // Result cases do nothing here.
            if (transcript is Result.Success) {
                shareFile(transcript.data, shareButtonText)
            }
        }
        // While the dialog is shown, the viewer is removed from composition rather than just
        // hidden.
        if (isCloseDialogVisible) {
            TranscriptLeaveScreenDialog(
                leaveScreen = navigateToOptions,
                dismissDialog = { isCloseDialogVisible = false },
            )
        } else {
            TranscriptViewer(
                topTitle,
                transcript,
                transcriptTitle,
                shareButtonText,
                saveFile,
                shareFile,
                showSnackBar,
            )
        }
    }
}

/**
 * Maps the transcript strings and branding colours onto the shared leave dialog. Confirming calls
 * the navigation callback; closing only clears the dialog flag.
 */
@Composable
private fun TranscriptLeaveScreenDialog(
    leaveScreen: () -> Unit,
    dismissDialog: () -> Unit,
) {
    LeaveScreenDialog(
        text = LeaveScreenDialogText(
            title = stringResource(id = R.string.smi_transcript_leave_title),
            subTitle = stringResource(id = R.string.smi_transcript_leave_subtitle),
            leaveText = stringResource(id = R.string.smi_transcript_leave_button),
            cancelText = stringResource(id = R.string.smi_transcript_cancel_button),
        ),
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.getBranding().transcript.background,
            content = MaterialTheme.getBranding().transcript.text,
            leaveButton = MaterialTheme.getBranding().transcript.buttonLeave,
            leaveButtonText = MaterialTheme.getBranding().transcript.buttonLeaveText,
            leaveButtonBorder = MaterialTheme.getBranding().transcript.buttonLeaveBorder,
            cancelButton = MaterialTheme.getBranding().transcript.buttonCancel,
            cancelButtonText = MaterialTheme.getBranding().transcript.buttonCancelText,
            cancelButtonBorder = MaterialTheme.getBranding().transcript.buttonCancelBorder,
        ),
        onConfirm = leaveScreen,
        onClose = dismissDialog,
    )
}


/**
 * Lays out one of three states in a full-size column whose paneTitle announces the screen to
 * accessibility services.
 */
@Composable
private fun TranscriptViewer(
    titleText: String,
    transcript: Result<File>,
    transcriptTitle: String,
    shareButtonText: String,
    saveFile: (file: File) -> Unit,
    shareFile: (file: File, title: String) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .semantics { paneTitle = titleText },
        verticalArrangement = when (transcript) {
            // Vertical placement follows the state. Error text is centred and the spinner sits at
            // the top. On success the content is pushed to the bottom, so the button row sits
            // under the pager.
            Result.Empty, is Result.Error -> Arrangement.Center
            Result.Loading -> Arrangement.Top
            is Result.Success -> Arrangement.Bottom
        },
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (transcript) {
            Result.Loading -> {
                val spinnerDescription = stringResource(id = R.string.smi_loading_screen_accessibility)
                // The spinner has no visible text, so it carries its own content description for
                // accessibility.
                LoadingSpinner(
                    modifier = Modifier
                        .padding(SMIDimens.Padding.dp12)
                        .semantics { contentDescription = spinnerDescription },
                    spinnerColor = MaterialTheme.getBranding().transcript.progressIndicator,
                    backgroundColor = MaterialTheme.getBranding().transcript.progressIndicatorBackground,
                )
            }
            is Result.Success -> {
                // weight(1f) gives the pager all the height left after the button row is measured,
                // which keeps the row at the bottom edge.
                PdfPager(
                    Modifier.weight(1f),
                    transcript.data,
                    contentDescription = transcriptTitle
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.getBranding().common.navigationBackground),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Both messages are resolved here because the permission callbacks are not
                    // composable and cannot call stringResource.
                    val errorMessage = stringResource(id = R.string.smi_transcript_alert_save_failed)
                    val savedMessage = stringResource(id = R.string.smi_transcript_alert_save_succeed)
                    // A storage permission is passed only below API 29. For example, on API 28 the
                    // gate receives WRITE_EXTERNAL_STORAGE, while on API 29 or later it receives
                    // null. The download button is the gate's content, and its click calls the
                    // gate's requestPermission.
                    PermissionGate(
                        permission = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                            // This is only required if the version of SDK is less than ScopedStorage (29, Q)
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        } else {
                            // Scoped Storage
                            null
                        },
                        onPermissionDenied = {
                            showSnackBar(errorMessage)
                        },
                        onPermissionGranted = {
                            saveFile(transcript.data)
                            showSnackBar(savedMessage)
                        },
                        content = { requestPermission ->
                            IconButton(onClick = requestPermission) {
                                Icon(
                                    modifier = Modifier.padding(SMIDimens.Padding.dp8),
                                    imageVector = Icons.Outlined.Download,
                                    contentDescription = null,// Accessibility is at the IconButton level
                                    tint = MaterialTheme.getBranding().common.navigationSecondary,
                                )
                            }
                        },
                    )
                    // Shares the same file, with the same title text, as the automatic share on
                    // success.
                    IconButton(onClick = { shareFile(transcript.data, shareButtonText) }) {
                        Icon(
                            modifier = Modifier.padding(SMIDimens.Padding.dp8),
                            imageVector = Icons.Outlined.Share,
                            contentDescription = stringResource(id = R.string.smi_transcript_share_button_accessibility),
                            tint = MaterialTheme.getBranding().common.navigationSecondary,
                        )
                    }
                }
            }
            // Empty and Error are handled alike and show one generic message; no error details
            // reach the user.
            Result.Empty, is Result.Error -> {
                val errorMessage = stringResource(id = R.string.smi_transcript_error_message)
                Text(
                    text = errorMessage,
                    color = MaterialTheme.getBranding().transcript.text,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TranscriptViewerScreenSuccessPreview() {
    SMITheme {
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TranscriptViewerScreenLoadingPreview() {
    SMITheme {
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun TranscriptViewerScreenFailurePreview() {
    SMITheme {
    }
}
