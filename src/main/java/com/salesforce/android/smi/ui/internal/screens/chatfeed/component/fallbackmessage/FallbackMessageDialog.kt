/*
 * Shows fallback message text as centered markdown on a full-size colored panel, with a close
 * button underneath. When content is null, nothing is drawn and onDismiss is called. Both that
 * path and the close button go through the same onDismiss callback. Colors come from
 * FallbackMessageColors, and text styling comes from FallbackMessageDefaults.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.fallbackmessage

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.markdown.DefaultMarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme

@Composable
internal fun FallbackMessageDialog(
    modifier: Modifier = Modifier,
    content: String?,
    onDismiss: () -> Unit,
    colors: FallbackMessageColors = FallbackMessageDefaults.defaultColors(),
) {
    // MarkdownContent is taken from whatever view components the surrounding composition provides
    // through LocalViewComponents.
    val components = LocalViewComponents.current
    if (content == null) {
        // Nothing to show, so the dialog is dismissed right away
        onDismiss()
    } else {
        // Background comes before padding in the chain, so the container color also fills the 16dp
        // padded border.
        Column(
            modifier = modifier
                .background(colors.containerColor)
                .padding(SMIDimens.Padding.dp16)
                .fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // weight(1f) gives this box all the height the button leaves free, which keeps the
            // button at the bottom and centers the text in the space above it.
            Box(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // The markdownRoot lambda wraps DefaultMarkdownRoot in a LocalTextStyle override:
                // the default style with the content color and centered alignment.
                components.MarkdownContent(
                    markdown = content,
                    markdownRoot = {
                        CompositionLocalProvider(
                            LocalTextStyle provides FallbackMessageDefaults.defaultTextStyle().copy(
                                color = colors.contentColor,
                                textAlign = TextAlign.Center,
                            ),
                        ) {
                            DefaultMarkdownRoot(content = content)
                        }
                    },
                )
            }

            // The button uses the plain default text style without that override, and it takes its
            // colors from leaveButtonColors.
            ActionButton(
                text = stringResource(id = R.string.smi_fallback_message_close_button),
                backgroundColor = colors.leaveButtonColors.containerColor,
                textColor = colors.leaveButtonColors.contentColor,
                style = FallbackMessageDefaults.defaultTextStyle(),
                onClick = onDismiss,
            )
        }
    }
}

@Preview(
    showBackground = true,
    backgroundColor = 0xffe7f6ec,
    showSystemUi = false,
    device = "spec:parent=pixel_7,orientation=portrait",
)
@ExcludeFromJacocoGeneratedReport
@Composable
private fun FallbackMessageDialogPreview() {
    SMITheme {
        // trimIndent removes the shared leading spaces, so each markdown line starts at column
        // zero and the italic and bold markers are parsed.
        FallbackMessageDialog(
            content = """
            _This_ is a **markdown** test!
            _This_ is a **markdown** test!
            """.trimIndent(),
            onDismiss = {},
        )
    }
}
