package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.mapSaver

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.MessagePayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload.StreamingTokenPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken.MessageStreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken.StreamingTokenValidation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.TextFormat
import com.salesforce.android.smi.ui.internal.common.domain.extensions.followingSafe

import java.text.BreakIterator
import java.text.StringCharacterIterator

internal class StreamingState(val initialIndex: Int = 0) {
    companion object {
        internal const val STREAMING_RATE = 30L
        internal const val ENTER_DURATION = 1000
        /**
         * 2000, twice the enter duration.
         */
        internal const val EXIT_DURATION = ENTER_DURATION * 2

        /**
         * Only the current index, the text and the streaming-source flag survive a save.
         * Visibility and wasRevised return to their defaults on restore.
         */
        val Saver = run {
            mapSaver(
                save = {
                    mapOf(
                        "currentIndex" to it.currentIndex,
                        "text" to it.text,
                        "isStreamingTokenSource" to it.isStreamingTokenSource
                    )
                },
                restore = { map ->
                    try {
                        // A missing key or wrong type throws here. That is caught below, so
                        // restore gives null instead of a partial state.
                        val initialIndex = map["currentIndex"] as Int
                        val restoredState = StreamingState(initialIndex)

                        // Add streaming properties
                        restoredState.text = map["text"] as String?
                        restoredState.isStreamingTokenSource = map["isStreamingTokenSource"] as Boolean
                        restoredState
                    } catch (_: Exception) {
                        // If there is any issue with the saved state, nothing is restored.
                        null
                    }
                }
            )
        }
    }

    private val currentIndexState = mutableIntStateOf(initialIndex)
    var currentIndex: Int
        get() = currentIndexState.intValue
        set(value) {
            currentIndexState.intValue = value
        }

    private val textState = mutableStateOf<String?>(null)
    var text: String?
        get() = textState.value
        set(value) {
            textState.value = value
        }

    private val streamingTokenSourceState = mutableStateOf(false)
    var isStreamingTokenSource: Boolean
        get() = streamingTokenSourceState.value
        /**
         * Only updateState and the saver set this, so it always matches the last payload kind
         * applied.
         */
        private set(value) {
            streamingTokenSourceState.value = value
        }

    /**
     * Reads false until isFinished, so a revision is only reported once the text has fully
     * streamed.
     */
    @get:SuppressLint("KotlinPropertyAccess")
    var wasRevised = false
        get() = field && isFinished

    /**
     * End index of the text last given to the break iterator, e.g. 8 for "Hi there".
     */
    val lastIndex: Int
        get() = breakIterator.text.endIndex

    val breakIterator: BreakIterator = BreakIterator.getWordInstance()

    enum class VisibilityState {
        HIDDEN, INVALID, VISIBLE
    }

    private val visibilityState = mutableStateOf(VisibilityState.HIDDEN)
    var visibility: VisibilityState
        get() = visibilityState.value
        private set(value) {
            visibilityState.value = value
        }

    /**
     * A plain message at index 0 counts as finished at once. Otherwise it is finished only when
     * currentIndex reaches lastIndex.
     */
    val isFinished: Boolean
        get() = (isStreamingTokenSource == false && currentIndex == 0) || currentIndex == this.lastIndex

    private val isTextNotBlank: Boolean
        get() {
            return text?.isNotBlank() ?: false
        }

    val streamedText: String
        @Composable get() = streamingTextAnimation(this, STREAMING_RATE)

    /*
    * Translate a Chat Entry payload into streaming state
    *
    * All ConversationEntry text message payloads are treated as streaming token message that determine their
    * semantics based on their properties.
    */
    fun updateState(entry: ConversationEntry): StreamingState = apply {
        // Any other payload kind leaves the state unchanged. The state itself is returned, so
        // calls can be chained.
        when (val payload = entry.payload) {
            is MessagePayload -> {
                updateMessage(payload)
            }

            is StreamingTokenPayload -> {
                updateStreamingToken(payload)
            }

            else -> Unit
        }
    }

    private fun updateMessage(payload: MessagePayload) {
        payload.abstractMessage.content.let { content ->
            when (content) {
                is TextFormat -> {
                    // Update common text message properties
                    // Visibility is based on the message text contents
                    // Text message payloads are consistent across visibility states and streaming token sources.
                    // When streaming is disabled, text message payloads represent a full message.
                    // When streaming is enabled, the message text contains the last streamed message revision.
                    //
                    // WARNING: This can lead to the display of the message text twice. Handle the visibility of the
                    // message text accordingly.
                    text = content.text
                    // A null revision flag counts as not revised.
                    wasRevised = payload.wasRevised ?: false
                    isStreamingTokenSource = false
                    // text must be set first, because visibility reads the new text. Null or blank
                    // text stays HIDDEN.
                    visibility = when (isTextNotBlank) {
                        true -> VisibilityState.VISIBLE
                        else -> VisibilityState.HIDDEN
                    }
                    // Runs after text is set, so the iterator and lastIndex follow the new text.
                    updateBreakIterator()
                }
                else -> {
                    /* Message only supports TextFormat */
                }
            }
        }
    }

    private fun updateStreamingToken(payload: StreamingTokenPayload) {
        // Update common text message properties
        text = payload.text
        // The flag is set before visibility, which makes isFinished depend on reaching lastIndex
        // rather than on index 0.
        isStreamingTokenSource = true
        // Visibility is based on the message text contents combined with the streaming token visibility.
        // Streaming tokens represent a partial message and settings visibility on the streaming token itself, results in
        // blank space when an unknown streaming token is encountered or when 1st streaming chunk is being processed.
        visibility = when (payload.streamingToken) {
            // When a supported streaming token is processed, ensure token is non-blank.
            is MessageStreamingToken -> when (isTextNotBlank) {
                true -> VisibilityState.VISIBLE
                else -> VisibilityState.HIDDEN
            }
            // Only show empty content when we know a streaming token is unsupported. Otherwise, we only have to make
            // sure that blank space is not shown to the user.
            is StreamingTokenValidation -> {
                // NOTE: When 1st chunk is received we do not know if the content will be streamed.
                // We need to show an empty ui first.
                when (payload.streamingToken.batchNumber) {
                    // Only the first validation batch gives INVALID, which shows empty content.
                    // Later batches stay HIDDEN.
                    1 -> VisibilityState.INVALID
                    else -> VisibilityState.HIDDEN
                }
            }
        }
        updateBreakIterator()
    }

    /**
     * Null text leaves the iterator on its previous text.
     */
    private fun updateBreakIterator() = text?.let {
        breakIterator.setText(StringCharacterIterator(it))
        // Replacing the text resets the iterator, so it is positioned again from currentIndex.
        breakIterator.followingSafe(currentIndex)
    }
}
