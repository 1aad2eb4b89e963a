/*
 * Implements CitationDao on a Room database. It inserts, updates and deletes DatabaseCitation rows
 * by id through three adapters that are built once, and it reads citations together with their
 * related rows. Each read first steps through the citation rows to collect their ids as keys in
 * LongSparseArray maps. It then resets the statement, fills those maps with one IN query against
 * DatabaseCitedReference and one against DatabaseCitedDetails, and steps the rows again to build
 * DatabaseCitationWithRelated objects. Cited details load their DatabaseCitedInlineMetadata lists
 * the same way one level down, so a read of fewer than 1000 citations runs at most four queries.
 */
package com.salesforce.android.smi.database.room.dao.content.component.citation

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitationWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetailsWithRelated
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata
import com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitationClaim
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedDetailsType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.citations.CitedReferenceType

import kotlin.reflect.KClass

/**
 * Holds the RoomDatabase and three statement adapters, all assigned once in init and reused by
 * every write call.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION"])
public class CitationDao_Impl(
    __db: RoomDatabase,
) : CitationDao() {
  private val __db: RoomDatabase

  /**
   * Uses INSERT OR ABORT, so inserting an id that already exists makes SQLite abort the statement
   * with a constraint error instead of replacing the stored row.
   */
  private val __insertAdapterOfDatabaseCitation: EntityInsertAdapter<DatabaseCitation>

  private val __deleteAdapterOfDatabaseCitation: EntityDeleteOrUpdateAdapter<DatabaseCitation>

  private val __updateAdapterOfDatabaseCitation: EntityDeleteOrUpdateAdapter<DatabaseCitation>
  /**
   * The adapters only supply SQL text and bindings; the connection and the transaction come from
   * performSuspending in each public method.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfDatabaseCitation = object : EntityInsertAdapter<DatabaseCitation>() {
      protected override fun createQuery(): String =
          "INSERT OR ABORT INTO `DatabaseCitation` (`parentEntryId`,`id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
        statement.bindText(1, entity.parentEntryId)
        // The bind positions follow the column order in the INSERT text: 1 is parentEntryId and 2
        // is id.
        statement.bindLong(2, entity.id)
      }
    }
    this.__deleteAdapterOfDatabaseCitation = object : EntityDeleteOrUpdateAdapter<DatabaseCitation>()
        {
      protected override fun createQuery(): String =
          "DELETE FROM `DatabaseCitation` WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
        statement.bindLong(1, entity.id)
      }
    }
    this.__updateAdapterOfDatabaseCitation = object : EntityDeleteOrUpdateAdapter<DatabaseCitation>()
        {
      protected override fun createQuery(): String =
          "UPDATE OR ABORT `DatabaseCitation` SET `parentEntryId` = ?,`id` = ? WHERE `id` = ?"

      // The entity's id is bound twice, as the new value and as the WHERE key, so an update
      // rewrites the row in place and cannot move it to another id.
      protected override fun bind(statement: SQLiteStatement, entity: DatabaseCitation) {
        statement.bindText(1, entity.parentEntryId)
        statement.bindLong(2, entity.id)
        statement.bindLong(3, entity.id)
      }
    }
  }

  /**
   * false marks the block as a write and true runs it in a transaction; the returned Long is the
   * rowid of the new row.
   */
  public override suspend fun insert(obj: DatabaseCitation): Long = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitation.insertAndReturnId(_connection, obj)
  }

  /**
   * All rows go through one transaction, and the ids come back in the same order as the input
   * list.
   */
  public override suspend fun insert(obj: List<DatabaseCitation>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDatabaseCitation.insertAndReturnIdsList(_connection, obj)
  }

  /**
   * Returns the number of rows removed, which is 0 when no citation has the entity's id.
   */
  public override suspend fun delete(obj: DatabaseCitation): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __deleteAdapterOfDatabaseCitation.handle(_connection, obj)
    _result
  }

  /**
   * Returns the number of rows changed, which is 0 when no stored citation has that id.
   */
  public override suspend fun update(obj: DatabaseCitation): Int = performSuspending(__db, false, true) { _connection ->
    var _result: Int = 0
    _result += __updateAdapterOfDatabaseCitation.handle(_connection, obj)
    _result
  }

  /**
   * Runs in a read-only transaction and returns null when no citation has the given id.
   */
  public override suspend fun read(id: Long): DatabaseCitationWithRelated? = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM DatabaseCitation WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, id)
      val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _collectionCitedReference: LongSparseArray<DatabaseCitedReference?> = LongSparseArray<DatabaseCitedReference?>()
      val _collectionCitedDetails: LongSparseArray<DatabaseCitedDetailsWithRelated?> = LongSparseArray<DatabaseCitedDetailsWithRelated?>()
      // The first pass only gathers keys: each citation id goes into both maps with a null value,
      // so the fetch helpers know which parentIds to query.
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        _collectionCitedReference.put(_tmpKey, null)
        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
        _collectionCitedDetails.put(_tmpKey_1, null)
      }
      // reset rewinds the same prepared statement and keeps the bound id, so the second pass sees
      // the same rows after the related tables are loaded.
      _stmt.reset()
      fetchCitedReferenceRelationship(_connection,
          _collectionCitedReference)
      fetchCitedDetailsRelationship(_connection,
          _collectionCitedDetails)
      val _result: DatabaseCitationWithRelated?
      if (_stmt.step()) {
        val _tmpParent: DatabaseCitation
        _tmpParent = DatabaseCitation(_stmt.getText(_columnIndexOfParentEntryId),_stmt.getLong(_columnIndexOfId)
            )
        val _tmpChild: DatabaseCitedReference?
        val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
        _tmpChild = _collectionCitedReference.get(_tmpKey_2)
        // A citation without a DatabaseCitedReference row is treated as broken data and raises
        // IllegalStateException. Missing cited details, by contrast, stay null in the result.
        if (_tmpChild == null) {
          error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
        }
        val _tmpChild_1: DatabaseCitedDetailsWithRelated?
        val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
        _tmpChild_1 = _collectionCitedDetails.get(_tmpKey_3)
        _result = DatabaseCitationWithRelated(_tmpParent,_tmpChild,_tmpChild_1)
      } else {
        _result = null
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same two-pass scheme as read but returns every citation of the entry. An entry with
   * no citations skips both fetches and yields an empty list.
   */
  public override suspend fun readAll(parentEntryId: String): List<DatabaseCitationWithRelated> = performSuspending(__db, true, true) { _connection ->
    val _sql: String = "SELECT * FROM DatabaseCitation WHERE parentEntryId = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, parentEntryId)
      val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
      val _collectionCitedReference: LongSparseArray<DatabaseCitedReference?> = LongSparseArray<DatabaseCitedReference?>()
      val _collectionCitedDetails: LongSparseArray<DatabaseCitedDetailsWithRelated?> = LongSparseArray<DatabaseCitedDetailsWithRelated?>()
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
        _collectionCitedReference.put(_tmpKey, null)
        val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfId)
        _collectionCitedDetails.put(_tmpKey_1, null)
      }
      _stmt.reset()
      fetchCitedReferenceRelationship(_connection,
          _collectionCitedReference)
      fetchCitedDetailsRelationship(_connection,
          _collectionCitedDetails)
      val _result: MutableList<DatabaseCitationWithRelated> = mutableListOf<DatabaseCitationWithRelated>()
      while (_stmt.step()) {
        val _item: DatabaseCitationWithRelated
        val _tmpParent: DatabaseCitation
        _tmpParent = DatabaseCitation(_stmt.getText(_columnIndexOfParentEntryId),_stmt.getLong(_columnIndexOfId)
            )
        val _tmpChild: DatabaseCitedReference?
        val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfId)
        _tmpChild = _collectionCitedReference.get(_tmpKey_2)
        // One citation that lacks its cited reference makes the whole readAll call fail, not just
        // that item.
        if (_tmpChild == null) {
          error("Relationship item 'citedReference' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'parentId'.")
        }
        val _tmpChild_1: DatabaseCitedDetailsWithRelated?
        val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfId)
        _tmpChild_1 = _collectionCitedDetails.get(_tmpKey_3)
        _item = DatabaseCitationWithRelated(_tmpParent,_tmpChild,_tmpChild_1)
        _result.add(_item)
      }
      _result
    } finally {
      _stmt.close()
    }
  }

  /**
   * Turns stored text back into CitedReferenceType. Only "Link" is recognised, and any other value
   * throws IllegalArgumentException, which aborts the surrounding read.
   */
  private fun stringToCitedReferenceType(_value: String): CitedReferenceType {
    when (_value) {
      "Link" -> return CitedReferenceType.Link
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Replaces the null value of each key in _map with the matching DatabaseCitedReference; keys
   * with no matching row keep their null.
   */
  private fun fetchCitedReferenceRelationship(_connection: SQLiteConnection,
      _map: LongSparseArray<DatabaseCitedReference?>) {
    // With no keys there is nothing to look up, and this return avoids preparing a query with an
    // empty IN list.
    if (_map.isEmpty()) {
      return
    }
    // Stays within SQLite's long-standing default limit of 999 bound parameters.
    // recursiveFetchLongSparseArray splits the keys into smaller maps and runs this method on
    // each, so 2500 keys become three queries of 999, 999 and 502 keys.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchCitedReferenceRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedReferenceType`,`url`,`recordId`,`label` FROM `DatabaseCitedReference` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size()
    // Adds one ? per key, separated by commas; for example, 3 keys give ?,?,? to match the three
    // bindings made in the loop below.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    // SQLite parameters are numbered from 1, and the keys are bound in keyAt order.
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no parentId column, no row can be matched, and every key keeps its null
      // value.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions match the explicit column order written in the SELECT above.
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedReferenceType: Int = 1
      val _columnIndexOfUrl: Int = 2
      val _columnIndexOfRecordId: Int = 3
      val _columnIndexOfLabel: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows for parentIds that were not requested are skipped; a second row with the same
        // parentId overwrites the first in the map.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DatabaseCitedReference
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpCitedReferenceType: CitedReferenceType
          _tmpCitedReferenceType = stringToCitedReferenceType(_stmt.getText(_columnIndexOfCitedReferenceType))
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpRecordId: String?
          if (_stmt.isNull(_columnIndexOfRecordId)) {
            _tmpRecordId = null
          } else {
            _tmpRecordId = _stmt.getText(_columnIndexOfRecordId)
          }
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          _item_1 = DatabaseCitedReference(_tmpParentId,_tmpCitedReferenceType,_tmpUrl,_tmpRecordId,_tmpLabel)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Only "InlineMetadata" is recognised, and any other stored text throws IllegalArgumentException
   * while cited details are loaded.
   */
  private fun stringToCitedDetailsType(_value: String): CitedDetailsType {
    when (_value) {
      "InlineMetadata" -> return CitedDetailsType.InlineMetadata
      else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }
  }

  /**
   * Unlike the single-valued helpers, each key here maps to a list that the caller creates in
   * advance, and every matching row is appended to that list.
   */
  private fun fetchCitedInlineMetadataRelationship(_connection: SQLiteConnection,
      _map: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>>) {
    if (_map.isEmpty()) {
      return
    }
    // true tells the splitter that the map values are collections.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        fetchCitedInlineMetadataRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedLocationOffset`,`id`,`claimStartOffset`,`claimEndOffset` FROM `DatabaseCitedInlineMetadata` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedLocationOffset: Int = 1
      val _columnIndexOfId: Int = 2
      val _columnIndexOfClaimStartOffset: Int = 3
      val _columnIndexOfClaimEndOffset: Int = 4
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // A row whose parentId has no list in the map is dropped.
        val _tmpRelation: MutableList<DatabaseCitedInlineMetadata>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DatabaseCitedInlineMetadata
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpCitedLocationOffset: Int
          // The column is read as a Long and narrowed with toInt, which keeps only the low 32
          // bits.
          _tmpCitedLocationOffset = _stmt.getLong(_columnIndexOfCitedLocationOffset).toInt()
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpClaim: CitationClaim?
          if (_stmt.isNull(_columnIndexOfClaimStartOffset) && _stmt.isNull(_columnIndexOfClaimEndOffset)) {
            _tmpClaim = null
          } else {
            val _tmp_offset: Int
            _tmp_offset = _stmt.getLong(_columnIndexOfClaimStartOffset).toInt()
            val _tmp_length: Int
            _tmp_length = _stmt.getLong(_columnIndexOfClaimEndOffset).toInt()
            _tmpClaim = CitationClaim(_tmp_offset,_tmp_length)
          }
          _item_1 = DatabaseCitedInlineMetadata(_tmpParentId,_tmpClaim,_tmpCitedLocationOffset,_tmpId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills each key with a DatabaseCitedDetailsWithRelated. It repeats the two-pass pattern one
   * level down: collect parentIds, fetch their inline metadata, then rescan the rows to build the
   * results.
   */
  private fun fetchCitedDetailsRelationship(_connection: SQLiteConnection,
      _map: LongSparseArray<DatabaseCitedDetailsWithRelated?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        fetchCitedDetailsRelationship(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `parentId`,`citedDetailsType` FROM `DatabaseCitedDetails` WHERE `parentId` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfParentId: Int = 0
      val _columnIndexOfCitedDetailsType: Int = 1
      // An empty list is created in advance for each parentId, so a cited detail with no inline
      // metadata still gets an empty list rather than a missing entry.
      val _collectionInlineMetadata: LongSparseArray<MutableList<DatabaseCitedInlineMetadata>> = LongSparseArray<MutableList<DatabaseCitedInlineMetadata>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfParentId)
        if (!_collectionInlineMetadata.containsKey(_tmpKey)) {
          _collectionInlineMetadata.put(_tmpKey, ArrayList())
        }
      }
      // Rewinds the statement, keeping its bound keys, so the build loop below reads the same rows
      // again.
      _stmt.reset()
      fetchCitedInlineMetadataRelationship(_connection,
          _collectionInlineMetadata)
      while (_stmt.step()) {
        val _item_1: DatabaseCitedDetailsWithRelated
        val _tmpKey_1: Long = _stmt.getLong(_itemKeyIndex)
        // Only keys the caller asked for receive a value; other keys stay null.
        if (_map.containsKey(_tmpKey_1)) {
          val _tmpParent: DatabaseCitedDetails
          val _tmpParentId: Long
          _tmpParentId = _stmt.getLong(_columnIndexOfParentId)
          val _tmpCitedDetailsType: CitedDetailsType
          _tmpCitedDetailsType = stringToCitedDetailsType(_stmt.getText(_columnIndexOfCitedDetailsType))
          _tmpParent = DatabaseCitedDetails(_tmpParentId,_tmpCitedDetailsType)
          val _tmpChild: MutableList<DatabaseCitedInlineMetadata>
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfParentId)
          // Every parentId received a list in the first pass, so this lookup finds one for each
          // row that the same statement returns again.
          _tmpChild = _collectionInlineMetadata.get(_tmpKey_2) ?: error("Required value was null.")
          _item_1 = DatabaseCitedDetailsWithRelated(_tmpParent,_tmpChild)
          _map.put(_tmpKey_1, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * No type converters are needed because the enum columns are handled by the private string
   * mappers in this class.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
