/*
 * Draws the chat feed's progress area as either an agent typing row or a spinner with status text.
 * ProgressIndicatorEntry picks the path. The typing path can stack a progress row beneath the
 * avatars when the second model is active. The progress path shows whichever of its two models is
 * active, preferring the first. Each row replaces its children's accessibility semantics with one
 * assertive live-region description, and uses less vertical padding when its model is inactive.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.text.TextStyle
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.animation.Animations
import com.salesforce.android.smi.ui.internal.common.component.ParticipantAvatar
import com.salesforce.android.smi.ui.internal.common.component.ParticipantMoreAvatar
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.containsAgent
import com.salesforce.android.smi.ui.internal.common.domain.extensions.accessibilityText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.progressIndicatorText
import com.salesforce.android.smi.ui.internal.common.domain.extensions.typingIndicatorAccessibilityText
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedEllipsis
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AnimatedProgressIndicator
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.MessageBubble
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * Both models may be null. With useProgressIndicatorForAgent left at its default of true, the
 * typing branch is never taken, so callers must pass false to get avatars and the ellipsis bubble.
 */
@Composable
internal fun ProgressIndicatorEntry(
    progressIndicatorModel: ChatFeedEntry.ProgressIndicatorModel?,
    queuePosition: ChatFeedEntry.ProgressIndicatorModel?,
    useProgressIndicatorForAgent: Boolean = true
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The typing indicator is only shown for agent typing entries when not forced to the progress indicator
        if (!useProgressIndicatorForAgent
            && progressIndicatorModel != null
            && progressIndicatorModel.containsAgent
            && progressIndicatorModel.isTypingIndicatorEntry()
        ) {
            // queuePosition becomes the progress row stacked under the typing row, and it shows
            // only while it is active.
            TypingIndicator(progressIndicatorModel, queuePosition)
        } else {
            // In this path the first model still takes priority over queuePosition when both are
            // active.
            ProgressIndicator(progressIndicatorModel, queuePosition)
        }
    }
}

@Composable
private fun EllipsesTypingIndicator(typingIndicatorEntry: ChatFeedEntry.ProgressIndicatorModel) {

    // take(4) caps the row at four slots. With six participants, indices 0 to 2 draw avatars and
    // index 3 draws the single more avatar. With exactly three participants, no more avatar
    // appears.
    typingIndicatorEntry.participants.take(4).forEachIndexed { index, participant ->
        if (index < 3) {
            ParticipantAvatar(
                name = participant.displayName,
                role = participant.roleType
            )
        } else if (index == 3) {
            ParticipantMoreAvatar()
        }
    }

    // The bubble is drawn as a remote message (isLocal false) with no inner spacing, so it holds
    // only the ellipsis.
    MessageBubble(
        modifier = Modifier.padding(start = SMIDimens.Padding.dp4),
        isLocal = false,
        contentSpacedBy = SMIDimens.zero,
        entryId = typingIndicatorEntry.entryId,
        content = { AnimatedEllipsis() }
    )
}

@Composable
private fun TypingIndicator(
    typingIndicatorEntry: ChatFeedEntry.ProgressIndicatorModel?,
    progressIndicatorEntry: ChatFeedEntry.ProgressIndicatorModel?
) {

    // Falling back to an empty string keeps the semantics block below from receiving null when
    // there is no typing entry.
    val typingAccessibility =
        typingIndicatorEntry?.typingIndicatorAccessibilityText
            ?: String.EMPTY_STRING

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clearAndSetSemantics {
                // clearAndSetSemantics removes the semantics of every descendant, including the
                // avatars and the nested progress row. Screen readers hear only this text, and the
                // assertive live region announces changes to it immediately.
                liveRegion = LiveRegionMode.Assertive
                stateDescription = typingAccessibility
                contentDescription = typingAccessibility
                // Float.MAX_VALUE orders this node after its siblings when accessibility services
                // traverse the screen.
                traversalIndex = Float.MAX_VALUE
            }
            .padding(
                vertical =
                if (typingIndicatorEntry?.isActive == true) {
                    // An active entry gets 4dp of vertical padding, while an inactive one
                    // collapses to the 1dp stroke size.
                    SMIDimens.Padding.dp4
                } else {
                    SMIDimens.Stroke.dp1
                }
            ),
        verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        horizontalAlignment = Alignment.Start
    ) {

        Row(
            horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
            verticalAlignment = Alignment.Bottom
        ) {
            typingIndicatorEntry?.let {
                EllipsesTypingIndicator(it)
            }
        }

        // The single-argument overload is called directly here, so this nested row has no expand
        // or shrink animation.
        if (progressIndicatorEntry?.isActive == true) {
            ProgressIndicator(progressIndicatorEntry)
        }
    }
}

@Composable
private fun ProgressIndicator(
    typingIndicatorEntry: ChatFeedEntry.ProgressIndicatorModel?,
    progressIndicatorEntry: ChatFeedEntry.ProgressIndicatorModel?
) {
    // The row is visible while either model is active, and it expands or shrinks with the
    // animation's argument set to 500.
    AnimatedVisibility(
        visible =
        typingIndicatorEntry?.isActive == true ||
            progressIndicatorEntry?.isActive == true,
        enter = Animations.expandTransition(500),
        exit = Animations.shrinkTransition(500)
    ) {
        // If both models are active, only the typing entry's text is shown.
        if (typingIndicatorEntry?.isActive == true) {
            ProgressIndicator(typingIndicatorEntry)
        } else if (progressIndicatorEntry?.isActive == true) {
            ProgressIndicator(progressIndicatorEntry)
        }
    }
}

@Composable
private fun ProgressIndicator(
    entry: ChatFeedEntry.ProgressIndicatorModel
) {
    // The text colour comes from the chat feed branding in the current MaterialTheme.
    val branding = MaterialTheme.branding.chatFeed

    val accessibilityText =
        entry.accessibilityText ?: String.EMPTY_STRING

    Row(
        modifier = Modifier
            .clearAndSetSemantics {
                // These are the same assertive, last-in-traversal semantics as the typing column,
                // built from the entry's own accessibility text.
                liveRegion = LiveRegionMode.Assertive
                stateDescription = accessibilityText
                contentDescription = accessibilityText
                traversalIndex = Float.MAX_VALUE
            }
            .padding(
                vertical =
                if (entry.isActive) {
                    SMIDimens.Padding.dp4
                } else {
                    SMIDimens.Stroke.dp1
                }
            )
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The spinner sits to the left of the status text, separated by 8dp. A missing
        // progressIndicatorText shows as an empty string.
        AnimatedProgressIndicator()
        Text(
            text = entry.progressIndicatorText ?: String.EMPTY_STRING,
            color = branding.progressIndicatorText,
            style = TextStyle.Default
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Composable
private fun ProgressIndicatorPreview() {
    // Only non end-user participants become typing entries, so the preview shows agents and other
    // roles as typing.
    val typingIndicators = PreviewTestData.participants.filter { participant ->
        participant.roleType != ParticipantRoleType.EndUser
    }.map { participant ->
        PreviewTestData.typingEntry(participant)
    }

    SMITheme {
        // useProgressIndicatorForAgent keeps its default of true here, so the preview renders the
        // spinner path rather than avatars.
        ProgressIndicatorEntry(
            ChatFeedEntry.ProgressIndicatorModel(PreviewTestData.entry, typingIndicators),
            null
        )
    }
}
