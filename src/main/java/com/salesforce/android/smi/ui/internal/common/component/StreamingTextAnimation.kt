/*
 * Returns the text to show for a streaming message. While the message is mid-stream it reveals a
 * growing prefix on a timer, with a cursor at the trailing edge; otherwise it returns the full
 * text. The reveal loop moves state.currentIndex along state.breakIterator. The last string with a
 * cursor is kept so it can be returned when state.text is null.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry.StreamingTextState

import kotlinx.coroutines.delay

@Composable
internal fun streamingTextAnimation(
    state: StreamingTextState,
    rate: Long,
    onDelay: suspend (rate: Long) -> Unit = { delay(rate) },
): String {
    val streamingText = remember { mutableStateOf(String.EMPTY_STRING) }
    val cursor = stringResource(id = R.string.smi_streaming_text_cursor)
    val layoutDirection = LocalLayoutDirection.current

    return state.text?.let { text ->
        val currentIndex = state.currentIndex
        // This is keyed on currentIndex, so the prefix starts again from the new index whenever
        // currentIndex changes.
        val partialText = remember(currentIndex) { mutableStateOf(text.subSequenceSafe(0, currentIndex)) }
        val lastIndex = state.lastIndex

        // This reads as (not a token source and index 0) or (index at lastIndex). In either case
        // the full text is returned without a cursor, and streamingText is not updated.
        if (!state.isStreamingTokenSource && currentIndex == 0 || currentIndex == lastIndex) {
            return text
        } else {
            LaunchedEffect(text) {
                // Reveal the text one index at a time, moving the state to the next break position after each step
                for (i in currentIndex until lastIndex) {
                    partialText.value = text.subSequenceSafe(0, i)
                    val nextIndex = state.breakIterator.next()
                    // A negative break position counts as the end, so currentIndex jumps to
                    // lastIndex.
                    state.currentIndex = if (nextIndex < 0) lastIndex else nextIndex
                    onDelay(rate)
                }
            }
            // Put the cursor at the trailing edge for the layout direction
            val blinkingText =
                when (layoutDirection) {
                    LayoutDirection.Ltr -> "${partialText.value}$cursor"
                    LayoutDirection.Rtl -> "$cursor${partialText.value}"
                }
            blinkingText.also { streamingText.value = it }
        }
    }
        ?: streamingText.value
}

/**
 * Both bounds are clamped to the string, and the whole string is returned if the slice still
 * fails, so "abc" with (0, 10) or with (2, 1) gives "abc".
 */
private fun String.subSequenceSafe(
    startIndex: Int,
    endIndex: Int,
) = try {
    val start = startIndex.coerceIn(0, this.length)
    val end = endIndex.coerceIn(0, this.length)
    subSequence(start, end).toString()
} catch (@Suppress("TooGenericExceptionCaught") e: Exception) {
    this
}
