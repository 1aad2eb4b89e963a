package com.salesforce.android.smi.core.internal.data.install

import android.os.Build

import com.salesforce.android.smi.network.data.model.DeviceBuildInfo

/**
 * Device build details for the operating system & type.
 */
object DeviceBuild : DeviceBuildInfo {
    override val osName = "Android"
    /**
     * API level as text, such as "34", not the release name.
     */
    override val osVersion = Build.VERSION.SDK_INT.toString()
    /**
     * Manufacturer and model joined by one space.
     */
    override val deviceType = "${Build.MANUFACTURER} ${Build.MODEL}"
}
