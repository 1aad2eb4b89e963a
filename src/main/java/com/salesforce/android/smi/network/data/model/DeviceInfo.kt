package com.salesforce.android.smi.network.data.model

/**
 * Identifies this installation of the app towards the Messaging API.
 */
internal interface DeviceInfo {
    /** The id the device is registered under. */
    val deviceId: String

    /** A random id made once per installation; it keys the local databases. */
    val deviceUUID: String

    /** The application id of the app the SDK runs in. */
    val deviceApplicationId: String
}
