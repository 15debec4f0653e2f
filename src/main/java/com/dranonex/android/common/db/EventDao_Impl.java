/*
 * Stores and reads Event rows in event_table through Room's pooled statements and adapters. Writes
 * go through two adapters built once in the constructor: insert runs INSERT OR REPLACE and delete
 * matches on id, each inside its own transaction. Every read builds a bound statement and hands it
 * to flowOf or querySync, and both decode rows with readAll. flowOf re-runs the statement whenever
 * event_table changes and emits a fresh list, while querySync runs it once on the calling thread
 * and releases it at once.
 */
package com.dranonex.android.common.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of EventDao over the event_table that BDRoomDatabase_Impl creates. Flow
 * queries re-run whenever event_table changes; Sync queries run once on the calling thread.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  public EventDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Because of OR REPLACE, inserting an event whose id already exists overwrites that whole row.
    // For example, inserting id 5 again replaces row 5 rather than failing, while id 0 always adds
    // a new row.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      protected String createQuery() {
        // An id of 0 is stored as NULL, so the database assigns the key.
        return "INSERT OR REPLACE INTO `event_table` (`title`,`date`,`year`,`month`,`day`,`time`,`content`,`type`,`repeat`,`showInTile`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Event value) {
        // Title, year, month and day are bound directly with no null branch, unlike the nullable
        // columns around them.
        stmt.bindString(1, value.getTitle());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        stmt.bindLong(3, value.getYear());
        stmt.bindLong(4, value.getMonth());
        stmt.bindLong(5, value.getDay());
        if (value.getTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTime());
        }
        if (value.getContent() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getContent());
        }
        if (value.getType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getType());
        }
        if (value.getRepeat() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getRepeat());
        }
        // The boolean is stored as 1 or 0, and readAll turns any non-zero value back into true.
        stmt.bindLong(10, value.getShowInTile() ? 1 : 0);
        stmt.bindLong(11, value.getId());
      }
    };
    // Deletion matches on id alone, so the other fields of the passed event are ignored and an id
    // absent from the table deletes nothing.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      protected String createQuery() {
        return "DELETE FROM `event_table` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  @Override
  public void insert(final Event event) {
    // Blocking writes may not run inside a suspending Room transaction, and this check throws if
    // called from within one.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    try {
      __insertionAdapterOfEvent.insert(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Event event) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvent.handle(event);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<Event>> getAll() {
    return flowOf(RoomSQLiteQuery.acquire("SELECT * FROM event_table", 0));
  }

  @Override
  public Flow<List<Event>> getInDateEvents(final long current) {
    // The comparison is strict and skips NULL times. With current 1000, a row at 1000 is left out,
    // one at 1001 is kept and one with no time never matches.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_table where time > ?", 1);
    _statement.bindLong(1, current);
    return flowOf(_statement);
  }

  @Override
  public List<Event> getAllSync() {
    return querySync(RoomSQLiteQuery.acquire("SELECT * FROM event_table", 0));
  }

  @Override
  public List<Event> getInDateEventsSync(final long current) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM event_table where time > ?", 1);
    _statement.bindLong(1, current);
    return querySync(_statement);
  }

  @Override
  public Flow<List<Event>> loadAllByIds(final int[] ids) {
    // Builds one placeholder per id, so ids {3, 7} give "IN (?,?)", bound to 3 and 7 in order.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM event_table WHERE id IN (");
    StringUtil.appendPlaceholders(_stringBuilder, ids.length);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), ids.length);
    int _argIndex = 1;
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return flowOf(_statement);
  }

  // Re-runs the bound statement on every change of event_table; the statement goes back to the
  // pool when the callable is finalized.
  private Flow<List<Event>> flowOf(final RoomSQLiteQuery _statement) {
    // false marks the query as running outside a transaction, and the table array names what Room
    // watches to re-run it.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"event_table"}, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private List<Event> querySync(final RoomSQLiteQuery _statement) {
    // The synchronous path uses the same guard as the write methods, so it also refuses to run
    // inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      return readAll(_cursor);
    } finally {
      _cursor.close();
      // The statement is released right after the cursor closes, so each statement passed here
      // serves exactly one query.
      _statement.release();
    }
  }

  // Column indices are looked up by name once, before the loop, so the row mapping does not depend
  // on the column order of the SELECT.
  private static List<Event> readAll(final Cursor _cursor) {
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
    final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, "year");
    final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, "month");
    final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
    final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfRepeat = CursorUtil.getColumnIndexOrThrow(_cursor, "repeat");
    final int _cursorIndexOfShowInTile = CursorUtil.getColumnIndexOrThrow(_cursor, "showInTile");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    // The capacity is the row count, and an empty result gives an empty list, never null.
    final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      // isNull checks keep SQL NULL in the nullable columns as Kotlin null rather than a number.
      // The arguments follow the order of the Event constructor.
      final Event _item = new Event(
          _cursor.getString(_cursorIndexOfTitle),
          _cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate),
          _cursor.getInt(_cursorIndexOfYear),
          _cursor.getInt(_cursorIndexOfMonth),
          _cursor.getInt(_cursorIndexOfDay),
          _cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getLong(_cursorIndexOfTime),
          _cursor.isNull(_cursorIndexOfContent) ? null : _cursor.getString(_cursorIndexOfContent),
          _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getInt(_cursorIndexOfType),
          _cursor.isNull(_cursorIndexOfRepeat) ? null : _cursor.getInt(_cursorIndexOfRepeat),
          _cursor.getInt(_cursorIndexOfShowInTile) != 0);
      // The id is not a constructor argument, so it is set after construction.
      _item.setId(_cursor.getInt(_cursorIndexOfId));
      _result.add(_item);
    }
    return _result;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
