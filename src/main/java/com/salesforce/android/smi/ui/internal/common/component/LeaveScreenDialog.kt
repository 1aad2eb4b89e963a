package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

import kotlinx.coroutines.launch

/**
 * This component renders a modal for a user action event, such as leaving the messaging channel
 *
 * - State management for Loading, Error, Success and Empty
 *
 * @param modifier specific for hosting layout annotations to apply
 * @param text to populate the dialog with
 * @param colors colors for the dialog and its buttons
 * @param onConfirmResult the function to execute when a user confirms they wish to leave
 * @param onClose callback for closing this screen component
 */
@Composable
public fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirmResult: suspend () -> Result<Any>,
    onClose: (Result<Any>) -> Unit,
) {
    // A coroutineScope to execute leaving the messaging channel
    val scope = rememberCoroutineScope()
    // Internal state to track the current state of the entire component
    val state = remember { mutableStateOf<Result<Any>>(Result.Empty) }

    // Modifier order matters here: padding is applied before background, so the 12dp outer margin
    // stays uncoloured and only the inner area takes colors.background.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(SMIDimens.Padding.dp12)
            .background(colors.background),
        verticalArrangement = Arrangement.spacedBy(space = SMIDimens.Padding.dp12),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Main content
        Row(
            modifier = Modifier.fillMaxHeight().fillMaxWidth().weight(1f),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The enclosing Row has weight(1f), so this content takes all the height left over
            // after the two button rows, which pushes the buttons to the bottom of the dialog.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(space = SMIDimens.Padding.dp8),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This is worked out on every composition but is only attached to the spinner. A
                // null loadingText leaves the spinner with no content description.
                val accessibilityModifier = text.loadingText?.let { description ->
                    Modifier.semantics {
                        this.contentDescription = description
                    }
                } ?: Modifier // Empty modifier if loadingText is null
                // Binding state.value to localState gives the Success branch a stable, smart-cast
                // value to pass on, rather than reading the mutable state a second time.
                when (val localState = state.value) {
                    is Result.Loading -> {
                        // Shown while onConfirmResult is running. The leave button is disabled for
                        // the same state.
                        LoadingSpinner(
                            modifier = Modifier.padding(all = SMIDimens.Padding.dp12).then(accessibilityModifier),
                        )
                    }

                    is Result.Error -> {
                        // A null errorText makes the Error state render nothing in the content
                        // area, though both buttons stay visible and enabled.
                        text.errorText?.let {
                            Text(
                                modifier = Modifier.padding(
                                    horizontal = SMIDimens.Padding.dp16,
                                    vertical = SMIDimens.zero,
                                ),
                                text = it,
                                color = colors.content,
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    is Result.Success -> {
                        // Success draws no content. Instead the composition hands the result
                        // straight to onClose as soon as it observes this state.
                        onClose.invoke(localState)
                    }

                    else -> {
                        // The fallback covers the initial Result.Empty state and any other Result
                        // value, and shows the title and subtitle prompt.
                        Text(
                            modifier = Modifier.padding(SMIDimens.Padding.dp16, SMIDimens.zero),
                            text = text.title,
                            color = colors.content,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.titleLarge,
                        )
                        Text(
                            modifier = Modifier.padding(SMIDimens.Padding.dp16, SMIDimens.zero),
                            text = text.subTitle,
                            color = colors.content,
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
        // Leave button
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val onLeaveClicked = remember(scope, onConfirmResult) {
                {
                    // Switching to Loading before launching shows the spinner and disables the
                    // leave button on the next recomposition, which stops a repeat click from
                    // starting a second confirm call.
                    state.value = Result.Loading
                    scope.launch {
                        // Whatever result comes back replaces Loading and picks the next branch:
                        // Error shows errorText, Success triggers onClose, and Empty returns to
                        // the prompt.
                        state.value = onConfirmResult.invoke()
                    }
                    // This makes the lambda's last expression Unit, so its inferred type is () ->
                    // Unit rather than a function that returns the launched Job.
                    Unit
                }
            }
            ActionButton(
                text = text.leaveText,
                backgroundColor = colors.leaveButton,
                textColor = colors.leaveButtonText,
                border = BorderStroke(
                    width = SMIDimens.Stroke.dp1,
                    color = colors.leaveButtonBorder,
                ),
                isEnabled = state.value != Result.Loading,
                onClick = onLeaveClicked,
            )
        }

        // Cancel button
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Keyed only on onClose, because state is the same remembered holder on every
            // composition. Reading state.value inside the lambda reports the state at click time,
            // for example Error after a failed leave.
            val onCancelClicked: () -> Unit = remember(onClose) {
                {
                    onClose.invoke(state.value)
                }
            }
            ActionButton(
                text = text.cancelText,
                backgroundColor = colors.cancelButton,
                textColor = colors.cancelButtonText,
                border = BorderStroke(
                    width = SMIDimens.Stroke.dp1,
                    color = colors.cancelButtonBorder,
                ),
                onClick = onCancelClicked,
            )
        }
    }
}

/**
 * This overload adapts plain callbacks to the result-based dialog above.
 */
@Composable
public fun LeaveScreenDialog(
    modifier: Modifier = Modifier,
    text: LeaveScreenDialogText,
    colors: LeaveScreenDialogColors = LeaveScreenDialogColors(),
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // Because this always yields Result.Empty, a confirm moves the state from Loading back to
    // Empty and shows the prompt again. The Success branch never fires through this overload.
    val onConfirmResult: suspend () -> Result<Any> = remember(onConfirm) {
        {
            onConfirm()
            Result.Empty
        }
    }
    // The result is ignored, so onClose is called the same way no matter which state the dialog
    // was in when it closed.
    val onCloseResult: (Result<Any>) -> Unit = remember(onClose) {
        {
            onClose()
        }
    }
    LeaveScreenDialog(
        modifier = modifier,
        text = text,
        colors = colors,
        onConfirmResult = onConfirmResult,
        onClose = onCloseResult,
    )
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun LeaveScreenDialogPreview() {
    SMITheme {
        // This uses default dialog text and no-op callbacks. The trailing lambda fills the onClose
        // parameter.
        LeaveScreenDialog(
            text = LeaveScreenDialogText(),
            onConfirm = {}) {
        }
    }
}
