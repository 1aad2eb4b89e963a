package com.salesforce.android.smi.ui.internal.common.domain

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.message
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

/**
 * Paging state of the chat feed entries.
 */
internal data class ChatFeedPagingState(
    val refreshState: LoadState = LoadState.NotLoading(false),
    val prependState: LoadState = LoadState.NotLoading(false),
    val itemSnapshotList: ItemSnapshotList<ChatFeedEntry>? = null,
) {
    /**
     * True only when the first outbound entry carries ExpectationFailedError.
     */
    fun isMidSessionPreChatRequired(): Boolean = midSessionErrorEntry != null

    val midSessionErrorEntry: InternalChatFeedEntry.ComposedEntryModel?
        get() {
            // If the ItemSnapshotList is null, there is no mid session error
            val itemSnapshotList = itemSnapshotList ?: return null

            // Get the index of the first item snapshot list that is an outbound entry
            //  If there are no outbound entries, there IS no mid session error
            val firstOutboundEntryIndex = itemSnapshotList.indexOfFirst {
                // Only the earliest outbound composed entry matters; a later outbound entry with
                // the error does not count.
                it is InternalChatFeedEntry.ComposedEntryModel
                        && it.isOutboundEntry
            }
            // With no outbound entries there is nothing the error could be attached to.
            if (firstOutboundEntryIndex == -1)
                return null

            // Get the index of the first item snapshot list that is an outboundEntry
            //  AND has the error of ExpectationFailedError
            val midSessionErrorEntryIndex = itemSnapshotList.indexOfFirst {
                it is InternalChatFeedEntry.ComposedEntryModel
                        && it.isOutboundEntry
                        && it.error is NetworkError.ExpectationFailedError
            }

            // If the outbound entry is the entry with the expectationFailed error
            if (firstOutboundEntryIndex == midSessionErrorEntryIndex) {
                // Safe cast in practice: the index was found by a predicate that already checked
                // this type.
                return itemSnapshotList[firstOutboundEntryIndex] as InternalChatFeedEntry.ComposedEntryModel
            }

            // Also reached when the error sits on a later outbound entry, or on none (index -1
            // never equals a found index).
            return null
        }

    /** The files of the attachment messages loaded so far, newest first. */
    val attachments: List<FileAsset>
        get() = itemSnapshotList?.items.orEmpty()
            .filterIsInstance<ConversationEntry>()
            .flatMap { (it.message?.content as? StaticContentFormat.AttachmentsFormat)?.attachments.orEmpty() }

    /**
     * Gets an entry by id in a given [ChatFeedPagingState].
     *
     * @param entryId The id of the entry you want to obtain.
     * @return The entry with a id that matches the [entryId].
     */
    fun getEntryById(entryId: String): ChatFeedEntry.ConversationEntryModel? = itemSnapshotList
        ?.firstOrNull {
            // Returns the first match, so duplicate ids resolve to the earliest entry in the
            // snapshot.
            it is ChatFeedEntry.ConversationEntryModel && it.entryId == entryId
        } as? ChatFeedEntry.ConversationEntryModel
}
