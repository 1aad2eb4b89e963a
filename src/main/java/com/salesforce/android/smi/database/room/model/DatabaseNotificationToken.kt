/*
 * Room entity holding the device's push notification token with its registration status and
 * capabilities version.
 */
package com.salesforce.android.smi.database.room.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.network.data.model.InstallBuild

/**
 * id defaults to 1L, so rows built with the default share one primary key and the table keeps a
 * single token; status starts as Unregistered.
 */
@Entity(tableName = "NotificationToken")
internal data class DatabaseNotificationToken(
    val deviceId: String,
    val deviceToken: String,
    val appVersion: String? = null,
    val status: DeviceRegistrationStatus = DeviceRegistrationStatus.Unregistered,
    val capabilitiesVersion: String = InstallBuild.capabilitiesVersion,
    @PrimaryKey
    val id: Long = 1L
)
