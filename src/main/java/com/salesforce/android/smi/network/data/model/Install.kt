/*
 * Combines device properties delegated to the Device instance and build values delegated to
 * InstallBuild into one InstallInfo object, and adds the app's display label.
 */
package com.salesforce.android.smi.network.data.model

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder

/**
 * Enriches the app's build-specific information and device properties for Messaging API.
 */
internal class Install(context: Context): DeviceInfo by Device.getInstance(context),
                                          InstallBuildInfo by InstallBuild,
                                          InstallInfo {

    /**
     * The label is read once, when the object is built, from the app's package manager.
     */
    override val appName = context.applicationInfo.loadLabel(context.packageManager).toString()

    companion object : SingletonHolder<Install, Context>(::Install)
}
