package com.salesforce.android.smi.database.storage

import android.content.Context
import com.salesforce.android.smi.database.DeviceRegistrationStore
import com.salesforce.android.smi.database.room.CoreDatabase
import com.salesforce.android.smi.core.internal.data.local.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken
import com.salesforce.android.smi.network.data.model.Device
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.network.data.model.InstallBuild

/**
 * This is used to manage the Room database operations for the internal device registration database table
 */
internal class InternalDeviceRegistrationStore private constructor(
    private val context: Context,
    private val device: Device
) : DeviceRegistrationStore {

    /**
     * The database is looked up on every access instead of being held by the store.
     */
    private val coreDatabase: CoreDatabase
        get() = CoreDatabase.getInstance(context)
    private val notificationTokenDao: NotificationTokenDao?
        get() = try { coreDatabase.notificationTokenDao() } catch (e: Exception) { null }

    override suspend fun saveUnregistered(token: String, force: Boolean): String {
        val notificationToken = DatabaseNotificationToken(
            deviceId = device.deviceId,
            deviceToken = token
        )
        return if (force) {
            saveForce(notificationToken)
        } else {
            save(notificationToken)
        }
    }

    override suspend fun read(id: String): String? {
        return readWithCache()?.deviceToken
    }

    override suspend fun readUnregistered(): String? {
        return readWithCache(DeviceRegistrationStatus.Unregistered)?.deviceToken
    }

    override suspend fun updateStatusRegistered(): String {
        // Status is written first so forceRead returns the updated row, and the cache is refreshed
        // from it.
        notificationTokenDao?.updateStatus(DeviceRegistrationStatus.Registered)
        return forceRead().deviceToken
    }

    override suspend fun updateCapabilityVersion(): String {
        notificationTokenDao?.updateCapabilityVersion(InstallBuild.capabilitiesVersion)
        return forceRead().deviceToken
    }

    override suspend fun delete(): Int {
        val result = notificationTokenDao?.delete()
        // The cache is cleared even when no DAO was available, and -1 is then returned.
        databaseNotificationTokenCache = null
        return result ?: -1
    }

    /*
     * Primary implementation of saving into the database. Performs a check to see if the incoming
     * data differs if an update should occur.
     */
    private suspend fun save(token: DatabaseNotificationToken): String {
        val current = forceRead()
        // Equal token and device id means nothing changed, so the write is skipped and the
        // existing status and capabilities version are kept.
        if (current.deviceToken == token.deviceToken && current.deviceId == token.deviceId) {
            return token.deviceToken
        }
        return saveForce(token)
    }

    /*
     * Either due to a forced update, or a mismatch of new data, save the incoming
     * data to the database. Implicitly handles inserting new data.
     */
    private suspend fun saveForce(token: DatabaseNotificationToken): String {
        val result = notificationTokenDao?.save(token)
        // The DAO reports a failed save as -1; a null DAO gives a null result and is not treated
        // as an error.
        if (result == -1L) throw Exception("Unknown error occurred saving FCM token")

        // The cache is updated only after a successful save, so a failed write leaves the previous
        // cached token in place.
        databaseNotificationTokenCache = token
        return token.deviceToken
    }

    /*
     * Attempts to read a cache version if available. Additionally handles checking if a status check is
     * required.
     */
    private suspend fun readWithCache(
        status: DeviceRegistrationStatus? = null
    ): DatabaseNotificationToken? {
        // The companion cache is shared by every instance and outlives any one store, so a cached
        // token wins over the database until delete or a save replaces it.
        val result = databaseNotificationTokenCache ?: forceRead()
        // If a status check was requested AND the stored version matches the current application build version
        // AND the current stored status doesn't match, no token is returned
        if (status != null && result.capabilitiesVersion == InstallBuild.capabilitiesVersion && result.status != status) {
            return null
        }
        return result
    }

    /*
     * Perform a read operation with the database, with no checks, except handling null data found.
     */
    private suspend fun forceRead(): DatabaseNotificationToken {
        // A null DAO gives null here, so the store falls back to creating and saving a fresh
        // unregistered token rather than failing.
        val deviceToken = notificationTokenDao?.read()
        if (deviceToken != null) {
            databaseNotificationTokenCache = deviceToken
            return deviceToken
        }

        // saveUnregistered is called with only force = true, so it resolves to an overload not
        // shown in this class; its result becomes the stored token.
        val newDeviceToken = DatabaseNotificationToken(
            deviceId = device.deviceId,
            deviceToken = saveUnregistered(force = true)
        )
        databaseNotificationTokenCache = newDeviceToken
        return newDeviceToken
    }

    companion object {
        // Local cache to reduce amount of database read operations
        internal var databaseNotificationTokenCache: DatabaseNotificationToken? = null

        fun create(context: Context, device: Device): InternalDeviceRegistrationStore {
            return InternalDeviceRegistrationStore(context, device)
        }
    }
}
