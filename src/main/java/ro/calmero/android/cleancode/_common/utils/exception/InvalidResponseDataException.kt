package ro.calmero.android.cleancode._common.utils.exception

/**
 * Thrown when a response arrives without the data the caller needs.
 */
class InvalidResponseDataException @JvmOverloads constructor(message: String? = null) : RuntimeException(message)
