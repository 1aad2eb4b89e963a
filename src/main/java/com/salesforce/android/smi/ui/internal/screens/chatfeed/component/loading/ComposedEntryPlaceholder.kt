package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.loading

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp

import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.ComposedMessageContainer
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubblePlaceholder
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

import kotlin.random.Random

/**
 * A composable placeholder that represents a message bubble in the
 * chat feed. Random boolean value of [isOutboundEntry] controls into
 * which side message placeholder is placed.
 *
 * @param isOutboundEntry Boolean value for providing a side after an inbound or outbound entry is placed.
 * @param width The width of internal placeholder. (Actual width also includes internal padding).
 * @param height The height of internal placeholder. (Actual height also includes internal padding).
 */
@Composable
internal fun ComposedEntryPlaceholder(
    isOutboundEntry: Boolean = Random.nextBoolean(),
    width: Dp = SMIDimens.Size.dp256,
    height: Dp = SMIDimens.Size.dp48,
) {
    // The default for isOutboundEntry is drawn from Random on each call, so a feed of default
    // placeholders mixes both sides; pass a fixed value where a stable layout is needed, as the
    // previews do.
    Column(
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
        horizontalAlignment = Alignment.Start,
    ) {
        // The same flag drives the leading slot, the footer alignment and the bubble side, so all
        // three stay on one side of the feed.
        ComposedMessageContainer(
            isOutboundEntry = isOutboundEntry,
            avatar = {}, // No avatar for placeholder
            footer = {
                Row(
                    // Due to the asymmetry, adding some leading padding for the footer placeholders
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = SMIDimens.Icon.dp32 + SMIDimens.Padding.dp8, top = SMIDimens.Padding.dp4),
                    horizontalArrangement = Arrangement.spacedBy(
                        SMIDimens.Padding.dp4,
                        alignment = if (isOutboundEntry) Alignment.End else Alignment.Start,
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Two fixed 48x12dp bars spaced 4dp apart make the footer row about 100dp
                    // wide.
                    FooterPlaceholder()
                    FooterPlaceholder()
                }
            },
            content = {
                MessageBubblePlaceholder(
                    isLocal = isOutboundEntry,
                    width = width,
                    height = height,
                )
            },
        )
    }
}

/**
 * An avatar positioned on the left side of an
 * message entry
 */
@Composable
fun AvatarPlaceholder() {
    // Sized to SMIDimens.Icon.dp32, the same value the footer inset reserves for the avatar, so
    // changing one without the other misaligns the footer.
    Spacer(
        modifier = Modifier
            .size(SMIDimens.Icon.dp32)
            .shimmerBackground(
                color = MaterialTheme.branding.loading.avatar,
                shape = CircleShape,
            ),
    )
}

@Composable
private fun FooterPlaceholder() {
    Spacer(
        modifier = Modifier
            .size(width = SMIDimens.Size.dp48, height = SMIDimens.Size.dp12)
            .shimmerBackground(
                color = MaterialTheme.branding.loading.textPlaceholder,
                shape = RoundedCornerShape(SMIDimens.Radius.dp16),
            ),
    )
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ComposedEntryContainerPlaceholderLocalPreview() {
    // SMITheme is needed here because the shimmer colors are read from MaterialTheme.branding.
    SMITheme {
        // Pinned to true to show the outbound side; the remote preview pins false.
        ComposedEntryPlaceholder(isOutboundEntry = true)
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun ComposedEntryContainerPlaceholderRemotePreview() {
    SMITheme {
        ComposedEntryPlaceholder(isOutboundEntry = false)
    }
}
