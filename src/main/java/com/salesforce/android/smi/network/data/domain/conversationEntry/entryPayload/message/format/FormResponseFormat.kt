package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputValue
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.result.FormResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.value.ExperienceTypeFormResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonClass

/**
 * Formats of the answers to a form: what was entered, or what the server did with it. Each subtype
 * fixes its own formatType.
 */
sealed interface FormResponseFormat : MessageFormat {

    override val formatType: FormResponseFormatType

    enum class FormResponseFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Inputs("FormResponseInputs"),
        Result("Result"),
        ExperienceType("FormResponseExperienceType"),
        ;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormResponseFormatType> {
            /** Accepts the constant name and the scoped name, under which the type is stored. */
            override fun enumValueOfOrNull(name: String): FormResponseFormatType? =
                values().firstOrNull { it.name == name || it.scopedName == name }
        }
    }

    /** The values entered in the form [formTitle]. */
    @JsonClass(generateAdapter = true)
    class InputsFormResponseFormat(
        val formTitle: TitleItem,
        val inputValues: List<InputValue>,
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType = FormResponseFormatType.Inputs
    }

    /** What the server did with a submitted form. */
    @JsonClass(generateAdapter = true)
    class ResultFormResponseFormat(
        val result: FormResult,
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType = FormResponseFormatType.Result
    }

    /** The answer to a form of an experience type. */
    @JsonClass(generateAdapter = true)
    class ExperienceTypeResponseFormat(
        val experienceTypeResponse: ExperienceTypeFormResponse,
    ) : FormResponseFormat {
        override val formatType: FormResponseFormatType = FormResponseFormatType.ExperienceType
    }
}
