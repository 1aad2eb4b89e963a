/*
 * Renders the footer under an inbound chat message: the sender name, a separator and the formatted
 * time in one row, plus a separator and a revised label that fade in when wasRevised is true.
 * InboundFooter builds the visible pieces and a spoken description, then hands both to FooterRow.
 * FooterRow merges descendant semantics, so the row becomes one accessibility node that carries
 * that description. FooterText gives every piece the same small body style and color.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
fun InboundFooter(
    name: String,
    timestamp: Long,
    showFooter: Boolean = true,
    wasRevised: Boolean = false,
    color: Color = MaterialTheme.branding.chatFeed.timestamp,
) {
    // The same formattedTime feeds both the visible text and the description, so the two always
    // match.
    val formattedTime = DateUtils.timestampToTimeFormat(timestamp)
    // This text becomes the merged accessibility description of the whole footer row. It is built
    // from name, the formatted time and, when wasRevised is true, the revised label.
    val revisedText = stringResource(R.string.smi_streaming_revised)
    // For example, with name "Agent" and wasRevised true, the result is "Agent", a space, the
    // formatted time, a space and the revised label. The visible separator text is not included.
    val contentDescriptionText = name + " " + formattedTime + if (wasRevised) " $revisedText" else ""

    // The start padding is the sum of Icon.dp32 and Padding.dp8, passed through Modifier.visible
    // keyed on showFooter. showFooter affects nothing else in this function.
    FooterRow(
        modifier = Modifier.visible(showFooter) {
            Modifier.padding(start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8)
        },
        contentDescription = contentDescriptionText,
    ) {
        FooterText(text = name, color = color)
        FooterText(text = stringResource(R.string.smi_misc_separator), color = color)
        FooterText(text = formattedTime, color = color)

        // The label fades in through Animations.fadeIn, but its exit is ExitTransition.None, so it
        // disappears at once if wasRevised turns false.
        AnimatedVisibility(
            visible = wasRevised,
            enter = Animations.fadeIn(500, 1000),
            exit = ExitTransition.None,
        ) {
            // The nested row reuses the same 4 dp spacing for the second separator and the label.
            // It passes no description, so the outer row's description stays the only one.
            FooterRow {
                FooterText(text = stringResource(R.string.smi_misc_separator), color = color)
                FooterText(text = stringResource(R.string.smi_streaming_revised), color = color)
            }
        }
    }
}

@Composable
private fun FooterRow(
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    content: @Composable RowScope.() -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                // The description is only set when one is given, which leaves nested rows without
                // a description of their own.
                if (contentDescription != null) {
                    this@semantics.contentDescription = contentDescription
                }
            },
        horizontalArrangement = Arrangement.spacedBy(
            space = SMIDimens.Padding.dp4,
            alignment = Alignment.Start,
        ),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}

@Composable
private fun FooterText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.branding.chatFeed.timestamp,
) {
    // The default color is the same branding timestamp color as InboundFooter's default, so
    // callers that omit color get matching text.
    Text(
        modifier = modifier,
        text = text,
        color = color,
        style = MaterialTheme.typography.bodySmall,
    )
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InboundFooterPreview() {
    SMITheme {
        // This preview relies on the defaults, so the footer is shown and the revised label stays
        // hidden.
        InboundFooter("Agent", 1760485943000)
    }
}

@Preview
@Composable
@ExcludeFromJacocoGeneratedReport
private fun InboundFooterRevisedPreview() {
    SMITheme {
        // Here wasRevised is true, so the revised separator and label are included.
        InboundFooter("Agent", 1760485943000, wasRevised = true)
    }
}
