package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.squareup.moshi.JsonClass

/**
 * Formats of messages that offer the end user choices. Each subtype fixes its own formatType.
 */
sealed interface ChoicesFormat : MessageFormat {

    override val formatType: ChoicesFormatType

    enum class ChoicesFormatType(override val scopedName: String) : MessageFormat.FormatType {
        QuickReplies("QuickReplies"),
        Buttons("Buttons"),
        Carousel("Carousel"),
        ExperienceType("ChoicesExperienceType"),
        ;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<ChoicesFormatType> {
            override fun enumValueOfOrNull(name: String): ChoicesFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    /** Options shown as replies under the [text]; they go once one is chosen. */
    @JsonClass(generateAdapter = true)
    class QuickRepliesFormat(
        val optionItems: List<OptionItem.TypedOptionItem>,
        val text: String,
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType = ChoicesFormatType.QuickReplies
    }

    /** Options shown as buttons under the [text]. */
    @JsonClass(generateAdapter = true)
    class DisplayableOptionsFormat(
        val optionItems: List<OptionItem.TypedOptionItem>,
        val text: String,
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType = ChoicesFormatType.Buttons
    }

    /** Cards in a row, each with its own options, and the images the cards name. */
    @JsonClass(generateAdapter = true)
    class CarouselFormat(
        val items: List<TitleItem.TitleItemWithInteractions>,
        val images: List<FileAsset.ImageAsset.CarouselImage>,
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType = ChoicesFormatType.Carousel

        /** The image shown with [item], matched by its image id; null when it has none. */
        fun findImageByInteractionItem(item: TitleItem): FileAsset.ImageAsset.CarouselImage? =
            item.imageId?.let { imageId -> images.firstOrNull { it.id == imageId } }
    }

    /** Options of an experience type. */
    @JsonClass(generateAdapter = true)
    class ExperienceTypeFormat(
        val message: String? = null,
        val targetType: String,
        val targetProperty: String? = null,
        val sourceType: String? = null,
        val optionType: String,
        val optionItems: List<OptionItem.TypedOptionItem.ExperienceTypeOptionItem>,
    ) : ChoicesFormat {
        override val formatType: ChoicesFormatType = ChoicesFormatType.ExperienceType
    }
}
