/*
 * Room access to the notification settings table: a full read, inserts, update, delete and clear.
 * setAllNotificationSettings puts the other calls together so that the table's whole contents are
 * replaced at once.
 */
package ro.calmero.android.data_sdk.notification.notificationsettings.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity

@Dao
interface NotificationSettingsDao {

    @Query("SELECT * FROM $NOTIFICATION_SETTINGS_TABLE_NAME")
    suspend fun getAllNotificationSettings(): List<NotificationSettingsLocalEntity>

    /**
     * IGNORE skips any row whose primary key already exists. Right after a clear, that can only
     * happen with duplicate keys within the same list, where later duplicates are dropped.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertAllNotificationSettings(notificationSettings: List<NotificationSettingsLocalEntity>)

    /**
     * REPLACE overwrites a row with the same key, so this call works as an upsert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotificationSettings(notificationSettings: NotificationSettingsLocalEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun updateNotificationSettings(notificationSettings: NotificationSettingsLocalEntity)

    @Delete
    suspend fun deleteNotificationSettings(notificationSettings: NotificationSettingsLocalEntity)

    @Query("DELETE FROM $NOTIFICATION_SETTINGS_TABLE_NAME")
    suspend fun deleteAllNotificationSettings()

    /**
     * The transaction makes the clear and the insert atomic. Readers never see the empty table in
     * between, and a failing insert also undoes the delete.
     */
    @Transaction
    suspend fun setAllNotificationSettings(notificationSettings: List<NotificationSettingsLocalEntity>) {
        this.deleteAllNotificationSettings()
        this.insertAllNotificationSettings(notificationSettings)
    }

}
