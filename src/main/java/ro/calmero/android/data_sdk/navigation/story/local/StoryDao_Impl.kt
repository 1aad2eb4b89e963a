package ro.calmero.android.data_sdk.navigation.story.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import ro.calmero.android.data_sdk.navigation.story.local.data.StoryLocalEntity

/**
 * Room implementation of StoryDao, built on Room's suspending connection helpers.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class StoryDao_Impl(
  __db: RoomDatabase,
) : StoryDao {
  private val __db: RoomDatabase

  private val __deleteAdapterOfStoryLocalEntity: EntityDeleteOrUpdateAdapter<StoryLocalEntity>

  private val __insertAdapterOfStoryLocalEntity: EntityInsertAdapter<StoryLocalEntity>

  private val __updateAdapterOfStoryLocalEntity: EntityDeleteOrUpdateAdapter<StoryLocalEntity>

  init {
    this.__db = __db
    this.__deleteAdapterOfStoryLocalEntity = object : EntityDeleteOrUpdateAdapter<StoryLocalEntity>() {
      protected override fun createQuery(): String = "DELETE FROM `story_table` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
      }
    }
    this.__insertAdapterOfStoryLocalEntity = object : EntityInsertAdapter<StoryLocalEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `story_table` (`id`,`uuid`,`type`,`imageUrl`,`title`,`subtitle`,`position`,`isNew`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StoryLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.imageUrl)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.subtitle)
        statement.bindLong(7, entity.position.toLong())
        val _tmp_8: Int = if (entity.isNew) 1 else 0
        statement.bindLong(8, _tmp_8.toLong())
      }
    }
    this.__updateAdapterOfStoryLocalEntity = object : EntityDeleteOrUpdateAdapter<StoryLocalEntity>() {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `story_table` SET `id` = ?,`uuid` = ?,`type` = ?,`imageUrl` = ?,`title` = ?,`subtitle` = ?,`position` = ?,`isNew` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: StoryLocalEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.uuid)
        statement.bindText(3, entity.type)
        statement.bindText(4, entity.imageUrl)
        statement.bindText(5, entity.title)
        statement.bindText(6, entity.subtitle)
        statement.bindLong(7, entity.position.toLong())
        val _tmp_8: Int = if (entity.isNew) 1 else 0
        statement.bindLong(8, _tmp_8.toLong())
        statement.bindLong(9, entity.id.toLong())
      }
    }
  }

  public override suspend fun getAllStories(): List<StoryLocalEntity> {
    val _sql: String = "SELECT * FROM story_table"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfUuid: Int = getColumnIndexOrThrow(_stmt, "uuid")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfSubtitle: Int = getColumnIndexOrThrow(_stmt, "subtitle")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfIsNew: Int = getColumnIndexOrThrow(_stmt, "isNew")
        val _result: MutableList<StoryLocalEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: Long = _stmt.getLong(_columnIndexOfId)
          val _tmpUuid: String = _stmt.getText(_columnIndexOfUuid)
          val _tmpType: String = _stmt.getText(_columnIndexOfType)
          val _tmpImageUrl: String = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpTitle: String = _stmt.getText(_columnIndexOfTitle)
          val _tmpSubtitle: String = _stmt.getText(_columnIndexOfSubtitle)
          val _tmpPosition: Int = _stmt.getLong(_columnIndexOfPosition).toInt()
          val _tmpIsNew: Boolean = _stmt.getLong(_columnIndexOfIsNew).toInt() != 0
          _result.add(StoryLocalEntity(_tmpId,_tmpUuid,_tmpType,_tmpImageUrl,_tmpTitle,_tmpSubtitle,_tmpPosition,_tmpIsNew))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun insertStory(stories: StoryLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryLocalEntity.insert(_connection, stories)
  }

  public override suspend fun insertAllStories(stories: List<StoryLocalEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStoryLocalEntity.insert(_connection, stories)
  }

  public override suspend fun updateStory(story: StoryLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfStoryLocalEntity.handle(_connection, story)
  }

  public override suspend fun deleteStories(story: StoryLocalEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapterOfStoryLocalEntity.handle(_connection, story)
  }

  public override suspend fun deleteAllStories() {
    val _sql: String = "DELETE FROM story_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setAllStories(stories: List<StoryLocalEntity>): Unit = performInTransactionSuspending(__db) {
    super@StoryDao_Impl.setAllStories(stories)
  }

  public companion object {
    public val requiredConverters: List<KClass<*>> = emptyList()
  }
}
