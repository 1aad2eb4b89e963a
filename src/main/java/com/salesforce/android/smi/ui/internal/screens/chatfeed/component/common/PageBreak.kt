/*
 * Draws a horizontal page break: a full-width row with a themed divider line on each side and
 * caller-supplied content centred between them. PageBreak places the content in an inner row, and
 * PageDivider draws each line in the branding's chat separator colour, 1dp thick unless
 * overridden.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.getBranding

@Composable
internal fun PageBreak(content: @Composable RowScope.() -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weighted children are measured after the inner row, so the two equal weights split the
        // leftover width evenly and keep the content centred.
        PageDivider(modifier = Modifier.weight(1f))
        // Content items are spaced 4dp apart, while the outer row puts 8dp between each divider
        // and this group.
        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
            content = content
        )
        PageDivider(modifier = Modifier.weight(1f))
    }
}

/**
 * The defaults let PageBreak draw its dividers without arguments. The colour comes from the
 * current theme's branding at composition time.
 */
@Composable
internal fun PageDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = SMIDimens.Stroke.dp1,
    color: Color = MaterialTheme.getBranding().chatFeed.chatSeparator
) {
    HorizontalDivider(modifier = modifier, thickness = thickness, color = color)
}

@ExcludeFromJacocoGeneratedReport
@PreviewLightDark
@Composable
private fun PageDividerPreview() = SMITheme {
    // Shows the break with a bold label in both light and dark themes.
    PageBreak {
        Text(
            color = MaterialTheme.colorScheme.onSurface,
            text = "Page Break",
            fontWeight = FontWeight.Bold
        )
    }
}
