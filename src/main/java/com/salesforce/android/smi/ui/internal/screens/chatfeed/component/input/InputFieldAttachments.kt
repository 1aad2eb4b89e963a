/*
 * Shows the pending attachments above the chat input as a horizontal, scrollable row, and each one
 * has a cancel badge that reports its position through onIndexRemoved. InputFieldAttachments keeps
 * a local flag so the row scrolls to its end when the attachment count changes by adding, but not
 * after a removal. The cancel button clears the flag before it calls the callback, and the effect
 * keyed on the list size resets the flag afterwards. PDFs and images get a rendered preview inside
 * a card, other typed files get a type icon, and entries with a null mimeType draw nothing
 * visible.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.traversalIndex
import androidx.compose.ui.tooling.preview.Preview
import com.salesforce.android.smi.common.internal.util.FileUtil
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.scrollToBottom
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.AttachmentRendering
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Padding
import com.salesforce.android.smi.ui.internal.theme.SMIDimens.Size
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * UI tests use this tag to find the attachment row, which sets it in its semantics block.
 */
const val INPUT_FIELD_ATTACHMENTS_TEST_TAG = "INPUT_FIELD_ATTACHMENTS_TEST_TAG"

@Composable
internal fun InputFieldAttachments(
    attachments: List<Attachment>,
    onIndexRemoved: (Int) -> Unit
) {
    // The list state is hoisted so the effect below scrolls the same row that the LazyRow draws.
    val listState = rememberLazyListState()
    // Only scroll to the end when the size change was not caused by removing an attachment
    var didAddAttachment by remember {
        // The flag starts true, so the first composition with a non-empty list also scrolls to the
        // end.
        mutableStateOf(true)
    }
    // This runs only when the count changes, so replacing an attachment without changing the size
    // does not scroll. Example: with 2 attachments, adding one gives size 3 and the flag is true,
    // so the row scrolls. Removing index 0 sets the flag false and gives size 2, so the scroll is
    // skipped and the flag goes back to true.
    LaunchedEffect(attachments.size) {
        if (didAddAttachment) {
            listState.scrollToBottom()
        }
        // The reset comes after the check, so a skipped scroll applies only to the one size change
        // caused by a removal.
        didAddAttachment = true
    }
    LazyRow(
        state = listState,
        modifier = Modifier
            .semantics {
                isTraversalGroup = true
                // An assertive live region makes screen readers announce changes to the row right
                // away.
                liveRegion = LiveRegionMode.Assertive
                testTag = INPUT_FIELD_ATTACHMENTS_TEST_TAG
            }
            .padding(start = Padding.dp8, end = Padding.dp8)
    ) {
        // Items are addressed by position, so the index captured here is the entry's position in
        // the current list. That is the value onIndexRemoved receives.
        items(attachments.size) { index ->
            val attachment = attachments[index]
            // The height is capped at 96dp, and the cancel badge is placed at the top-end corner
            // of each entry.
            Box(modifier = Modifier.sizeIn(maxHeight = Size.dp96), contentAlignment = Alignment.TopEnd) {
                // When mimeType is null, the Box stays empty and shows no cancel badge.
                if (attachment.mimeType != null) {
                    BadgedBox(
                        badge = {
                            Badge(
                                modifier = Modifier.size(Size.dp24),
                                containerColor = MaterialTheme.branding.common.cancelButtonBgActive,
                                contentColor = MaterialTheme.branding.common.cancelButtonActive
                            ) {
                                // The flag is cleared before the callback runs, so if the callback
                                // shrinks the list, the size effect already sees false and skips
                                // the scroll.
                                IconButton(
                                    onClick = {
                                        didAddAttachment = false
                                        onIndexRemoved(index)
                                    }
                                ) {
                                    // The badge, the icon and the preview all share the entry's
                                    // index as their traversal index. This keeps each attachment's
                                    // elements together in the accessibility order within the
                                    // row's traversal group.
                                    Icon(
                                        modifier = Modifier
                                            .fillMaxSize()
                                            .semantics { traversalIndex = index.toFloat() },
                                        painter = MaterialTheme.icons.cancel,
                                        contentDescription = stringResource(R.string.smi_action_cancel)
                                    )
                                }
                            }
                        },
                        modifier = Modifier
                            .padding(top = Padding.dp16, end = Padding.dp16)
                            .semantics { traversalIndex = index.toFloat() }
                    ) {
                        // Both checks use the same non-null mimeType, which the surrounding null
                        // check smart-casts.
                        if (FileUtil.isPdf(mimeType = attachment.mimeType) ||
                            FileUtil.isImage(mimeType = attachment.mimeType)
                        ) {
                            Card {
                                AttachmentRendering(
                                    modifier = Modifier
                                        .wrapContentSize()
                                        .semantics { traversalIndex = index.toFloat() },
                                    attachment = attachment.uri,
                                    contentScale = ContentScale.Fit,
                                    contentDescription = stringResource(R.string.smi_image_preview_accessibility)
                                )
                            }
                        } else {
                            // Types that are neither PDF nor image fall through to a 64dp file
                            // icon anchored at the top-start.
                            Box(modifier = Modifier
                                .wrapContentSize()
                                .semantics { traversalIndex = index.toFloat() }, contentAlignment = Alignment.TopStart
                            ) {
                                // The mimeType also serves as the content description; the icon is
                                // chosen from the type alone.
                                FileIcon(modifier = Modifier.size(Size.dp64), mimeType = attachment.mimeType, contentDescription = attachment.mimeType)
                            }
                        }
                    }
                }
            }
        }
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview
@Composable
private fun InputFieldAttachmentsPreview() {
    SMITheme {
        // With an empty list, the preview shows only the padded row with no items.
        InputFieldAttachments(listOf()) {}
    }
}
