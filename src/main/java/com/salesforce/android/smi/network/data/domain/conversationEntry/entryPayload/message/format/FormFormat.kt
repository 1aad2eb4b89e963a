package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.ConfirmSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonClass

/**
 * Formats of messages that ask the end user to fill in a form. Each subtype fixes its own
 * formatType.
 */
sealed interface FormFormat : MessageFormat {

    override val formatType: FormFormatType

    enum class FormFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Inputs("Inputs"),
        ExperienceType("FormExperienceType"),
        ;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<FormFormatType> {
            override fun enumValueOfOrNull(name: String): FormFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    /** A form of pages ([sections]), shown under [formTitle] and announced by [message]. */
    @JsonClass(generateAdapter = true)
    class InputsFormat(
        val formTitle: TitleItem.DefaultTitleItem,
        val message: TitleItem.DefaultTitleItem,
        val sections: List<InputSection>,
    ) : FormFormat {
        override val formatType: FormFormatType = FormFormatType.Inputs
    }

    /** A form of an experience type; [value] holds what was entered. */
    @JsonClass(generateAdapter = true)
    class ExperienceTypeFormat(
        val message: String? = null,
        val inputs: List<Map<String, Any>>,
        val confirm: ConfirmSection? = null,
    ) : FormFormat {
        override val formatType: FormFormatType = FormFormatType.ExperienceType

        var value: List<Map<String, Any>>? = null
    }
}
