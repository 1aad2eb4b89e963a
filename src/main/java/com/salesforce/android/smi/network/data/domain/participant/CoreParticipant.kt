package com.salesforce.android.smi.network.data.domain.participant

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.event.entries.ParticipantClientMenu
import com.squareup.moshi.JsonClass

/**
 * The [Participant] as the server sends it and the database stores it.
 */
@JsonClass(generateAdapter = true)
data class CoreParticipant(
    override val subject: String,
    override val isLocal: Boolean,
    override val app: String? = "iamessage",
    override val roleType: ParticipantRoleType,
    override val context: String? = "",
    override val displayName: String,
    override val clientMenu: ParticipantClientMenu? = null,
) : Participant
