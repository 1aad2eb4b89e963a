/*
 * Stores option items in the DatabaseOptionItem table through Room and exposes coroutine-style
 * insert, delete, update, single-row read and full-table read. The constructor builds three
 * statement adapters over the shared RoomDatabase. Each write method runs its adapter inside its
 * own explicit transaction through CoroutinesRoom.execute. Each read binds a pooled query, maps
 * the cursor rows into DatabaseOptionItem objects, and then closes the cursor and releases the
 * query. Delete and update find a row by the pair optionId and parentId, while read looks a row up
 * by optionId alone.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class OptionItemDao_Impl extends OptionItemDao {
  // Every adapter, transaction and query in this class goes through this one database handle.
  private final RoomDatabase db;

  // With INSERT OR IGNORE, a row that would break a key or uniqueness constraint is skipped and
  // the existing row stays unchanged.
  private final EntityInsertionAdapter<DatabaseOptionItem> __insertionAdapterOfDatabaseOptionItem;

  // Matches rows on both optionId and parentId, so an item removes at most the one row whose two
  // values both equal its own.
  private final EntityDeletionOrUpdateAdapter<DatabaseOptionItem> __deletionAdapterOfDatabaseOptionItem;

  // Rewrites every column of the row found by the item's current optionId and parentId.
  private final EntityDeletionOrUpdateAdapter<DatabaseOptionItem> __updateAdapterOfDatabaseOptionItem;

  public OptionItemDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseOptionItem = new EntityInsertionAdapter<DatabaseOptionItem>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseOptionItem` (`optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseOptionItem value) {
        // Bind positions 1 to 6 must follow the column order in the INSERT text. If either side is
        // reordered alone, values land in the wrong columns without any error.
        stmt.bindString(1, value.getOptionId());
        // title and optionValue are the only fields given an explicit NULL bind. The other four
        // are always bound as a string or a number.
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        // The type is stored as text made by FormatTypeConverter, and the reads turn it back with
        // stringToType, so those two conversions must stay inverses of each other.
        stmt.bindString(3, FormatTypeConverter.INSTANCE.typeToString(value.getType()));
        // The int sortId is widened to a long for binding, and the reads fetch it back with
        // getInt.
        stmt.bindLong(4, value.getSortId());
        if (value.getOptionValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptionValue());
        }
        stmt.bindString(6, value.getParentId());
      }
    };
    this.__deletionAdapterOfDatabaseOptionItem = new EntityDeletionOrUpdateAdapter<DatabaseOptionItem>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseOptionItem` WHERE `optionId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseOptionItem value) {
        stmt.bindString(1, value.getOptionId());
        stmt.bindString(2, value.getParentId());
      }
    };
    this.__updateAdapterOfDatabaseOptionItem = new EntityDeletionOrUpdateAdapter<DatabaseOptionItem>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation throws. setTransactionSuccessful is then skipped,
        // so endTransaction rolls the surrounding transaction back.
        return "UPDATE OR ABORT `DatabaseOptionItem` SET `optionId` = ?,`title` = ?,`type` = ?,`sortId` = ?,`optionValue` = ?,`parentId` = ? WHERE `optionId` = ? AND `parentId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseOptionItem value) {
        stmt.bindString(1, value.getOptionId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        stmt.bindString(3, FormatTypeConverter.INSTANCE.typeToString(value.getType()));
        stmt.bindLong(4, value.getSortId());
        if (value.getOptionValue() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOptionValue());
        }
        stmt.bindString(6, value.getParentId());
        // Parameters 7 and 8 come from the same object as SET values 1 and 6, so an update can
        // only rewrite a row whose key already equals the item's. For example, an item with
        // optionId "a" and parentId "p" touches only row ('a','p') and returns 0 when that row is
        // absent.
        stmt.bindString(7, value.getOptionId());
        stmt.bindString(8, value.getParentId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseOptionItem item, Continuation<? super Long> continuation) {
    // The true argument marks the block as transactional for Room's coroutine dispatch, and the
    // explicit begin and end calls below still wrap the adapter call.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Holds the new rowid, or -1 when OR IGNORE skipped the row.
          Long _result = __insertionAdapterOfDatabaseOptionItem.insertAndReturnId(item);
          // This is reached only if the adapter did not throw. Otherwise endTransaction in the
          // finally block discards the work.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseOptionItem> items,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The whole list is inserted in one transaction, so an exception part way through leaves
          // none of the rows committed. The result holds one id per input item in order, with -1
          // for each skipped item.
          List<Long> _result = __insertionAdapterOfDatabaseOptionItem.insertAndReturnIdsList(items);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseOptionItem item, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Holds the number of rows deleted, which is 0 when no row had both key values.
          int _result = __deletionAdapterOfDatabaseOptionItem.handle(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseOptionItem item, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Holds the number of rows changed, which is 0 when no row matched the item's key.
          int _result = __updateAdapterOfDatabaseOptionItem.handle(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(final String optionId, Continuation<? super DatabaseOptionItem> continuation) {
    // The filter is on optionId only. If the same optionId exists under several parents, the row
    // returned is whichever one SQLite yields first, because there is no ORDER BY.
    final String _sql = "SELECT * FROM DatabaseOptionItem WHERE optionId = ?";
    // Takes a pooled statement sized for one argument, which the finally block releases after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, optionId);
    // Lets cancellation of the calling coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseOptionItem>() {
      @Override
      public DatabaseOptionItem call() throws Exception {
        // Passing false means the cursor is not copied into memory first. It is read directly and
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are resolved once by column name, so the column order from SELECT * does not
          // matter. A missing column throws here before any row is read.
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfOptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionValue");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final DatabaseOptionItem _result;
          // Only the first matching row is mapped. No match gives the caller null.
          if(_cursor.moveToFirst()) {
            final String _tmpOptionId;
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final MessageFormat.FormatType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = FormatTypeConverter.INSTANCE.stringToType(_tmp);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            final String _tmpOptionValue;
            if (_cursor.isNull(_cursorIndexOfOptionValue)) {
              _tmpOptionValue = null;
            } else {
              _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
            }
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _result = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object readAll(Continuation<? super List<DatabaseOptionItem>> continuation) {
    // Returns every row in the table, with no filter and no ORDER BY, so the order is whatever
    // SQLite yields.
    final String _sql = "SELECT * FROM DatabaseOptionItem";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseOptionItem>>() {
      @Override
      public List<DatabaseOptionItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfOptionId = CursorUtil.getColumnIndexOrThrow(_cursor, "optionId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSortId = CursorUtil.getColumnIndexOrThrow(_cursor, "sortId");
          final int _cursorIndexOfOptionValue = CursorUtil.getColumnIndexOrThrow(_cursor, "optionValue");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          // The list is presized to the row count. An empty table yields an empty list, never
          // null.
          final List<DatabaseOptionItem> _result = new ArrayList<DatabaseOptionItem>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row exactly once.
          while(_cursor.moveToNext()) {
            final DatabaseOptionItem _item;
            final String _tmpOptionId;
            _tmpOptionId = _cursor.getString(_cursorIndexOfOptionId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final MessageFormat.FormatType _tmpType;
            final String _tmp;
            _tmp = _cursor.getString(_cursorIndexOfType);
            _tmpType = FormatTypeConverter.INSTANCE.stringToType(_tmp);
            final int _tmpSortId;
            _tmpSortId = _cursor.getInt(_cursorIndexOfSortId);
            final String _tmpOptionValue;
            if (_cursor.isNull(_cursorIndexOfOptionValue)) {
              _tmpOptionValue = null;
            } else {
              _tmpOptionValue = _cursor.getString(_cursorIndexOfOptionValue);
            }
            final String _tmpParentId;
            _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            _item = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converter instances need to be supplied when the database is built, because
    // FormatTypeConverter is reached directly through its INSTANCE.
    return Collections.emptyList();
  }
}
