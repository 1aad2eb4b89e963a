package com.salesforce.android.smi.database.mapper.entryPayload.component

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

/**
 * Rebuilds the rich link format of a stored [DatabaseRichLink], with [text] as the message text.
 */
internal fun mapToRichLink(input: DatabaseRichLink, text: String) =
    StaticContentFormat.RichLinkFormat(
        image = FileAsset.ImageAsset.RichLinkImage(
            id = input.imageId,
            parentEntryId = input.parentEntryId,
            url = input.assetUrl,
            name = input.name,
            mimeType = input.mimeType,
            description = input.description
        ),
        linkItem = LinkItem(
            url = input.url,
            titleItem = TitleItem.TitleLinkItem(
                title = input.title
            )
        ),
        text = text
    )
