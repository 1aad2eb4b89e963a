package com.salesforce.android.smi.network.data.model

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import java.util.UUID

/**
 * The [DeviceInfo] of this installation. The device UUID is made on first use and kept in the
 * app's private preferences, so it stays the same until the app's data is cleared.
 */
internal class Device private constructor(context: Context) : DeviceInfo {

    override val deviceUUID: String = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).let { prefs ->
        prefs.getString(KEY_DEVICE_UUID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_UUID, it).apply()
        }
    }

    override val deviceId: String
        get() = deviceUUID

    override val deviceApplicationId: String = context.packageName

    companion object : SingletonHolder<Device, Context>(::Device) {
        private const val PREFERENCES_NAME = "smi_device"
        private const val KEY_DEVICE_UUID = "device_uuid"
    }
}
