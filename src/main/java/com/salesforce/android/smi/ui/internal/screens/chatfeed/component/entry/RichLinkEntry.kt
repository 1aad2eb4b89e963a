/*
 * Renders a chat-feed entry for a shared link as a message bubble with an optional thumbnail above
 * an info bar. RichLinkEntry picks a width modifier based on whether a thumbnail exists, draws the
 * image when present, then passes the title, the link and that modifier to InfoBar. InfoBar stacks
 * the title and the link's authority at the start and places a chevron at the end, reserving space
 * so the text and the icon never overlap. Three previews cover the inbound, outbound and
 * outbound-with-image cases using the sample values at the bottom.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.defaultInboundColors
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import java.io.File

@Composable
internal fun RichLinkEntry(
    isLocal: Boolean,
    entryId: String,
    title: String,
    uri: Uri?,
    image: File? = null, // thumbnail
) {

    // With a thumbnail, the text fills the bubble width so it lines up with the full-width image
    // above it.
    val bubbleModifier = if (image != null) {
        Modifier.fillMaxWidth()
    } else {
        // If we don't have an image, we want something that's not a tiny bubble
        Modifier.widthIn(min = SMIDimens.Size.dp128)
    }

    // Zero content padding lets the thumbnail reach the bubble edges; InfoBar adds its own dp12
    // padding around the text.
    MessageBubble(
        isLocal = isLocal,
        colors = defaultInboundColors(),
        contentPadding = PaddingValues(SMIDimens.zero),
        entryId = entryId,
    ) {
        Column(
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // A null image skips this block, leaving only the info bar. Otherwise the image fills
            // the width and its height is clamped between dp64 and dp256.
            image?.let {
                AttachmentRendering(
                    modifier = Modifier
                        .fillMaxWidth()
                        .sizeIn(
                            minHeight = SMIDimens.Size.dp64,
                            maxHeight = SMIDimens.Size.dp256,
                        ),
                    attachment = it,
                    contentDescription = stringResource(id = R.string.smi_image_accessibility),
                )
            }

            // bubbleModifier is applied to the two Text children inside InfoBar, not to InfoBar's
            // outer Box.
            InfoBar(
                modifier = bubbleModifier,
                title = title,
                uri = uri,
            )
        }
    }
}

@Composable
private fun InfoBar(
    modifier: Modifier = Modifier,
    title: String,
    uri: Uri?,
) {
    val branding = MaterialTheme.branding
    // The same width sizes the icon and sets the column's end padding, so changing it keeps the
    // reserved space in step with the icon.
    val chevronWidth = SMIDimens.Icon.dp20

    // CenterEnd places the chevron at the trailing edge, vertically centred, on top of the column.
    Box(
        modifier = Modifier.padding(SMIDimens.Padding.dp12),
        contentAlignment = Alignment.CenterEnd,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(end = SMIDimens.Padding.dp8 + chevronWidth)
        ) {
            Text(
                text = title,
                modifier = modifier,
                color = branding.chatFeed.receivedBubbleText,
                style = MaterialTheme.typography.bodyMedium
            )
            uri?.authority?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    color = branding.chatFeed.receivedBubbleText,
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }
        // A null contentDescription marks the chevron as decorative for accessibility services.
        Icon(
            painter = MaterialTheme.icons.chevronEnd,
            contentDescription = null,
            modifier = Modifier.size(chevronWidth),
            tint = MaterialTheme.branding.common.iconBackgroundSecondary.tintable(icon = MaterialTheme.icons.chevronEnd),
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(name = "RichLinkEntry - Inbound")
private fun RichLinkEntryInboundPreview() {
    SMITheme {
        RichLinkEntry(
            isLocal = false,
            entryId = "inbound-rich-link",
            title = "News excerpt",
            uri = preview_richLinkUri,
        )
    }
}

@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(name = "RichLinkEntry - Outbound")
private fun RichLinkEntryOutboundPreview() {
    SMITheme {
        RichLinkEntry(
            isLocal = true,
            entryId = "outbound-rich-link",
            title = "News excerpt",
            uri = preview_localRichLinkUri,
        )
    }
}

/**
 * This is the only preview that passes an image, so it exercises the fillMaxWidth branch and the
 * AttachmentRendering path.
 */
@Composable
@ExcludeFromJacocoGeneratedReport
@Preview(name = "RichLinkEntry - Outbound Image")
private fun RichLinkEntryOutboundImagePreview() {
    SMITheme {
        RichLinkEntry(
            isLocal = true,
            entryId = "outbound-rich-link",
            title = "News excerpt",
            uri = preview_localRichLinkUri,
            image = preview_imageFile
        )
    }
}

// Sample links and thumbnail for the previews above.
private val preview_richLinkUri: Uri = Uri.parse("https://www.example.com/news")
/**
 * This differs from the inbound sample only in its query, so both previews display the same
 * authority text.
 */
private val preview_localRichLinkUri: Uri = Uri.parse("https://www.example.com/news?shared=true")
private val preview_imageFile: File = File("preview_image.png")
