package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value

/** The answer to a form of an experience type. */
sealed class ExperienceTypeFormResponse {

    /** The values the end user entered. */
    data class ExperienceTypeFormResponseValues(
        val inputValues: List<Map<String, Any>>,
    ) : ExperienceTypeFormResponse()
}
