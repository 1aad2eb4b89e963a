package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input

/** A page of a form. */
sealed class InputSection {
    abstract val sectionType: SectionType

    /** Checks the inputs of the section; null when the form can go on. */
    abstract fun validate(): Input.ValidationError?

    enum class SectionType {
        SingleInputSection,
    }

    /** A page with one [input]; [submitForm] marks the last one, [nextSectionInputId] the next. */
    data class SingleInputSection(
        val input: Input,
        val nextSectionInputId: String? = null,
        val submitForm: Boolean? = null,
    ) : InputSection() {
        override val sectionType: SectionType = SectionType.SingleInputSection

        override fun validate(): Input.ValidationError? = input.validate()
    }
}
