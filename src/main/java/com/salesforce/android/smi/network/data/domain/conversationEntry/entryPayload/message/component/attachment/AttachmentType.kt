package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

enum class AttachmentType {
    Image,
    Video,
    Audio,
    Text,
    Other,
    Pdf,
    Unknown;

    companion object {
        /** Matches [value] against the lowercase constant names, falling back to [default]. */
        fun enumValueOfOrDefault(value: String?, default: AttachmentType = Other): AttachmentType {
            // Comparison is case-sensitive against lowercased names, so "pdf" matches Pdf but
            // "PDF" or null returns default.
            return values().firstOrNull { it.name.lowercase() == value } ?: default
        }
    }
}
