package ro.calmero.android.data_sdk.notification.notificationsettings.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity

/**
 * Room implementation of NotificationSettingsDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class NotificationSettingsDao_Impl(
  __db: RoomDatabase,
) : NotificationSettingsDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfNotificationSettingsLocalEntity: EntityDeleteOrUpdateAdapter<NotificationSettingsLocalEntity>

  private val __insertAdapterOfNotificationSettingsLocalEntity: EntityInsertAdapter<NotificationSettingsLocalEntity>

  private val __insertIgnoreAdapterOfNotificationSettingsLocalEntity: EntityInsertAdapter<NotificationSettingsLocalEntity>

  private val __updateReplaceAdapterOfNotificationSettingsLocalEntity: EntityDeleteOrUpdateAdapter<NotificationSettingsLocalEntity>

  init {
    this.__db = __db
    this.__deleteAdapterOfNotificationSettingsLocalEntity = object : EntityDeleteOrUpdateAdapter<NotificationSettingsLocalEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `notification_settings_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsLocalEntity) {
        statement.bindText(1, entity.id)
      }
    }
    this.__insertAdapterOfNotificationSettingsLocalEntity = object : EntityInsertAdapter<NotificationSettingsLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `notification_settings_table` (`id`,`label`,`isEnabled`,`description`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsLocalEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.label)
        val _tmp_3: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(3, _tmp_3.toLong())
        statement.bindText(4, entity.description)
      }
    }
    this.__insertIgnoreAdapterOfNotificationSettingsLocalEntity = object : EntityInsertAdapter<NotificationSettingsLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `notification_settings_table` (`id`,`label`,`isEnabled`,`description`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsLocalEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.label)
        val _tmp_3: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(3, _tmp_3.toLong())
        statement.bindText(4, entity.description)
      }
    }
    this.__updateReplaceAdapterOfNotificationSettingsLocalEntity = object : EntityDeleteOrUpdateAdapter<NotificationSettingsLocalEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR REPLACE `notification_settings_table` SET `id` = ?,`label` = ?,`isEnabled` = ?,`description` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: NotificationSettingsLocalEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.label)
        val _tmp_3: Int = if (entity.isEnabled) 1 else 0
        statement.bindLong(3, _tmp_3.toLong())
        statement.bindText(4, entity.description)
        statement.bindText(5, entity.id)
      }
    }
  }

  public override suspend fun getAllNotificationSettings(): List<NotificationSettingsLocalEntity> {
    val _sql: String = "SELECT * FROM notification_settings_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfIsEnabled: Int = getColumnIndexOrThrow(_stmt, "isEnabled")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _result: MutableList<NotificationSettingsLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String = _stmt.getText(_columnIndexOfId)
          val _tmpLabel: String = _stmt.getText(_columnIndexOfLabel)
          val _tmpIsEnabled: Boolean = _stmt.getLong(_columnIndexOfIsEnabled).toInt() != 0
          val _tmpDescription: String = _stmt.getText(_columnIndexOfDescription)
          _result.add(NotificationSettingsLocalEntity(_tmpId,_tmpLabel,_tmpIsEnabled,_tmpDescription))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertAllNotificationSettings(notificationSettings: List<NotificationSettingsLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertIgnoreAdapterOfNotificationSettingsLocalEntity.insert(_connection, notificationSettings)
  }

  public override suspend fun insertNotificationSettings(notificationSettings: NotificationSettingsLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNotificationSettingsLocalEntity.insert(_connection, notificationSettings)
  }

  public override suspend fun updateNotificationSettings(notificationSettings: NotificationSettingsLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateReplaceAdapterOfNotificationSettingsLocalEntity.handle(_connection, notificationSettings)
  }

  public override suspend fun deleteNotificationSettings(notificationSettings: NotificationSettingsLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfNotificationSettingsLocalEntity.handle(_connection, notificationSettings)
  }

  public override suspend fun deleteAllNotificationSettings() {
    val _sql: String = "DELETE FROM notification_settings_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setAllNotificationSettings(notificationSettings: List<NotificationSettingsLocalEntity>): Unit = performInTransactionSuspending(__db) {
    super@NotificationSettingsDao_Impl.setAllNotificationSettings(notificationSettings)
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
