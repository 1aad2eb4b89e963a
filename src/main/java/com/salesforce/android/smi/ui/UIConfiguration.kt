package com.salesforce.android.smi.ui

import com.salesforce.android.smi.core.Configuration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AgentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.ConversationOptionsConfiguration
import java.util.UUID

/**
 * What the chat screens show: the deployment of [smiConfiguration], the conversation
 * [conversationId], and the options of the screens.
 */
data class UIConfiguration @JvmOverloads constructor(
    val smiConfiguration: Configuration,
    val conversationId: UUID,
    val urlDisplayMode: UrlDisplayMode = UrlDisplayMode.InlineBrowser,
    val createConversationOnSubmit: Boolean = true,
    val transcriptConfiguration: TranscriptConfiguration = TranscriptConfiguration(),
    val conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration(),
    val attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
    val agentConfiguration: AgentConfiguration = AgentConfiguration(),
) : Configuration by smiConfiguration
