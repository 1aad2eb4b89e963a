/*
 * Converts message attachments, carousel images and rich links between their database rows and
 * domain file-asset types. On the way in, every row takes its parent entry id from the caller's
 * entryId argument, not from the asset. On the way out, the stored MIME type alone decides which
 * FileAsset subclass is built. Rich links are flattened into one DatabaseRichLink row holding both
 * the image and the link fields, and later rebuilt with the message text supplied separately.
 * Carousel images are stored as ordinary attachment rows but always read back as CarouselImage,
 * whatever their MIME type.
 */
package com.salesforce.android.smi.core.internal.data.mapper.entryPayload.component

import androidx.annotation.VisibleForTesting
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseAttachment
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink
import com.salesforce.android.smi.core.internal.data.mapper.mapList
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat

internal fun mapToDatabaseAttachmentList(entryId: String, input: List<FileAsset>): List<DatabaseAttachment> =
    mapList(input) { item -> mapToDatabaseAttachment(entryId, item) }

/**
 * The asset's own parentEntryId is ignored. The row is tied to entryId, so callers must pass the
 * id of the entry that owns the attachment.
 */
fun mapToDatabaseAttachment(entryId: String, input: FileAsset) =
    DatabaseAttachment(
        id = input.id,
        name = input.name,
        mimeType = input.mimeType,
        url = input.url,
        parentEntryId = entryId
    )

@VisibleForTesting
fun mapToAttachmentType(mimeType: String): AttachmentType =
    when {
        // Matching is exact string equality against the enum values. A value differing in case, or
        // carrying extra parameters, falls through to Unknown.
        mimeType == FileAsset.ImageAsset.ImageMimeType.PNG.value ||
        mimeType == FileAsset.ImageAsset.ImageMimeType.GIF.value ||
        mimeType == FileAsset.ImageAsset.ImageMimeType.BMP.value ||
        mimeType == FileAsset.ImageAsset.ImageMimeType.JPG.value ||
        mimeType == FileAsset.ImageAsset.ImageMimeType.TIFF.value ||
        mimeType == FileAsset.ImageAsset.ImageMimeType.JPEG.value -> AttachmentType.Image
        // This function only ever returns Image, Pdf or Unknown.
        mimeType == FileAsset.PdfAsset.PdfMimeType.PDF.value        -> AttachmentType.Pdf
        else                                                        -> AttachmentType.Unknown
    }

@VisibleForTesting
fun mapToAttachment(input: DatabaseAttachment): FileAsset =
    when (mapToAttachmentType(input.mimeType)) {
        AttachmentType.Image -> FileAsset.ImageAsset(
            id = input.id,
            parentEntryId = input.parentEntryId,
            url = input.url,
            name = input.name,
            mimeType = input.mimeType
        )
        AttachmentType.Pdf -> FileAsset.PdfAsset(
            id = input.id,
            parentEntryId = input.parentEntryId,
            url = input.url,
            name = input.name,
            mimeType = input.mimeType
        )
        // These values are listed so the when expression covers every AttachmentType and needs no
        // else branch. Only Unknown is reachable from mapToAttachmentType.
        AttachmentType.Video, AttachmentType.Audio, AttachmentType.Text, AttachmentType.Other,
        AttachmentType.Unknown -> FileAsset.UnknownAsset(
            id = input.id,
            parentEntryId = input.parentEntryId,
            url = input.url,
            name = input.name,
            mimeType = input.mimeType
        )
    }

/**
 * Builds a CarouselImage without checking the MIME type. This is the read side of the carousel
 * overload of mapToDatabaseAttachmentList.
 */
internal fun mapToCarouselImage(input: DatabaseAttachment) =
    FileAsset.ImageAsset.CarouselImage(
        id = input.id,
        parentEntryId = input.parentEntryId,
        url = input.url,
        name = input.name,
        mimeType = input.mimeType
    )

/**
 * Overload for carousel images, told apart from the FileAsset version by its parameter types and
 * order (content first, then entryId). Each row's parent is likewise forced to entryId.
 */
internal fun mapToDatabaseAttachmentList(
    content: List<FileAsset.ImageAsset.CarouselImage>,
    entryId: String
): List<DatabaseAttachment> =
    content.map {
        DatabaseAttachment(
            id = it.id,
            name = it.name,
            mimeType = it.mimeType,
            url = it.url,
            parentEntryId = entryId
        )
    }

/**
 * Rebuilds a rich link from one flat row. assetUrl becomes the image url, url becomes the link
 * url, and title becomes the link's title. The message text comes from the caller because the row
 * does not hold it.
 */
@VisibleForTesting
fun mapToRichLink(input: DatabaseRichLink, text: String) =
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

/**
 * A null image url is stored as an empty string, so mapping the row back with mapToRichLink gives
 * an image url of "" rather than null.
 */
@VisibleForTesting
fun mapToDatabaseRichLink(
    entryId: String,
    image: FileAsset.ImageAsset.RichLinkImage,
    linkItem: LinkItem
) = DatabaseRichLink(
        title = linkItem.titleItem.title,
        url = linkItem.url,
        assetUrl = image.url ?: "",
        mimeType = image.mimeType,
        imageId = image.id,
        description = image.description,
        name = image.name,
        parentEntryId = entryId
    )
