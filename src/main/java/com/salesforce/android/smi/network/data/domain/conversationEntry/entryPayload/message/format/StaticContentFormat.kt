package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format

import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationContent
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.error.ErrorDetails
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.richLink.LinkItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.webView.SurveyParameter
import com.salesforce.android.smi.network.data.domain.webview.MutableTemplatedWebView
import com.salesforce.android.smi.network.data.domain.webview.TemplatedWebView
import com.squareup.moshi.JsonClass

/**
 * Formats of messages that only show content: text, attachments, links, web views, errors and
 * cancellations. Each subtype fixes its own formatType.
 */
sealed interface StaticContentFormat : MessageFormat {

    override val formatType: StaticContentFormatType

    enum class StaticContentFormatType(override val scopedName: String) : MessageFormat.FormatType {
        Text("Text"),
        Attachments("Attachments"),
        RichLink("RichLink"),
        WebView("WebView"),
        ErrorMessage("ErrorMessage"),
        CancelAction("CancelAction"),
        ExperienceType("StaticContentExperienceType"),
        ;

        companion object : MessageFormat.FormatType.EnumValueTypeHelper<StaticContentFormatType> {
            override fun enumValueOfOrNull(name: String): StaticContentFormatType? =
                values().firstOrNull { it.name == name }
        }
    }

    /** Plain text, with the citations that back parts of it. */
    @JsonClass(generateAdapter = true)
    open class TextFormat(
        val text: String,
        val citationContent: CitationContent? = null,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.Text
    }

    /** Files sent with an optional text; [type] is the kind of the files. */
    @JsonClass(generateAdapter = true)
    class AttachmentsFormat(
        val text: String? = null,
        val attachments: List<FileAsset> = emptyList(),
        @Transient val type: AttachmentType = AttachmentType.Unknown,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.Attachments
    }

    /** A link shown as a card with its title and optional image. */
    @JsonClass(generateAdapter = true)
    class RichLinkFormat(
        val image: FileAsset.ImageAsset.RichLinkImage? = null,
        val linkItem: LinkItem,
        val text: String? = null,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.RichLink
    }

    /** A page to open in a web view, with the parameters that fill its templated url. */
    class WebViewFormat(
        val url: String,
        val title: TitleItem,
        val parameters: List<SurveyParameter> = emptyList(),
        val formattedUrlString: String? = null,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.WebView

        /** The url the parameters fill. */
        val baseUrl: String get() = url

        /** The page, for a host to fill its parameter values. */
        val templatedWebView: TemplatedWebView =
            MutableTemplatedWebView(url, parameters.associate { it.name to it.value.textValue })
    }

    /** An error that the server reports as a message. */
    @JsonClass(generateAdapter = true)
    class ErrorMessageFormat(
        val title: String,
        val errorDetails: ErrorDetails,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.ErrorMessage
    }

    /** Cancels the message [inReplyToMessageId]. */
    @JsonClass(generateAdapter = true)
    class CancelActionFormat(
        val inReplyToMessageId: String,
        val sequenceId: Int = 0,
        val timestamp: Long = 0L,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.CancelAction
    }

    /** Content of an experience type, shown by its [message]. */
    @JsonClass(generateAdapter = true)
    class ExperienceTypeFormat(
        val message: String,
        val values: List<Map<String, Any>>,
    ) : StaticContentFormat {
        override val formatType: StaticContentFormatType = StaticContentFormatType.ExperienceType
    }
}
