/*
 * Renders the pre-chat screen's heading as one full-width, centered line of text. The wording
 * comes from the current view mode through mapToString, and the color comes from the branding
 * theme's pre-chat text color.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.screens.prechat.PreChatViewMode
import com.salesforce.android.smi.ui.internal.screens.prechat.util.mapToString
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun PreChatTitle(
    viewMode: PreChatViewMode,
) {
    Text(
        text = viewMode.mapToString(),
        modifier = Modifier
            .fillMaxWidth()
            .padding(all = SMIDimens.Padding.dp12)
            .semantics {
                // A polite live region makes screen readers announce the new title when the view
                // mode changes, without cutting off speech already in progress.
                liveRegion = LiveRegionMode.Polite
            },
        color = MaterialTheme.branding.preChat.prechatText,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.titleLarge,
    )
}
