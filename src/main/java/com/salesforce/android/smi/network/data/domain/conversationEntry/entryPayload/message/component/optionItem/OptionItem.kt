package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem

/**
 * A choice offered to, or made by, the end user; [optionId] identifies it within its message.
 */
sealed class OptionItem {
    abstract val optionId: String

    /** An option the end user selected, as sent back in a reply. */
    data class SelectionsOptionItem(
        override val optionId: String,
        val parentEntryId: String? = null,
        val selectionsText: String? = null,
    ) : OptionItem() {
        /** The text of the selection, as shown. */
        val title: String? get() = selectionsText
    }

    /** An option that is offered, of one of the kinds below. */
    sealed class TypedOptionItem : OptionItem() {

        /** An option shown with a title; [optionValue] is what it answers with when that differs. */
        data class TitleOptionItem(
            override val optionId: String,
            val parentId: String? = null,
            val titleItem: TitleItem,
            val parentTitleItem: TitleItem? = null,
            val parentEntryId: String? = null,
            val optionValue: TitleItem? = null,
            val position: Int? = null,
            val candidateId: String? = null,
        ) : TypedOptionItem()

        /** An option that answers with the values of an experience type. */
        data class ExperienceTypeOptionItem(
            override val optionId: String,
            val parentEntryId: String? = null,
            val experienceTypeValue: Map<String, Any> = emptyMap(),
        ) : TypedOptionItem()

        /** An item of a participant's client menu. */
        data class ParticipantClientMenuOptionItem(
            override val optionId: String,
            val parentEntryId: String? = null,
            val title: String,
        ) : TypedOptionItem()
    }
}
