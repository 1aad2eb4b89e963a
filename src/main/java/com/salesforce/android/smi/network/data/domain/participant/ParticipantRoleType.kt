package com.salesforce.android.smi.network.data.domain.participant

/** The role a participant has in a conversation. */
enum class ParticipantRoleType {
    EndUser,
    Agent,
    Chatbot,
    Assistant,
    Supervisor,
    Router,
    System,
    Unknown;

    companion object {
        /** The role named [value] (case ignored); an unknown or null name gives [Unknown]. */
        fun enumValueOf(value: String?): ParticipantRoleType =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: Unknown
    }
}
