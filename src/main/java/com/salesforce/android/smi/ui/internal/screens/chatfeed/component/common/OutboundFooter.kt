/*
 * Renders the footer under an outbound chat message as one row: a status icon, the status text, a
 * separator and the formatted time. OutboundFooter gets a text and icon pair from statusResources.
 * For the two error statuses, statusResources hands off to errorResources, which picks a message
 * from the NetworkError and, for unsupported file types, from the attachment configuration.
 * getColor and getStyle check only ConversationEntryStatus.Error, so PreconditionFailedError gets
 * error text and the failed icon but normal colors and weight. The preview functions render the
 * footer under SMITheme for several statuses and errors.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.preview.ExcludeFromJacocoGeneratedReport
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * Shows delivery state and send time for one outbound entry; error and fileType only affect the
 * text when status is Error or PreconditionFailedError.
 */
@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    fileType: AttachmentType?,
    showFooter: Boolean = true,
) {

    // Resolved once so the same text feeds the icon's test tag, the visible label and the row's
    // spoken description.
    val (statusText, statusIcon) = statusResources(status, error, attachmentConfiguration, fileType)
    val formattedTimestamp = DateUtils.timestampToTimeFormat(timestamp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .visible(showFooter) { Modifier.height(IntrinsicSize.Max) }
            .clearAndSetSemantics {
                // clearAndSetSemantics drops the children's own semantics, so accessibility
                // services hear one string such as "Sent - " followed by the time, not each piece
                // separately.
                contentDescription = "$statusText - $formattedTimestamp"
                // Assertive makes the description be announced as soon as it changes, for example
                // when the status moves from Sending to Sent.
                liveRegion = LiveRegionMode.Assertive
                                                  },
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.End),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        FooterIcon(
            pair = statusText to statusIcon,
            status = status
        )
        // A weight with fill = false lets a long status text, such as a list of allowed file
        // formats, shrink to leave room for the separator and time. Without fill it does not
        // stretch when short, so the End arrangement keeps the row right-aligned.
        FooterText(
            modifier = Modifier.weight(weight = 1F, fill = false),
            text = statusText,
            status = status
        )
        FooterText(
            text = stringResource(R.string.smi_misc_separator),
            status = status
        )
        FooterText(
            text = formattedTimestamp,
            status = status
        )
    }
}

@Composable
private fun FooterIcon(
    pair: Pair<String, Painter>,
    status: ConversationEntryStatus
) {
    // Only Error gets a filled circle behind the icon, colored by getColor with the theme's error
    // color.
    val errorBackMod = if(status == ConversationEntryStatus.Error) {
        Modifier
            .background(
                color = getColor(status),
                shape = CircleShape
            )
    } else Modifier

    // For Error the icon uses the icon foreground color so it stands out on the filled circle;
    // every other status matches the timestamp color.
    val currentBrandingColor = if(status == ConversationEntryStatus.Error) MaterialTheme.branding.common.iconForeground
        else MaterialTheme.branding.chatFeed.timestamp

    Icon(
        painter = pair.second,
        contentDescription = null,
        modifier = errorBackMod.semantics {
            // The status text doubles as the test tag, so tests can find the icon by the label it
            // accompanies.
            testTag = pair.first
        },
        tint = currentBrandingColor.tintable(pair.second)
    )
}

/**
 * Shared by the status text, separator and timestamp so all three follow the same status-driven
 * color and weight.
 */
@Composable
private fun FooterText(
    modifier: Modifier = Modifier,
    text: String,
    status: ConversationEntryStatus
) {
    Text(
        text = text,
        modifier = modifier,
        color = getColor(status),
        style = getStyle(status),
        textAlign = TextAlign.Justify,
    )
}

/**
 * Only Error maps to the error color. PreconditionFailedError, although routed to error text,
 * falls into the timestamp branch.
 */
@Composable
private fun getColor(status: ConversationEntryStatus): Color {
    return when (status) {
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.branding.chatFeed.timestamp
    }
}

/**
 * Same rule as getColor: SemiBold for Error, Normal for every other status, on top of the
 * bodySmall style.
 */
@Composable
private fun getStyle(status: ConversationEntryStatus) = MaterialTheme.typography.bodySmall.copy(
    fontWeight = when (status) {
        ConversationEntryStatus.Error -> FontWeight.SemiBold
        else -> FontWeight.Normal
    }
)

