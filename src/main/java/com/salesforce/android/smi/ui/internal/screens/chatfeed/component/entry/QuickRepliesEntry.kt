/*
 * Renders a message's quick-reply options as a wrapping row of buttons that fade out once a reply
 * exists. QuickRepliesEntry decides visibility from the reply and narrows the typed options to
 * title options. QuickRepliesFlowRow then lays out one QuickReplyButton per option. Each click
 * reports the full option object, not just its title, back through onSelection. Colors, border and
 * shape come from the branding theme, and a preview renders ten sample options.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Visibility depends only on whether reply is null, and EnterTransition.None makes the row appear
 * at once with no animation.
 */
@Composable
internal fun QuickRepliesEntry(
    optionItems: List<OptionItem.TypedOptionItem>,
    reply: Message?,
    onSelection: (OptionItem) -> Unit,
) {
    // Quick replies fade out once a reply has been sent
    AnimatedVisibility(
        visible = reply == null,
        enter = EnterTransition.None,
        exit = fadeOut()
    ) {
        // filterIsInstance keeps only TitleOptionItem because the row reads titleItem.title; any
        // other typed option is skipped, so a list with none of them renders an empty row.
        QuickRepliesFlowRow(
            optionItems = optionItems.filterIsInstance<OptionItem.TypedOptionItem.TitleOptionItem>(),
            onSelection = onSelection,
        )
    }
}

@Composable
internal fun QuickRepliesFlowRow(
    optionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    onSelection: (OptionItem) -> Unit,
) {
    // Buttons wrap onto new lines when the width runs out, with 8dp gaps both between buttons and
    // between lines, packed to the start and top.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = SMIDimens.Padding.dp8),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Start),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.Top),
    ) {
        // Each lambda captures its own option, so the caller gets the whole OptionItem for the
        // tapped button.
        optionItems.forEach { option ->
            QuickReplyButton(
                text = option.titleItem.title,
                onSelection = { onSelection(option) },
            )
        }
    }
}

@Composable
private fun QuickReplyButton(
    text: String,
    onSelection: () -> Unit,
) {
    // The disabled container matches the enabled one, so a disabled button differs only in its
    // text color.
    val colors = ButtonDefaults.buttonColors(
        containerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
        contentColor = MaterialTheme.branding.common.buttonText,
        disabledContainerColor = MaterialTheme.branding.chatFeed.receivedBubbleBackground,
        disabledContentColor = MaterialTheme.branding.common.buttonDisabledText,
    )

    // Styled with the received-bubble background and border, a 16dp corner radius and 16dp padding
    // on every side.
    TextButton(
        onClick = onSelection,
        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
        colors = colors,
        border = BorderStroke(
            SMIDimens.Stroke.dp1,
            MaterialTheme.branding.chatFeed.receivedBubbleBorder
        ),
        contentPadding = PaddingValues(
            SMIDimens.Padding.dp16,
        ),
    ) {
        Text(
            text = text,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun QuickRepliesEntryPreview() {
    // Builds ids "0" to "9" with titles "Option 1" to "Option 10"; the null reply keeps them
    // visible.
    val optionItems = List(10) {
        OptionItem.TypedOptionItem.TitleOptionItem(it.toString(), null, TitleItem.DefaultTitleItem("Option ${it + 1}"))
    }
    SMITheme {
        QuickRepliesEntry(
            optionItems = optionItems,
            reply = null
        ) {}
    }
}
