package com.salesforce.android.smi.network.data.model

/**
 * Facts about the app the SDK is installed in.
 */
internal interface InstallInfo {
    val appName: String
}
