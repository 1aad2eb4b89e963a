package com.salesforce.android.smi.network.data.model

/**
 * The operating system and type of the device the SDK runs on.
 */
internal interface DeviceBuildInfo {
    val osName: String
    val osVersion: String
    val deviceType: String
}
