package com.salesforce.android.smi.core.internal.data.mapper

import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest

/**
 * A non-empty device token asks for push registration; an empty one registers capabilities only.
 */
internal fun mapToNetworkDevice(input: DatabaseNotificationToken): RegisterDeviceRequest =
    when {
        input.deviceToken.isNotEmpty() -> {
            RegisterDeviceRequest.RegisterPushNotificationsRequest(
                deviceToken = input.deviceToken,
            )
        }
        else -> {
            RegisterDeviceRequest.RegisterCapabilitiesRequest()
        }
    }

/**
 * Both branches record the registration as Registered; only a push request keeps a non-empty deviceToken.
 */
internal fun mapToDatabaseNotificationToken(input: RegisterDeviceRequest, deviceId: String): DatabaseNotificationToken =
    when (input) {
        is RegisterDeviceRequest.RegisterCapabilitiesRequest -> {
            DatabaseNotificationToken(
                deviceId = deviceId,
                deviceToken = "",
                status = DeviceRegistrationStatus.Registered,
            )
        }
        is RegisterDeviceRequest.RegisterPushNotificationsRequest -> {
            // The request's device token is stored as deviceToken, so reading it back
            // through mapToNetworkDevice, which checks deviceToken, gives a push notifications request.
            DatabaseNotificationToken(
                deviceId = deviceId,
                deviceToken = input.deviceToken,
                status = DeviceRegistrationStatus.Registered,
            )
        }
    }
