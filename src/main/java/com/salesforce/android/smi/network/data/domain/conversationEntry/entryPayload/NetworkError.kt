package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload

/**
 * Why the server refused an entry that was sent; [code] is the HTTP status it answered with.
 */
sealed class NetworkError(message: String?, val code: Int?) : Exception(message) {

    /** 412: the entry did not meet a precondition of the server. */
    class PreconditionFailedError(message: String?) : NetworkError(message, PRECONDITION_FAILED)

    /** 413: the attachment is larger than [fileSizeLimit] allows. */
    class FileSizeLimitError(message: String?, val fileSizeLimit: Long? = null) : NetworkError(message, PAYLOAD_TOO_LARGE)

    /** 415: the attachment's file type is not allowed. */
    class UnsupportedFileTypeError(message: String?) : NetworkError(message, UNSUPPORTED_MEDIA_TYPE)

    /** 417: the server expects more information before it takes the entry. */
    class ExpectationFailedError(message: String?) : NetworkError(message, EXPECTATION_FAILED)

    /** Any other refusal. */
    class GenericError(message: String?, code: Int?) : NetworkError(message, code)

    companion object {
        private const val PRECONDITION_FAILED = 412
        private const val PAYLOAD_TOO_LARGE = 413
        private const val UNSUPPORTED_MEDIA_TYPE = 415
        private const val EXPECTATION_FAILED = 417

        /** The error for the status [code], carrying [message]. */
        fun fromCode(message: String?, code: Int?): NetworkError = when (code) {
            PRECONDITION_FAILED -> PreconditionFailedError(message)
            PAYLOAD_TOO_LARGE -> FileSizeLimitError(message)
            UNSUPPORTED_MEDIA_TYPE -> UnsupportedFileTypeError(message)
            EXPECTATION_FAILED -> ExpectationFailedError(message)
            else -> GenericError(message, code)
        }
    }
}
