/*
 * Supplies the composable icon content for the attachment viewer's bottom action bar: jump-to,
 * download and share icons. Each takes its painter, accessibility text and tint from the current
 * theme. The tint comes from the branding call-to-action colors passed through tintable together
 * with the same icon. One lambda wraps the download icon in an IconButton whose click runs the
 * permission request it is given. These are vals of an object, so each lambda is created once and
 * reused across recompositions.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Suppress("ktlint:standard:property-naming")
internal object ComposableSingletonsAttachmentBottomActionBarKt {
    /**
     * Jump-to-photo icon; theme values are read inside the lambda, so they follow the current
     * MaterialTheme at composition time.
     */
    internal val `lambda$-1252350912`: @Composable () -> Unit =
        {
            Icon(
                painter = MaterialTheme.icons.jumpTo,
                contentDescription = stringResource(R.string.smi_image_viewer_jump_to_photo_accessibility),
                tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.jumpTo),
            )
        }

    /**
     * Download icon, used as the content of the permission-gated button below rather than on its
     * own.
     */
    internal val `lambda$540745114`: @Composable () -> Unit =
        {
            Icon(
                painter = MaterialTheme.icons.download,
                contentDescription = stringResource(R.string.smi_image_viewer_download_photo_accessibility),
                tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.download),
            )
        }

    // Download button shown inside the save-file permission gate
    internal val `lambda$-499860488`: @Composable (requestPermissions: () -> Unit) -> Unit =
        { requestPermissions ->
            IconButton(
                onClick = requestPermissions,
                content = `lambda$540745114`,
            )
        }

    /**
     * Share icon, built with the same painter, string and branding tint pattern as the other two.
     */
    internal val `lambda$286866793`: @Composable () -> Unit =
        {
            Icon(
                painter = MaterialTheme.icons.share,
                contentDescription = stringResource(R.string.smi_image_viewer_share_photo_accessibility),
                tint = MaterialTheme.branding.common.ctaButtons.tintable(MaterialTheme.icons.share),
            )
        }
}
