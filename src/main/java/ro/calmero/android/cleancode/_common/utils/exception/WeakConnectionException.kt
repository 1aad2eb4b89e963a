package ro.calmero.android.cleancode._common.utils.exception

import java.io.IOException

/**
 * Thrown by the network layer when a request times out or its host cannot be resolved.
 */
class WeakConnectionException @JvmOverloads constructor(cause: Throwable? = null) : IOException(cause?.message, cause)
