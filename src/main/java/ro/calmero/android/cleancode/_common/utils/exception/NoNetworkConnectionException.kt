package ro.calmero.android.cleancode._common.utils.exception

import java.io.IOException

/**
 * Thrown by the network layer when the device has no connection, before a request is sent.
 */
class NoNetworkConnectionException @JvmOverloads constructor(message: String? = null) : IOException(message)