@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    fileType: AttachmentType?
): Pair<String, Painter> {
    // The when has no else, so adding a ConversationEntryStatus value requires a branch here.
    // Delivered reuses the statusSent icon and differs from Sent only by its text.
    return when (status) {
        ConversationEntryStatus.Error,
        ConversationEntryStatus.PreconditionFailedError ->
            errorResources(error, attachmentConfiguration, fileType)

        ConversationEntryStatus.Sending ->
            stringResource(R.string.smi_delivery_status_sending) to MaterialTheme.icons.statusSending

        ConversationEntryStatus.Sent ->
            stringResource(R.string.smi_delivery_status_sent) to MaterialTheme.icons.statusSent

        ConversationEntryStatus.Delivered ->
            stringResource(R.string.smi_delivery_status_delivered) to MaterialTheme.icons.statusSent

        ConversationEntryStatus.Read ->
            stringResource(R.string.smi_delivery_status_read) to MaterialTheme.icons.statusRead
    }
}

@Composable
private fun errorResources(
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    fileType: AttachmentType?,
): Pair<String, Painter> {
    // The else branch covers a null error and any other NetworkError subtype, falling back to the
    // generic delivery error text. For a file size error with fileSizeLimit 5, the argument
    // becomes "5" followed by the megabyte unit string.
    val errorText = when (error) {
        is NetworkError.FileSizeLimitError ->
            stringResource(
                R.string.smi_file_size_exceeded,
                "${error.fileSizeLimit}${stringResource(R.string.smi_file_size_megabyte)}"
            )

        is NetworkError.PreconditionFailedError -> stringResource(R.string.smi_delivery_status_error_unsupportedMediaType)

        is NetworkError.UnsupportedFileTypeError -> {
            // Suggest up to three allowed formats for the attachment's type, if any are configured
            when(fileType) {
                AttachmentType.Image -> attachmentConfiguration.allowedFileTypes.image
                AttachmentType.Video -> attachmentConfiguration.allowedFileTypes.video
                AttachmentType.Audio -> attachmentConfiguration.allowedFileTypes.audio
                AttachmentType.Text -> attachmentConfiguration.allowedFileTypes.text
                AttachmentType.Other -> attachmentConfiguration.allowedFileTypes.other
                // These types have no allowed-list to suggest, so they go straight to the generic
                // unsupported-format text. For example, an Image list of jpg, png, gif and webp
                // yields "jpg, png, gif" in the alternate message. An empty list also falls back,
                // because takeIf turns it into null.
                AttachmentType.Pdf, AttachmentType.Unknown, null -> null
            }?.takeIf { it.isNotEmpty() }
                ?.take(3)
                ?.joinToString(separator = ", ")
                ?.let { stringResource(R.string.smi_file_format_unsupported_alternate, it) }
                ?: stringResource(R.string.smi_file_format_unsupported)
        }

        is NetworkError.ExpectationFailedError -> stringResource(R.string.smi_delivery_status_error_additional_information_required)
        else -> stringResource(R.string.smi_delivery_status_error)
    }
    // Every error case shares the failed icon; only the text varies.
    return errorText to MaterialTheme.icons.statusFailed
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterSendingPreview() {
    // Preview for Sending with a zero timestamp and no error.
    SMITheme {
        OutboundFooter(
            status = ConversationEntryStatus.Sending,
            timestamp = 0L,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterSentPreview() {
    SMITheme {
        OutboundFooter(
            status = ConversationEntryStatus.Sent,
            timestamp = 0L,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterDeliveredPreview() {
    SMITheme {
        // Delivered should look like Sent except for the text, since both use the same icon.
        OutboundFooter(
            status = ConversationEntryStatus.Delivered,
            timestamp = 0L,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterReadPreview() {
    SMITheme {
        OutboundFooter(
            status = ConversationEntryStatus.Read,
            timestamp = 0L,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterErrorPreview() {
    SMITheme {
        // A null error with Error status exercises the else branch, so the generic error text is
        // shown with the failed icon and error styling.
        OutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = 0L,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterErrorSizePreview() {
    SMITheme {
        // fileSizeLimit of 1 exercises the size message, with "1" followed by the megabyte unit as
        // its argument.
        OutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = 0L,
            error = NetworkError.FileSizeLimitError(message = null, fileSizeLimit = 1L),
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}

@ExcludeFromJacocoGeneratedReport
@Preview(showBackground = true)
@Composable
private fun OutboundFooterErrorFileTypePreview() {
    SMITheme {
        // A null fileType skips the allowed-format lookup, so this shows the generic
        // unsupported-format message.
        OutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = 0L,
            error = NetworkError.UnsupportedFileTypeError(message = null),
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null
        )
    }
}
