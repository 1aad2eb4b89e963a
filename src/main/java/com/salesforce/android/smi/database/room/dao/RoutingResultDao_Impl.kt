/*
 * Stores and loads routing result records in the DatabaseRoutingResult table through a
 * RoomDatabase. The init block builds three statement adapters: insert, delete by id and update by
 * id. Each binds an entity's fields to positional SQL parameters, and the suspend write methods
 * run them on a connection obtained through performSuspending. read blocks the calling thread and
 * maps one row back into a DatabaseRoutingResult. Enum fields are stored as text through paired
 * private converters, and the nested EstimatedWaitTime is split across two nullable columns,
 * isEWTRequested and estimatedWaitTimeInSeconds.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.RoutingType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.EstimatedWaitTime
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingFailureType

import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
/**
 * Takes the database that all five public DAO methods open their connections on.
 */
internal class RoutingResultDao_Impl(
    __db: RoomDatabase,
) : RoutingResultDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseRoutingResult:
        EntityInsertAdapter<DatabaseRoutingResult>

    private val __deleteAdapterOfDatabaseRoutingResult:
        EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>

    private val __updateAdapterOfDatabaseRoutingResult:
        EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>
    init {
        this.__db = __db
        // Both insert overloads share this adapter. Because of OR IGNORE, a row whose id already
        // exists is skipped rather than replaced or rejected, so the stored row keeps its old
        // values.
        this.__insertAdapterOfDatabaseRoutingResult = object :
            EntityInsertAdapter<DatabaseRoutingResult>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) VALUES (?,?,?,?,?,?,?,?)"

            // Positions 1 to 8 follow the column order written in the query above. Reordering
            // either side would put values into the wrong columns.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.recordId)
                // An enum is stored as the text of its constant name: RoutingType.Transfer becomes
                // "Transfer", and read turns it back with the matching stringToEnum function.
                val _tmp: String = __RoutingFailureType_enumToString(entity.failureType)
                statement.bindText(3, _tmp)
                val _tmp_1: String = __RoutingType_enumToString(entity.routingType)
                statement.bindText(4, _tmp_1)
                statement.bindText(5, entity.failureReason)
                statement.bindText(6, entity.parentEntryId)
                // The nullable EstimatedWaitTime is split into columns 7 and 8, and when the whole
                // object is null both columns get NULL.
                val _tmpEstimatedWaitTime: EstimatedWaitTime? = entity.estimatedWaitTime
                if (_tmpEstimatedWaitTime != null) {
                    // The flag is stored as an integer: true becomes 1 and false becomes 0, while
                    // a null flag stays NULL. For example, EstimatedWaitTime(true, 90) binds 1 and
                    // 90.
                    val _tmpIsEWTRequested: Int? =
                        _tmpEstimatedWaitTime.isEWTRequested?.let { if (it) 1 else 0 }
                    if (_tmpIsEWTRequested == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, _tmpIsEWTRequested.toLong())
                    }
                    val _tmpEstimatedWaitTimeInSeconds: Int? =
                        _tmpEstimatedWaitTime.estimatedWaitTimeInSeconds
                    if (_tmpEstimatedWaitTimeInSeconds == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindLong(8, _tmpEstimatedWaitTimeInSeconds.toLong())
                    }
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
            }
        }
        // The delete matches on the id column alone, so the entity's other fields play no part in
        // choosing the row.
        this.__deleteAdapterOfDatabaseRoutingResult = object :
            EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
            protected override fun createQuery(): String =
                "DELETE FROM `DatabaseRoutingResult` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                statement.bindText(1, entity.id)
            }
        }
        // Rewrites every column of the row whose id equals entity.id. Under OR ABORT, a constraint
        // violation throws instead of being skipped.
        this.__updateAdapterOfDatabaseRoutingResult = object :
            EntityDeleteOrUpdateAdapter<DatabaseRoutingResult>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseRoutingResult` SET `id` = ?,`recordId` = ?,`failureType` = ?,`routingType` = ?,`failureReason` = ?,`parentEntryId` = ?,`isEWTRequested` = ?,`estimatedWaitTimeInSeconds` = ? WHERE `id` = ?"

            // Positions 1 to 8 are bound the same way as in the insert adapter, and position 9 is
            // added for the WHERE clause.
            protected override fun bind(statement: SQLiteStatement, entity: DatabaseRoutingResult) {
                statement.bindText(1, entity.id)
                statement.bindText(2, entity.recordId)
                val _tmp: String = __RoutingFailureType_enumToString(entity.failureType)
                statement.bindText(3, _tmp)
                val _tmp_1: String = __RoutingType_enumToString(entity.routingType)
                statement.bindText(4, _tmp_1)
                statement.bindText(5, entity.failureReason)
                statement.bindText(6, entity.parentEntryId)
                val _tmpEstimatedWaitTime: EstimatedWaitTime? = entity.estimatedWaitTime
                if (_tmpEstimatedWaitTime != null) {
                    val _tmpIsEWTRequested: Int? =
                        _tmpEstimatedWaitTime.isEWTRequested?.let { if (it) 1 else 0 }
                    if (_tmpIsEWTRequested == null) {
                        statement.bindNull(7)
                    } else {
                        statement.bindLong(7, _tmpIsEWTRequested.toLong())
                    }
                    val _tmpEstimatedWaitTimeInSeconds: Int? =
                        _tmpEstimatedWaitTime.estimatedWaitTimeInSeconds
                    if (_tmpEstimatedWaitTimeInSeconds == null) {
                        statement.bindNull(8)
                    } else {
                        statement.bindLong(8, _tmpEstimatedWaitTimeInSeconds.toLong())
                    }
                } else {
                    statement.bindNull(7)
                    statement.bindNull(8)
                }
                // The same id fills the WHERE parameter and the SET value, so an update never
                // moves a row to a different id.
                statement.bindText(9, entity.id)
            }
        }
    }

    /**
     * Runs with read-only false and in a transaction, and returns the SQLite row id of the new
     * row. It returns -1 when OR IGNORE skipped the insert because the id already existed.
     */
    public override suspend fun insert(obj: DatabaseRoutingResult): Long = performSuspending(__db,
            false, true) { _connection ->
        val _result: Long = __insertAdapterOfDatabaseRoutingResult.insertAndReturnId(_connection,
                obj)
        _result
    }

    /**
     * Inserts every element in one transaction and returns one row id per element in input order,
     * with -1 for each skipped duplicate.
     */
    public override suspend fun insert(obj: List<DatabaseRoutingResult>): List<Long> =
            performSuspending(__db, false, true) { _connection ->
        val _result: List<Long> =
                __insertAdapterOfDatabaseRoutingResult.insertAndReturnIdsList(_connection, obj)
        _result
    }

    /**
     * Returns the number of rows removed, which is 0 when no row has the entity's id.
     */
    public override suspend fun delete(obj: DatabaseRoutingResult): Int = performSuspending(__db,
            false, true) { _connection ->
        var _result: Int = 0
        _result += __deleteAdapterOfDatabaseRoutingResult.handle(_connection, obj)
        _result
    }

    /**
     * Returns the number of rows changed. A result of 0 means no stored row had entity.id, and
     * nothing is inserted in that case.
     */
    public override suspend fun update(obj: DatabaseRoutingResult): Int = performSuspending(__db,
            false, true) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfDatabaseRoutingResult.handle(_connection, obj)
        _result
    }

    /**
     * Looks up a row by id on a read-only connection outside a transaction. Unlike the suspend
     * writers, it blocks the calling thread, and it returns null when no row matches.
     */
    public override fun read(id: String): DatabaseRoutingResult? {
        val _sql: String = "SELECT * FROM DatabaseRoutingResult WHERE id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Column positions are looked up by name in the SELECT * result, so they don't
                // depend on the table's column order. A missing column throws here before any row
                // is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfRecordId: Int = getColumnIndexOrThrow(_stmt, "recordId")
                val _columnIndexOfFailureType: Int = getColumnIndexOrThrow(_stmt, "failureType")
                val _columnIndexOfRoutingType: Int = getColumnIndexOrThrow(_stmt, "routingType")
                val _columnIndexOfFailureReason: Int = getColumnIndexOrThrow(_stmt, "failureReason")
                val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
                val _columnIndexOfIsEWTRequested: Int = getColumnIndexOrThrow(_stmt,
                        "isEWTRequested")
                val _columnIndexOfEstimatedWaitTimeInSeconds: Int =
                        getColumnIndexOrThrow(_stmt, "estimatedWaitTimeInSeconds")
                val _result: DatabaseRoutingResult?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpRecordId: String
                    _tmpRecordId = _stmt.getText(_columnIndexOfRecordId)
                    val _tmpFailureType: RoutingFailureType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfFailureType)
                    // Stored text that is not one of the five known names throws
                    // IllegalArgumentException here, which fails the whole read.
                    _tmpFailureType = __RoutingFailureType_stringToEnum(_tmp)
                    val _tmpRoutingType: RoutingType
                    val _tmp_1: String
                    _tmp_1 = _stmt.getText(_columnIndexOfRoutingType)
                    _tmpRoutingType = __RoutingType_stringToEnum(_tmp_1)
                    val _tmpFailureReason: String
                    _tmpFailureReason = _stmt.getText(_columnIndexOfFailureReason)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
                    val _tmpEstimatedWaitTime: EstimatedWaitTime?
                    if (_stmt.isNull(_columnIndexOfIsEWTRequested) &&
                            _stmt.isNull(_columnIndexOfEstimatedWaitTimeInSeconds)) {
                        _tmpEstimatedWaitTime = null
                    } else {
                        val _tmpIsEWTRequested: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfIsEWTRequested)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfIsEWTRequested).toInt()
                        }
                        // Any non-zero integer reads as true, not just 1.
                        _tmpIsEWTRequested = _tmp_2?.let { it != 0 }
                        val _tmpEstimatedWaitTimeInSeconds: Int?
                        if (_stmt.isNull(_columnIndexOfEstimatedWaitTimeInSeconds)) {
                            _tmpEstimatedWaitTimeInSeconds = null
                        } else {
                            _tmpEstimatedWaitTimeInSeconds =
                                    _stmt.getLong(_columnIndexOfEstimatedWaitTimeInSeconds).toInt()
                        }
                        // A NULL flag becomes false here, so a row holding NULL and 30 comes back
                        // as EstimatedWaitTime(false, 30), while a NULL seconds value stays null.
                        _tmpEstimatedWaitTime = EstimatedWaitTime(_tmpIsEWTRequested ?: false,
                                _tmpEstimatedWaitTimeInSeconds)
                    }
                    // The constructor order differs from the column order: estimatedWaitTime is
                    // passed before parentEntryId.
                    _result =
                            DatabaseRoutingResult(_tmpId,_tmpRecordId,_tmpFailureType,_tmpRoutingType,_tmpFailureReason,_tmpEstimatedWaitTime,_tmpParentEntryId)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup or an enum
                // converter throws.
                _stmt.close()
            }
        }
    }

    /**
     * This when is exhaustive over RoutingFailureType, so adding a constant stops compilation
     * until a branch exists here. The same text must also be added to the matching stringToEnum.
     */
    private fun __RoutingFailureType_enumToString(_value: RoutingFailureType): String = when (_value) {
        RoutingFailureType.None -> "None"
        RoutingFailureType.Unknown -> "Unknown"
        RoutingFailureType.SubmissionError -> "SubmissionError"
        RoutingFailureType.RoutingError -> "RoutingError"
        RoutingFailureType.Cancelled -> "Cancelled"
    }

    private fun __RoutingType_enumToString(_value: RoutingType): String = when (_value) {
        RoutingType.Initial -> "Initial"
        RoutingType.Transfer -> "Transfer"
        RoutingType.Conference -> "Conference"
        RoutingType.Unknown -> "Unknown"
    }

    /**
     * Reverses the enum-to-text mapping. Matching is exact and case-sensitive, so "cancelled"
     * throws while "Cancelled" maps.
     */
    private fun __RoutingFailureType_stringToEnum(_value: String): RoutingFailureType = when (_value) {
        "None" -> RoutingFailureType.None
        "Unknown" -> RoutingFailureType.Unknown
        "SubmissionError" -> RoutingFailureType.SubmissionError
        "RoutingError" -> RoutingFailureType.RoutingError
        "Cancelled" -> RoutingFailureType.Cancelled
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    private fun __RoutingType_stringToEnum(_value: String): RoutingType = when (_value) {
        "Initial" -> RoutingType.Initial
        "Transfer" -> RoutingType.Transfer
        "Conference" -> RoutingType.Conference
        "Unknown" -> RoutingType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    public companion object {
        /**
         * Returns an empty list because both enum mappings are done by the private functions above
         * rather than by registered type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
