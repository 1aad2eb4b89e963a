/*
 * Stores seven composable lambdas that render OutboundFooter across the ConversationEntryStatus
 * values Sending, Sent, Delivered, Read and Error, each with a default-constructed
 * AttachmentConfiguration. Error appears three times: with no error, with a FileSizeLimitError,
 * and with an UnsupportedFileTypeError paired with an image file type. Each lambda reads
 * Date().time when it runs, so its timestamp is the time of that composition rather than a fixed
 * value.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.runtime.Composable
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import java.util.Date

internal object ComposableSingletonsOutboundFooter {
    /**
     * Sending status with error and fileType both null; the next three fields keep these inputs
     * and change only the status.
     */
    internal val `lambda$-1622600570`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Sending,
            timestamp = Date().time,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null,
        )
    }

    /**
     * Sent status, otherwise the same inputs as the Sending case.
     */
    internal val `lambda$-2033971446`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Sent,
            timestamp = Date().time,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null,
        )
    }

    /**
     * Delivered status, with no error and no file type.
     */
    internal val `lambda$1791914204`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Delivered,
            timestamp = Date().time,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null,
        )
    }

    /**
     * Read status, the last of the error-free cases.
     */
    internal val `lambda$338651340`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Read,
            timestamp = Date().time,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null,
        )
    }

    /**
     * Passes the Error status without any NetworkError, unlike the two fields after it, which
     * supply a cause.
     */
    internal val `lambda$1276131160`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = Date().time,
            error = null,
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null,
        )
    }

    /**
     * Error status with a FileSizeLimitError built from the arguments as given, while fileType
     * stays null.
     */
    internal val `lambda$-2052994601`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = Date().time,
            error = NetworkError.FileSizeLimitError(
                "test",
                5,
            ),
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = null,
        )
    }

    /**
     * The only case with a non-null fileType, pairing AttachmentType.Image with an
     * UnsupportedFileTypeError under the Error status.
     */
    internal val `lambda$-399789022`: @Composable () -> Unit = {
        OutboundFooter(
            status = ConversationEntryStatus.Error,
            timestamp = Date().time,
            error = NetworkError.UnsupportedFileTypeError(
                "test",
            ),
            attachmentConfiguration = AttachmentConfiguration(),
            fileType = AttachmentType.Image,
        )
    }
}
