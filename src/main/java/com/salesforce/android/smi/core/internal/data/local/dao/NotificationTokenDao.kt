/*
 * Keeps the stored notification token. No query here has a WHERE clause, so each read, update and
 * delete acts on the whole table.
 */
package com.salesforce.android.smi.core.internal.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import com.salesforce.android.smi.network.data.model.DeviceRegistrationStatus
import com.salesforce.android.smi.database.room.model.DatabaseNotificationToken

@Dao
internal abstract class NotificationTokenDao : UpsertBaseDao<DatabaseNotificationToken>() {

    /**
     * Returns null when the table is empty, and Room returns the first row when there are several.
     */
    @Query("SELECT * FROM DatabaseNotificationToken")
    abstract suspend fun read(): DatabaseNotificationToken?

    @Query("UPDATE DatabaseNotificationToken SET status = :status")
    abstract suspend fun updateStatus(status: DeviceRegistrationStatus): Int

    @Query("UPDATE DatabaseNotificationToken SET capabilitiesVersion = :capabilitiesVersion")
    abstract suspend fun updateCapabilityVersion(capabilitiesVersion: String): Int

    /**
     * Returns the number of rows removed.
     */
    @Query("DELETE FROM DatabaseNotificationToken")
    abstract suspend fun delete(): Int
}
