package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.hideFromAccessibility
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.insertInlineCitations
import com.salesforce.android.smi.ui.internal.common.markdown.MarkdownRoot
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.CitationFooter
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * A message bubble which shows a text entry. Text will automatically be formatted as Markdown.
 *
 * When citation content is given, its inline citations are inserted into the text, and if it contains one or
 * more citations, a citation footer is rendered under the text.
 *
 * @param isLocal Whether the message was sent locally by the SDK user or remotely by the agent.
 * @param entryId Unique ID for this entry.
 * @param text Entry text to display as markdown text.
 * @param citationContent Citation content to insert into the text, if any.
 * @param contentDescription Optional content description for accessibility purposes.
 */
@Composable
fun TextEntry(
    isLocal: Boolean,
    entryId: String,
    text: String,
    citationContent: CitationContent? = null,
    contentDescription: String? = null,
) {
    val baseModifier = Modifier
    // With a description, the bubble exposes that single label; without one, the bubble node is
    // hidden from accessibility services. In both cases mergeDescendants is false, so children
    // keep their own semantics.
    val modifier = if (contentDescription != null) {
        baseModifier.semantics(mergeDescendants = false) {
            this.contentDescription = contentDescription
        }
    } else {
        baseModifier.semantics(mergeDescendants = false) {
            hideFromAccessibility()
        }
    }

    // Read outside MessageBubble's content lambda so the handler comes from this composable's
    // scope and can serve as the remember key below.
    val uriHandler = LocalUriHandler.current

    MessageBubble(
        modifier = modifier,
        isLocal = isLocal,
        entryId = entryId
    ) {
        // Sent and received bubbles use different branding colours, and the chosen colour becomes
        // the default style for all markdown text.
        val textColor = when (isLocal) {
            true -> MaterialTheme.branding.chatFeed.sentBubbleText
            false -> MaterialTheme.branding.chatFeed.receivedBubbleText
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Specify the markdown text default style
            CompositionLocalProvider(
                LocalTextStyle provides MaterialTheme.typography.bodyMedium.copy(color = textColor)
            ) {
                val viewComponents = LocalViewComponents.current
                // Falls back to the raw text when there is no citation content, so a plain message
                // renders unchanged.
                val markdownText = citationContent?.insertInlineCitations(text) ?: text
                // Display the formatted markdown text
                viewComponents.MarkdownContent(text) {
                    MarkdownRoot(
                        content = markdownText,
                        isLocal = isLocal,
                    )
                }
            }

            // Show citations only when there are one or more citations.
            citationContent
                ?.takeIf { it.citations.isNotEmpty() }
                ?.let {
                    // Remembered per uriHandler so the footer receives the same lambda across
                    // recompositions and is not recomposed just because a new function instance
                    // was created; it is rebuilt only if the handler changes.
                    val openUrl: (String) -> Unit = remember(uriHandler) {
                        fun(url: String) = uriHandler.openUri(url)
                    }
                    // Reached only when citationContent is non-null and has at least one citation;
                    // an empty list shows no footer.
                    CitationFooter(
                        citationContent = it,
                        onSelection = openUrl
                    )
                }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TextBubbleOutboundPreview() {
    SMITheme {
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TextBubbleInboundPreview() {
    SMITheme {
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TextBubbleInboundMultipleCitationsPreview() {
    SMITheme {
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
@Preview(showBackground = true)
private fun TextBubbleInboundPhoneNumberPreview() {
    SMITheme {
    }
}
