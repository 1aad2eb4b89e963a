/*
 * Draws a rounded, bordered, vertically scrolling column that holds optional attachments above a
 * multi-line text field, and keeps the end of that column in view. Two triggers scroll it to the
 * bottom. One is a global layout listener on the hosting view's ViewTreeObserver, removed when the
 * effect leaves composition. The other is an effect keyed on the text. When disabled, the input
 * text and placeholder text turn transparent and the placeholder gets a shimmer background, so the
 * field looks like a loading placeholder. Three previews show the enabled-with-text, empty and
 * disabled states.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.launch

/**
 * The text field for user input and (optionally) displays the attachments set by the user.
 *
 * @param modifier The modifier to be applied to the layout.
 * @param isEnabled Whether the text field accepts input; when disabled the placeholder shimmers.
 * @param text The current text to display in the TextField.
 * @param attachments A list of attachments to show; nothing is shown when it is empty.
 * @param onValueChange Callback that is triggered when the input service updates the text. An
 * updated text comes as a parameter of the callback.
 * @param onIndexRemoved: Callback that is triggered when the "x" attachment is clicked.
 */
@Composable
internal fun RichInputField(
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    text: String,
    attachments: List<Attachment>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // Owned by the Column's verticalScroll; both scroll triggers read its canScrollForward and
    // maxValue, so they act on the same container.
    val scrollState = rememberScrollState()
    // The layout listener is a plain callback, not a coroutine, so it needs this scope to start
    // the suspending animateScrollTo.
    val scope = rememberCoroutineScope()
    val view = LocalView.current
    // Used as the DisposableEffect key, so a different observer causes the old listener to be
    // removed and a new one added.
    val viewTreeObserver = view.viewTreeObserver

    // Keep the end of the content visible whenever the layout changes.
    DisposableEffect(viewTreeObserver) {
        // Runs after every global layout pass of the view tree, not only this field's (for example
        // when the keyboard resizes the window). The canScrollForward check skips launching an
        // animation when the end is already visible.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            if (scrollState.canScrollForward) {
                scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }
        }

        viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Removing the listener here stops it from firing after this composable leaves
        // composition.
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Restarts for each new text value, so typing that adds content keeps the latest line visible.
    LaunchedEffect(text) {
        if (scrollState.canScrollForward) {
            scope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
        }
    }
    // While disabled, a transparent text colour hides any existing text so only the shimmer
    // placeholder is seen.
    val inputTextColor = if (isEnabled) {
        MaterialTheme.branding.common.inputText
    } else {
        Color.Transparent
    }

    // Border and background come before verticalScroll in the chain, so they stay fixed while the
    // content inside them scrolls. Both use the same 24-radius shape, so the fill matches the
    // outline.
    Column(
        modifier = modifier.fillMaxWidth()
            .border(
                width = SMIDimens.Stroke.dp1,
                color = MaterialTheme.branding.common.inputBorder,
                shape = RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .background(
                color = MaterialTheme.branding.common.inputBackground,
                shape = RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Attachments sit inside the same scroll as the text, so they scroll away as the text
        // grows.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments, onIndexRemoved)
        }

        // With maxLines = 6 the field grows from one line to at most six, then scrolls its text
        // inside itself. Container and indicator colours are transparent, so only the Column's
        // border and background show.
        TextField(
            value = text,
            onValueChange = { onValueChange(it) },
            modifier = Modifier.fillMaxWidth(),
            enabled = isEnabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = inputTextColor),
            placeholder = {
                Text(
                    text = stringResource(id = R.string.smi_feed_input_text),
                    modifier = if (!isEnabled) {
                        // The disabled placeholder colour is transparent, so only the shimmer
                        // shape shows behind the invisible placeholder text.
                        Modifier
                            .shimmerBackground(
                                color = MaterialTheme.branding.loading.inputTextPlaceholder,
                                shape = RoundedCornerShape(SMIDimens.Radius.dp24),
                            )
                    } else {
                        Modifier
                    },
                )
            },
            singleLine = false,
            maxLines = 6,
            minLines = 1,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                disabledContainerColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent,
                focusedPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder,
                unfocusedPlaceholderColor = MaterialTheme.branding.common.inputPlaceholder,
                disabledPlaceholderColor = Color.Transparent,
            ),
        )
    }
}

/**
 * The trailing empty lambda fills onIndexRemoved, which is unused here because the attachment list
 * is empty.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RichInputFieldPreview() {
    SMITheme {
        RichInputField(
            modifier = Modifier.background(color = Color.LightGray),
            text = "Some example input goes here",
            attachments = emptyList(),
            onValueChange = {},
        ) { }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun RichInputFieldEmptyPreview() {
    SMITheme {
        RichInputField(
            modifier = Modifier.background(color = Color.LightGray),
            text = "",
            attachments = emptyList(),
            onValueChange = {},
        ) { }
    }
}

/**
 * Shows the loading look: input disabled, empty text, so the shimmering placeholder is the only
 * visible content.
 */
@ExcludeFromJacocoGeneratedReport
@Composable
private fun RichInputFieldDisabledPreview() {
    SMITheme {
        RichInputField(
            modifier = Modifier.background(color = Color.LightGray),
            isEnabled = false,
            text = "",
            attachments = emptyList(),
            onValueChange = {},
        ) { }
    }
}
