/*
 * Persists participant menus and reads one back together with its option items. Writes go through
 * three adapters built once in the constructor, and each runs through CoroutinesRoom.execute
 * inside its own transaction. save and insert use the same INSERT OR REPLACE adapter, so they run
 * the identical statement. read() is a blocking call that loads the menu row and records its
 * entryId as a map key. It then fills that key's list with DatabaseOptionItem rows whose parentId
 * matches, all within one transaction.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.salesforce.android.smi.core.internal.data.local.converters.FormatTypeConverter;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenu;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.event.DatabaseParticipantMenuWithRelated;
import com.salesforce.android.smi.core.internal.data.local.dto.entryPayload.message.component.DatabaseOptionItem;
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat.FormatType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for participant menus, keyed by entryId; inserts and saves replace an existing menu.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ClientMenuDao_Impl extends ClientMenuDao {
  // The database shared by the adapters and the read path; transactions are begun on it directly.
  private final RoomDatabase __db;

  // Shared by both insert methods and both save methods, so each of them returns the rowid of the
  // written row.
  private final EntityInsertionAdapter<DatabaseParticipantMenu> __insertionAdapterOfDatabaseParticipantMenu;

  // Removes the menu whose entryId matches; no other field takes part.
  private final EntityDeletionOrUpdateAdapter<DatabaseParticipantMenu> __deletionAdapterOfDatabaseParticipantMenu;

  // Sets entryId to the value it already has, matched by that same value. The visible effect is
  // the returned count: 1 if the menu exists, 0 if not.
  private final EntityDeletionOrUpdateAdapter<DatabaseParticipantMenu> __updateAdapterOfDatabaseParticipantMenu;

  public ClientMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDatabaseParticipantMenu = new EntityInsertionAdapter<DatabaseParticipantMenu>(__db) {
      @Override
      protected String createQuery() {
        // Only the entryId column is stored for a menu. read() finds its option items in
        // DatabaseOptionItem through parentId.
        return "INSERT OR REPLACE INTO `DatabaseParticipantMenu` (`entryId`) VALUES (?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipantMenu value) {
        statement.bindString(1, value.getEntryId());
      }
    };
    this.__deletionAdapterOfDatabaseParticipantMenu = new EntityDeletionOrUpdateAdapter<DatabaseParticipantMenu>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `DatabaseParticipantMenu` WHERE `entryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipantMenu value) {
        statement.bindString(1, value.getEntryId());
      }
    };
    this.__updateAdapterOfDatabaseParticipantMenu = new EntityDeletionOrUpdateAdapter<DatabaseParticipantMenu>(__db) {
      @Override
      protected String createQuery() {
        return "UPDATE OR ABORT `DatabaseParticipantMenu` SET `entryId` = ? WHERE `entryId` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement statement, DatabaseParticipantMenu value) {
        statement.bindString(1, value.getEntryId());
        statement.bindString(2, value.getEntryId());
      }
    };
  }

  @Override
  public Object insert(final DatabaseParticipantMenu obj, final Continuation<? super Long> $completion) {
    // The true flag runs the work on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the rowid of the written row. An existing entryId is replaced, not skipped.
          final Long _result = __insertionAdapterOfDatabaseParticipantMenu.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final List<? extends DatabaseParticipantMenu> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // One transaction covers the whole list, so a failure rolls back every menu in it. Ids
          // come back in list order.
          final List<Long> _result = __insertionAdapterOfDatabaseParticipantMenu.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final DatabaseParticipantMenu obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Count of matched rows, 0 when no menu has this entryId.
          final int _total = __updateAdapterOfDatabaseParticipantMenu.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final DatabaseParticipantMenu obj, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // Count of deleted rows, 0 when no menu has this entryId.
          final int _total = __deletionAdapterOfDatabaseParticipantMenu.handle(obj);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final DatabaseParticipantMenu obj, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Same adapter and statement as insert, so save and insert are interchangeable.
          final Long _result = __insertionAdapterOfDatabaseParticipantMenu.insertAndReturnId(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object save(final List<DatabaseParticipantMenu> obj, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // Same as the list insert: one transaction, with ids in list order.
          final List<Long> _result = __insertionAdapterOfDatabaseParticipantMenu.insertAndReturnIdsList(obj);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public DatabaseParticipantMenuWithRelated read(final String entryId) {
    final String _sql = "SELECT * FROM DatabaseParticipantMenu WHERE entryId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The entryId is bound as text at the only placeholder.
    _statement.bindString(_argIndex, entryId);
    // This read blocks, so it refuses to run while a suspending transaction is active.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The menu row is queried first, and its option items are fetched by a second query before
      // the cursor is read again.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfEntryId = CursorUtil.getColumnIndexOrThrow(_cursor, "entryId");
        // Maps each menu entryId to the list its option items will be added to. Every key gets an
        // empty list up front, so a menu with no items ends up with an empty list, not null.
        final ArrayMap<String, ArrayList<DatabaseOptionItem>> _collectionOptionItems = new ArrayMap<String, ArrayList<DatabaseOptionItem>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey;
          _tmpKey = _cursor.getString(_cursorIndexOfEntryId);
          // A repeated key keeps its first list, so each entryId is looked up only once.
          if (!_collectionOptionItems.containsKey(_tmpKey)) {
            _collectionOptionItems.put(_tmpKey, new ArrayList<DatabaseOptionItem>());
          }
        }
        // Rewinds to before the first row so the cursor can be read again after the relation
        // fetch.
        _cursor.moveToPosition(-1);
        // Fills every list in the map from DatabaseOptionItem using one IN query, or one per chunk
        // for a large map.
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(_collectionOptionItems);
        final DatabaseParticipantMenuWithRelated _result;
        // Only the first row becomes the result.
        if (_cursor.moveToFirst()) {
          final DatabaseParticipantMenu _tmpBase;
          final String _tmpEntryId;
          _tmpEntryId = _cursor.getString(_cursorIndexOfEntryId);
          _tmpBase = new DatabaseParticipantMenu(_tmpEntryId);
          final ArrayList<DatabaseOptionItem> _tmpOptionItemsCollection;
          final String _tmpKey_1;
          _tmpKey_1 = _cursor.getString(_cursorIndexOfEntryId);
          // Looks up the list by the same entryId gathered above, so it is the list the fetch just
          // filled.
          _tmpOptionItemsCollection = _collectionOptionItems.get(_tmpKey_1);
          _result = new DatabaseParticipantMenuWithRelated(_tmpBase,_tmpOptionItemsCollection);
        } else {
          _result = null;
        }
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  // Loads option items whose parentId is one of the map's keys and appends each item to that key's
  // list. Items are added in the order the query returns them.
  private void __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(final ArrayMap<String, ArrayList<DatabaseOptionItem>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so an empty IN list is never built.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // SQLite caps the number of bind parameters per statement. Larger maps are split into chunks,
    // and this method runs again on each chunk.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipDatabaseOptionItemAscomSalesforceAndroidSmiCoreInternalDataLocalDtoEntryPayloadMessageComponentDatabaseOptionItem(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The select list fixes the column order the positional getters below rely on: 0 optionId, 1
    // title, 2 type, 3 sortId, 4 optionValue, 5 parentId.
    _stringBuilder.append("SELECT `optionId`,`title`,`type`,`sortId`,`optionValue`,`parentId` FROM `DatabaseOptionItem` WHERE `parentId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Writes one placeholder per key, comma separated; for example, two keys give IN (?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys, matching the placeholders just written.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is begun here; the caller's transaction covers this query.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "parentId");
      // If parentId is not among the result columns, nothing is attached and every list stays
      // empty.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        final ArrayList<DatabaseOptionItem> _tmpRelation = _map.get(_tmpKey);
        // A row whose parentId is not a key is skipped, not added as a new entry.
        if (_tmpRelation != null) {
          final DatabaseOptionItem _item_1;
          final String _tmpOptionId;
          _tmpOptionId = _cursor.getString(0);
          final String _tmpTitle;
          // title and optionValue may be NULL and then stay null; the other columns are read
          // directly.
          if (_cursor.isNull(1)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(1);
          }
          final FormatType _tmpType;
          final String _tmp_2;
          _tmp_2 = _cursor.getString(2);
          // The stored type text becomes a FormatType through FormatTypeConverter.
          _tmpType = FormatTypeConverter.stringToType(_tmp_2);
          final int _tmpSortId;
          // sortId is only copied onto the item. The query has no ORDER BY, so list order follows
          // the rows as returned.
          _tmpSortId = _cursor.getInt(3);
          final String _tmpOptionValue;
          if (_cursor.isNull(4)) {
            _tmpOptionValue = null;
          } else {
            _tmpOptionValue = _cursor.getString(4);
          }
          final String _tmpParentId;
          _tmpParentId = _cursor.getString(5);
          _item_1 = new DatabaseOptionItem(_tmpOptionId,_tmpTitle,_tmpType,_tmpSortId,_tmpOptionValue,_tmpParentId);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closes the cursor on every path out, including the early return when parentId is absent.
      _cursor.close();
    }
  }

  // Returns an empty list; the one conversion here is a static call on FormatTypeConverter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
