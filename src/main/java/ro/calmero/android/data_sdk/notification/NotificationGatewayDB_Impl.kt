package ro.calmero.android.data_sdk.notification

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import javax.annotation.processing.Generated
import kotlin.reflect.KClass
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsDao
import ro.calmero.android.data_sdk.notification.notificationsettings.local.NotificationSettingsDao_Impl

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class NotificationGatewayDB_Impl : NotificationGatewayDB() {
  private val _notificationSettingsDao: Lazy<NotificationSettingsDao> = lazy {
    NotificationSettingsDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(1, "7528cee591832b33b86c3e4b26b81027", "8a4520d4f29f2b35255bb993192d95c0") {
      public override fun createAllTables(connection: SQLiteConnection) {
        connection.execSQL("CREATE TABLE IF NOT EXISTS `notification_settings_table` (`id` TEXT NOT NULL, `label` TEXT NOT NULL, `isEnabled` INTEGER NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7528cee591832b33b86c3e4b26b81027')")
      }

      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `notification_settings_table`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsNotificationSettingsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNotificationSettingsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationSettingsTable.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationSettingsTable.put("isEnabled", TableInfo.Column("isEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNotificationSettingsTable.put("description", TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNotificationSettingsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNotificationSettingsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNotificationSettingsTable: TableInfo = TableInfo("notification_settings_table", _columnsNotificationSettingsTable, _foreignKeysNotificationSettingsTable, _indicesNotificationSettingsTable)
        val _existingNotificationSettingsTable: TableInfo = read(connection, "notification_settings_table")
        if (!_infoNotificationSettingsTable.equals(_existingNotificationSettingsTable)) {
          return ValidationResult(false, """
              |notification_settings_table(ro.calmero.android.data_sdk.notification.notificationsettings.local.data.NotificationSettingsLocalEntity).
              | Expected:
              |""".trimMargin() + _infoNotificationSettingsTable + """
              |
              | Found:
              |""".trimMargin() + _existingNotificationSettingsTable)
        }
        return ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "notification_settings_table")
  }

  public override fun clearAllTables() {
    super.performClear(false, "notification_settings_table")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(NotificationSettingsDao::class, NotificationSettingsDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun notificationSettingsDao(): NotificationSettingsDao = _notificationSettingsDao.value
}
