/*
 * Stores and reads authorization token rows through Room, using the isAuthenticated flag, bound as
 * 0 or 1, as the value that every delete, update and read matches on. The constructor builds four
 * statement adapters over one RoomDatabase. Each write method hands its entity to one of these
 * adapters inside performSuspending, as a transaction that is not read-only, and the adapter binds
 * the entity's fields into its fixed SQL. read and deleteUserVerificationToken prepare their own
 * SQL on the connection and close the statement in a finally block. update and updateLastEventId
 * match on the same flag value they write, so neither can move a row from one flag value to the
 * other.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.core.internal.data.local.dao.AuthorizationTokenDao
import com.salesforce.android.smi.database.room.model.DatabaseAuthorizationToken
import com.salesforce.android.smi.database.room.model.partialEntities.AuthorizationLastEventIdUpdate

import kotlin.reflect.KClass

@Suppress(
    "UNCHECKED_CAST",
    "LocalVariableName",
    "REDUNDANT_PROJECTION",
)
/**
 * Room DAO for DatabaseAuthorizationToken rows, keyed by isAuthenticated and stored as 0 or 1.
 */
internal class AuthorizationTokenDao_Impl(
    __db: RoomDatabase,
) : AuthorizationTokenDao() {
    /**
     * Database whose connections every method borrows through performSuspending.
     */
    private val __db: RoomDatabase

    /**
     * Uses INSERT OR IGNORE, so inserting a token that conflicts with a stored row keeps the
     * stored row instead of throwing.
     */
    private val __insertAdapterOfDatabaseAuthorizationToken:
        EntityInsertAdapter<DatabaseAuthorizationToken>

    private val __deleteAdapterOfDatabaseAuthorizationToken:
        EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>

    /**
     * Binds isAuthenticated twice, once as the new value and once as the WHERE match. An update
     * therefore rewrites jwt, refreshToken and lastEventId of the row with the same flag and never
     * changes the flag itself. If no row has that flag, nothing is written.
     */
    private val __updateAdapterOfDatabaseAuthorizationToken:
        EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>

    /**
     * Writes only the columns of AuthorizationLastEventIdUpdate. isAuthenticated is set to the
     * same value it is matched on, so only lastEventId actually changes.
     */
    private val __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken:
        EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>
    init {
        this.__db = __db
        this.__insertAdapterOfDatabaseAuthorizationToken = object :
            EntityInsertAdapter<DatabaseAuthorizationToken>() {
            protected override fun createQuery(): String =
                "INSERT OR IGNORE INTO `DatabaseAuthorizationToken` (`jwt`,`refreshToken`,`lastEventId`,`isAuthenticated`) VALUES (?,?,?,?)"

            protected override fun bind(statement: SQLiteStatement,
                    entity: DatabaseAuthorizationToken) {
                statement.bindText(1, entity.jwt)
                statement.bindText(2, entity.refreshToken)
                statement.bindText(3, entity.lastEventId)
                // SQLite has no boolean type, so true is stored as 1 and false as 0. read turns
                // any nonzero value back into true.
                val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                statement.bindLong(4, _tmp.toLong())
            }
        }
        this.__deleteAdapterOfDatabaseAuthorizationToken = object :
            EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
            protected override fun createQuery(): String =
                "DELETE FROM `DatabaseAuthorizationToken` WHERE `isAuthenticated` = ?"

            protected override fun bind(statement: SQLiteStatement,
                    entity: DatabaseAuthorizationToken) {
                val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                statement.bindLong(1, _tmp.toLong())
            }
        }
        this.__updateAdapterOfDatabaseAuthorizationToken = object :
            EntityDeleteOrUpdateAdapter<DatabaseAuthorizationToken>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `jwt` = ?,`refreshToken` = ?,`lastEventId` = ?,`isAuthenticated` = ? WHERE `isAuthenticated` = ?"

            protected override fun bind(statement: SQLiteStatement,
                    entity: DatabaseAuthorizationToken) {
                statement.bindText(1, entity.jwt)
                statement.bindText(2, entity.refreshToken)
                statement.bindText(3, entity.lastEventId)
                val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                statement.bindLong(4, _tmp.toLong())
                val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
                statement.bindLong(5, _tmp_1.toLong())
            }
        }
        this.__updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken = object :
            EntityDeleteOrUpdateAdapter<AuthorizationLastEventIdUpdate>() {
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `DatabaseAuthorizationToken` SET `isAuthenticated` = ?,`lastEventId` = ? WHERE `isAuthenticated` = ?"

            protected override fun bind(statement: SQLiteStatement,
                    entity: AuthorizationLastEventIdUpdate) {
                val _tmp: Int = if (entity.isAuthenticated) 1 else 0
                statement.bindLong(1, _tmp.toLong())
                statement.bindText(2, entity.lastEventId)
                val _tmp_1: Int = if (entity.isAuthenticated) 1 else 0
                statement.bindLong(3, _tmp_1.toLong())
            }
        }
    }

    /**
     * Returns the row id Room reports for the insert, or -1 when OR IGNORE skipped the row.
     */
    public override suspend fun insert(obj: DatabaseAuthorizationToken): Long =
            performSuspending(__db, false, true) { _connection ->
        val _result: Long = __insertAdapterOfDatabaseAuthorizationToken.insertAndReturnId(_connection,
                obj)
        _result
    }

    /**
     * Inserts every element in one transaction and returns one id per element, in list order. An
     * empty list writes nothing and yields an empty list.
     */
    public override suspend fun insert(obj: List<DatabaseAuthorizationToken>): List<Long> =
            performSuspending(__db, false, true) { _connection ->
        val _result: List<Long> =
                __insertAdapterOfDatabaseAuthorizationToken.insertAndReturnIdsList(_connection, obj)
        _result
    }

    /**
     * Deletes every row whose isAuthenticated equals obj's, whatever its other fields hold.
     * Returns how many rows were removed, which is 0 when none matched.
     */
    public override suspend fun delete(obj: DatabaseAuthorizationToken): Int =
            performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += __deleteAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)
        _result
    }

    /**
     * Returns the number of rows changed, which is 0 when no row carries obj's flag. UPDATE OR
     * ABORT makes a constraint violation throw and undoes this statement.
     */
    public override suspend fun update(obj: DatabaseAuthorizationToken): Int =
            performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfDatabaseAuthorizationToken.handle(_connection, obj)
        _result
    }

    /**
     * Example: an update with isAuthenticated true and lastEventId "42" sets lastEventId to "42"
     * on rows where isAuthenticated = 1, and returns how many such rows there were.
     */
    public override suspend fun updateLastEventId(update: AuthorizationLastEventIdUpdate): Int =
            performSuspending(__db, false, true) { _connection ->
        var _result: Int = 0
        _result += __updateAdapterOfAuthorizationLastEventIdUpdateAsDatabaseAuthorizationToken.handle(_connection, update)
        _result
    }

    /**
     * Null when no row matches.
     */
    public override suspend fun read(isAuthenticated: Boolean): DatabaseAuthorizationToken? {
        // Runs as a read-only transaction and steps only once. If several rows share the flag,
        // only the first one returned becomes the result.
        val _sql: String = "SELECT * FROM DatabaseAuthorizationToken WHERE isAuthenticated = ?"
        return performSuspending(__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                val _tmp: Int = if (isAuthenticated) 1 else 0
                _stmt.bindLong(_argIndex, _tmp.toLong())
                // Column indexes are looked up by name on the prepared statement, so SELECT *
                // works whatever the column order. A missing column throws rather than reading the
                // wrong one.
                val _columnIndexOfJwt: Int = getColumnIndexOrThrow(_stmt, "jwt")
                val _columnIndexOfRefreshToken: Int = getColumnIndexOrThrow(_stmt, "refreshToken")
                val _columnIndexOfLastEventId: Int = getColumnIndexOrThrow(_stmt, "lastEventId")
                val _columnIndexOfIsAuthenticated: Int = getColumnIndexOrThrow(_stmt, "isAuthenticated")
                val _result: DatabaseAuthorizationToken?
                if (_stmt.step()) {
                    val _tmpJwt: String
                    _tmpJwt = _stmt.getText(_columnIndexOfJwt)
                    val _tmpRefreshToken: String
                    _tmpRefreshToken = _stmt.getText(_columnIndexOfRefreshToken)
                    val _tmpLastEventId: String
                    _tmpLastEventId = _stmt.getText(_columnIndexOfLastEventId)
                    val _tmpIsAuthenticated: Boolean
                    val _tmp_1: Int
                    // Any nonzero stored value maps to true, so 1 gives true and 0 gives false.
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsAuthenticated).toInt()
                    _tmpIsAuthenticated = _tmp_1 != 0
                    _result = DatabaseAuthorizationToken(_tmpJwt,_tmpRefreshToken,_tmpLastEventId,_tmpIsAuthenticated)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when binding, column lookup or
                // stepping throws.
                _stmt.close()
            }
        }
    }

    /**
     * Removes only the authenticated rows (isAuthenticated = 1) and leaves the unauthenticated
     * ones. A single step runs the DELETE, which returns no rows.
     */
    public override suspend fun deleteUserVerificationToken() {
        val _sql: String = "DELETE FROM DatabaseAuthorizationToken WHERE isAuthenticated = 1"
        return performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Booleans are converted inline to 0 or 1, so no type converter classes are needed and the
     * list is empty.
     */
    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
