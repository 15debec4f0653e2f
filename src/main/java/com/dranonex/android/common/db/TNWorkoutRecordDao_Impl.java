/*
 * Maps TNWorkoutRecord objects to and from rows of the TNWorkoutRecord SQLite table through Room.
 * The constructor sets up two reusable write statements, an INSERT OR REPLACE over 67 columns and
 * a DELETE keyed by id, and insert and delete each run one of them inside its own transaction.
 * Every read binds its arguments into a pooled RoomSQLiteQuery, opens a cursor, finds each column
 * by name and rebuilds one record per row, setting id afterwards. Four reads return Flows that
 * re-run whenever the table changes; getAllSync and getByRangeSync block and return a list, and
 * getAllSync reads BDWorkoutRecord instead.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TNWorkoutRecordDao_Impl implements TNWorkoutRecordDao {
  // The one database every method works through. Writes open and close transactions on it, reads
  // run their cursors against it, and each Flow registers the TNWorkoutRecord table with its
  // change tracking. Both adapters are built from this same instance, so the writes and the
  // queries share its connections and any transaction open on the calling thread. It must stay
  // open for as long as this object or any Flow it returned is in use.
  private final RoomDatabase __db;

  // Write adapter used only by insert. It pairs the SQL from createQuery with the bind method
  // below and keeps one compiled statement that it reuses across calls, rebinding all 67 values of
  // a record each time. insert is its only caller here, and it wraps every use in a transaction,
  // so the shared statement is never run outside one from this class.
  private final EntityInsertionAdapter<TNWorkoutRecord> __insertionAdapterOfTNWorkoutRecord;

  // Delete adapter used only by delete. Although its base type also serves updates, the only SQL
  // configured here is a DELETE, and its bind step reads nothing but the record's id, so every
  // other field of the record passed in is ignored when choosing the row to remove.
  private final EntityDeletionOrUpdateAdapter<TNWorkoutRecord> __deletionAdapterOfTNWorkoutRecord;

  // Wires both adapters to the given database. The constructor itself issues no SQL; the adapters
  // keep the database and supply SQL text and binding code that run later, when insert or delete
  // is called.
  public TNWorkoutRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous adapter whose two hooks are driven by insert: createQuery supplies the SQL text
    // and bind copies one record into the statement. The record's getters are read at bind time,
    // so what gets stored is whatever the record holds at the moment insert runs, not when it was
    // created.
    this.__insertionAdapterOfTNWorkoutRecord = new EntityInsertionAdapter<TNWorkoutRecord>(__db) {
      @Override
      protected String createQuery() {
        // INSERT OR REPLACE turns insert into an upsert: when the new row would clash with an
        // existing row on the primary key or a unique column, SQLite deletes the old row and
        // writes this one whole, so every column is overwritten rather than merged. The 67
        // placeholders line up one to one with the column list, and bind must fill them in that
        // exact order. The last one wraps id in nullif(?, 0), so a bound id of 0 reaches SQLite as
        // NULL; for an INTEGER PRIMARY KEY column SQLite then chooses a new rowid itself.
        return "INSERT OR REPLACE INTO `TNWorkoutRecord` (`activeDuration`,`activeIndex`,`avgHeartRate`,`avgHitSpeed`,`backhand`,`confrontIndex`,`distance`,`duration`,`endTime`,`enduranceIndex`,`explosiveIndex`,`forehand`,`clear`,`shot`,`hold1`,`hold2`,`hold3`,`hold4`,`hold5`,`hold6`,`hold7`,`hold8`,`uuid`,`calories`,`maxContinueHit`,`maxHeartRate`,`maxHitSpeed`,`minHitSpeed`,`smash`,`offensiveIndex`,`overhand`,`score`,`speedStatistics`,`startTime`,`status`,`step`,`underhand`,`serve`,`drop`,`netShot`,`drive`,`push`,`slice`,`lift`,`crossCourt`,`jumpSmash`,`pickUp`,`game`,`match`,`intensityIndex`,`forehandSlice`,`backhandSlice`,`forehandGroundStroke`,`backhandGroundStroke`,`forehandTopspin`,`backhandTopspin`,`forehandVolley`,`backhandVolley`,`smashVolley`,`flatServe`,`topspinServe`,`sliceServe`,`kickServe`,`halfVolley`,`lob`,`dropShot`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      // Each call fills all 67 placeholders, overwriting every value left in the shared statement
      // by the previous record, so nothing carries over from one insert to the next.
      @Override
      protected void bind(SupportSQLiteStatement stmt, TNWorkoutRecord value) {
        // Placeholder numbers follow the column list above and start at 1, not 0: activeDuration
        // is the first column so it takes index 1, and dropShot, the 66th, takes 66. Adding or
        // moving a column means renumbering every bind after it. Float fields such as this one go
        // through bindDouble, which widens them exactly, for example 12.5f becomes 12.5, and every
        // reader narrows them back with getFloat.
        stmt.bindDouble(1, value.getActiveDuration());
        stmt.bindLong(2, value.getActiveIndex());
        stmt.bindLong(3, value.getAvgHeartRate());
        stmt.bindLong(4, value.getAvgHitSpeed());
        stmt.bindLong(5, value.getBackhand());
        stmt.bindLong(6, value.getConfrontIndex());
        // distance and duration are floats like activeDuration, bound as doubles and read back
        // with getFloat, so fractional values survive the round trip within float precision.
        stmt.bindDouble(7, value.getDistance());
        stmt.bindDouble(8, value.getDuration());
        // endTime, like startTime at index 34, is bound with bindLong and read with getLong, so
        // values past the int range, such as 4,000,000,000, are kept intact in both directions.
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getEnduranceIndex());
        stmt.bindLong(11, value.getExplosiveIndex());
        stmt.bindLong(12, value.getForehand());
        stmt.bindLong(13, value.getClear());
        stmt.bindLong(14, value.getShot());
        // hold1 to hold5 are bound as integers while hold6 to hold8 at indexes 20 to 22 go through
        // bindDouble; every reader uses getInt and getFloat in the same split, so changing the
        // type of any hold field means changing this bind and the matching get call in all six
        // readers.
        stmt.bindLong(15, value.getHold1());
        stmt.bindLong(16, value.getHold2());
        stmt.bindLong(17, value.getHold3());
        stmt.bindLong(18, value.getHold4());
        stmt.bindLong(19, value.getHold5());
        stmt.bindDouble(20, value.getHold6());
        stmt.bindDouble(21, value.getHold7());
        stmt.bindDouble(22, value.getHold8());
        // uuid is the only text column. On Android's SQLite statements bindString rejects a null
        // argument with IllegalArgumentException, so a record with a null uuid makes insert throw
        // before setTransactionSuccessful, and its finally block then rolls the transaction back.
        stmt.bindString(23, value.getUuid());
        stmt.bindLong(24, value.getCalories());
        stmt.bindLong(25, value.getMaxContinueHit());
        stmt.bindLong(26, value.getMaxHeartRate());
        stmt.bindLong(27, value.getMaxHitSpeed());
        stmt.bindLong(28, value.getMinHitSpeed());
        stmt.bindLong(29, value.getSmash());
        stmt.bindLong(30, value.getOffensiveIndex());
        stmt.bindLong(31, value.getOverhand());
        stmt.bindLong(32, value.getScore());
        // speedStatistics is written as an opaque byte array and nothing in this class parses it.
        // The readers check this column for NULL before calling getBlob and hand the constructor a
        // null array in that case.
        stmt.bindBlob(33, value.getSpeedStatistics());
        // startTime is the column every time-based read sorts and filters on, so the value bound
        // here decides where a record appears in getAll, getLatest and both range queries.
        stmt.bindLong(34, value.getStartTime());
        stmt.bindLong(35, value.getStatus());
        stmt.bindLong(36, value.getStep());
        stmt.bindLong(37, value.getUnderhand());
        stmt.bindLong(38, value.getServe());
        stmt.bindLong(39, value.getDrop());
        stmt.bindLong(40, value.getNetShot());
        stmt.bindLong(41, value.getDrive());
        stmt.bindLong(42, value.getPush());
        stmt.bindLong(43, value.getSlice());
        stmt.bindLong(44, value.getLift());
        stmt.bindLong(45, value.getCrossCourt());
        stmt.bindLong(46, value.getJumpSmash());
        stmt.bindLong(47, value.getPickUp());
        stmt.bindLong(48, value.getGame());
        stmt.bindLong(49, value.getMatch());
        stmt.bindLong(50, value.getIntensityIndex());
        stmt.bindLong(51, value.getForehandSlice());
        stmt.bindLong(52, value.getBackhandSlice());
        stmt.bindLong(53, value.getForehandGroundStroke());
        stmt.bindLong(54, value.getBackhandGroundStroke());
        stmt.bindLong(55, value.getForehandTopspin());
        stmt.bindLong(56, value.getBackhandTopspin());
        stmt.bindLong(57, value.getForehandVolley());
        stmt.bindLong(58, value.getBackhandVolley());
        stmt.bindLong(59, value.getSmashVolley());
        stmt.bindLong(60, value.getFlatServe());
        stmt.bindLong(61, value.getTopspinServe());
        stmt.bindLong(62, value.getSliceServe());
        stmt.bindLong(63, value.getKickServe());
        stmt.bindLong(64, value.getHalfVolley());
        stmt.bindLong(65, value.getLob());
        stmt.bindLong(66, value.getDropShot());
        // id is bound last, at 67, into nullif(?, 0). Example: a new record still holding id 0 is
        // sent as NULL and the key is left to the database, while a record with id 42 is written
        // as row 42, replacing any existing row 42 because of OR REPLACE. The readers copy the
        // stored id back onto each record with setId.
        stmt.bindLong(67, value.getId());
      }
    };
    // Second adapter, set up the same way: its SQL has a single placeholder for id, and handle,
    // called from delete, binds that id and runs the DELETE for one record.
    this.__deletionAdapterOfTNWorkoutRecord = new EntityDeletionOrUpdateAdapter<TNWorkoutRecord>(__db) {
      @Override
      protected String createQuery() {
        // Rows are matched by id alone. Example: passing a record with id 7 removes the row whose
        // id is 7 even if its other fields differ from the stored ones; if no row has id 7,
        // nothing is removed and no error is raised.
        return "DELETE FROM `TNWorkoutRecord` WHERE `id` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, TNWorkoutRecord value) {
        stmt.bindLong(1, value.getId());
      }
    };
  }

  // Writes one record on the caller's thread, replacing any row it collides with. The transaction
  // makes the single statement all-or-nothing, and Room checks for table changes when a
  // transaction ends, which is how open Flows from getAll and the other reads learn of the new row
  // and re-query.
  @Override
  public void insert(final TNWorkoutRecord record) {
    // Room check that throws IllegalStateException when this call comes from a coroutine context
    // inherited from a suspending transaction but runs outside that transaction, where the write
    // would otherwise escape it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the record through bind above and executes the shared statement. Any exception, for
      // example from a null uuid, skips the next line, so the transaction is never marked
      // successful.
      __insertionAdapterOfTNWorkoutRecord.insert(record);
      // Reached only if the insert returned normally; it marks the work to be kept, and the commit
      // itself happens in endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike: it commits when setTransactionSuccessful was reached
      // and rolls back otherwise. It must run exactly once for each beginTransaction, or this
      // thread would be left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Removes the row whose id matches the record, on the caller's thread and in its own
  // transaction, using the same begin, mark successful, end pattern as insert, so a failure rolls
  // back and a success lets the Flows re-query.
  @Override
  public void delete(final TNWorkoutRecord record) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id, runs the DELETE and returns how many rows were removed; that count is
      // discarded here, so the caller cannot tell whether a row with this id existed.
      __deletionAdapterOfTNWorkoutRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      // As in insert, the transaction ends whether or not the DELETE threw, and it commits only if
      // the line marking success was reached.
      __db.endTransaction();
    }
  }

  // Returns a cold Flow of every record, latest start first. Nothing runs until the Flow is
  // collected; then the query runs once, and runs again and emits a fresh list each time Room
  // reports that TNWorkoutRecord changed, including after insert and delete in this class.
  @Override
  public Flow<List<TNWorkoutRecord>> getAll() {
    // startTime DESC puts the largest startTime first. Rows with equal startTime come out in an
    // order SQLite does not promise, so their relative order may differ from one emission to the
    // next.
    final String _sql = "SELECT * FROM TNWorkoutRecord ORDER BY startTime DESC";
    // acquire takes a query object from Room's shared pool sized for zero bind arguments. It is
    // held for the whole life of the Flow, because every re-run reuses it, and goes back to the
    // pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Arguments: the database, false so each run is not wrapped in a transaction, and the table
    // names whose changes trigger a re-run. Only TNWorkoutRecord is listed, so writes to any other
    // table never cause a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TNWorkoutRecord"}, new Callable<List<TNWorkoutRecord>>() {
      @Override
      public List<TNWorkoutRecord> call() throws Exception {
        // Runs the SELECT and returns a live cursor: false asks DBUtil not to copy the rows into
        // memory first, and null supplies no cancellation signal for the query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, not by position, because SELECT * returns them in table
          // order, which need not match the order used here. getColumnIndexOrThrow throws
          // IllegalArgumentException when a name is missing, so renaming a column in the table
          // without updating these strings fails the first query instead of filling fields with
          // the wrong data.
          final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
          final int _cursorIndexOfActiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIndex");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
          final int _cursorIndexOfAvgHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHitSpeed");
          final int _cursorIndexOfBackhand = CursorUtil.getColumnIndexOrThrow(_cursor, "backhand");
          final int _cursorIndexOfConfrontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontIndex");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnduranceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceIndex");
          final int _cursorIndexOfExplosiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "explosiveIndex");
          final int _cursorIndexOfForehand = CursorUtil.getColumnIndexOrThrow(_cursor, "forehand");
          final int _cursorIndexOfClear = CursorUtil.getColumnIndexOrThrow(_cursor, "clear");
          final int _cursorIndexOfShot = CursorUtil.getColumnIndexOrThrow(_cursor, "shot");
          final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
          final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
          final int _cursorIndexOfHold3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold3");
          final int _cursorIndexOfHold4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold4");
          final int _cursorIndexOfHold5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold5");
          final int _cursorIndexOfHold6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold6");
          final int _cursorIndexOfHold7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold7");
          final int _cursorIndexOfHold8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold8");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMaxContinueHit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxContinueHit");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
          final int _cursorIndexOfMaxHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHitSpeed");
          final int _cursorIndexOfMinHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minHitSpeed");
          final int _cursorIndexOfSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "smash");
          final int _cursorIndexOfOffensiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "offensiveIndex");
          final int _cursorIndexOfOverhand = CursorUtil.getColumnIndexOrThrow(_cursor, "overhand");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSpeedStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStatistics");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfUnderhand = CursorUtil.getColumnIndexOrThrow(_cursor, "underhand");
          final int _cursorIndexOfServe = CursorUtil.getColumnIndexOrThrow(_cursor, "serve");
          final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
          final int _cursorIndexOfNetShot = CursorUtil.getColumnIndexOrThrow(_cursor, "netShot");
          final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
          final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
          final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
          final int _cursorIndexOfLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
          final int _cursorIndexOfCrossCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "crossCourt");
          final int _cursorIndexOfJumpSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpSmash");
          final int _cursorIndexOfPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUp");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "match");
          final int _cursorIndexOfIntensityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityIndex");
          final int _cursorIndexOfForehandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandSlice");
          final int _cursorIndexOfBackhandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandSlice");
          final int _cursorIndexOfForehandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandGroundStroke");
          final int _cursorIndexOfBackhandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandGroundStroke");
          final int _cursorIndexOfForehandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandTopspin");
          final int _cursorIndexOfBackhandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandTopspin");
          final int _cursorIndexOfForehandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandVolley");
          final int _cursorIndexOfBackhandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandVolley");
          final int _cursorIndexOfSmashVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "smashVolley");
          final int _cursorIndexOfFlatServe = CursorUtil.getColumnIndexOrThrow(_cursor, "flatServe");
          final int _cursorIndexOfTopspinServe = CursorUtil.getColumnIndexOrThrow(_cursor, "topspinServe");
          final int _cursorIndexOfSliceServe = CursorUtil.getColumnIndexOrThrow(_cursor, "sliceServe");
          final int _cursorIndexOfKickServe = CursorUtil.getColumnIndexOrThrow(_cursor, "kickServe");
          final int _cursorIndexOfHalfVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "halfVolley");
          final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
          final int _cursorIndexOfDropShot = CursorUtil.getColumnIndexOrThrow(_cursor, "dropShot");
          // id is looked up like any other column but used only after the constructor call, since
          // the record is built without it.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list to the exact number of rows, so it never grows while filling.
          // An empty table gives a count of 0, the loop body never runs, and the Flow emits an
          // empty list rather than null.
          final List<TNWorkoutRecord> _result = new ArrayList<TNWorkoutRecord>(_cursor.getCount());
          // The cursor starts before the first row and moveToNext returns false after the last, so
          // each row is visited exactly once, in ORDER BY order, and the list keeps that order.
          while(_cursor.moveToNext()) {
            final TNWorkoutRecord _item;
            final float _tmpActiveDuration;
            // getFloat mirrors the bindDouble used when writing. For a NULL value the Android
            // cursor returns 0 from its numeric getters, so a NULL in any int, long or float
            // column becomes 0 instead of failing.
            _tmpActiveDuration = _cursor.getFloat(_cursorIndexOfActiveDuration);
            final int _tmpActiveIndex;
            _tmpActiveIndex = _cursor.getInt(_cursorIndexOfActiveIndex);
            final int _tmpAvgHeartRate;
            _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
            final int _tmpAvgHitSpeed;
            _tmpAvgHitSpeed = _cursor.getInt(_cursorIndexOfAvgHitSpeed);
            final int _tmpBackhand;
            _tmpBackhand = _cursor.getInt(_cursorIndexOfBackhand);
            final int _tmpConfrontIndex;
            _tmpConfrontIndex = _cursor.getInt(_cursorIndexOfConfrontIndex);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final long _tmpEndTime;
            // getLong keeps the full 64-bit value; reading endTime with getInt would drop the high
            // bits of anything beyond the int range.
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpEnduranceIndex;
            _tmpEnduranceIndex = _cursor.getInt(_cursorIndexOfEnduranceIndex);
            final int _tmpExplosiveIndex;
            _tmpExplosiveIndex = _cursor.getInt(_cursorIndexOfExplosiveIndex);
            final int _tmpForehand;
            _tmpForehand = _cursor.getInt(_cursorIndexOfForehand);
            final int _tmpClear;
            _tmpClear = _cursor.getInt(_cursorIndexOfClear);
            final int _tmpShot;
            _tmpShot = _cursor.getInt(_cursorIndexOfShot);
            final int _tmpHold1;
            _tmpHold1 = _cursor.getInt(_cursorIndexOfHold1);
            final int _tmpHold2;
            _tmpHold2 = _cursor.getInt(_cursorIndexOfHold2);
            final int _tmpHold3;
            _tmpHold3 = _cursor.getInt(_cursorIndexOfHold3);
            final int _tmpHold4;
            _tmpHold4 = _cursor.getInt(_cursorIndexOfHold4);
            final int _tmpHold5;
            _tmpHold5 = _cursor.getInt(_cursorIndexOfHold5);
            final float _tmpHold6;
            // hold6 switches from getInt to getFloat, matching the bindDouble calls at indexes 20
            // to 22 of the insert.
            _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
            final float _tmpHold7;
            _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
            final float _tmpHold8;
            _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
            final String _tmpUuid;
            // getString returns null when the uuid column is NULL, and that null is passed
            // straight to the constructor.
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            final int _tmpMaxContinueHit;
            _tmpMaxContinueHit = _cursor.getInt(_cursorIndexOfMaxContinueHit);
            final int _tmpMaxHeartRate;
            _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
            final int _tmpMaxHitSpeed;
            _tmpMaxHitSpeed = _cursor.getInt(_cursorIndexOfMaxHitSpeed);
            final int _tmpMinHitSpeed;
            _tmpMinHitSpeed = _cursor.getInt(_cursorIndexOfMinHitSpeed);
            final int _tmpSmash;
            _tmpSmash = _cursor.getInt(_cursorIndexOfSmash);
            final int _tmpOffensiveIndex;
            _tmpOffensiveIndex = _cursor.getInt(_cursorIndexOfOffensiveIndex);
            final int _tmpOverhand;
            _tmpOverhand = _cursor.getInt(_cursorIndexOfOverhand);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final byte[] _tmpSpeedStatistics;
            // This is the only column tested with isNull: a NULL becomes a null array, while any
            // stored bytes, even a zero-length blob, come back through getBlob.
            if (_cursor.isNull(_cursorIndexOfSpeedStatistics)) {
              _tmpSpeedStatistics = null;
            } else {
              _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
            }
            final long _tmpStartTime;
            // startTime is read as a long like endTime; it is also the sort key, so the list is
            // arranged by this value.
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final int _tmpUnderhand;
            _tmpUnderhand = _cursor.getInt(_cursorIndexOfUnderhand);
            final int _tmpServe;
            _tmpServe = _cursor.getInt(_cursorIndexOfServe);
            final int _tmpDrop;
            _tmpDrop = _cursor.getInt(_cursorIndexOfDrop);
            final int _tmpNetShot;
            _tmpNetShot = _cursor.getInt(_cursorIndexOfNetShot);
            final int _tmpDrive;
            _tmpDrive = _cursor.getInt(_cursorIndexOfDrive);
            final int _tmpPush;
            _tmpPush = _cursor.getInt(_cursorIndexOfPush);
            final int _tmpSlice;
            _tmpSlice = _cursor.getInt(_cursorIndexOfSlice);
            final int _tmpLift;
            _tmpLift = _cursor.getInt(_cursorIndexOfLift);
            final int _tmpCrossCourt;
            _tmpCrossCourt = _cursor.getInt(_cursorIndexOfCrossCourt);
            final int _tmpJumpSmash;
            _tmpJumpSmash = _cursor.getInt(_cursorIndexOfJumpSmash);
            final int _tmpPickUp;
            _tmpPickUp = _cursor.getInt(_cursorIndexOfPickUp);
            final int _tmpGame;
            _tmpGame = _cursor.getInt(_cursorIndexOfGame);
            final int _tmpMatch;
            _tmpMatch = _cursor.getInt(_cursorIndexOfMatch);
            final int _tmpIntensityIndex;
            _tmpIntensityIndex = _cursor.getInt(_cursorIndexOfIntensityIndex);
            final int _tmpForehandSlice;
            _tmpForehandSlice = _cursor.getInt(_cursorIndexOfForehandSlice);
            final int _tmpBackhandSlice;
            _tmpBackhandSlice = _cursor.getInt(_cursorIndexOfBackhandSlice);
            final int _tmpForehandGroundStroke;
            _tmpForehandGroundStroke = _cursor.getInt(_cursorIndexOfForehandGroundStroke);
            final int _tmpBackhandGroundStroke;
            _tmpBackhandGroundStroke = _cursor.getInt(_cursorIndexOfBackhandGroundStroke);
            final int _tmpForehandTopspin;
            _tmpForehandTopspin = _cursor.getInt(_cursorIndexOfForehandTopspin);
            final int _tmpBackhandTopspin;
            _tmpBackhandTopspin = _cursor.getInt(_cursorIndexOfBackhandTopspin);
            final int _tmpForehandVolley;
            _tmpForehandVolley = _cursor.getInt(_cursorIndexOfForehandVolley);
            final int _tmpBackhandVolley;
            _tmpBackhandVolley = _cursor.getInt(_cursorIndexOfBackhandVolley);
            final int _tmpSmashVolley;
            _tmpSmashVolley = _cursor.getInt(_cursorIndexOfSmashVolley);
            final int _tmpFlatServe;
            _tmpFlatServe = _cursor.getInt(_cursorIndexOfFlatServe);
            final int _tmpTopspinServe;
            _tmpTopspinServe = _cursor.getInt(_cursorIndexOfTopspinServe);
            final int _tmpSliceServe;
            _tmpSliceServe = _cursor.getInt(_cursorIndexOfSliceServe);
            final int _tmpKickServe;
            _tmpKickServe = _cursor.getInt(_cursorIndexOfKickServe);
            final int _tmpHalfVolley;
            _tmpHalfVolley = _cursor.getInt(_cursorIndexOfHalfVolley);
            final int _tmpLob;
            _tmpLob = _cursor.getInt(_cursorIndexOfLob);
            final int _tmpDropShot;
            _tmpDropShot = _cursor.getInt(_cursorIndexOfDropShot);
            // Arguments must follow the constructor's parameter order, which is the insert column
            // list without id: 66 values, activeDuration first and dropShot last. Swapping two
            // neighbours of the same type here, for example forehand and clear, would still
            // compile and put each value in the other field.
            _item = new TNWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex,_tmpForehandSlice,_tmpBackhandSlice,_tmpForehandGroundStroke,_tmpBackhandGroundStroke,_tmpForehandTopspin,_tmpBackhandTopspin,_tmpForehandVolley,_tmpBackhandVolley,_tmpSmashVolley,_tmpFlatServe,_tmpTopspinServe,_tmpSliceServe,_tmpKickServe,_tmpHalfVolley,_tmpLob,_tmpDropShot);
            final int _tmpId;
            // id is read with getInt, so it arrives as a Java int even though insert binds it with
            // bindLong; a stored id beyond the int range would not survive this read.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // setId runs after construction because id is not a constructor parameter. Without it
            // the record would keep whatever id the constructor gives it rather than the stored
            // one, and passing it to delete or insert would key on that value.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Each run returns a new list of newly built records; holding on to an earlier emission
          // keeps a snapshot that later writes do not alter.
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup throws, while the
          // pooled statement stays held for the next run.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this Callable, once no Flow refers to
      // it. Releasing the statement there, not after each call, is what lets every re-run reuse
      // the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Like getAll but capped at three rows: the Flow emits the three records with the largest
  // startTime, or fewer when the table holds fewer. Each table change re-runs the whole query, so
  // a new record with a later start pushes the oldest of the three out of the next emission.
  @Override
  public Flow<List<TNWorkoutRecord>> getLatest() {
    // LIMIT applies after ORDER BY, so these are the three latest by startTime. Example: start
    // times 100, 300, 200 and 400 yield the records for 400, 300 and 200, in that order. When rows
    // tie at the cut-off, which of them is kept is not fixed.
    final String _sql = "SELECT * FROM TNWorkoutRecord ORDER BY startTime DESC LIMIT 3";
    // No arguments are bound; the limit is part of the SQL text, so changing it means editing the
    // string, not binding a value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Only TNWorkoutRecord is watched; a write that does not change which three rows qualify still
    // triggers a re-run and a new list with the same records.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TNWorkoutRecord"}, new Callable<List<TNWorkoutRecord>>() {
      @Override
      public List<TNWorkoutRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
          final int _cursorIndexOfActiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIndex");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
          final int _cursorIndexOfAvgHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHitSpeed");
          final int _cursorIndexOfBackhand = CursorUtil.getColumnIndexOrThrow(_cursor, "backhand");
          final int _cursorIndexOfConfrontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontIndex");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnduranceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceIndex");
          final int _cursorIndexOfExplosiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "explosiveIndex");
          final int _cursorIndexOfForehand = CursorUtil.getColumnIndexOrThrow(_cursor, "forehand");
          final int _cursorIndexOfClear = CursorUtil.getColumnIndexOrThrow(_cursor, "clear");
          final int _cursorIndexOfShot = CursorUtil.getColumnIndexOrThrow(_cursor, "shot");
          final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
          final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
          final int _cursorIndexOfHold3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold3");
          final int _cursorIndexOfHold4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold4");
          final int _cursorIndexOfHold5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold5");
          final int _cursorIndexOfHold6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold6");
          final int _cursorIndexOfHold7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold7");
          final int _cursorIndexOfHold8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold8");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMaxContinueHit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxContinueHit");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
          final int _cursorIndexOfMaxHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHitSpeed");
          final int _cursorIndexOfMinHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minHitSpeed");
          final int _cursorIndexOfSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "smash");
          final int _cursorIndexOfOffensiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "offensiveIndex");
          final int _cursorIndexOfOverhand = CursorUtil.getColumnIndexOrThrow(_cursor, "overhand");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSpeedStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStatistics");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfUnderhand = CursorUtil.getColumnIndexOrThrow(_cursor, "underhand");
          final int _cursorIndexOfServe = CursorUtil.getColumnIndexOrThrow(_cursor, "serve");
          final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
          final int _cursorIndexOfNetShot = CursorUtil.getColumnIndexOrThrow(_cursor, "netShot");
          final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
          final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
          final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
          final int _cursorIndexOfLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
          final int _cursorIndexOfCrossCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "crossCourt");
          final int _cursorIndexOfJumpSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpSmash");
          final int _cursorIndexOfPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUp");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "match");
          final int _cursorIndexOfIntensityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityIndex");
          final int _cursorIndexOfForehandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandSlice");
          final int _cursorIndexOfBackhandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandSlice");
          final int _cursorIndexOfForehandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandGroundStroke");
          final int _cursorIndexOfBackhandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandGroundStroke");
          final int _cursorIndexOfForehandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandTopspin");
          final int _cursorIndexOfBackhandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandTopspin");
          final int _cursorIndexOfForehandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandVolley");
          final int _cursorIndexOfBackhandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandVolley");
          final int _cursorIndexOfSmashVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "smashVolley");
          final int _cursorIndexOfFlatServe = CursorUtil.getColumnIndexOrThrow(_cursor, "flatServe");
          final int _cursorIndexOfTopspinServe = CursorUtil.getColumnIndexOrThrow(_cursor, "topspinServe");
          final int _cursorIndexOfSliceServe = CursorUtil.getColumnIndexOrThrow(_cursor, "sliceServe");
          final int _cursorIndexOfKickServe = CursorUtil.getColumnIndexOrThrow(_cursor, "kickServe");
          final int _cursorIndexOfHalfVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "halfVolley");
          final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
          final int _cursorIndexOfDropShot = CursorUtil.getColumnIndexOrThrow(_cursor, "dropShot");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Because of the LIMIT, getCount here is at most 3, so the list is presized to between 0
          // and 3 entries.
          final List<TNWorkoutRecord> _result = new ArrayList<TNWorkoutRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TNWorkoutRecord _item;
            final float _tmpActiveDuration;
            _tmpActiveDuration = _cursor.getFloat(_cursorIndexOfActiveDuration);
            final int _tmpActiveIndex;
            _tmpActiveIndex = _cursor.getInt(_cursorIndexOfActiveIndex);
            final int _tmpAvgHeartRate;
            _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
            final int _tmpAvgHitSpeed;
            _tmpAvgHitSpeed = _cursor.getInt(_cursorIndexOfAvgHitSpeed);
            final int _tmpBackhand;
            _tmpBackhand = _cursor.getInt(_cursorIndexOfBackhand);
            final int _tmpConfrontIndex;
            _tmpConfrontIndex = _cursor.getInt(_cursorIndexOfConfrontIndex);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpEnduranceIndex;
            _tmpEnduranceIndex = _cursor.getInt(_cursorIndexOfEnduranceIndex);
            final int _tmpExplosiveIndex;
            _tmpExplosiveIndex = _cursor.getInt(_cursorIndexOfExplosiveIndex);
            final int _tmpForehand;
            _tmpForehand = _cursor.getInt(_cursorIndexOfForehand);
            final int _tmpClear;
            _tmpClear = _cursor.getInt(_cursorIndexOfClear);
            final int _tmpShot;
            _tmpShot = _cursor.getInt(_cursorIndexOfShot);
            final int _tmpHold1;
            _tmpHold1 = _cursor.getInt(_cursorIndexOfHold1);
            final int _tmpHold2;
            _tmpHold2 = _cursor.getInt(_cursorIndexOfHold2);
            final int _tmpHold3;
            _tmpHold3 = _cursor.getInt(_cursorIndexOfHold3);
            final int _tmpHold4;
            _tmpHold4 = _cursor.getInt(_cursorIndexOfHold4);
            final int _tmpHold5;
            _tmpHold5 = _cursor.getInt(_cursorIndexOfHold5);
            final float _tmpHold6;
            _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
            final float _tmpHold7;
            _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
            final float _tmpHold8;
            _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            final int _tmpMaxContinueHit;
            _tmpMaxContinueHit = _cursor.getInt(_cursorIndexOfMaxContinueHit);
            final int _tmpMaxHeartRate;
            _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
            final int _tmpMaxHitSpeed;
            _tmpMaxHitSpeed = _cursor.getInt(_cursorIndexOfMaxHitSpeed);
            final int _tmpMinHitSpeed;
            _tmpMinHitSpeed = _cursor.getInt(_cursorIndexOfMinHitSpeed);
            final int _tmpSmash;
            _tmpSmash = _cursor.getInt(_cursorIndexOfSmash);
            final int _tmpOffensiveIndex;
            _tmpOffensiveIndex = _cursor.getInt(_cursorIndexOfOffensiveIndex);
            final int _tmpOverhand;
            _tmpOverhand = _cursor.getInt(_cursorIndexOfOverhand);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final byte[] _tmpSpeedStatistics;
            if (_cursor.isNull(_cursorIndexOfSpeedStatistics)) {
              _tmpSpeedStatistics = null;
            } else {
              _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final int _tmpUnderhand;
            _tmpUnderhand = _cursor.getInt(_cursorIndexOfUnderhand);
            final int _tmpServe;
            _tmpServe = _cursor.getInt(_cursorIndexOfServe);
            final int _tmpDrop;
            _tmpDrop = _cursor.getInt(_cursorIndexOfDrop);
            final int _tmpNetShot;
            _tmpNetShot = _cursor.getInt(_cursorIndexOfNetShot);
            final int _tmpDrive;
            _tmpDrive = _cursor.getInt(_cursorIndexOfDrive);
            final int _tmpPush;
            _tmpPush = _cursor.getInt(_cursorIndexOfPush);
            final int _tmpSlice;
            _tmpSlice = _cursor.getInt(_cursorIndexOfSlice);
            final int _tmpLift;
            _tmpLift = _cursor.getInt(_cursorIndexOfLift);
            final int _tmpCrossCourt;
            _tmpCrossCourt = _cursor.getInt(_cursorIndexOfCrossCourt);
            final int _tmpJumpSmash;
            _tmpJumpSmash = _cursor.getInt(_cursorIndexOfJumpSmash);
            final int _tmpPickUp;
            _tmpPickUp = _cursor.getInt(_cursorIndexOfPickUp);
            final int _tmpGame;
            _tmpGame = _cursor.getInt(_cursorIndexOfGame);
            final int _tmpMatch;
            _tmpMatch = _cursor.getInt(_cursorIndexOfMatch);
            final int _tmpIntensityIndex;
            _tmpIntensityIndex = _cursor.getInt(_cursorIndexOfIntensityIndex);
            final int _tmpForehandSlice;
            _tmpForehandSlice = _cursor.getInt(_cursorIndexOfForehandSlice);
            final int _tmpBackhandSlice;
            _tmpBackhandSlice = _cursor.getInt(_cursorIndexOfBackhandSlice);
            final int _tmpForehandGroundStroke;
            _tmpForehandGroundStroke = _cursor.getInt(_cursorIndexOfForehandGroundStroke);
            final int _tmpBackhandGroundStroke;
            _tmpBackhandGroundStroke = _cursor.getInt(_cursorIndexOfBackhandGroundStroke);
            final int _tmpForehandTopspin;
            _tmpForehandTopspin = _cursor.getInt(_cursorIndexOfForehandTopspin);
            final int _tmpBackhandTopspin;
            _tmpBackhandTopspin = _cursor.getInt(_cursorIndexOfBackhandTopspin);
            final int _tmpForehandVolley;
            _tmpForehandVolley = _cursor.getInt(_cursorIndexOfForehandVolley);
            final int _tmpBackhandVolley;
            _tmpBackhandVolley = _cursor.getInt(_cursorIndexOfBackhandVolley);
            final int _tmpSmashVolley;
            _tmpSmashVolley = _cursor.getInt(_cursorIndexOfSmashVolley);
            final int _tmpFlatServe;
            _tmpFlatServe = _cursor.getInt(_cursorIndexOfFlatServe);
            final int _tmpTopspinServe;
            _tmpTopspinServe = _cursor.getInt(_cursorIndexOfTopspinServe);
            final int _tmpSliceServe;
            _tmpSliceServe = _cursor.getInt(_cursorIndexOfSliceServe);
            final int _tmpKickServe;
            _tmpKickServe = _cursor.getInt(_cursorIndexOfKickServe);
            final int _tmpHalfVolley;
            _tmpHalfVolley = _cursor.getInt(_cursorIndexOfHalfVolley);
            final int _tmpLob;
            _tmpLob = _cursor.getInt(_cursorIndexOfLob);
            final int _tmpDropShot;
            _tmpDropShot = _cursor.getInt(_cursorIndexOfDropShot);
            // Same 66-argument order as in getAll; a change to this constructor has to be repeated
            // in all five readers of TNWorkoutRecord in this class.
            _item = new TNWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex,_tmpForehandSlice,_tmpBackhandSlice,_tmpForehandGroundStroke,_tmpBackhandGroundStroke,_tmpForehandTopspin,_tmpBackhandTopspin,_tmpForehandVolley,_tmpBackhandVolley,_tmpSmashVolley,_tmpFlatServe,_tmpTopspinServe,_tmpSliceServe,_tmpKickServe,_tmpHalfVolley,_tmpLob,_tmpDropShot);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // setId again restores the stored key, so records from this Flow can be handed back to
            // delete or insert.
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing here frees the cursor for this run only; the statement is released by finalize
          // below, since the next emission needs it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams the records whose startTime lies in the half-open range from startTime up to but not
  // including endTime, latest first. The bounds are bound once, when this method is called;
  // watching a different range needs a new call and a new Flow.
  @Override
  public Flow<List<TNWorkoutRecord>> getByRange(final long startTime, final long endTime) {
    // The lower bound is inclusive and the upper one exclusive. Example: startTime 1000 and
    // endTime 2000 keep records starting at 1000 and 1999 and drop one starting at 2000, so
    // back-to-back ranges such as 1000 to 2000 and 2000 to 3000 never count a record twice. If
    // startTime is not below endTime, no row can match and every emission is an empty list.
    final String _sql = "SELECT * FROM TNWorkoutRecord WHERE (startTime>=? and startTime<?) ORDER BY startTime DESC";
    // Two slots are reserved in the pooled query, one for each placeholder in the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound here, before the Flow exists, so every re-run uses these same values;
    // the first placeholder takes startTime.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    // The second placeholder takes endTime, the exclusive upper limit.
    _statement.bindLong(_argIndex, endTime);
    // Only TNWorkoutRecord is watched; an insert outside the range still triggers a re-run, which
    // then emits the same set of rows.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TNWorkoutRecord"}, new Callable<List<TNWorkoutRecord>>() {
      @Override
      public List<TNWorkoutRecord> call() throws Exception {
        // The statement with its two stored values is executed afresh on each run; the values stay
        // in place between runs, since nothing clears them before finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
          final int _cursorIndexOfActiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIndex");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
          final int _cursorIndexOfAvgHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHitSpeed");
          final int _cursorIndexOfBackhand = CursorUtil.getColumnIndexOrThrow(_cursor, "backhand");
          final int _cursorIndexOfConfrontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontIndex");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnduranceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceIndex");
          final int _cursorIndexOfExplosiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "explosiveIndex");
          final int _cursorIndexOfForehand = CursorUtil.getColumnIndexOrThrow(_cursor, "forehand");
          final int _cursorIndexOfClear = CursorUtil.getColumnIndexOrThrow(_cursor, "clear");
          final int _cursorIndexOfShot = CursorUtil.getColumnIndexOrThrow(_cursor, "shot");
          final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
          final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
          final int _cursorIndexOfHold3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold3");
          final int _cursorIndexOfHold4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold4");
          final int _cursorIndexOfHold5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold5");
          final int _cursorIndexOfHold6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold6");
          final int _cursorIndexOfHold7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold7");
          final int _cursorIndexOfHold8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold8");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMaxContinueHit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxContinueHit");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
          final int _cursorIndexOfMaxHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHitSpeed");
          final int _cursorIndexOfMinHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minHitSpeed");
          final int _cursorIndexOfSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "smash");
          final int _cursorIndexOfOffensiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "offensiveIndex");
          final int _cursorIndexOfOverhand = CursorUtil.getColumnIndexOrThrow(_cursor, "overhand");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSpeedStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStatistics");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfUnderhand = CursorUtil.getColumnIndexOrThrow(_cursor, "underhand");
          final int _cursorIndexOfServe = CursorUtil.getColumnIndexOrThrow(_cursor, "serve");
          final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
          final int _cursorIndexOfNetShot = CursorUtil.getColumnIndexOrThrow(_cursor, "netShot");
          final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
          final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
          final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
          final int _cursorIndexOfLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
          final int _cursorIndexOfCrossCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "crossCourt");
          final int _cursorIndexOfJumpSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpSmash");
          final int _cursorIndexOfPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUp");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "match");
          final int _cursorIndexOfIntensityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityIndex");
          final int _cursorIndexOfForehandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandSlice");
          final int _cursorIndexOfBackhandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandSlice");
          final int _cursorIndexOfForehandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandGroundStroke");
          final int _cursorIndexOfBackhandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandGroundStroke");
          final int _cursorIndexOfForehandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandTopspin");
          final int _cursorIndexOfBackhandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandTopspin");
          final int _cursorIndexOfForehandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandVolley");
          final int _cursorIndexOfBackhandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandVolley");
          final int _cursorIndexOfSmashVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "smashVolley");
          final int _cursorIndexOfFlatServe = CursorUtil.getColumnIndexOrThrow(_cursor, "flatServe");
          final int _cursorIndexOfTopspinServe = CursorUtil.getColumnIndexOrThrow(_cursor, "topspinServe");
          final int _cursorIndexOfSliceServe = CursorUtil.getColumnIndexOrThrow(_cursor, "sliceServe");
          final int _cursorIndexOfKickServe = CursorUtil.getColumnIndexOrThrow(_cursor, "kickServe");
          final int _cursorIndexOfHalfVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "halfVolley");
          final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
          final int _cursorIndexOfDropShot = CursorUtil.getColumnIndexOrThrow(_cursor, "dropShot");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // An empty range gives a count of 0 and an empty list, just as an empty table does.
          final List<TNWorkoutRecord> _result = new ArrayList<TNWorkoutRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TNWorkoutRecord _item;
            final float _tmpActiveDuration;
            _tmpActiveDuration = _cursor.getFloat(_cursorIndexOfActiveDuration);
            final int _tmpActiveIndex;
            _tmpActiveIndex = _cursor.getInt(_cursorIndexOfActiveIndex);
            final int _tmpAvgHeartRate;
            _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
            final int _tmpAvgHitSpeed;
            _tmpAvgHitSpeed = _cursor.getInt(_cursorIndexOfAvgHitSpeed);
            final int _tmpBackhand;
            _tmpBackhand = _cursor.getInt(_cursorIndexOfBackhand);
            final int _tmpConfrontIndex;
            _tmpConfrontIndex = _cursor.getInt(_cursorIndexOfConfrontIndex);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpEnduranceIndex;
            _tmpEnduranceIndex = _cursor.getInt(_cursorIndexOfEnduranceIndex);
            final int _tmpExplosiveIndex;
            _tmpExplosiveIndex = _cursor.getInt(_cursorIndexOfExplosiveIndex);
            final int _tmpForehand;
            _tmpForehand = _cursor.getInt(_cursorIndexOfForehand);
            final int _tmpClear;
            _tmpClear = _cursor.getInt(_cursorIndexOfClear);
            final int _tmpShot;
            _tmpShot = _cursor.getInt(_cursorIndexOfShot);
            final int _tmpHold1;
            _tmpHold1 = _cursor.getInt(_cursorIndexOfHold1);
            final int _tmpHold2;
            _tmpHold2 = _cursor.getInt(_cursorIndexOfHold2);
            final int _tmpHold3;
            _tmpHold3 = _cursor.getInt(_cursorIndexOfHold3);
            final int _tmpHold4;
            _tmpHold4 = _cursor.getInt(_cursorIndexOfHold4);
            final int _tmpHold5;
            _tmpHold5 = _cursor.getInt(_cursorIndexOfHold5);
            final float _tmpHold6;
            _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
            final float _tmpHold7;
            _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
            final float _tmpHold8;
            _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            final int _tmpMaxContinueHit;
            _tmpMaxContinueHit = _cursor.getInt(_cursorIndexOfMaxContinueHit);
            final int _tmpMaxHeartRate;
            _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
            final int _tmpMaxHitSpeed;
            _tmpMaxHitSpeed = _cursor.getInt(_cursorIndexOfMaxHitSpeed);
            final int _tmpMinHitSpeed;
            _tmpMinHitSpeed = _cursor.getInt(_cursorIndexOfMinHitSpeed);
            final int _tmpSmash;
            _tmpSmash = _cursor.getInt(_cursorIndexOfSmash);
            final int _tmpOffensiveIndex;
            _tmpOffensiveIndex = _cursor.getInt(_cursorIndexOfOffensiveIndex);
            final int _tmpOverhand;
            _tmpOverhand = _cursor.getInt(_cursorIndexOfOverhand);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final byte[] _tmpSpeedStatistics;
            if (_cursor.isNull(_cursorIndexOfSpeedStatistics)) {
              _tmpSpeedStatistics = null;
            } else {
              _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final int _tmpUnderhand;
            _tmpUnderhand = _cursor.getInt(_cursorIndexOfUnderhand);
            final int _tmpServe;
            _tmpServe = _cursor.getInt(_cursorIndexOfServe);
            final int _tmpDrop;
            _tmpDrop = _cursor.getInt(_cursorIndexOfDrop);
            final int _tmpNetShot;
            _tmpNetShot = _cursor.getInt(_cursorIndexOfNetShot);
            final int _tmpDrive;
            _tmpDrive = _cursor.getInt(_cursorIndexOfDrive);
            final int _tmpPush;
            _tmpPush = _cursor.getInt(_cursorIndexOfPush);
            final int _tmpSlice;
            _tmpSlice = _cursor.getInt(_cursorIndexOfSlice);
            final int _tmpLift;
            _tmpLift = _cursor.getInt(_cursorIndexOfLift);
            final int _tmpCrossCourt;
            _tmpCrossCourt = _cursor.getInt(_cursorIndexOfCrossCourt);
            final int _tmpJumpSmash;
            _tmpJumpSmash = _cursor.getInt(_cursorIndexOfJumpSmash);
            final int _tmpPickUp;
            _tmpPickUp = _cursor.getInt(_cursorIndexOfPickUp);
            final int _tmpGame;
            _tmpGame = _cursor.getInt(_cursorIndexOfGame);
            final int _tmpMatch;
            _tmpMatch = _cursor.getInt(_cursorIndexOfMatch);
            final int _tmpIntensityIndex;
            _tmpIntensityIndex = _cursor.getInt(_cursorIndexOfIntensityIndex);
            final int _tmpForehandSlice;
            _tmpForehandSlice = _cursor.getInt(_cursorIndexOfForehandSlice);
            final int _tmpBackhandSlice;
            _tmpBackhandSlice = _cursor.getInt(_cursorIndexOfBackhandSlice);
            final int _tmpForehandGroundStroke;
            _tmpForehandGroundStroke = _cursor.getInt(_cursorIndexOfForehandGroundStroke);
            final int _tmpBackhandGroundStroke;
            _tmpBackhandGroundStroke = _cursor.getInt(_cursorIndexOfBackhandGroundStroke);
            final int _tmpForehandTopspin;
            _tmpForehandTopspin = _cursor.getInt(_cursorIndexOfForehandTopspin);
            final int _tmpBackhandTopspin;
            _tmpBackhandTopspin = _cursor.getInt(_cursorIndexOfBackhandTopspin);
            final int _tmpForehandVolley;
            _tmpForehandVolley = _cursor.getInt(_cursorIndexOfForehandVolley);
            final int _tmpBackhandVolley;
            _tmpBackhandVolley = _cursor.getInt(_cursorIndexOfBackhandVolley);
            final int _tmpSmashVolley;
            _tmpSmashVolley = _cursor.getInt(_cursorIndexOfSmashVolley);
            final int _tmpFlatServe;
            _tmpFlatServe = _cursor.getInt(_cursorIndexOfFlatServe);
            final int _tmpTopspinServe;
            _tmpTopspinServe = _cursor.getInt(_cursorIndexOfTopspinServe);
            final int _tmpSliceServe;
            _tmpSliceServe = _cursor.getInt(_cursorIndexOfSliceServe);
            final int _tmpKickServe;
            _tmpKickServe = _cursor.getInt(_cursorIndexOfKickServe);
            final int _tmpHalfVolley;
            _tmpHalfVolley = _cursor.getInt(_cursorIndexOfHalfVolley);
            final int _tmpLob;
            _tmpLob = _cursor.getInt(_cursorIndexOfLob);
            final int _tmpDropShot;
            _tmpDropShot = _cursor.getInt(_cursorIndexOfDropShot);
            // Same constructor order as the other readers; the range filter changes which rows
            // arrive, not how each one is mapped.
            _item = new TNWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex,_tmpForehandSlice,_tmpBackhandSlice,_tmpForehandGroundStroke,_tmpBackhandGroundStroke,_tmpForehandTopspin,_tmpBackhandTopspin,_tmpForehandVolley,_tmpBackhandVolley,_tmpSmashVolley,_tmpFlatServe,_tmpTopspinServe,_tmpSliceServe,_tmpKickServe,_tmpHalfVolley,_tmpLob,_tmpDropShot);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // The list is in startTime DESC order, so its first element is the latest record inside
          // the range and its last the earliest.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the two-argument statement to the pool once the Callable is reclaimed.
        _statement.release();
      }
    });
  }

  // Blocking read that runs on the caller's thread and, unlike every other read here, queries the
  // BDWorkoutRecord table and returns BDWorkoutRecord objects. It maps only the 50 values
  // BDWorkoutRecord's constructor takes plus id; none of the columns from forehandSlice to
  // dropShot are read.
  @Override
  public List<BDWorkoutRecord> getAllSync() {
    // Orders by id descending rather than by startTime, so the result follows key order: when ids
    // are assigned in increasing order, the most recently inserted row comes first whatever its
    // startTime.
    final String _sql = "SELECT * FROM BDWorkoutRecord ORDER BY id DESC";
    // Borrowed from the pool with no arguments and returned in the finally block below, since this
    // query runs only once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same context check as in insert; the read itself runs without a transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The cursor is opened on the calling thread and every row is mapped before this method
    // returns, so the call lasts as long as the whole read; nothing observes the table afterwards,
    // and later changes are not reported.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Lookups by name throw IllegalArgumentException if the BDWorkoutRecord table lacks any of
      // these columns.
      final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
      final int _cursorIndexOfActiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIndex");
      final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
      final int _cursorIndexOfAvgHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHitSpeed");
      final int _cursorIndexOfBackhand = CursorUtil.getColumnIndexOrThrow(_cursor, "backhand");
      final int _cursorIndexOfConfrontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontIndex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnduranceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceIndex");
      final int _cursorIndexOfExplosiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "explosiveIndex");
      final int _cursorIndexOfForehand = CursorUtil.getColumnIndexOrThrow(_cursor, "forehand");
      final int _cursorIndexOfClear = CursorUtil.getColumnIndexOrThrow(_cursor, "clear");
      final int _cursorIndexOfShot = CursorUtil.getColumnIndexOrThrow(_cursor, "shot");
      final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
      final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
      final int _cursorIndexOfHold3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold3");
      final int _cursorIndexOfHold4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold4");
      final int _cursorIndexOfHold5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold5");
      final int _cursorIndexOfHold6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold6");
      final int _cursorIndexOfHold7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold7");
      final int _cursorIndexOfHold8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold8");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfMaxContinueHit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxContinueHit");
      final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
      final int _cursorIndexOfMaxHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHitSpeed");
      final int _cursorIndexOfMinHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minHitSpeed");
      final int _cursorIndexOfSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "smash");
      final int _cursorIndexOfOffensiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "offensiveIndex");
      final int _cursorIndexOfOverhand = CursorUtil.getColumnIndexOrThrow(_cursor, "overhand");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfSpeedStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStatistics");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfUnderhand = CursorUtil.getColumnIndexOrThrow(_cursor, "underhand");
      final int _cursorIndexOfServe = CursorUtil.getColumnIndexOrThrow(_cursor, "serve");
      final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
      final int _cursorIndexOfNetShot = CursorUtil.getColumnIndexOrThrow(_cursor, "netShot");
      final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
      final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
      final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
      final int _cursorIndexOfLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
      final int _cursorIndexOfCrossCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "crossCourt");
      final int _cursorIndexOfJumpSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpSmash");
      final int _cursorIndexOfPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUp");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "match");
      final int _cursorIndexOfIntensityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityIndex");
      // id is the last of 51 lookups; any further column the table has is returned by SELECT * but
      // left unread.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // A list of BDWorkoutRecord, matching this method's declared return type.
      final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BDWorkoutRecord _item;
        final float _tmpActiveDuration;
        _tmpActiveDuration = _cursor.getFloat(_cursorIndexOfActiveDuration);
        final int _tmpActiveIndex;
        _tmpActiveIndex = _cursor.getInt(_cursorIndexOfActiveIndex);
        final int _tmpAvgHeartRate;
        _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
        final int _tmpAvgHitSpeed;
        _tmpAvgHitSpeed = _cursor.getInt(_cursorIndexOfAvgHitSpeed);
        final int _tmpBackhand;
        _tmpBackhand = _cursor.getInt(_cursorIndexOfBackhand);
        final int _tmpConfrontIndex;
        _tmpConfrontIndex = _cursor.getInt(_cursorIndexOfConfrontIndex);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final float _tmpDuration;
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpEnduranceIndex;
        _tmpEnduranceIndex = _cursor.getInt(_cursorIndexOfEnduranceIndex);
        final int _tmpExplosiveIndex;
        _tmpExplosiveIndex = _cursor.getInt(_cursorIndexOfExplosiveIndex);
        final int _tmpForehand;
        _tmpForehand = _cursor.getInt(_cursorIndexOfForehand);
        final int _tmpClear;
        _tmpClear = _cursor.getInt(_cursorIndexOfClear);
        final int _tmpShot;
        _tmpShot = _cursor.getInt(_cursorIndexOfShot);
        final int _tmpHold1;
        _tmpHold1 = _cursor.getInt(_cursorIndexOfHold1);
        final int _tmpHold2;
        _tmpHold2 = _cursor.getInt(_cursorIndexOfHold2);
        final int _tmpHold3;
        _tmpHold3 = _cursor.getInt(_cursorIndexOfHold3);
        final int _tmpHold4;
        _tmpHold4 = _cursor.getInt(_cursorIndexOfHold4);
        final int _tmpHold5;
        _tmpHold5 = _cursor.getInt(_cursorIndexOfHold5);
        final float _tmpHold6;
        _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
        final float _tmpHold7;
        _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
        final float _tmpHold8;
        _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final int _tmpMaxContinueHit;
        _tmpMaxContinueHit = _cursor.getInt(_cursorIndexOfMaxContinueHit);
        final int _tmpMaxHeartRate;
        _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
        final int _tmpMaxHitSpeed;
        _tmpMaxHitSpeed = _cursor.getInt(_cursorIndexOfMaxHitSpeed);
        final int _tmpMinHitSpeed;
        _tmpMinHitSpeed = _cursor.getInt(_cursorIndexOfMinHitSpeed);
        final int _tmpSmash;
        _tmpSmash = _cursor.getInt(_cursorIndexOfSmash);
        final int _tmpOffensiveIndex;
        _tmpOffensiveIndex = _cursor.getInt(_cursorIndexOfOffensiveIndex);
        final int _tmpOverhand;
        _tmpOverhand = _cursor.getInt(_cursorIndexOfOverhand);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final byte[] _tmpSpeedStatistics;
        if (_cursor.isNull(_cursorIndexOfSpeedStatistics)) {
          _tmpSpeedStatistics = null;
        } else {
          _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpUnderhand;
        _tmpUnderhand = _cursor.getInt(_cursorIndexOfUnderhand);
        final int _tmpServe;
        _tmpServe = _cursor.getInt(_cursorIndexOfServe);
        final int _tmpDrop;
        _tmpDrop = _cursor.getInt(_cursorIndexOfDrop);
        final int _tmpNetShot;
        _tmpNetShot = _cursor.getInt(_cursorIndexOfNetShot);
        final int _tmpDrive;
        _tmpDrive = _cursor.getInt(_cursorIndexOfDrive);
        final int _tmpPush;
        _tmpPush = _cursor.getInt(_cursorIndexOfPush);
        final int _tmpSlice;
        _tmpSlice = _cursor.getInt(_cursorIndexOfSlice);
        final int _tmpLift;
        _tmpLift = _cursor.getInt(_cursorIndexOfLift);
        final int _tmpCrossCourt;
        _tmpCrossCourt = _cursor.getInt(_cursorIndexOfCrossCourt);
        final int _tmpJumpSmash;
        _tmpJumpSmash = _cursor.getInt(_cursorIndexOfJumpSmash);
        final int _tmpPickUp;
        _tmpPickUp = _cursor.getInt(_cursorIndexOfPickUp);
        final int _tmpGame;
        _tmpGame = _cursor.getInt(_cursorIndexOfGame);
        final int _tmpMatch;
        _tmpMatch = _cursor.getInt(_cursorIndexOfMatch);
        final int _tmpIntensityIndex;
        _tmpIntensityIndex = _cursor.getInt(_cursorIndexOfIntensityIndex);
        // BDWorkoutRecord takes its 50 values in the same order as the first 50 arguments of
        // TNWorkoutRecord, ending at intensityIndex; a reordering in its constructor has to be
        // mirrored here.
        _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // As with TNWorkoutRecord, id is set after construction.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Returns a plain list; an empty BDWorkoutRecord table gives an empty list.
      return _result;
    } finally {
      // The cursor is closed before the statement is released, so no open cursor still uses it.
      _cursor.close();
      // Released here, unlike in the Flow readers, because a blocking query never runs a second
      // time; placing it in finally also covers a failed column lookup.
      _statement.release();
    }
  }

  // Blocking twin of getByRange: the same filter, inclusive of startTime and exclusive of endTime,
  // and the same startTime DESC order, but it returns one list at once instead of a Flow. Example:
  // start 500 and end 900 returns every record starting from 500 through 899, latest first, and
  // reports nothing written afterwards.
  @Override
  public List<TNWorkoutRecord> getByRangeSync(final long startTime, final long endTime) {
    // Same SQL as getByRange, so both methods return the same rows for the same bounds at a given
    // moment.
    final String _sql = "SELECT * FROM TNWorkoutRecord WHERE (startTime>=? and startTime<?) ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // startTime goes to the first placeholder and endTime to the second, matching the >= and <
    // comparisons in that order; swapping them would select nothing whenever startTime is below
    // endTime.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    __db.assertNotSuspendingTransaction();
    // The query runs on the calling thread; there is no Flow and no change tracking, so the caller
    // must call again to see newer writes.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
      final int _cursorIndexOfActiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIndex");
      final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
      final int _cursorIndexOfAvgHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHitSpeed");
      final int _cursorIndexOfBackhand = CursorUtil.getColumnIndexOrThrow(_cursor, "backhand");
      final int _cursorIndexOfConfrontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontIndex");
      final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
      final int _cursorIndexOfEnduranceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceIndex");
      final int _cursorIndexOfExplosiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "explosiveIndex");
      final int _cursorIndexOfForehand = CursorUtil.getColumnIndexOrThrow(_cursor, "forehand");
      final int _cursorIndexOfClear = CursorUtil.getColumnIndexOrThrow(_cursor, "clear");
      final int _cursorIndexOfShot = CursorUtil.getColumnIndexOrThrow(_cursor, "shot");
      final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
      final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
      final int _cursorIndexOfHold3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold3");
      final int _cursorIndexOfHold4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold4");
      final int _cursorIndexOfHold5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold5");
      final int _cursorIndexOfHold6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold6");
      final int _cursorIndexOfHold7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold7");
      final int _cursorIndexOfHold8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold8");
      final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
      final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
      final int _cursorIndexOfMaxContinueHit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxContinueHit");
      final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
      final int _cursorIndexOfMaxHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHitSpeed");
      final int _cursorIndexOfMinHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minHitSpeed");
      final int _cursorIndexOfSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "smash");
      final int _cursorIndexOfOffensiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "offensiveIndex");
      final int _cursorIndexOfOverhand = CursorUtil.getColumnIndexOrThrow(_cursor, "overhand");
      final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
      final int _cursorIndexOfSpeedStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStatistics");
      final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
      final int _cursorIndexOfUnderhand = CursorUtil.getColumnIndexOrThrow(_cursor, "underhand");
      final int _cursorIndexOfServe = CursorUtil.getColumnIndexOrThrow(_cursor, "serve");
      final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
      final int _cursorIndexOfNetShot = CursorUtil.getColumnIndexOrThrow(_cursor, "netShot");
      final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
      final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
      final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
      final int _cursorIndexOfLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
      final int _cursorIndexOfCrossCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "crossCourt");
      final int _cursorIndexOfJumpSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpSmash");
      final int _cursorIndexOfPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUp");
      final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
      final int _cursorIndexOfMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "match");
      final int _cursorIndexOfIntensityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityIndex");
      final int _cursorIndexOfForehandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandSlice");
      final int _cursorIndexOfBackhandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandSlice");
      final int _cursorIndexOfForehandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandGroundStroke");
      final int _cursorIndexOfBackhandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandGroundStroke");
      final int _cursorIndexOfForehandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandTopspin");
      final int _cursorIndexOfBackhandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandTopspin");
      final int _cursorIndexOfForehandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandVolley");
      final int _cursorIndexOfBackhandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandVolley");
      final int _cursorIndexOfSmashVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "smashVolley");
      final int _cursorIndexOfFlatServe = CursorUtil.getColumnIndexOrThrow(_cursor, "flatServe");
      final int _cursorIndexOfTopspinServe = CursorUtil.getColumnIndexOrThrow(_cursor, "topspinServe");
      final int _cursorIndexOfSliceServe = CursorUtil.getColumnIndexOrThrow(_cursor, "sliceServe");
      final int _cursorIndexOfKickServe = CursorUtil.getColumnIndexOrThrow(_cursor, "kickServe");
      final int _cursorIndexOfHalfVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "halfVolley");
      final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
      final int _cursorIndexOfDropShot = CursorUtil.getColumnIndexOrThrow(_cursor, "dropShot");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Presized from getCount, which counts only rows inside the range.
      final List<TNWorkoutRecord> _result = new ArrayList<TNWorkoutRecord>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TNWorkoutRecord _item;
        final float _tmpActiveDuration;
        _tmpActiveDuration = _cursor.getFloat(_cursorIndexOfActiveDuration);
        final int _tmpActiveIndex;
        _tmpActiveIndex = _cursor.getInt(_cursorIndexOfActiveIndex);
        final int _tmpAvgHeartRate;
        _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
        final int _tmpAvgHitSpeed;
        _tmpAvgHitSpeed = _cursor.getInt(_cursorIndexOfAvgHitSpeed);
        final int _tmpBackhand;
        _tmpBackhand = _cursor.getInt(_cursorIndexOfBackhand);
        final int _tmpConfrontIndex;
        _tmpConfrontIndex = _cursor.getInt(_cursorIndexOfConfrontIndex);
        final float _tmpDistance;
        _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
        final float _tmpDuration;
        _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
        final long _tmpEndTime;
        _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
        final int _tmpEnduranceIndex;
        _tmpEnduranceIndex = _cursor.getInt(_cursorIndexOfEnduranceIndex);
        final int _tmpExplosiveIndex;
        _tmpExplosiveIndex = _cursor.getInt(_cursorIndexOfExplosiveIndex);
        final int _tmpForehand;
        _tmpForehand = _cursor.getInt(_cursorIndexOfForehand);
        final int _tmpClear;
        _tmpClear = _cursor.getInt(_cursorIndexOfClear);
        final int _tmpShot;
        _tmpShot = _cursor.getInt(_cursorIndexOfShot);
        final int _tmpHold1;
        _tmpHold1 = _cursor.getInt(_cursorIndexOfHold1);
        final int _tmpHold2;
        _tmpHold2 = _cursor.getInt(_cursorIndexOfHold2);
        final int _tmpHold3;
        _tmpHold3 = _cursor.getInt(_cursorIndexOfHold3);
        final int _tmpHold4;
        _tmpHold4 = _cursor.getInt(_cursorIndexOfHold4);
        final int _tmpHold5;
        _tmpHold5 = _cursor.getInt(_cursorIndexOfHold5);
        final float _tmpHold6;
        _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
        final float _tmpHold7;
        _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
        final float _tmpHold8;
        _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
        final String _tmpUuid;
        _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
        final int _tmpCalories;
        _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
        final int _tmpMaxContinueHit;
        _tmpMaxContinueHit = _cursor.getInt(_cursorIndexOfMaxContinueHit);
        final int _tmpMaxHeartRate;
        _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
        final int _tmpMaxHitSpeed;
        _tmpMaxHitSpeed = _cursor.getInt(_cursorIndexOfMaxHitSpeed);
        final int _tmpMinHitSpeed;
        _tmpMinHitSpeed = _cursor.getInt(_cursorIndexOfMinHitSpeed);
        final int _tmpSmash;
        _tmpSmash = _cursor.getInt(_cursorIndexOfSmash);
        final int _tmpOffensiveIndex;
        _tmpOffensiveIndex = _cursor.getInt(_cursorIndexOfOffensiveIndex);
        final int _tmpOverhand;
        _tmpOverhand = _cursor.getInt(_cursorIndexOfOverhand);
        final int _tmpScore;
        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
        final byte[] _tmpSpeedStatistics;
        if (_cursor.isNull(_cursorIndexOfSpeedStatistics)) {
          _tmpSpeedStatistics = null;
        } else {
          _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
        }
        final long _tmpStartTime;
        _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        final int _tmpStep;
        _tmpStep = _cursor.getInt(_cursorIndexOfStep);
        final int _tmpUnderhand;
        _tmpUnderhand = _cursor.getInt(_cursorIndexOfUnderhand);
        final int _tmpServe;
        _tmpServe = _cursor.getInt(_cursorIndexOfServe);
        final int _tmpDrop;
        _tmpDrop = _cursor.getInt(_cursorIndexOfDrop);
        final int _tmpNetShot;
        _tmpNetShot = _cursor.getInt(_cursorIndexOfNetShot);
        final int _tmpDrive;
        _tmpDrive = _cursor.getInt(_cursorIndexOfDrive);
        final int _tmpPush;
        _tmpPush = _cursor.getInt(_cursorIndexOfPush);
        final int _tmpSlice;
        _tmpSlice = _cursor.getInt(_cursorIndexOfSlice);
        final int _tmpLift;
        _tmpLift = _cursor.getInt(_cursorIndexOfLift);
        final int _tmpCrossCourt;
        _tmpCrossCourt = _cursor.getInt(_cursorIndexOfCrossCourt);
        final int _tmpJumpSmash;
        _tmpJumpSmash = _cursor.getInt(_cursorIndexOfJumpSmash);
        final int _tmpPickUp;
        _tmpPickUp = _cursor.getInt(_cursorIndexOfPickUp);
        final int _tmpGame;
        _tmpGame = _cursor.getInt(_cursorIndexOfGame);
        final int _tmpMatch;
        _tmpMatch = _cursor.getInt(_cursorIndexOfMatch);
        final int _tmpIntensityIndex;
        _tmpIntensityIndex = _cursor.getInt(_cursorIndexOfIntensityIndex);
        final int _tmpForehandSlice;
        _tmpForehandSlice = _cursor.getInt(_cursorIndexOfForehandSlice);
        final int _tmpBackhandSlice;
        _tmpBackhandSlice = _cursor.getInt(_cursorIndexOfBackhandSlice);
        final int _tmpForehandGroundStroke;
        _tmpForehandGroundStroke = _cursor.getInt(_cursorIndexOfForehandGroundStroke);
        final int _tmpBackhandGroundStroke;
        _tmpBackhandGroundStroke = _cursor.getInt(_cursorIndexOfBackhandGroundStroke);
        final int _tmpForehandTopspin;
        _tmpForehandTopspin = _cursor.getInt(_cursorIndexOfForehandTopspin);
        final int _tmpBackhandTopspin;
        _tmpBackhandTopspin = _cursor.getInt(_cursorIndexOfBackhandTopspin);
        final int _tmpForehandVolley;
        _tmpForehandVolley = _cursor.getInt(_cursorIndexOfForehandVolley);
        final int _tmpBackhandVolley;
        _tmpBackhandVolley = _cursor.getInt(_cursorIndexOfBackhandVolley);
        final int _tmpSmashVolley;
        _tmpSmashVolley = _cursor.getInt(_cursorIndexOfSmashVolley);
        final int _tmpFlatServe;
        _tmpFlatServe = _cursor.getInt(_cursorIndexOfFlatServe);
        final int _tmpTopspinServe;
        _tmpTopspinServe = _cursor.getInt(_cursorIndexOfTopspinServe);
        final int _tmpSliceServe;
        _tmpSliceServe = _cursor.getInt(_cursorIndexOfSliceServe);
        final int _tmpKickServe;
        _tmpKickServe = _cursor.getInt(_cursorIndexOfKickServe);
        final int _tmpHalfVolley;
        _tmpHalfVolley = _cursor.getInt(_cursorIndexOfHalfVolley);
        final int _tmpLob;
        _tmpLob = _cursor.getInt(_cursorIndexOfLob);
        final int _tmpDropShot;
        _tmpDropShot = _cursor.getInt(_cursorIndexOfDropShot);
        // Same 66-value constructor order as the Flow readers.
        _item = new TNWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex,_tmpForehandSlice,_tmpBackhandSlice,_tmpForehandGroundStroke,_tmpBackhandGroundStroke,_tmpForehandTopspin,_tmpBackhandTopspin,_tmpForehandVolley,_tmpBackhandVolley,_tmpSmashVolley,_tmpFlatServe,_tmpTopspinServe,_tmpSliceServe,_tmpKickServe,_tmpHalfVolley,_tmpLob,_tmpDropShot);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // The key is set last, as in every reader of this class.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The caller receives the records ordered latest start first.
      return _result;
    } finally {
      _cursor.close();
      // The statement goes back to the pool as soon as this single read is done, after the cursor
      // is closed.
      _statement.release();
    }
  }

  // Streams the records whose id appears in ids. The SQL is built to fit the array's length, one
  // placeholder per element, and the values are bound now, so changing the array after this call
  // does not change what the Flow selects.
  @Override
  public Flow<List<TNWorkoutRecord>> loadAllByIds(final int[] ids) {
    // The SQL is assembled piece by piece because the number of placeholders is known only at run
    // time.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM TNWorkoutRecord WHERE id IN (");
    // ids must not be null: reading its length throws NullPointerException before any SQL is
    // built.
    final int _inputSize = ids.length;
    // Appends one placeholder per element, comma-separated. For example, ids = {4, 7, 9} gives
    // "SELECT * FROM TNWorkoutRecord WHERE id IN (?,?,?)". An empty array gives an empty IN list,
    // which SQLite accepts and which matches no rows. Very large arrays can exceed SQLite's limit
    // on host parameters and fail when the statement is prepared.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // One bind argument per id with no fixed arguments before them; ids = {4, 7, 9} gives 3.
    final int _argCount = 0 + _inputSize;
    // The pooled query is sized for exactly this many arguments, which equals the number of
    // placeholders in the built SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds ids in array order to indexes 1, 2, 3 and so on: for {4, 7, 9}, 4 goes to index 1 and
    // 9 to index 3. A duplicate is bound twice, but IN does not repeat a row for a repeated value,
    // so {5, 5} returns the same rows as {5}.
    for (int _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // Watched on TNWorkoutRecord like the other Flows, so deleting one of the requested records
    // makes the next emission one record shorter.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"TNWorkoutRecord"}, new Callable<List<TNWorkoutRecord>>() {
      @Override
      public List<TNWorkoutRecord> call() throws Exception {
        // The SQL has no ORDER BY, so rows come back in whatever order SQLite picks, not the order
        // of ids; callers that need an order must sort the list themselves.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActiveDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "activeDuration");
          final int _cursorIndexOfActiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "activeIndex");
          final int _cursorIndexOfAvgHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHeartRate");
          final int _cursorIndexOfAvgHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "avgHitSpeed");
          final int _cursorIndexOfBackhand = CursorUtil.getColumnIndexOrThrow(_cursor, "backhand");
          final int _cursorIndexOfConfrontIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "confrontIndex");
          final int _cursorIndexOfDistance = CursorUtil.getColumnIndexOrThrow(_cursor, "distance");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfEnduranceIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "enduranceIndex");
          final int _cursorIndexOfExplosiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "explosiveIndex");
          final int _cursorIndexOfForehand = CursorUtil.getColumnIndexOrThrow(_cursor, "forehand");
          final int _cursorIndexOfClear = CursorUtil.getColumnIndexOrThrow(_cursor, "clear");
          final int _cursorIndexOfShot = CursorUtil.getColumnIndexOrThrow(_cursor, "shot");
          final int _cursorIndexOfHold1 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold1");
          final int _cursorIndexOfHold2 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold2");
          final int _cursorIndexOfHold3 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold3");
          final int _cursorIndexOfHold4 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold4");
          final int _cursorIndexOfHold5 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold5");
          final int _cursorIndexOfHold6 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold6");
          final int _cursorIndexOfHold7 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold7");
          final int _cursorIndexOfHold8 = CursorUtil.getColumnIndexOrThrow(_cursor, "hold8");
          final int _cursorIndexOfUuid = CursorUtil.getColumnIndexOrThrow(_cursor, "uuid");
          final int _cursorIndexOfCalories = CursorUtil.getColumnIndexOrThrow(_cursor, "calories");
          final int _cursorIndexOfMaxContinueHit = CursorUtil.getColumnIndexOrThrow(_cursor, "maxContinueHit");
          final int _cursorIndexOfMaxHeartRate = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHeartRate");
          final int _cursorIndexOfMaxHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "maxHitSpeed");
          final int _cursorIndexOfMinHitSpeed = CursorUtil.getColumnIndexOrThrow(_cursor, "minHitSpeed");
          final int _cursorIndexOfSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "smash");
          final int _cursorIndexOfOffensiveIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "offensiveIndex");
          final int _cursorIndexOfOverhand = CursorUtil.getColumnIndexOrThrow(_cursor, "overhand");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfSpeedStatistics = CursorUtil.getColumnIndexOrThrow(_cursor, "speedStatistics");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfStep = CursorUtil.getColumnIndexOrThrow(_cursor, "step");
          final int _cursorIndexOfUnderhand = CursorUtil.getColumnIndexOrThrow(_cursor, "underhand");
          final int _cursorIndexOfServe = CursorUtil.getColumnIndexOrThrow(_cursor, "serve");
          final int _cursorIndexOfDrop = CursorUtil.getColumnIndexOrThrow(_cursor, "drop");
          final int _cursorIndexOfNetShot = CursorUtil.getColumnIndexOrThrow(_cursor, "netShot");
          final int _cursorIndexOfDrive = CursorUtil.getColumnIndexOrThrow(_cursor, "drive");
          final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
          final int _cursorIndexOfSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "slice");
          final int _cursorIndexOfLift = CursorUtil.getColumnIndexOrThrow(_cursor, "lift");
          final int _cursorIndexOfCrossCourt = CursorUtil.getColumnIndexOrThrow(_cursor, "crossCourt");
          final int _cursorIndexOfJumpSmash = CursorUtil.getColumnIndexOrThrow(_cursor, "jumpSmash");
          final int _cursorIndexOfPickUp = CursorUtil.getColumnIndexOrThrow(_cursor, "pickUp");
          final int _cursorIndexOfGame = CursorUtil.getColumnIndexOrThrow(_cursor, "game");
          final int _cursorIndexOfMatch = CursorUtil.getColumnIndexOrThrow(_cursor, "match");
          final int _cursorIndexOfIntensityIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "intensityIndex");
          final int _cursorIndexOfForehandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandSlice");
          final int _cursorIndexOfBackhandSlice = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandSlice");
          final int _cursorIndexOfForehandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandGroundStroke");
          final int _cursorIndexOfBackhandGroundStroke = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandGroundStroke");
          final int _cursorIndexOfForehandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandTopspin");
          final int _cursorIndexOfBackhandTopspin = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandTopspin");
          final int _cursorIndexOfForehandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "forehandVolley");
          final int _cursorIndexOfBackhandVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "backhandVolley");
          final int _cursorIndexOfSmashVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "smashVolley");
          final int _cursorIndexOfFlatServe = CursorUtil.getColumnIndexOrThrow(_cursor, "flatServe");
          final int _cursorIndexOfTopspinServe = CursorUtil.getColumnIndexOrThrow(_cursor, "topspinServe");
          final int _cursorIndexOfSliceServe = CursorUtil.getColumnIndexOrThrow(_cursor, "sliceServe");
          final int _cursorIndexOfKickServe = CursorUtil.getColumnIndexOrThrow(_cursor, "kickServe");
          final int _cursorIndexOfHalfVolley = CursorUtil.getColumnIndexOrThrow(_cursor, "halfVolley");
          final int _cursorIndexOfLob = CursorUtil.getColumnIndexOrThrow(_cursor, "lob");
          final int _cursorIndexOfDropShot = CursorUtil.getColumnIndexOrThrow(_cursor, "dropShot");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list size is the number of matching rows; ids with no row are simply absent, so
          // {4, 7, 9} where only 7 exists gives a one-element list.
          final List<TNWorkoutRecord> _result = new ArrayList<TNWorkoutRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TNWorkoutRecord _item_1;
            final float _tmpActiveDuration;
            _tmpActiveDuration = _cursor.getFloat(_cursorIndexOfActiveDuration);
            final int _tmpActiveIndex;
            _tmpActiveIndex = _cursor.getInt(_cursorIndexOfActiveIndex);
            final int _tmpAvgHeartRate;
            _tmpAvgHeartRate = _cursor.getInt(_cursorIndexOfAvgHeartRate);
            final int _tmpAvgHitSpeed;
            _tmpAvgHitSpeed = _cursor.getInt(_cursorIndexOfAvgHitSpeed);
            final int _tmpBackhand;
            _tmpBackhand = _cursor.getInt(_cursorIndexOfBackhand);
            final int _tmpConfrontIndex;
            _tmpConfrontIndex = _cursor.getInt(_cursorIndexOfConfrontIndex);
            final float _tmpDistance;
            _tmpDistance = _cursor.getFloat(_cursorIndexOfDistance);
            final float _tmpDuration;
            _tmpDuration = _cursor.getFloat(_cursorIndexOfDuration);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            final int _tmpEnduranceIndex;
            _tmpEnduranceIndex = _cursor.getInt(_cursorIndexOfEnduranceIndex);
            final int _tmpExplosiveIndex;
            _tmpExplosiveIndex = _cursor.getInt(_cursorIndexOfExplosiveIndex);
            final int _tmpForehand;
            _tmpForehand = _cursor.getInt(_cursorIndexOfForehand);
            final int _tmpClear;
            _tmpClear = _cursor.getInt(_cursorIndexOfClear);
            final int _tmpShot;
            _tmpShot = _cursor.getInt(_cursorIndexOfShot);
            final int _tmpHold1;
            _tmpHold1 = _cursor.getInt(_cursorIndexOfHold1);
            final int _tmpHold2;
            _tmpHold2 = _cursor.getInt(_cursorIndexOfHold2);
            final int _tmpHold3;
            _tmpHold3 = _cursor.getInt(_cursorIndexOfHold3);
            final int _tmpHold4;
            _tmpHold4 = _cursor.getInt(_cursorIndexOfHold4);
            final int _tmpHold5;
            _tmpHold5 = _cursor.getInt(_cursorIndexOfHold5);
            final float _tmpHold6;
            _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
            final float _tmpHold7;
            _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
            final float _tmpHold8;
            _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
            final String _tmpUuid;
            _tmpUuid = _cursor.getString(_cursorIndexOfUuid);
            final int _tmpCalories;
            _tmpCalories = _cursor.getInt(_cursorIndexOfCalories);
            final int _tmpMaxContinueHit;
            _tmpMaxContinueHit = _cursor.getInt(_cursorIndexOfMaxContinueHit);
            final int _tmpMaxHeartRate;
            _tmpMaxHeartRate = _cursor.getInt(_cursorIndexOfMaxHeartRate);
            final int _tmpMaxHitSpeed;
            _tmpMaxHitSpeed = _cursor.getInt(_cursorIndexOfMaxHitSpeed);
            final int _tmpMinHitSpeed;
            _tmpMinHitSpeed = _cursor.getInt(_cursorIndexOfMinHitSpeed);
            final int _tmpSmash;
            _tmpSmash = _cursor.getInt(_cursorIndexOfSmash);
            final int _tmpOffensiveIndex;
            _tmpOffensiveIndex = _cursor.getInt(_cursorIndexOfOffensiveIndex);
            final int _tmpOverhand;
            _tmpOverhand = _cursor.getInt(_cursorIndexOfOverhand);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final byte[] _tmpSpeedStatistics;
            if (_cursor.isNull(_cursorIndexOfSpeedStatistics)) {
              _tmpSpeedStatistics = null;
            } else {
              _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
            }
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final int _tmpStatus;
            _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final int _tmpStep;
            _tmpStep = _cursor.getInt(_cursorIndexOfStep);
            final int _tmpUnderhand;
            _tmpUnderhand = _cursor.getInt(_cursorIndexOfUnderhand);
            final int _tmpServe;
            _tmpServe = _cursor.getInt(_cursorIndexOfServe);
            final int _tmpDrop;
            _tmpDrop = _cursor.getInt(_cursorIndexOfDrop);
            final int _tmpNetShot;
            _tmpNetShot = _cursor.getInt(_cursorIndexOfNetShot);
            final int _tmpDrive;
            _tmpDrive = _cursor.getInt(_cursorIndexOfDrive);
            final int _tmpPush;
            _tmpPush = _cursor.getInt(_cursorIndexOfPush);
            final int _tmpSlice;
            _tmpSlice = _cursor.getInt(_cursorIndexOfSlice);
            final int _tmpLift;
            _tmpLift = _cursor.getInt(_cursorIndexOfLift);
            final int _tmpCrossCourt;
            _tmpCrossCourt = _cursor.getInt(_cursorIndexOfCrossCourt);
            final int _tmpJumpSmash;
            _tmpJumpSmash = _cursor.getInt(_cursorIndexOfJumpSmash);
            final int _tmpPickUp;
            _tmpPickUp = _cursor.getInt(_cursorIndexOfPickUp);
            final int _tmpGame;
            _tmpGame = _cursor.getInt(_cursorIndexOfGame);
            final int _tmpMatch;
            _tmpMatch = _cursor.getInt(_cursorIndexOfMatch);
            final int _tmpIntensityIndex;
            _tmpIntensityIndex = _cursor.getInt(_cursorIndexOfIntensityIndex);
            final int _tmpForehandSlice;
            _tmpForehandSlice = _cursor.getInt(_cursorIndexOfForehandSlice);
            final int _tmpBackhandSlice;
            _tmpBackhandSlice = _cursor.getInt(_cursorIndexOfBackhandSlice);
            final int _tmpForehandGroundStroke;
            _tmpForehandGroundStroke = _cursor.getInt(_cursorIndexOfForehandGroundStroke);
            final int _tmpBackhandGroundStroke;
            _tmpBackhandGroundStroke = _cursor.getInt(_cursorIndexOfBackhandGroundStroke);
            final int _tmpForehandTopspin;
            _tmpForehandTopspin = _cursor.getInt(_cursorIndexOfForehandTopspin);
            final int _tmpBackhandTopspin;
            _tmpBackhandTopspin = _cursor.getInt(_cursorIndexOfBackhandTopspin);
            final int _tmpForehandVolley;
            _tmpForehandVolley = _cursor.getInt(_cursorIndexOfForehandVolley);
            final int _tmpBackhandVolley;
            _tmpBackhandVolley = _cursor.getInt(_cursorIndexOfBackhandVolley);
            final int _tmpSmashVolley;
            _tmpSmashVolley = _cursor.getInt(_cursorIndexOfSmashVolley);
            final int _tmpFlatServe;
            _tmpFlatServe = _cursor.getInt(_cursorIndexOfFlatServe);
            final int _tmpTopspinServe;
            _tmpTopspinServe = _cursor.getInt(_cursorIndexOfTopspinServe);
            final int _tmpSliceServe;
            _tmpSliceServe = _cursor.getInt(_cursorIndexOfSliceServe);
            final int _tmpKickServe;
            _tmpKickServe = _cursor.getInt(_cursorIndexOfKickServe);
            final int _tmpHalfVolley;
            _tmpHalfVolley = _cursor.getInt(_cursorIndexOfHalfVolley);
            final int _tmpLob;
            _tmpLob = _cursor.getInt(_cursorIndexOfLob);
            final int _tmpDropShot;
            _tmpDropShot = _cursor.getInt(_cursorIndexOfDropShot);
            // Same constructor order as the other readers of this table.
            _item_1 = new TNWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex,_tmpForehandSlice,_tmpBackhandSlice,_tmpForehandGroundStroke,_tmpBackhandGroundStroke,_tmpForehandTopspin,_tmpBackhandTopspin,_tmpForehandVolley,_tmpBackhandVolley,_tmpSmashVolley,_tmpFlatServe,_tmpTopspinServe,_tmpSliceServe,_tmpKickServe,_tmpHalfVolley,_tmpLob,_tmpDropShot);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // setId restores the stored key, which equals one of the requested values.
            _item_1.setId(_tmpId);
            _result.add(_item_1);
          }
          // An array of ids none of which exist gives an empty list, not null.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query, sized for ids.length arguments, to the pool once the Callable is
        // reclaimed.
        _statement.release();
      }
    });
  }

  // Returns an empty list: every column here is read and written as a Java primitive, a String or
  // a byte array, so no type converter is needed by these methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
