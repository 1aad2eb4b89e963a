/*
 * Defines the closed set of formats a reply to a choices message can take, each tied to a fixed
 * ChoicesResponseFormatType. One subtype carries the selected option items and the other carries
 * an experience-type response. The JSON adapters for both subtypes appear alongside this
 * interface. Neither adapter reads nor writes formatType.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType.ExperienceTypeChoicesResponse
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.squareup.moshi.JsonClass

public sealed interface ChoicesResponseFormat : MessageFormat {

    override val formatType: ChoicesResponseFormatType

    public enum class ChoicesResponseFormatType(override val scopedName: String) :
      MessageFormat.FormatType {
        Selections("Selections"),
        ExperienceType("ChoicesResponseExperienceType"),
        ;

        /**
         * Matches against the Kotlin constant name, not scopedName. For example, "ExperienceType"
         * yields ExperienceType, while "ChoicesResponseExperienceType" yields null.
         */
        public companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesResponseFormatType> {
            override fun enumValueOfOrNull(name: String): ChoicesResponseFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    @JsonClass(generateAdapter = true)
    public class ChoicesResponseSelectionsFormat(
        public val selectedOptions: List<OptionItem.SelectionsOptionItem>
    ) : ChoicesResponseFormat {
        /**
         * This value is fixed per subtype and never comes from JSON, because its adapter only
         * handles selectedOptions.
         */
        override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.Selections
    }

    @JsonClass(generateAdapter = true)
    public class ExperienceTypeFormat(
        public val experienceTypeResponse: ExperienceTypeChoicesResponse,
    ) : ChoicesResponseFormat {
        /**
         * This value is also fixed rather than read; the JSON holds only experienceTypeResponse.
         */
        override val formatType: ChoicesResponseFormatType = ChoicesResponseFormatType.ExperienceType
    }
}
