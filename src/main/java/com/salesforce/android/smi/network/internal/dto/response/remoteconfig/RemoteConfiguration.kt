package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.choicelist.ChoiceList
import com.salesforce.android.smi.network.data.domain.prechat.termsAndConditions.TermsAndConditions
import com.squareup.moshi.JsonClass

/**
 * The settings of a deployment that the server gives: its pre-chat forms, terms and conditions,
 * choice lists and the attachment, agent, options and fallback-message settings; [timestamp] is
 * when it was fetched.
 */
@JsonClass(generateAdapter = true)
data class RemoteConfiguration(
    val name: String? = null,
    val deploymentType: DeploymentType = DeploymentType.Mobile,
    val forms: List<PreChatConfiguration> = emptyList(),
    val termsAndConditions: TermsAndConditions? = null,
    val choiceListConfiguration: ChoiceListConfiguration? = null,
    val attachmentConfiguration: AttachmentConfiguration = AttachmentConfiguration(),
    val agentConfiguration: AgentConfiguration = AgentConfiguration(),
    val conversationOptionsConfiguration: ConversationOptionsConfiguration = ConversationOptionsConfiguration(),
    val fallbackMessageConfiguration: FallbackMessageConfiguration = FallbackMessageConfiguration(),
    val timestamp: Long = 0L,
) {
    /** The choice lists that the pre-chat choice-list fields refer to by id. */
    @JsonClass(generateAdapter = true)
    data class ChoiceListConfiguration(
        val choiceList: List<ChoiceList> = emptyList(),
    )
}
