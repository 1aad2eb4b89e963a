/*
 * Builds fixed participants, conversation entries and pre-chat fields for Compose previews. Most
 * entries go through payloadEntry, which picks the sender from participants by isLocal. It also
 * gives each entry the same conversation id, TIMESTAMP by default and Delivered status. entryList
 * and entriesPagingDataFlow give a chat feed preview one static page of those entries.
 */
package com.salesforce.android.smi.ui.internal.common.preview

import androidx.paging.PagingData
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.CoreConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.EntryPayload
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.MessageReason
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.Citation
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType
import com.salesforce.android.smi.network.data.domain.participant.CoreParticipant
import com.salesforce.android.smi.network.data.domain.participant.ParticipantRoleType
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListField
import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceListValue
import com.salesforce.android.smi.ui.ChatFeedEntry
import com.salesforce.android.smi.ui.internal.common.domain.extensions.getAsChatFeedEntry
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/** Fixed sample data for the previews of the chat screens. */
@ExcludeFromJacocoGeneratedReport
internal object PreviewTestData {

    /**
     * Every entry built here shares this conversation id, so previews see them as one
     * conversation.
     */
    private val conversationId: UUID = UUID.fromString("00000000-0000-0000-0000-000000000001")
    /**
     * Shared default timestamp for sample entries; the reply in entryList adds 60_000 to it so the
     * two entries differ.
     */
    private const val TIMESTAMP = 1_700_000_000_000L

    /**
     * Order matters here. payloadEntry takes the first participant that matches isLocal, so
     * non-local entries come from the agent and local ones from the end user. The bot and system
     * participants are reached only through direct use, such as typingEntry.
     */
    val participants: List<CoreParticipant> = listOf(
        CoreParticipant(subject = "agent", isLocal = false, roleType = ParticipantRoleType.Agent, displayName = "Agent"),
        CoreParticipant(subject = "bot", isLocal = false, roleType = ParticipantRoleType.Chatbot, displayName = "Bot"),
        CoreParticipant(subject = "user", isLocal = true, roleType = ParticipantRoleType.EndUser, displayName = "You"),
        CoreParticipant(subject = "system", isLocal = false, roleType = ParticipantRoleType.System, displayName = "System"),
    )

    /** An entry carrying [entryPayload], sent from this device when [isLocal]. */
    fun payloadEntry(
        isLocal: Boolean = false,
        entryPayload: EntryPayload,
        timestamp: Long = TIMESTAMP,
    ): ConversationEntry {
        // first throws when no participant matches, but the list holds both a local and a
        // non-local participant, so neither value of isLocal throws.
        val sender = participants.first { it.isLocal == isLocal }
        // identifier reuses the payload id. For example, entry and the welcome message in
        // entryList both come from messageEntry with id "message", so they share that identifier.
        return CoreConversationEntry(
            senderDisplayName = sender.displayName,
            conversationId = conversationId,
            sender = sender,
            payload = entryPayload,
            identifier = entryPayload.id,
            transcriptedTimestamp = timestamp,
            timestamp = timestamp,
            status = ConversationEntryStatus.Delivered,
        )
    }

    /**
     * Wraps a message in a message payload under the given id, with an optional reason that
     * defaults to none.
     */
    private fun messagePayload(id: String, message: Message, reason: MessageReason? = null) =
        EntryPayload.MessagePayload(id = id, abstractMessage = message, messageReason = reason)

    /** A text message from the agent, sent as an automated response when [isAutomatedResponse]. */
    fun messageEntry(isAutomatedResponse: Boolean = false, text: String = "Hello, how can I help you?"): ConversationEntry =
        payloadEntry(
            entryPayload = messagePayload(
                id = "message",
                message = Message.StaticContentMessage(id = "message", content = StaticContentFormat.TextFormat(text)),
                reason = if (isAutomatedResponse) MessageReason.AutomatedResponse else null,
            ),
        )

    /**
     * The default agent text message, built once when the object initializes.
     */
    val entry: ConversationEntry = messageEntry()

    /** The typing indicator of [participant]. */
    fun typingEntry(participant: CoreParticipant): ConversationEntry =
        CoreConversationEntry(
            senderDisplayName = participant.displayName,
            conversationId = conversationId,
            sender = participant,
            payload = EntryPayload.TypingStartedIndicatorPayload(id = "typing-${participant.subject}"),
            identifier = "typing-${participant.subject}",
            timestamp = TIMESTAMP,
        )

    /**
     * A required text input capped at 100 characters; formEntry uses it as its only section.
     */
    val input: Input.TextInput = Input.TextInput(
        id = "input",
        label = TitleItem.DefaultTitleItem("Name"),
        hintText = "Your full name",
        required = true,
        maximumCharacterCount = 100,
    )

