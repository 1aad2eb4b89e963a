package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem

/**
 * The text an option or a carousel card shows: a title, an optional subtitle and an optional
 * image.
 */
open class TitleItem(
    open val title: String,
    open val subTitle: String? = null,
    open val imageId: String? = null,
) {
    /** A plain title. */
    data class DefaultTitleItem(
        override val title: String,
        override val subTitle: String? = null,
    ) : TitleItem(title, subTitle)

    /** A title that stands for a link. */
    data class TitleLinkItem(
        override val title: String,
    ) : TitleItem(title)

    /** A title shown with the image [imageId]. */
    data class TitleImageItem(
        override val imageId: String?,
        override val title: String,
        val subtitle: String? = null,
    ) : TitleItem(title, subtitle, imageId)

    /** A carousel card: its [titleItem] and the options it can be answered with. */
    data class TitleItemWithInteractions(
        val titleItem: TitleItem,
        val interactionItems: List<OptionItem.TypedOptionItem.TitleOptionItem>,
    ) : TitleItem(titleItem.title, titleItem.subTitle, titleItem.imageId)
}
