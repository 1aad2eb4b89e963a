/*
 * Groups the message formats used for streamed tokens, and its one shown variant takes its text
 * handling from the static text format.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.streamingToken

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonClass

sealed interface StreamingTokenMessageFormat {

    /**
     * StreamingTextFormat declares no override, so it takes this value from
     * StaticContentFormat.TextFormat.
     */
    val formatType: MessageFormat.FormatType

    /**
     * Moshi uses the generated adapter for this class.
     */
    @JsonClass(generateAdapter = true)
    class StreamingTextFormat(
        text: String,
    ) : StaticContentFormat.TextFormat(text), StreamingTokenMessageFormat
}
