/*
 * Draws a loading-state page break by giving the shared PageBreak layout a fixed-size Spacer with
 * a shimmering, rounded background in the branding loading text-placeholder color. A preview
 * renders it inside SMITheme.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.PageBreak
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Page break shown while the chat feed is loading.
 */
@Composable
fun PageBreakPlaceholder() {
    // The divider content is a shimmering bar, 128 by 12 with 4 of vertical padding.
    PageBreak {
        // Padding comes before size in the modifier chain, so the padding adds space outside the
        // sized box. The shimmer is applied after size, so it fills only that box and is clipped
        // to the rounded shape.
        Spacer(
            modifier = Modifier
                .padding(vertical = SMIDimens.Padding.dp4)
                .size(width = SMIDimens.Size.dp128, height = SMIDimens.Size.dp12)
                .shimmerBackground(
                    color = MaterialTheme.branding.loading.textPlaceholder,
                    shape = RoundedCornerShape(SMIDimens.Radius.dp16),
                ),
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun PageDividerPlaceholderPreview() {
    // The preview draws the placeholder inside SMITheme, so its branding colors are read under
    // that theme.
    SMITheme {
        PageBreakPlaceholder()
    }
}
