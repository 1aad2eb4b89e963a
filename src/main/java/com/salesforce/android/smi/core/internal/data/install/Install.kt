package com.salesforce.android.smi.core.internal.data.install

import android.content.Context

import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.data.model.DeviceInfo
import com.salesforce.android.smi.network.data.model.InstallBuild
import com.salesforce.android.smi.network.data.model.InstallBuildInfo
import com.salesforce.android.smi.network.data.model.InstallInfo

/**
 * Device and install details for the app, such as the device ID, app name and client version.
 */
class Install(context: Context) :
    DeviceInfo by Device.getInstance(context),
    InstallBuildInfo by InstallBuild,
    InstallInfo {

    /**
     * Read once at construction; loadLabel falls back to the package name when the app has no
     * label.
     */
    override val appName = context.applicationInfo.loadLabel(context.packageManager).toString()

    /**
     * Instances are obtained through SingletonHolder; device fields delegate to Device.getInstance
     * with the same context.
     */
    companion object : SingletonHolder<Install, Context>(::Install)
}
