package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.messageUpdated.AttachmentUploadResult
import com.squareup.moshi.JsonClass

/**
 * A file sent with a message: [url] is where it can be fetched, [parentEntryId] the entry it
 * belongs to.
 */
sealed class FileAsset {
    abstract val id: String
    abstract val parentEntryId: String?
    abstract val url: String?
    abstract val name: String
    abstract val mimeType: String

    /** An image attachment. */
    open class ImageAsset(
        override val id: String,
        override val parentEntryId: String? = null,
        override val url: String? = null,
        override val name: String = "",
        override val mimeType: String = "",
    ) : FileAsset() {

        /** An image of a carousel card. */
        class CarouselImage(
            id: String,
            parentEntryId: String? = null,
            url: String? = null,
            name: String = "",
            mimeType: String = "",
        ) : ImageAsset(id, parentEntryId, url, name, mimeType)

        /** The preview image of a rich link. */
        class RichLinkImage(
            id: String = "",
            parentEntryId: String? = null,
            url: String? = null,
            name: String = "",
            mimeType: String = "",
            val description: String? = null,
        ) : ImageAsset(id, parentEntryId, url, name, mimeType)

        /** The image types that are shown as images. */
        enum class ImageMimeType(val value: String) {
            PNG("image/png"),
            GIF("image/gif"),
            BMP("image/bmp"),
            JPG("image/jpg"),
            JPEG("image/jpeg"),
            TIFF("image/tiff"),
        }
    }

    /** A PDF attachment. */
    data class PdfAsset(
        override val id: String,
        override val parentEntryId: String? = null,
        override val url: String? = null,
        override val name: String = "",
        override val mimeType: String = PdfMimeType.PDF.value,
    ) : FileAsset() {
        enum class PdfMimeType(val value: String) {
            PDF("application/pdf"),
        }
    }

    /** An attachment of a type that is not shown inline. */
    data class UnknownAsset(
        override val id: String,
        override val parentEntryId: String? = null,
        override val url: String? = null,
        override val name: String = "",
        override val mimeType: String = "",
    ) : FileAsset()

    /** An attachment as the server reports it, with the state of its upload. */
    @JsonClass(generateAdapter = true)
    data class GenericAsset(
        override val id: String,
        override val name: String,
        override val mimeType: String,
        val attachmentUploadResult: AttachmentUploadResult? = null,
        override val url: String? = null,
        override val parentEntryId: String? = null,
    ) : FileAsset()
}
