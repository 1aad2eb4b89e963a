/*
 * Converts conversation option items between network domain types and flat database rows, and
 * rebuilds carousel choices from stored carousel rows. Writing flattens every option subtype into
 * one row shape, keyed by list position and tagged with a format type. Reading sorts rows by that
 * key and rebuilds one of three subtypes, chosen by which list mapper the caller invokes. The
 * carousel path reuses the title-option reader for each card's interaction items, so stored card
 * buttons come back as title options.
 */
package com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseCarouselWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseItemWithInteractionsWithRelated
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem
import com.salesforce.android.smi.core.internal.data.mapper.mapList
import com.salesforce.android.smi.core.internal.data.mapper.mapListIndexed
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

/**
 * Every row gets the same formatType, and its list position becomes sortId, so the readers below
 * restore the original order.
 */
internal fun mapChoicesToDatabaseOptionItemsList(
    parentEntryId: String,
    input: List<OptionItem>,
    formatType: MessageFormat.FormatType,
): List<DatabaseOptionItem> {
    return mapListIndexed(input) { optionItem, index ->
        mapToDatabaseOptionItem(parentEntryId, optionItem, index, formatType)
    }
}

private fun mapToDatabaseOptionItem(
    parentEntryId: String,
    input: OptionItem,
    index: Int,
    formatType: MessageFormat.FormatType,
): DatabaseOptionItem {
    // Only title options and client menu options carry a title; any other subtype gets a null
    // title here.
    val title = (input as? OptionItem.TypedOptionItem.TitleOptionItem)?.titleItem?.title
        ?: (input as? OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem)?.title
    // Tried in order: the title option's value text, then selectionsText, then the title. A client
    // menu option titled "Help" stores "Help" as both title and optionValue. A selections option
    // stores a null title and its selectionsText as optionValue.
    val secondaryText = (input as? OptionItem.TypedOptionItem.TitleOptionItem)?.optionValue?.title
        ?: (input as? OptionItem.SelectionsOptionItem)?.selectionsText ?: title

    return DatabaseOptionItem(
        optionId = input.optionId,
        parentId = parentEntryId,
        sortId = index,
        type = formatType,
        title = title,
        optionValue = secondaryText,
    )
}

internal fun mapDatabaseToOptionItemsList(
    parentEntryId: String,
    input: List<DatabaseOptionItem>,
): List<OptionItem.TypedOptionItem.TitleOptionItem> {
    // sortedBy is stable, so rows sharing a sortId keep their input order.
    return input.sortedBy { it.sortId }.mapList { it.mapToOptionItem(parentEntryId) }
}

private fun DatabaseOptionItem.mapToOptionItem(
    parentEntryId: String,
): OptionItem.TypedOptionItem.TitleOptionItem {
    return OptionItem.TypedOptionItem.TitleOptionItem(
        optionId = optionId,
        parentEntryId = parentEntryId,
        titleItem = TitleItem.DefaultTitleItem(title = title ?: ""),
        optionValue = TitleItem.DefaultTitleItem(title = optionValue ?: title ?: ""),
    )
}

internal fun mapDatabaseToClientMenuOptionItemsList(
    parentEntryId: String,
    input: List<DatabaseOptionItem>,
): List<OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem> {
    return input.sortedBy { it.sortId }.mapList { it.mapToClientMenuOptionItem(parentEntryId) }
}

private fun DatabaseOptionItem.mapToClientMenuOptionItem(
    parentEntryId: String,
): OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem {
    return OptionItem.TypedOptionItem.ParticipantClientMenuOptionItem(
        optionId = optionId,
        parentEntryId = parentEntryId,
        title = title ?: "",
    )
}

internal fun mapDatabaseToSelectionsOptionItemsList(
    parentEntryId: String,
    input: List<DatabaseOptionItem>,
): List<OptionItem.SelectionsOptionItem> {
    return input.sortedBy { it.sortId }.mapList { it.mapToSelectionsOptionItem(parentEntryId) }
}

private fun DatabaseOptionItem.mapToSelectionsOptionItem(
    parentEntryId: String,
): OptionItem.SelectionsOptionItem {
    return OptionItem.SelectionsOptionItem(
        optionId = optionId,
        parentEntryId = parentEntryId,
        selectionsText = optionValue ?: title,
    )
}

/**
 * A null carousel row yields a carousel with empty item and image lists rather than failing.
 */
internal fun mapToCarouselFormat(parentEntryId: String, input: DatabaseCarouselWithRelated?): ChoicesFormat.CarouselFormat {
    val carouselItems = input?.carouselItems ?: listOf()
    return ChoicesFormat.CarouselFormat(
        items = mapToCarouselOptionItemsList(parentEntryId, carouselItems),
        images = input?.attachments?.map { mapToCarouselImage(it) } ?: emptyList(),
    )
}

private fun mapToCarouselOptionItemsList(
    parentEntryId: String,
    input: List<DatabaseItemWithInteractionsWithRelated>,
): List<TitleItem.TitleItemWithInteractions> {
    // Cards are not re-sorted here and keep their stored order. Only each card's interaction items
    // are sorted, by sortId, inside mapDatabaseToOptionItemsList.
    return input.mapList { databaseItemWithInteractionsWithRelated ->
        TitleItem.TitleItemWithInteractions(
            titleItem = TitleItem.TitleImageItem(
                imageId = databaseItemWithInteractionsWithRelated.itemWithInteractions.imageId,
                title = databaseItemWithInteractionsWithRelated.itemWithInteractions.title,
                subtitle = databaseItemWithInteractionsWithRelated.itemWithInteractions.subTitle,
            ),
            interactionItems = mapDatabaseToOptionItemsList(
                parentEntryId = parentEntryId,
                input = databaseItemWithInteractionsWithRelated.interactionItems,
            ),
        )
    }
}
