/*
 * Renders an incoming list-picker chat message as a bubble holding a heading and a column of
 * full-width option buttons. ListPickerEntry narrows the general inputs, keeping only title
 * options and a choices-response reply, and passes them to ListPickerColumn, which draws each
 * option and picks its colors from whether a reply exists and which option it names. ListItemText
 * draws both the heading and every option label, so they share width, padding, alignment and
 * typography. Once any such reply is present, every button is disabled and the chosen option gets
 * the selected colors.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Functional component for ListPickerEntries
 *
 * @param entryId the entry id unique to this entry.
 * @param title the message title to be displayed above the picker.
 * @param optionItems a [List] of [OptionItem.TypedOptionItem]; only [OptionItem.TypedOptionItem.TitleOptionItem]s are shown in the picker.
 * @param reply a nullable [Message] for the user selection.
 * @param onSelection a function for selection on an item inside the picker.
 *
 */
@Composable
internal fun ListPickerEntry(
    entryId: String,
    title: String,
    optionItems: List<OptionItem.TypedOptionItem>,
    reply: Message?,
    onSelection: (OptionItem) -> Unit
) {
    // Zero content padding lets the heading and option backgrounds reach the bubble edges instead
    // of sitting inside an inset.
    MessageBubble(isLocal = false, entryId = entryId, contentPadding = PaddingValues(SMIDimens.zero)) {
        // Option items of other types are dropped without notice. A reply of any other Message
        // type becomes null, which leaves every button enabled.
        ListPickerColumn(
            title = title,
            optionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            reply = reply as? Message.ChoicesResponseMessage,
            onSelection = onSelection
        )
    }
}

@Composable
private fun ListPickerColumn(
    title: String,
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    reply: Message.ChoicesResponseMessage?,
    onSelection: (OptionItem) -> Unit
) {
    // Only the first selected option counts. If the reply content is not the selections format, or
    // its list is empty, this is null and no option is highlighted, yet the buttons are still
    // disabled because the reply itself is non-null.
    val selectedOptionId = (reply?.content as? ChoicesResponseFormat.ChoicesResponseSelectionsFormat)
        ?.selectedOptions
        ?.firstOrNull()
        ?.optionId

    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        ListItemText(
            title = title,
            backgroundColor = MaterialTheme.branding.chatFeed.listPickerTitleBackground,
            modifier = Modifier.semantics(mergeDescendants = true) { heading() },
            color = MaterialTheme.branding.chatFeed.receivedBubbleText
        )

        optionItems.forEach { option ->
            val disabledContainerColor = if (selectedOptionId == option.optionId) {
                MaterialTheme.branding.common.buttonDisabledSelectedBackground
            } else {
                MaterialTheme.branding.common.buttonBackground
            }

            val disabledContentColor = if (selectedOptionId == option.optionId) {
                MaterialTheme.branding.common.buttonDisabledSelectedText
            } else {
                MaterialTheme.branding.common.buttonDisabledText
            }
            val colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.branding.common.buttonBackground,
                contentColor = MaterialTheme.branding.common.buttonText,
                disabledContainerColor = disabledContainerColor,
                disabledContentColor = disabledContentColor
            )

            // A divider is drawn above every option, including the first, so it also separates the
            // heading from the first option.
            HorizontalDivider(
                thickness = SMIDimens.Stroke.dp1,
                color = MaterialTheme.branding.chatFeed.receivedBubbleBorder
            )

            // Buttons accept input only while there is no reply, so the picker takes one answer.
            // The callback receives the TitleOptionItem itself, not just its id.
            TextButton(
                onClick = { onSelection(option) },
                enabled = reply == null,
                shape = RoundedCornerShape(SMIDimens.zero),
                colors = colors,
                contentPadding = PaddingValues(SMIDimens.zero)
            ) {
                // The label background uses the disabled container color even while enabled. For
                // unselected options that equals buttonBackground, so the label matches the button
                // container.
                ListItemText(
                    title = option.titleItem.title,
                    backgroundColor = disabledContainerColor
                )
            }
        }
    }
}

@Composable
private fun ListItemText(
    title: String,
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    color: Color = LocalTextStyle.current.color
) {
    // Because padding comes last in the chain, the background also covers the padded area and the
    // full width. minimumInteractiveComponentSize enforces the Material minimum touch-target size
    // on each label.
    Text(
        text = title,
        modifier = modifier
            .background(color = backgroundColor)
            .fillMaxWidth()
            .minimumInteractiveComponentSize()
            .padding(SMIDimens.Padding.dp12),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.bodyMedium,
        color = color
    )
}

/**
 * Preview with three title options, ids "0" to "2" and labels Option1 to Option3, and no reply, so
 * all buttons render enabled.
 */
@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ListPickerEntryPreview() {
    val title = "This is my title message"
    val count = 3
    val optionItems = mutableListOf<OptionItem.TypedOptionItem.TitleOptionItem>()
    repeat(count) {
        optionItems += OptionItem.TypedOptionItem.TitleOptionItem(
            it.toString(),
            null,
            TitleItem.DefaultTitleItem("Option${it + 1}")
        )
    }

    SMITheme {
        ListPickerEntry(
            entryId = "entryId",
            title = title,
            optionItems = optionItems,
            reply = null,
            onSelection = {}
        )
    }
}
