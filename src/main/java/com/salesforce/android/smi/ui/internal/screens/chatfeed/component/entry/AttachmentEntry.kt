/*
 * Lays out a message bubble whose column lists every attachment in order and then the message
 * text. Image assets are drawn from their url, with a height kept between the dp64 and dp256
 * sizes. Every other asset becomes a row with an icon picked by its MIME type beside its name.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input.FileIcon
import com.salesforce.android.smi.ui.internal.theme.SMIDimens

/**
 * A message with attachments: each image is shown, any other file as its icon and name, followed
 * by the message's text when it has one.
 */
@Composable
internal fun AttachmentEntry(
    isLocal: Boolean,
    entryId: String,
    assets: List<FileAsset>,
    text: String?,
) {
    MessageBubble(isLocal = isLocal, entryId = entryId) {
        // The column spaces its children by dp8, so the attachments and the trailing text are
        // evenly separated.
        Column(verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8)) {
            // Assets are drawn in list order; an empty list leaves only the text, if there is any.
            assets.forEach { asset ->
                when (asset) {
                    is FileAsset.ImageAsset -> AttachmentRendering(
                        modifier = Modifier
                            .fillMaxWidth()
                            .sizeIn(minHeight = SMIDimens.Size.dp64, maxHeight = SMIDimens.Size.dp256),
                        attachment = asset.url,
                        contentDescription = asset.name,
                    )
                    else -> Row(
                        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The MIME type doubles as the icon's content description, so a screen
                        // reader announces the file type while the name is read from the text
                        // beside it.
                        FileIcon(
                            modifier = Modifier.size(SMIDimens.Icon.dp32),
                            mimeType = asset.mimeType,
                            contentDescription = asset.mimeType,
                        )
                        Text(text = asset.name, style = MaterialTheme.typography.bodyMedium)
                    }
                }
            }
            // Null, empty or whitespace-only text adds nothing, so a message with only attachments
            // gets no blank line under them.
            text?.takeIf { it.isNotBlank() }?.let {
                Text(text = it, style = MaterialTheme.typography.bodyMedium)
            }
        }
    }
}
