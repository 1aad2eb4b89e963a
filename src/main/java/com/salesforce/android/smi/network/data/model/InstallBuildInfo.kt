package com.salesforce.android.smi.network.data.model

/**
 * Versions of this SDK build that the Messaging API is told about.
 */
internal interface InstallBuildInfo {
    val capabilitiesVersion: String
    val clientVersion: String
}
