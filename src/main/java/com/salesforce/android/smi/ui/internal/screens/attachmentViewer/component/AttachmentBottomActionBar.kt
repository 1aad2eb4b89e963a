/*
 * Draws a full-width bar under the viewed attachment with one button that returns to the chat feed
 * at the message the attachment belongs to. The bar takes the navigation background from the
 * branding, and the button's icon is tinted from the call-to-action button colors.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * The actions under the viewed attachment: jumping back to the message it came with in the chat
 * feed.
 */
@Composable
internal fun AttachmentBottomActionBar(
    remoteFile: FileAsset?,
    showSnackBar: (String) -> Unit,
    navigateToChatFeed: (String?) -> Unit,
) {
    // SpaceEvenly spreads the buttons across the width, so the single button here sits in the
    // centre.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.branding.common.navigationBackground),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When remoteFile is null the callback still runs, with a null id, so the feed opens
        // without a target entry.
        IconButton(onClick = { navigateToChatFeed(remoteFile?.parentEntryId) }) {
            Icon(
                painter = MaterialTheme.icons.jumpTo,
                contentDescription = stringResource(R.string.smi_image_viewer_jump_to_photo_accessibility),
                tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.jumpTo),
            )
        }
    }
}
