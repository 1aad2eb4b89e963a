/*
 * Stores and loads routing work results in the DatabaseRoutingWorkResult table, a three-column
 * record of id, work type and parent entry id. Construction builds insert, delete-by-id and
 * update-by-id adapters that bind an entity to positional parameters. The suspend write methods
 * run these through performSuspending on the shared database, while read blocks and rebuilds one
 * entity from a row. workType is stored as the enum constant's name and decoded by paired private
 * converters, which must stay in step with each other and with RoutingWorkType.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.routing.RoutingWorkType

import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
internal class RoutingWorkResultDao_Impl(
    __db: RoomDatabase,
) : RoutingWorkResultDao() {
    private val __db: RoomDatabase

    private val __insertAdapterOfDatabaseRoutingWorkResult:
        EntityInsertAdapter<DatabaseRoutingWorkResult>

    private val __deleteAdapterOfDatabaseRoutingWorkResult:
        EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>

    private val __updateAdapterOfDatabaseRoutingWorkResult:
        EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>
    init {
        this.__db = __db
        // Because of OR IGNORE, inserting an id that already exists leaves the stored row
        // untouched instead of failing.
        this.__insertAdapterOfDatabaseRoutingWorkResult = object :
            EntityInsertAdapter<DatabaseRoutingWorkResult>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) VALUES (?,?,?)"

            protected override fun bind(statement: SQLiteStatement,
                    entity: DatabaseRoutingWorkResult) {
                statement.bindText(1, entity.id)
                // The work type is stored as the text of its name, so
                // RoutingWorkType.TransferError is written as "TransferError".
                val _tmp: String = __RoutingWorkType_enumToString(entity.workType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.parentEntryId)
            }
        }
        // Only the id is bound, so the rest of the entity is ignored when choosing the row to
        // delete.
        this.__deleteAdapterOfDatabaseRoutingWorkResult = object :
            EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
            protected override fun createQuery(): String =
                "DELETE FROM `DatabaseRoutingWorkResult` WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement,
                    entity: DatabaseRoutingWorkResult) {
                statement.bindText(1, entity.id)
            }
        }
        // Rewrites all three columns of the row matching entity.id, and under OR ABORT a
        // constraint violation throws.
        this.__updateAdapterOfDatabaseRoutingWorkResult = object :
            EntityDeleteOrUpdateAdapter<DatabaseRoutingWorkResult>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseRoutingWorkResult` SET `id` = ?,`workType` = ?,`parentEntryId` = ? WHERE `id` = ?"

            protected override fun bind(statement: SQLiteStatement,
                    entity: DatabaseRoutingWorkResult) {
                statement.bindText(1, entity.id)
                val _tmp: String = __RoutingWorkType_enumToString(entity.workType)
                statement.bindText(2, _tmp)
                statement.bindText(3, entity.parentEntryId)
                // Position 4 feeds the WHERE clause with the same id written at position 1, so an
                // update never changes a row's key.
                statement.bindText(4, entity.id)
            }
        }
    }

    /**
     * Runs in a write transaction and returns the new row id, or -1 when the id already existed
     * and the insert was ignored.
     */
    public override suspend fun insert(obj: DatabaseRoutingWorkResult): Long = performSuspending(__db,
            false, true) { _connection ->
        val _result: Long = __insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnId(_connection,
                obj)
        _result
    }

    /**
     * Inserts the whole list in one transaction and returns ids in input order, with -1 for each
     * duplicate id.
     */
    public override suspend fun insert(obj: List<DatabaseRoutingWorkResult>): List<Long> =
            performSuspending(__db, false, true) { _connection ->
        val _result: List<Long> =
                __insertAdapterOfDatabaseRoutingWorkResult.insertAndReturnIdsList(_connection, obj)
        _result
    }

    /**
     * Returns the number of rows removed, which is 0 when no row had this id.
     */
    public override suspend fun delete(obj: DatabaseRoutingWorkResult): Int = performSuspending(__db,
            false, true) { _connection ->
        var _result: Int = 0
        _result += __deleteAdapterOfDatabaseRoutingWorkResult.handle(_connection, obj)
        _result
    }

    /**
     * Returns the number of rows changed. A result of 0 means no row had this id and nothing was
     * written.
     */
    public override suspend fun update(obj: DatabaseRoutingWorkResult): Int = performSuspending(__db,
            false, true) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfDatabaseRoutingWorkResult.handle(_connection, obj)
        _result
    }

    /**
     * Blocks the calling thread on a read-only connection and returns null when no row has the
     * given id.
     */
    public override fun read(id: String): DatabaseRoutingWorkResult? {
        val _sql: String = "SELECT * FROM DatabaseRoutingWorkResult WHERE id = ?"
        return performBlocking(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, id)
                // Columns are located by name, so a result missing any of the three columns throws
                // before the first step.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfWorkType: Int = getColumnIndexOrThrow(_stmt, "workType")
                val _columnIndexOfParentEntryId: Int = getColumnIndexOrThrow(_stmt, "parentEntryId")
                val _result: DatabaseRoutingWorkResult?
                if (_stmt.step()) {
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpWorkType: RoutingWorkType
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfWorkType)
                    // If the stored text is not one of the eight names below,
                    // IllegalArgumentException is thrown and the whole read fails.
                    _tmpWorkType = __RoutingWorkType_stringToEnum(_tmp)
                    val _tmpParentEntryId: String
                    _tmpParentEntryId = _stmt.getText(_columnIndexOfParentEntryId)
                    _result = DatabaseRoutingWorkResult(_tmpId,_tmpWorkType,_tmpParentEntryId)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when decoding throws.
                _stmt.close()
            }
        }
    }

    /**
     * This when is exhaustive, so adding a RoutingWorkType constant stops compilation until a
     * branch exists here. Its text must also be added to stringToEnum, or reads of rows holding it
     * will throw.
     */
    private fun __RoutingWorkType_enumToString(_value: RoutingWorkType): String = when (_value) {
        RoutingWorkType.Assigned -> "Assigned"
        RoutingWorkType.Accepted -> "Accepted"
        RoutingWorkType.Closed -> "Closed"
        RoutingWorkType.Declined -> "Declined"
        RoutingWorkType.Cancelled -> "Cancelled"
        RoutingWorkType.TransferError -> "TransferError"
        RoutingWorkType.Transferred -> "Transferred"
        RoutingWorkType.Unknown -> "Unknown"
    }

    /**
     * Reverses the mapping above with exact, case-sensitive matching, so "closed" throws while
     * "Closed" maps.
     */
    private fun __RoutingWorkType_stringToEnum(_value: String): RoutingWorkType = when (_value) {
        "Assigned" -> RoutingWorkType.Assigned
        "Accepted" -> RoutingWorkType.Accepted
        "Closed" -> RoutingWorkType.Closed
        "Declined" -> RoutingWorkType.Declined
        "Cancelled" -> RoutingWorkType.Cancelled
        "TransferError" -> RoutingWorkType.TransferError
        "Transferred" -> RoutingWorkType.Transferred
        "Unknown" -> RoutingWorkType.Unknown
        else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
    }

    public companion object {
        /**
         * Returns an empty list because workType is converted by the private functions in this
         * class rather than by registered type converters.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
