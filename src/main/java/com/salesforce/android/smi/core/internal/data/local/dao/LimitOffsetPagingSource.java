/*
 * Each load runs in one transaction that first counts the rows of the wrapped query and then
 * fetches the page, so the count and the page come from the same data. A load that ends after a
 * watched table changed returns Invalid instead of its rows. Subclasses turn cursor rows into
 * items through convertRows.
 */
package com.salesforce.android.smi.core.internal.data.local.dao;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.paging.PagingState;
import androidx.room.CoroutinesRoom;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

/**
 * Pages the rows of a query with LIMIT and OFFSET, keyed by the offset of the first row of a page,
 * and invalidates itself when one of the tables the query reads changes.
 */
abstract class LimitOffsetPagingSource<V> extends PagingSource<Integer, V> {
  private final RoomSQLiteQuery sourceQuery;

  private final RoomDatabase db;

  private final InvalidationTracker.Observer observer;

  LimitOffsetPagingSource(final RoomSQLiteQuery sourceQuery, final RoomDatabase db, final String... tables) {
    this.sourceQuery = sourceQuery;
    this.db = db;
    this.observer = new InvalidationTracker.Observer(tables) {
      @Override
      public void onInvalidated(final Set<String> tables) {
        invalidate();
      }
    };
    // The tracker holds the observer only weakly, so the observer field keeps it alive for as long
    // as this source is reachable.
    db.getInvalidationTracker().addWeakObserver(observer);
  }

  protected abstract List<V> convertRows(Cursor cursor);

  @Override
  public boolean getJumpingSupported() {
    return true;
  }

  @Override
  public Integer getRefreshKey(final PagingState<Integer, V> state) {
    final Integer _anchorPosition = state.getAnchorPosition();
    if (_anchorPosition == null) {
      return null;
    }
    // Centres the refreshed page on the anchor: an anchor of 50 with initialLoadSize 30 restarts
    // at 35, and anchors below 15 clamp to 0.
    return Math.max(0, _anchorPosition - state.getConfig().initialLoadSize / 2);
  }

  @Override
  public Object load(final LoadParams<Integer> params,
      final Continuation<? super LoadResult<Integer, V>> $completion) {
    return CoroutinesRoom.execute(db, true, new Callable<LoadResult<Integer, V>>() {
      @Override
      public LoadResult<Integer, V> call() throws Exception {
        db.beginTransaction();
        try {
          final LoadResult<Integer, V> _result = loadPage(params);
          db.setTransactionSuccessful();
          return _result;
        } finally {
          db.endTransaction();
        }
      }
    }, $completion);
  }

  private LoadResult<Integer, V> loadPage(final LoadParams<Integer> params) {
    final int _itemCount = queryItemCount();
    final Integer _key = params.getKey();
    final int _loadSize = params.getLoadSize();
    int _limit = _loadSize;
    final int _offset;
    if (params instanceof LoadParams.Prepend) {
      // A prepend key is the offset where loaded data starts, so the page must end before it: key
      // 5 with loadSize 20 gives limit 5 and offset 0, with no overlap.
      if (_key < _loadSize) {
        _limit = _key;
      }
      _offset = Math.max(0, _key - _loadSize);
    } else if (params instanceof LoadParams.Append) {
      _offset = _key;
    } else if (_key == null) {
      _offset = 0;
    } else if (_key >= _itemCount) {
      // A refresh key at or past the end, such as 45 with 40 rows and loadSize 20, is pulled back
      // to offset 20 so the last full page loads.
      _offset = Math.max(0, _itemCount - _loadSize);
    } else {
      _offset = _key;
    }
    final String _sql = "SELECT * FROM ( " + sourceQuery.getSql() + " ) LIMIT ? OFFSET ?";
    final int _argCount = sourceQuery.getArgCount();
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount + 2);
    // The wrapped query's own arguments fill positions 1 to argCount, which is why LIMIT and
    // OFFSET bind at argCount + 1 and argCount + 2.
    _statement.copyArgumentsFrom(sourceQuery);
    _statement.bindLong(_argCount + 1, _limit);
    _statement.bindLong(_argCount + 2, _offset);
    final List<V> _data;
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      _data = convertRows(_cursor);
    } finally {
      _cursor.close();
      _statement.release();
    }
    // A table change during the load has already invalidated the source, so these rows are dropped
    // and Paging is told to build a new source.
    if (getInvalid()) {
      return new LoadResult.Invalid<Integer, V>();
    }
    final int _nextPosToLoad = _offset + _data.size();
    // There is no next page when this one came back empty or short, or when it reached the counted
    // total: offset 20 with 20 rows out of 40 gives null.
    final Integer _nextKey = _data.isEmpty() || _data.size() < _limit || _nextPosToLoad >= _itemCount ? null : _nextPosToLoad;
    final Integer _prevKey = _offset <= 0 || _data.isEmpty() ? null : _offset;
    return new LoadResult.Page<Integer, V>(_data, _prevKey, _nextKey, _offset, Math.max(0, _itemCount - _nextPosToLoad));
  }

  private int queryItemCount() {
    final String _sql = "SELECT COUNT(*) FROM ( " + sourceQuery.getSql() + " )";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, sourceQuery.getArgCount());
    _statement.copyArgumentsFrom(sourceQuery);
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
