package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken.StreamingToken
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import com.salesforce.android.smi.network.data.domain.conversationEntry.streamingToken
import com.salesforce.android.smi.ui.internal.common.preview.PreviewTestData

/**
 * Each preview lambda is stored once as a property of this object and reused. Both lambdas build
 * the same carousel from the preview data. The `!!` throws a NullPointerException unless the
 * entry's payload is a message whose content is a CarouselFormat, or a message streaming token
 * carrying one. `remember` keeps the no-op click handler as one instance across recompositions.
 * `reply` is passed as null, so the carousel renders without a selected reply.
 */
@Suppress("ktlint:standard:function-naming")
object ComposableSingletonsCarouselEntry {
    // <editor-fold desc="Preview Lambda">
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-1834124931`: @Composable () -> Unit = { // Preview Lambda
        val carouselEntry = PreviewTestData.carouselEntry
        // The carousel format comes either from a message or from a streamed message token
        val carouselFormat = when (carouselEntry.payload) {
            is EntryPayload.MessagePayload ->
                carouselEntry.message?.content as? ChoicesFormat.CarouselFormat
            is EntryPayload.StreamingTokenPayload ->
                (carouselEntry.streamingToken as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat
            else -> null
        }
        CarouselEntry(
            carousel = carouselFormat!!,
            reply = null,
            onSelection = remember { { _: OptionItem -> } },
        )
    }
    // </editor-fold>

    // <editor-fold desc="Preview Lambda">
    @Suppress("ktlint:standard:property-naming")
    internal val `lambda$-860992131`: @Composable () -> Unit = { // Preview Lambda
        val carouselEntry = PreviewTestData.carouselEntry
        // The carousel format comes either from a message or from a streamed message token
        val carouselFormat = when (carouselEntry.payload) {
            is EntryPayload.MessagePayload ->
                carouselEntry.message?.content as? ChoicesFormat.CarouselFormat
            is EntryPayload.StreamingTokenPayload ->
                (carouselEntry.streamingToken as? StreamingToken.MessageStreamingToken)?.token as? ChoicesFormat.CarouselFormat
            else -> null
        }
        CarouselEntry(
            carousel = carouselFormat!!,
            reply = null,
            onSelection = remember { { _: OptionItem -> } },
        )
    }
    // </editor-fold>
}
