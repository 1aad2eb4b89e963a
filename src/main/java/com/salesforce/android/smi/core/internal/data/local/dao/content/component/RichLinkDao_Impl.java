/*
 * Stores rich-link records in the DatabaseRichLink table through Room and exposes coroutine-style
 * insert, delete, update, lookup by imageId, and listing by parentEntryId. The constructor builds
 * insert, delete and update adapters over the shared RoomDatabase. Each write runs one adapter
 * inside its own explicit transaction through CoroutinesRoom.execute. Each read binds a pooled
 * query, maps cursor rows into DatabaseRichLink objects, then closes the cursor and releases the
 * query. imageId alone identifies a row for delete, update and single read, while parentEntryId
 * groups the rows that readAll returns together.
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

import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseRichLink;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RichLinkDao_Impl extends RichLinkDao {
  // Every adapter, transaction and query in this class goes through this one database handle.
  private final RoomDatabase db;

  // With INSERT OR IGNORE, a link whose imageId conflicts with an existing row is skipped and the
  // stored row is kept.
  private final EntityInsertionAdapter<DatabaseRichLink> __insertionAdapterOfDatabaseRichLink;

  // Removes by imageId alone, so parentEntryId plays no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<DatabaseRichLink> __deletionAdapterOfDatabaseRichLink;

  // Rewrites all eight columns of the row whose imageId equals the item's.
  private final EntityDeletionOrUpdateAdapter<DatabaseRichLink> __updateAdapterOfDatabaseRichLink;

  public RichLinkDao_Impl(RoomDatabase __db) {
    this.db = __db;
    this.__insertionAdapterOfDatabaseRichLink = new EntityInsertionAdapter<DatabaseRichLink>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRichLink value) {
        // Bind positions 1 to 8 must follow the column order in the INSERT text. Reordering one
        // side without the other silently shifts values into the wrong columns.
        stmt.bindString(1, value.getImageId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getUrl());
        stmt.bindString(4, value.getAssetUrl());
        stmt.bindString(5, value.getMimeType());
        // description is the only field given an explicit NULL bind. The other seven are always
        // bound as strings.
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getParentEntryId());
      }
    };
    this.__deletionAdapterOfDatabaseRichLink = new EntityDeletionOrUpdateAdapter<DatabaseRichLink>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseRichLink` WHERE `imageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRichLink value) {
        // Only the key is bound, so the other fields of the passed item do not affect which row is
        // deleted.
        stmt.bindString(1, value.getImageId());
      }
    };
    this.__updateAdapterOfDatabaseRichLink = new EntityDeletionOrUpdateAdapter<DatabaseRichLink>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation throws. setTransactionSuccessful is then skipped,
        // so the surrounding transaction rolls back.
        return "UPDATE OR ABORT `DatabaseRichLink` SET `imageId` = ?,`title` = ?,`url` = ?,`assetUrl` = ?,`mimeType` = ?,`description` = ?,`name` = ?,`parentEntryId` = ? WHERE `imageId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseRichLink value) {
        stmt.bindString(1, value.getImageId());
        stmt.bindString(2, value.getTitle());
        stmt.bindString(3, value.getUrl());
        stmt.bindString(4, value.getAssetUrl());
        stmt.bindString(5, value.getMimeType());
        if (value.getDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescription());
        }
        stmt.bindString(7, value.getName());
        stmt.bindString(8, value.getParentEntryId());
        // Parameter 9 comes from the same object as SET value 1, so imageId never changes through
        // update. For example, an item with imageId "i1" rewrites only row 'i1' and returns 0 if
        // that row does not exist.
        stmt.bindString(9, value.getImageId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseRichLink item, Continuation<? super Long> continuation) {
    // The true argument marks the block as transactional for Room's coroutine dispatch. The
    // explicit begin and end calls below still wrap the adapter call.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Holds the new rowid, or -1 when OR IGNORE skipped the row because its imageId was
          // already present.
          Long _result = __insertionAdapterOfDatabaseRichLink.insertAndReturnId(item);
          // This is reached only when the insert did not throw. Otherwise endTransaction in the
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
  public Object insert(final List<? extends DatabaseRichLink> items,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // The list goes in under a single transaction, so an exception part way leaves none of
          // the rows committed. The result has one id per input item in order, with -1 for each
          // skipped item.
          List<Long> _result = __insertionAdapterOfDatabaseRichLink.insertAndReturnIdsList(items);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseRichLink item, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Holds the number of rows deleted, which is 0 when no row has the item's imageId.
          int _result = __deletionAdapterOfDatabaseRichLink.handle(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseRichLink item, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        db.beginTransaction();
        try {
          // Holds the number of rows changed, which is 0 when the imageId is absent.
          int _result = __updateAdapterOfDatabaseRichLink.handle(item);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object read(final String imageId, Continuation<? super DatabaseRichLink> continuation) {
    // imageId is the delete and update key, so at most one row is expected here.
    final String _sql = "SELECT * FROM DatabaseRichLink WHERE imageId = ?";
    // Takes a pooled statement sized for one argument, which the finally block releases after the
    // cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, imageId);
    // Lets cancellation of the calling coroutine interrupt the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Passing false means no transaction is opened for this single SELECT.
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<DatabaseRichLink>() {
      @Override
      public DatabaseRichLink call() throws Exception {
        // Passing false means the cursor is not copied into memory first. It is read directly and
        // closed in the finally block.
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          // Indexes are resolved once by name, so the column order from SELECT * does not matter.
          // A missing column throws before any row is read.
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAssetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUrl");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
          final DatabaseRichLink _result;
          // Only the first row is mapped. No match gives the caller null.
          if(_cursor.moveToFirst()) {
            final String _tmpImageId;
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpAssetUrl;
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final String _tmpDescription;
            // Only description is checked for SQL NULL. The other columns are read straight into
            // strings.
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpParentEntryId;
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            _result = new DatabaseRichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId);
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
  public Object readAll(final String parentEntryId,
      Continuation<? super List<DatabaseRichLink>> continuation) {
    // Lists every link stored under one parent entry. There is no ORDER BY, so the order is
    // whatever SQLite yields.
    final String _sql = "SELECT * FROM DatabaseRichLink WHERE parentEntryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, parentEntryId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<DatabaseRichLink>>() {
      @Override
      public List<DatabaseRichLink> call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfImageId = CursorUtil.getColumnIndexOrThrow(_cursor, "imageId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfAssetUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "assetUrl");
          final int _cursorIndexOfMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "mimeType");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfParentEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentEntryId");
          // The list is presized to the row count. An unknown parentEntryId yields an empty list,
          // never null.
          final List<DatabaseRichLink> _result = new ArrayList<DatabaseRichLink>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each matching row exactly
          // once.
          while(_cursor.moveToNext()) {
            final DatabaseRichLink _item;
            final String _tmpImageId;
            _tmpImageId = _cursor.getString(_cursorIndexOfImageId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpUrl;
            _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            final String _tmpAssetUrl;
            _tmpAssetUrl = _cursor.getString(_cursorIndexOfAssetUrl);
            final String _tmpMimeType;
            _tmpMimeType = _cursor.getString(_cursorIndexOfMimeType);
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpParentEntryId;
            _tmpParentEntryId = _cursor.getString(_cursorIndexOfParentEntryId);
            _item = new DatabaseRichLink(_tmpImageId,_tmpTitle,_tmpUrl,_tmpAssetUrl,_tmpMimeType,_tmpDescription,_tmpName,_tmpParentEntryId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed first, then the statement is released back to its pool.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  public static List<Class<?>> getRequiredConverters() {
    // No type converter instances need to be supplied when the database is built for this class.
    return Collections.emptyList();
  }
}
