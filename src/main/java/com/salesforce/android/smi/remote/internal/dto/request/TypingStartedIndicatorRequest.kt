/*
 * Request body for a typing-started indicator: each instance gets a fresh random UUID string as
 * its id and an entry-type enum, plus a conversation ID that its JSON adapter ignores.
 */
package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
internal class TypingStartedIndicatorRequest(
    @Transient val conversationId: UUID? = null,
    val id: String = UUID.randomUUID().toString(),
    val entryType: EntryType = EntryType.TypingStartedIndicator
) {
    internal enum class EntryType {
        TypingIndicator,
        TypingStartedIndicator
    }
}
