/*
 * Keeps one notification-token row for this device in the local database and returns it as network
 * registration requests. An in-memory copy holds the last row that was read or written. Reads go
 * through readWithCache, which falls back to forceRead. When the table is empty, forceRead writes
 * a new unregistered row with an empty token, so a read always yields a row unless that save
 * throws. Status and capability updates write through the DAO, then read the row again to refresh
 * the copy.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.domain

import android.content.Context
import com.salesforce.android.smi.common.internal.util.SingletonHolder
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.data.model.InstallBuild
import com.salesforce.android.smi.core.internal.data.local.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.core.internal.data.mapper.mapToDatabaseNotificationToken
import com.salesforce.android.smi.core.internal.data.mapper.mapToNetworkDevice
import com.salesforce.android.smi.network.internal.api.rest.NotificationTokenDomainDao
import com.salesforce.android.smi.network.internal.dto.request.RegisterDeviceRequest

/**
 * Built only through the companion SingletonHolder, which takes a Context.
 */
internal class DefaultNotificationTokenDomainDao private constructor(
    private val appContext: Context,
    private val device: Device = Device.getInstance(appContext)
) : NotificationTokenDomainDao {

    /**
     * Null until the first read or save, and reset to null by delete so the next read goes to the
     * database.
     */
    private var databaseNotificationTokenCache: DatabaseNotificationToken? = null
    /**
     * Looked up on every access instead of being stored in a field.
     */
    private val dbInstance: CoreDatabase
        get() = CoreDatabase.getInstance(appContext)

    /**
     * With force false this compares the new row against the stored one through forceRead.
     * forceRead calls this with force true, which writes directly and so does not loop back into
     * forceRead.
     */
    suspend fun saveUnregistered(
        token: String = "",
        force: Boolean = false
    ): DatabaseNotificationToken {
        return DatabaseNotificationToken(
            deviceId = device.deviceId,
            deviceToken = token
        ).also {
            if (force) saveForce(it) else save(it)
        }
    }

    /**
     * After saving the mapped row, returns the device token for push requests, or an empty string
     * for any other request type.
     */
    override suspend fun save(request: RegisterDeviceRequest): String {
        mapToDatabaseNotificationToken(request, device.deviceId)
            .also { save(it) }
        return when (request) {
            is RegisterDeviceRequest.RegisterPushNotificationsRequest -> {
                request.deviceToken
            }
            else -> ""
        }.orEmpty()
    }

    /**
     * The id argument is not used; the single stored row is returned.
     */
    override suspend fun read(id: String): RegisterDeviceRequest? {
        return readWithCache()?.let { mapToNetworkDevice(it) }
    }

    override suspend fun readUnregistered(): RegisterDeviceRequest? {
        return readWithCache(DeviceRegistrationStatus.Unregistered)?.let { mapToNetworkDevice(it) }
    }

    /**
     * The row is read again after the update so that both the returned request and the cache match
     * the database.
     */
    override suspend fun updateStatusUnregistered(): RegisterDeviceRequest {
        notificationTokenDao().updateStatus(DeviceRegistrationStatus.Unregistered)
        return mapToNetworkDevice(forceRead())
    }

    override suspend fun updateStatusRegistered(): RegisterDeviceRequest {
        notificationTokenDao().updateStatus(DeviceRegistrationStatus.Registered)
        return mapToNetworkDevice(forceRead())
    }

    override suspend fun updateCapabilityVersion(): RegisterDeviceRequest {
        notificationTokenDao().updateCapabilityVersion(capabilitiesVersion = InstallBuild.capabilitiesVersion)
        return mapToNetworkDevice(forceRead())
    }

    /**
     * The cache is cleared after the DAO delete so that stale data is not served afterwards.
     */
    override suspend fun delete(): Int {
        return notificationTokenDao().delete().also {
            databaseNotificationTokenCache = null
        }
    }

    private fun notificationTokenDao(): NotificationTokenDao {
        return dbInstance.notificationTokenDao()
    }

    private suspend fun save(databaseNotificationToken: DatabaseNotificationToken): String? {
        // On an empty table this first inserts an unregistered row with an empty token. Saving
        // "abc" then overwrites that row, because the tokens differ.
        forceRead()
            .also { current ->
                if (current.deviceToken == databaseNotificationToken.deviceToken &&
                    current.deviceId == databaseNotificationToken.deviceId
                ) {
                    // no need to update
                    return databaseNotificationToken.deviceToken
                }
            }
        return saveForce(databaseNotificationToken)
    }

    private suspend fun saveForce(databaseNotificationToken: DatabaseNotificationToken): String? {
        // A result of -1 throws before the cache is set, so the cache only holds rows the DAO
        // accepted.
        notificationTokenDao().save(databaseNotificationToken)
            .also { if (it == -1L) throw Exception("Unknown error occurred saving FCM token") }
            .also { databaseNotificationTokenCache = databaseNotificationToken }
        return databaseNotificationToken.deviceToken
    }

    /**
     * A status filter applies only to rows on the current capabilities version. For example,
     * readUnregistered still returns a Registered row that was stored under an older version.
     */
    private suspend fun readWithCache(status: DeviceRegistrationStatus? = null): DatabaseNotificationToken? {
        val cache = databaseNotificationTokenCache ?: forceRead()
        // A cached token on the current capabilities version only counts if its status matches
        if (status != null && cache.capabilitiesVersion == InstallBuild.capabilitiesVersion && cache.status != status) return null
        return cache
    }

    private suspend fun forceRead(): DatabaseNotificationToken {
        // An empty table yields a newly saved unregistered row instead of null.
        return (notificationTokenDao().read() ?: saveUnregistered(force = true)).also {
            databaseNotificationTokenCache = it
        }
    }

    companion object : SingletonHolder<DefaultNotificationTokenDomainDao, Context>({
        DefaultNotificationTokenDomainDao(it, Device.getInstance(it))
    })
}
