package com.salesforce.android.smi.remote.internal.dto.request

import com.squareup.moshi.JsonClass

/**
 * Sealed class used when sending register device requests.
 */
sealed class RegisterDeviceRequest(
    val pushServiceProvider: String,
) {

    /**
     * Registers the capabilities for the given device.
     */
    @JsonClass(generateAdapter = true)
    class RegisterCapabilitiesRequest(
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER,
    ) : RegisterDeviceRequest(
        pushServiceProvider = pushServiceProvider,
    )

    /**
     * Registers the push notifications capabilities for the given device.
     */
    @JsonClass(generateAdapter = true)
    class RegisterPushNotificationsRequest(
        val deviceToken: String,
        pushServiceProvider: String = PUSH_SERVICE_PROVIDER,
    ) : RegisterDeviceRequest(
        pushServiceProvider = pushServiceProvider,
    )

    /**
     * The class-level default for pushServiceProvider, used when a request is built without naming
     * a provider.
     */
    companion object {
        /**
         * Default push notifications service provider.
         */
        const val PUSH_SERVICE_PROVIDER = "FCM"
    }
}