    /**
     * A form from the agent with a title, a message and one section holding input, with submitForm
     * set on that section.
     */
    val formEntry: ConversationEntry = payloadEntry(
        entryPayload = messagePayload(
            id = "form",
            message = Message.FormMessage(
                id = "form",
                content = FormFormat.InputsFormat(
                    formTitle = TitleItem.DefaultTitleItem("Contact details"),
                    message = TitleItem.DefaultTitleItem("Please fill in the form"),
                    sections = listOf(InputSection.SingleInputSection(input = input, submitForm = true)),
                ),
            ),
        ),
    )

    /**
     * A carousel of three items numbered 1 to 3, each with one option whose id runs from option-1
     * to option-3, and with an empty image list.
     */
    val carouselEntry: ConversationEntry = payloadEntry(
        entryPayload = messagePayload(
            id = "carousel",
            message = Message.ChoicesMessage(
                id = "carousel",
                content = ChoicesFormat.CarouselFormat(
                    items = (1..3).map { index ->
                        TitleItem.TitleItemWithInteractions(
                            titleItem = TitleItem.DefaultTitleItem("Item $index", "Subtitle $index"),
                            interactionItems = listOf(
                                OptionItem.TypedOptionItem.TitleOptionItem(
                                    optionId = "option-$index",
                                    titleItem = TitleItem.DefaultTitleItem("Choose $index"),
                                ),
                            ),
                        )
                    },
                    images = emptyList(),
                ),
            ),
        ),
    )

    /**
     * Routing results differ only in routingType, which also names the payload id, such as
     * routing-Initial. Each one has no failure and a requested wait estimate of 120 seconds.
     */
    private fun routingEntry(routingType: RoutingType): ConversationEntry = payloadEntry(
        entryPayload = EntryPayload.RoutingResultPayload(
            id = "routing-${routingType.name}",
            failureType = RoutingFailureType.None,
            routingType = routingType,
            estimatedWaitTime = EstimatedWaitTime(isEWTRequested = true, estimatedWaitTimeInSeconds = 120),
        ),
    )

    val routingResultEntry: ConversationEntry = routingEntry(RoutingType.Initial)

    /**
     * Same as routingResultEntry but with the Transfer routing type.
     */
    val routingResultTransferEntry: ConversationEntry = routingEntry(RoutingType.Transfer)

    /**
     * One citation whose reference is a link, labeled Help article.
     */
    val citationContent: CitationContent = CitationContent(
        citations = listOf(
            Citation(
                citedReference = CitedReference.LinkCitedReference(
                    link = LinkItem(
                        url = "https://example.com/help",
                        titleItem = TitleItem.TitleLinkItem("Help"),
                    ),
                    label = "Help article",
                ),
            ),
        ),
    )

    /**
     * A required text pre-chat field, first in order, with maxLength 40.
     */
    val preChatField: PreChatField = PreChatField(
        name = "FirstName",
        order = 0,
        type = "Text",
        required = true,
        maxLength = 40,
        labels = PreChatField.Labels(display = "First name"),
    )

    /**
     * An optional choice-list field built from three names. mapIndexed gives each value its
     * position as order and as the suffix of its id, topic-0 to topic-2. It marks only the first
     * value, Orders, as default.
     */
    val choiceListField: ChoiceListField = ChoiceListField(
        name = "Topic",
        order = 1,
        type = "ChoiceList",
        required = false,
        maxLength = 0,
        labels = PreChatField.Labels(display = "Topic"),
        choiceListId = "topics",
        choiceList = ChoiceList(
            choiceListId = "topics",
            choiceListValues = listOf("Orders", "Returns", "Other").mapIndexed { index, name ->
                ChoiceListValue(
                    order = index,
                    choiceListValueName = name,
                    choiceListValueId = "topic-$index",
                    isDefaultValue = index == 0,
                    label = name,
                )
            },
        ),
    )

    /**
     * A short exchange: the agent's welcome, then the end user's reply stamped 60_000 after
     * TIMESTAMP, then the carousel. This gives previews entries from both sides of the feed.
     */
    val entryList: List<ConversationEntry> = listOf(
        messageEntry(text = "Welcome!"),
        payloadEntry(
            isLocal = true,
            entryPayload = messagePayload(
                id = "reply",
                message = Message.StaticContentMessage(id = "reply", content = StaticContentFormat.TextFormat("I need help with my order")),
            ),
            timestamp = TIMESTAMP + 60_000L,
        ),
        carouselEntry,
    )

    /**
     * PagingData.from wraps the mapped entries as one static page, and flowOf emits it once.
     */
    val entriesPagingDataFlow: Flow<PagingData<ChatFeedEntry>> =
        flowOf(PagingData.from(entryList.map { it.getAsChatFeedEntry() }))

    /** Sample markdown. */
    object markdown {
        // A two-column table with a header, a separator row and two data rows, each line ending in
        // a newline.
        const val tables: String = "| Item | Price |\n|------|-------|\n| Book | 10 |\n| Pen | 2 |\n"
    }
}
