/*
 * Shows a form message as a MessageBubble with a form icon in a coloured leading block and the
 * title as body text. The isEnabled flag alone picks both icon colours from branding, so a
 * disabled form keeps the same layout and only changes colour.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun FormMessageEntry(entryId: String, title: String, isEnabled: Boolean) {
    // When disabled, the background comes from the common branding group but the foreground comes
    // from the form group. When enabled, both colours come from the common group.
    val iconBackground = if (isEnabled) {
        MaterialTheme.branding.common.iconBackground
    } else {
        MaterialTheme.branding.common.iconDisabled
    }
    val iconForeground = if (isEnabled) {
        MaterialTheme.branding.common.iconForeground
    } else {
        MaterialTheme.branding.form.formCellIconDisabled
    }
    // isLocal is fixed to false for every form entry, and entryId is passed through unchanged.
    MessageBubble(
        isLocal = false,
        entryId = entryId,
        leadingContent = {
            Box(
                modifier = Modifier
                    .background(iconBackground)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null, so the title text carries the meaning. The tint is
                // passed through tintable together with the same form painter that is drawn.
                Icon(
                    modifier = Modifier.padding(SMIDimens.Padding.dp12),
                    painter = MaterialTheme.icons.form,
                    contentDescription = null,
                    tint = iconForeground.tintable(MaterialTheme.icons.form)
                )
            }
        }
    ) {
        Text(title, style = MaterialTheme.typography.bodyMedium)
    }
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun FormMessageEntryPreview() {
    // The preview renders the enabled and disabled states one after the other, both with the same
    // entryId, so the colour difference can be compared.
    SMITheme {
        FormMessageEntry(entryId = "-1", title = "Weekend Events", isEnabled = true)
        FormMessageEntry(entryId = "-1", title = "Weekend Events", isEnabled = false)
    }
}
