package com.salesforce.android.smi.network.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * Request body for registering the device, with or without a push device token.
 */
internal sealed class RegisterDeviceRequest(
    val pushServiceProvider: String
) {

    /**
     * Registers the device together with its push [deviceToken].
     */
    @JsonClass(generateAdapter = true)
    class RegisterPushNotificationsRequest(
        val deviceToken: String,
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(pushServiceProvider = pushServiceProvider)

    /**
     * Registers the device without a device token.
     */
    @JsonClass(generateAdapter = true)
    class RegisterCapabilitiesRequest(
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER
    ) : RegisterDeviceRequest(pushServiceProvider = pushServiceProvider)

    /**
     * The subclasses read this constant as their default, so changing it changes what unmarked
     * requests send.
     */
    companion object {
        /**
         * This is the value both request types send when the caller gives no provider.
         */
        const val PUSH_SERVICE_PROVIDER: String = "FCM" // Firebase Cloud Messaging.
    }
}
