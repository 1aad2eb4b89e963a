package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType

/** The answer to a choices message of an experience type. */
sealed class ExperienceTypeChoicesResponse {
    abstract val responseType: ExperienceTypeResponseType

    enum class ExperienceTypeResponseType {
        Selection,
    }

    /** The values the end user selected. */
    data class ExperienceTypeChoicesResponseSelection(
        val selectedValues: List<Map<String, Any?>>,
    ) : ExperienceTypeChoicesResponse() {
        override val responseType: ExperienceTypeResponseType = ExperienceTypeResponseType.Selection
    }
}
