/*
 * Draws a date or time divider inside a PageBreak, formatting the timestamp with DateUtils and
 * optionally placing it inside a string resource. The text style is provided once through
 * LocalTextStyle, so every Text drawn inside picks up the same size and colour.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.annotation.StringRes
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun DateBreakEntry(
    timestamp: Long,
    relativeTimestamp: Boolean = true,
    @StringRes stringRes: Int? = null,
    leadingContent: @Composable (() -> Unit)? = null
) {
    PageBreak {
        // Every Text below inherits this small body style. The separator colour is copied with
        // alpha 1f, so it draws fully opaque whatever alpha the branding colour has.
        CompositionLocalProvider(
            LocalTextStyle provides MaterialTheme.typography.bodySmall.copy(
                color = MaterialTheme.branding.chatFeed.chatSeparator.copy(alpha = 1f)
            )
        ) {
            // Leading content, when given, is drawn first. The separator text follows it only when
            // stringRes is null; with a resource, the formatted string comes straight after the
            // content.
            leadingContent?.let { content ->
                content()
                if (stringRes == null) {
                    Text(stringResource(R.string.smi_misc_separator))
                }
            }
            val timestampString = if (relativeTimestamp) {
                DateUtils.timestampToRelativeDateFormat(timestamp)
            } else {
                DateUtils.timestampToTimeFormat(timestamp)
            }
            if (stringRes == null) {
                Text(timestampString)
            } else {
                // The formatted timestamp is passed as the resource's format argument.
                Text(stringResource(stringRes, timestampString))
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
@ExcludeFromJacocoGeneratedReport
private fun DateBreakEntryPreview() {
    SMITheme {
        DateBreakEntry(System.currentTimeMillis())
    }
}
