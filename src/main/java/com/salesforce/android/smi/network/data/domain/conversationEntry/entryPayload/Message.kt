/*
 * Models the messages that message entries carry as one sealed hierarchy. Each of the five data
 * classes narrows `content` to a single format type, so code that matches on the subclass gets a
 * typed format without casting. Each subclass sets `messageType` and `isNewMessagingSession` in
 * its body rather than in its constructor. `EntryPayload.MessagePayload` reads its `reply` from
 * here.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.squareup.moshi.JsonClass

/**
 * A message of a conversation: its [content] and, once answered, the [reply] to it. The fields
 * after [reply] are what a message sent from this device carries to the server.
 */
sealed class Message {
    /**
     * `id` identifies this message. `inReplyToMessageId` names the message it answers and is null
     * when it answers none.
     */
    abstract val id: String
    abstract val inReplyToMessageId: String?
    abstract val content: MessageFormat
    /**
     * The reply is itself a `Message`, so replies can nest to any depth. Every subclass defaults
     * it to null.
     */
    abstract val reply: Message?
    abstract val channelAddressIdentifier: String?
    abstract val routingAttributes: Map<String, Any>?
    abstract val language: String?
    abstract val context: List<EntryPayload.SessionContextPayload>?
    abstract var isNewMessagingSession: Boolean?
    abstract val messageType: ConversationEntryMessageType

    /**
     * Subclasses give the hierarchy one constant each, from `StaticContentMessage` through
     * `FormResponseMessage`, in their bodies, so a message's type always matches its class.
     */
    enum class ConversationEntryMessageType {
        StaticContentMessage,
        ChoicesMessage,
        ChoicesResponseMessage,
        FormMessage,
        FormResponseMessage,
        StreamingToken,
    }

    /**
     * The overridden `content` narrows `MessageFormat` to `StaticContentFormat`. The other four
     * subclasses do the same with their own format.
     */
    data class StaticContentMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: StaticContentFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
        override val context: List<EntryPayload.SessionContextPayload>? = null,
    ) : Message() {
        /**
         * Because this sits in the body, the data class's `equals`, `hashCode`, `toString` and
         * `copy` ignore it. A `copy()` therefore starts again at null, and a caller who needs the
         * flag must set it again.
         */
        override var isNewMessagingSession: Boolean? = null
        /**
         * This is a stored field set once per instance, unlike the getter-based `entryType` of
         * `EntryPayload`. It is also left out of `equals` and `copy`, which is harmless because it
         * never differs within a class.
         */
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.StaticContentMessage
    }

    /**
     * Moshi codegen generates a JSON adapter for this class from its constructor parameters. The
     * body properties are not among them.
     */
    @JsonClass(generateAdapter = true)
    data class ChoicesMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
        override val context: List<EntryPayload.SessionContextPayload>? = null,
    ) : Message() {
        /**
         * The same as in `StaticContentMessage`: `copy()` drops this flag back to null.
         */
        override var isNewMessagingSession: Boolean? = null
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.ChoicesMessage
    }

    /**
     * An answer to a choices message, with its content typed as `ChoicesResponseFormat`.
     */
    @JsonClass(generateAdapter = true)
    data class ChoicesResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: ChoicesResponseFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
        override val context: List<EntryPayload.SessionContextPayload>? = null,
    ) : Message() {
        /**
         * This is not a constructor field, so two messages with different values here still
         * compare equal.
         */
        override var isNewMessagingSession: Boolean? = null
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.ChoicesResponseMessage
    }

    /**
     * A form that the end user fills in, with its content typed as `FormFormat`.
     */
    @JsonClass(generateAdapter = true)
    data class FormMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
        override val context: List<EntryPayload.SessionContextPayload>? = null,
    ) : Message() {
        /**
         * This is reset to null by `copy()`, like the flag in the other subclasses.
         */
        override var isNewMessagingSession: Boolean? = null
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.FormMessage
    }

    /**
     * The filled-in answer to a form, with its content typed as `FormResponseFormat`.
     */
    @JsonClass(generateAdapter = true)
    data class FormResponseMessage(
        override val id: String,
        override val inReplyToMessageId: String? = null,
        override val content: FormResponseFormat,
        override val reply: Message? = null,
        override val channelAddressIdentifier: String? = null,
        override val routingAttributes: Map<String, Any>? = null,
        override val language: String? = null,
        override val context: List<EntryPayload.SessionContextPayload>? = null,
    ) : Message() {
        /**
         * This lies outside the data-class equality and `copy` in the same way as the other
         * subclasses.
         */
        override var isNewMessagingSession: Boolean? = null
        override val messageType: ConversationEntryMessageType = ConversationEntryMessageType.FormResponseMessage
    }
}
