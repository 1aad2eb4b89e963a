/*
 * Shows the chat feed's branded confirm-or-cancel dialog using Material 3's AlertDialog. The
 * overload that takes resource ids resolves each string and passes the text to the String
 * overload, which builds the dialog. That overload puts a confirm and a dismiss text button on a
 * card-coloured container and lightens the window's dim. A preview renders the dialog in light and
 * dark mode.
 */
package com.salesforce.android.smi.ui.internal.common.component

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * stringResource must run during composition, so the ids are resolved here. By default, confirm
 * shows the form footer's submit string and dismiss shows the cancel string.
 */
@Composable
internal fun ChatFeedAlertDialog(
    @StringRes title: Int,
    @StringRes text: Int,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    @StringRes dismissText: Int = R.string.smi_action_cancel,
    @StringRes confirmText: Int = R.string.smi_form_message_footer_submit,
    properties: DialogProperties = DialogProperties(),
) = ChatFeedAlertDialog(
    title = stringResource(id = title),
    text = stringResource(id = text),
    onDismiss = onDismiss,
    onConfirm = onConfirm,
    dismissText = stringResource(id = dismissText),
    confirmText = stringResource(id = confirmText),
    properties = properties
)

/**
 * onDismiss handles both a dismiss request, such as a back press or outside tap, and the dismiss
 * button, so callers cannot tell them apart. The dim is set inside the title slot because
 * LocalView there belongs to the dialog. If the view's parent is not a DialogWindowProvider, the
 * safe cast skips the change.
 */
@Composable
internal fun ChatFeedAlertDialog(
    title: String,
    text: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    dismissText: String = stringResource(id = R.string.smi_action_cancel),
    confirmText: String = stringResource(id = R.string.smi_form_message_footer_submit),
    properties: DialogProperties = DialogProperties(),
) = AlertDialog(
    onDismissRequest = onDismiss,
    confirmButton = {
        TextButton(
            onClick = onConfirm,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonText)
        ) {
            // Both buttons take their content colour from branding's buttonText.
            Text(text = confirmText)
        }
    },
    dismissButton = {
        TextButton(
            onClick = onDismiss,
            colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.branding.common.buttonText)
        ) {
            // Clicking this calls the same onDismiss as onDismissRequest.
            Text(text = dismissText)
        }
    },
    title = {
        // Set the dialog window's dim amount to 0.2f
        val view = LocalView.current
        (view.parent as? DialogWindowProvider)?.window?.setDimAmount(0.2f)

        Text(
            text = title,
            color = MaterialTheme.branding.common.cardHeadlineText,
            style = MaterialTheme.typography.titleLarge,
        )
    },
    text = {
        Text(
            text = text,
            color = MaterialTheme.branding.common.cardSubheaderText,
            style = MaterialTheme.typography.titleMedium,
        )
    },
    containerColor = MaterialTheme.branding.common.cardBackground,
    properties = properties
)

/**
 * Declares two previews: one in the default light mode and one with UI_MODE_NIGHT_YES.
 */
@VisibleForTesting
@ExcludeFromJacocoGeneratedReport
@Preview(name = "Alert Dialog Light Mode")
@Preview(name = "Alert Dialog Dark Mode", uiMode = UI_MODE_NIGHT_YES)
@Composable
private fun ChatFeedAlertDialogPreview() {
    // Wraps the dialog in SMITheme so the MaterialTheme branding and typography lookups resolve
    // within that theme.
    SMITheme {
        // Passes only the required arguments, so the default labels and DialogProperties are
        // shown.
        ChatFeedAlertDialog(
            title = "Are you sure you want to Submit?",
            text = "Alert Dialog Contents",
            onDismiss = {},
            onConfirm = {}
        )
    }
}
