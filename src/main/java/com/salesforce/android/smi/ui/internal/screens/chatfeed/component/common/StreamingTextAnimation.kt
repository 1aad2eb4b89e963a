/*
 * Turns a streaming chat entry's text into a string that is revealed step by step with a cursor,
 * and decides which entries get that treatment. rememberStreamingState builds or restores a saved
 * StreamingState for each entry identifier and refreshes it from the entry. streamingTextAnimation
 * then reads that state and advances its break iterator in a coroutine. It writes each reached
 * index back into the state, so a restored state resumes from where it stopped.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.EMPTY_STRING
import com.salesforce.android.smi.ui.internal.common.domain.extensions.messageContent

import kotlinx.coroutines.delay

/**
 * Returns the revealed prefix plus the localized cursor while streaming, the whole text once the
 * state is finished, and the last buffered string when the state has no text; onDelay is the pause
 * between steps and defaults to waiting rate milliseconds.
 */
@Composable
internal fun streamingTextAnimation(
    state: StreamingState,
    rate: Long,
    onDelay: suspend (Long) -> Unit = { delay(rate) }
): String {
    val textBufferState = remember { mutableStateOf(String.EMPTY_STRING) }
    val cursor = stringResource(id = R.string.smi_streaming_text_cursor)
    val layoutDirection = LocalLayoutDirection.current
    var result: String? = null

    state.text?.let { text ->
        val startIndex = state.currentIndex
        // Keyed on the start index, so the shown prefix is rebuilt from the state's saved position
        // whenever that position changes; for example, currentIndex 5 on "Hello world" starts from
        // "Hello".
        val previousText = remember(startIndex) { mutableStateOf(text.subSequenceSafe(0, startIndex)) }

        val endIndex = state.lastIndex
        if (state.isFinished) {
            return text
        }

        // Keyed on the text, so a new text cancels the running loop and starts another from the
        // saved index. Each step jumps to the next break position, stores it in the state, grows
        // the prefix and then waits; a negative iterator result jumps straight to endIndex, which
        // ends the loop.
        LaunchedEffect(text) {
            var index = startIndex
            while (index < endIndex) {
                // Advance to the next break, falling back to the end when the iterator is exhausted
                val iteratorResult = state.breakIterator.next().takeIf { it >= 0 } ?: endIndex
                state.currentIndex = iteratorResult
                index = iteratorResult
                previousText.value = text.subSequenceSafe(0, index)
                onDelay.invoke(rate)
            }
        }

        // The cursor goes before the text for right-to-left layouts and after it for left-to-right
        // ones.
        when (layoutDirection) {
            LayoutDirection.Rtl -> {
                result = cursor + previousText.value
                textBufferState.value = result ?: String.EMPTY_STRING
            }
            LayoutDirection.Ltr -> {
                result = previousText.value + cursor
                textBufferState.value = result ?: String.EMPTY_STRING
            }
        }
    }

    // When the state has no text, result stays null and the remembered buffer is returned, so the
    // last shown string is kept.
    return result?.also { textBufferState.value = it } ?: textBufferState.value
}

/**
 * Outbound entries never stream. Inbound entries with a streaming token payload or text content
 * get state that survives recreation under the entry identifier and is refreshed from the current
 * entry on each composition.
 */
@Composable
internal fun InternalChatFeedEntry.ComposedEntryModel.rememberStreamingState(): StreamingState? {
    return if (isOutboundEntry) {
        null
    } else {
        when {
            payload is EntryPayload.StreamingTokenPayload ||
                messageContent is StaticContentFormat.TextFormat -> {
                // Remember streaming state for entry
                rememberSaveable(saver = StreamingState.Saver, key = identifier) {
                    StreamingState()
                }.updateState(this) // Update state with new entry
            }
            else -> null
        }
    }
}

/**
 * Both indices are clamped into 0..length, so "hello" with (0, 10) gives "hello"; if the start
 * still exceeds the end, as with (4, 2), subSequence throws and the whole string is returned.
 */
private fun String.subSequenceSafe(startIndex: Int, endIndex: Int): String = try {
    subSequence(
        startIndex.coerceIn(0, length),
        endIndex.coerceIn(0, length)
    ).toString()
} catch (e: Exception) {
    this
}
