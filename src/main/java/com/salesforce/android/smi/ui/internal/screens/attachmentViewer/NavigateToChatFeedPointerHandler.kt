package com.salesforce.android.smi.ui.internal.screens.attachmentViewer

import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.unit.dp

/** The distance a downward swipe must travel to leave the viewer. */
private val SWIPE_TO_CLOSE_DISTANCE = 120.dp

/** Goes back to the chat feed when the viewer is swiped down far enough. */
internal fun navigateToChatFeedPointerHandler(
    onNavigateToChatFeed: (String?) -> Unit,
) = PointerInputEventHandler {
    var dragged = 0f
    detectVerticalDragGestures(
        onDragStart = { dragged = 0f },
        onDragEnd = { if (dragged > SWIPE_TO_CLOSE_DISTANCE.toPx()) onNavigateToChatFeed(null) },
    ) { _, dragAmount -> dragged += dragAmount }
}
