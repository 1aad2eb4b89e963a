package com.salesforce.android.smi.database

import com.salesforce.android.smi.database.storage.InternalDeviceRegistrationStore

/**
 * This is the DB interface for handling the Notification token storage and
 * verification for the device.
 */
interface DeviceRegistrationStore {
    suspend fun read(token: String): String?

    suspend fun saveUnregistered(
        token: String = "",
        force: Boolean = false,
    ): String

    suspend fun readUnregistered(): String?

    suspend fun updateStatusRegistered(): String

    suspend fun updateCapabilityVersion(): String

    suspend fun delete(): Int

    companion object {
        /**
         * Clears the cached notification token.
         * @suppress
         */
        fun invalidateCache() {
            // Setting the shared cache to null means the next read cannot return the previously
            // cached token value.
            InternalDeviceRegistrationStore.databaseNotificationTokenCache = null
        }
    }
}
