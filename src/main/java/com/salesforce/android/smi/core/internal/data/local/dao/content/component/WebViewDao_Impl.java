/*
 * Persists web view components into the DatabaseWebView table. The constructor builds one
 * insertion adapter and two delete-or-update adapters over the same RoomDatabase. Each adapter
 * pairs fixed SQL with a bind method that copies the entity's fields into positional parameters.
 * Each suspend write runs one of these adapters between beginTransaction and endTransaction. The
 * save overloads hand the work to the parent class's save inside RoomDatabaseKt.withTransaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dao.content.component;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.MapConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseWebView;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Room DAO for the web view table, keyed on id. It declares no reads. uri and formattedUri are
 * stored as their text in the url and formattedUrl columns, and the two parameter maps as JSON
 * through MapConverter. Every write runs in its own transaction, and every call suspends through
 * CoroutinesRoom.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class WebViewDao_Impl extends WebViewDao {
  // Shared by all three adapters and every suspend method; each transaction in this class begins
  // and ends on this handle.
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DatabaseWebView> __insertionAdapterOfDatabaseWebView;

  private final EntityDeletionOrUpdateAdapter<DatabaseWebView> __deletionAdapterOfDatabaseWebView;

  private final EntityDeletionOrUpdateAdapter<DatabaseWebView> __updateAdapterOfDatabaseWebView;

  public WebViewDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // OR IGNORE means a row whose id is already stored is left as it is, and the insert reports -1
    // instead of a row id.
    this.__insertionAdapterOfDatabaseWebView = new EntityInsertionAdapter<DatabaseWebView>(__db) {
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseWebView value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTitle());
        final String _tmp;
        // The Uri is stored as its toString text, and a null Uri becomes SQL NULL rather than a
        // string.
        _tmp = value.getUri() == null ? null : value.getUri().toString();
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        // Maps are bound as the converter's text with no null check, so the converter has to yield
        // a non-null string here.
        _tmp_1 = MapConverter.mapToString(value.getQueryParams());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = MapConverter.mapToString(value.getPathParams());
        stmt.bindString(5, _tmp_2);
        stmt.bindString(6, value.getParentEntryId());
        final String _tmp_3;
        _tmp_3 = value.getFormattedUri() == null ? null : value.getFormattedUri().toString();
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
      }
    };
    // Matches on id alone, so the other fields of the entity passed in play no part in the delete.
    this.__deletionAdapterOfDatabaseWebView = new EntityDeletionOrUpdateAdapter<DatabaseWebView>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseWebView` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseWebView value) {
        stmt.bindString(1, value.getId());
      }
    };
    // The WHERE key comes from the same entity as the SET list, so the id is rewritten to its own
    // value and only the other columns change. OR ABORT makes a constraint violation throw.
    this.__updateAdapterOfDatabaseWebView = new EntityDeletionOrUpdateAdapter<DatabaseWebView>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseWebView` SET `id` = ?,`title` = ?,`url` = ?,`queryParams` = ?,`pathParams` = ?,`parentEntryId` = ?,`formattedUrl` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, DatabaseWebView value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getTitle());
        final String _tmp;
        _tmp = value.getUri() == null ? null : value.getUri().toString();
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = MapConverter.mapToString(value.getQueryParams());
        stmt.bindString(4, _tmp_1);
        final String _tmp_2;
        _tmp_2 = MapConverter.mapToString(value.getPathParams());
        stmt.bindString(5, _tmp_2);
        stmt.bindString(6, value.getParentEntryId());
        final String _tmp_3;
        _tmp_3 = value.getFormattedUri() == null ? null : value.getFormattedUri().toString();
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // The eighth parameter is the WHERE key, read from the same getter as parameter 1.
        stmt.bindString(8, value.getId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseWebView entity, Continuation<? super Long> continuation) {
    // The true flag runs the callable on Room's transaction executor, and its result resumes the
    // continuation.
    return CoroutinesRoom.execute(db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        db.beginTransaction();
        try {
          // Yields the new row id, or -1 when OR IGNORE skipped an existing id.
          Long _result = __insertionAdapterOfDatabaseWebView.insertAndReturnId(entity);
          // Success is marked only after the adapter returns. If it throws, endTransaction runs
          // without the mark and rolls the write back.
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insert(final List<? extends DatabaseWebView> entities,
      Continuation<? super List<Long>> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        db.beginTransaction();
        try {
          // Yields one id per entity in list order. For example, two entities sharing id w1 in an
          // empty table give a row id and then -1. An empty list gives an empty list.
          List<Long> _result = __insertionAdapterOfDatabaseWebView.insertAndReturnIdsList(entities);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final DatabaseWebView entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // handle returns the number of rows removed: 1 when the id matched and 0 when it did
          // not.
          _total +=__deletionAdapterOfDatabaseWebView.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final DatabaseWebView entity, Continuation<? super Integer> continuation) {
    return CoroutinesRoom.execute(db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        int _total = 0;
        db.beginTransaction();
        try {
          // Returns 0 when no row has this id; update never inserts a missing row.
          _total +=__updateAdapterOfDatabaseWebView.handle(entity);
          db.setTransactionSuccessful();
          return _total;
        } finally {
          db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object save(final DatabaseWebView obj, Continuation<? super Long> continuation) {
    // UpsertBaseDao.save is a @Transaction method: its insert and the update after it run in one
    // transaction.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> WebViewDao_Impl.super.save(obj, __cont), continuation);
  }

  @Override
  public Object save(final List<? extends DatabaseWebView> obj,
      Continuation<? super List<Long>> continuation) {
    // The whole list is saved in one outer transaction, so an exception part-way through rolls
    // back the rows already written in this call.
    return RoomDatabaseKt.withTransaction(db, (__cont) -> WebViewDao_Impl.super.save(obj, __cont), continuation);
  }

  // Empty because no provided converter instances are needed; MapConverter is called through its
  // static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
