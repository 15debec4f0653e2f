/*
 * Stores and reads BDWorkoutRecord rows in a RoomDatabase through SQL that names every column. The
 * constructor builds three write adapters once: an INSERT OR REPLACE, a DELETE matched on uuid and
 * an UPDATE OR ABORT matched on uuid. insert, delete and update each run one adapter in its own
 * transaction. Every read runs a SELECT * on BDWorkoutRecord and turns each cursor row into a
 * record by passing fifty column values to its constructor and then calling setId. Flow reads
 * re-run their query whenever Room reports a write to that table. Blocking reads run once and
 * release their statement before returning.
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
 * Both warning kinds are silenced for the whole class. Any new unchecked cast or call to a
 * deprecated Room API added anywhere in this class will therefore also go unreported by the
 * compiler.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BDWorkoutRecordDao_Impl implements BDWorkoutRecordDao {
  // The database that every member of this class goes through. The adapters are bound to it, the
  // write methods open and end transactions on it, the blocking reads query it directly, and the
  // Flow reads register with its change tracking under the BDWorkoutRecord table name.
  private final RoomDatabase __db;

  // Writes a whole record, all 51 columns, and is used only by insert. Because its SQL uses OR
  // REPLACE, a record that collides with an existing row on a uniqueness constraint replaces that
  // row instead of making the insert fail.
  private final EntityInsertionAdapter<BDWorkoutRecord> __insertionAdapterOfBDWorkoutRecord;

  // Removes the row whose uuid equals the given record's uuid. No other field of the record is
  // read, so a record holding only the right uuid deletes the same row as a fully loaded one. Used
  // only by delete.
  private final EntityDeletionOrUpdateAdapter<BDWorkoutRecord> __deletionAdapterOfBDWorkoutRecord;

  // Overwrites every column of the row whose uuid matches, id included, with the values the record
  // holds at the moment of the call. Used only by update.
  private final EntityDeletionOrUpdateAdapter<BDWorkoutRecord> __updateAdapterOfBDWorkoutRecord;

  // Builds the three write adapters up front, so each write call only has to bind values and
  // execute. Each adapter keeps the database passed here, so all writes land in that same database
  // that the reads query.
  public BDWorkoutRecordDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter is defined by two parts that must agree: the SQL text with its column list, and
    // bind, which fills placeholders by position. If a column is added, removed or reordered in
    // one part but not the other while the placeholder count stays the same, values go into the
    // wrong columns. No error is raised as long as the types still bind.
    this.__insertionAdapterOfBDWorkoutRecord = new EntityInsertionAdapter<BDWorkoutRecord>(__db) {
      @Override
      protected String createQuery() {
        // Lists 51 columns and 51 placeholders, and placeholder n receives the value bound at
        // index n below. For example, uuid is the 23rd name and is bound at 23, and id is the last
        // name and is bound at 51. With REPLACE as the conflict action, SQLite deletes any
        // existing row that would break a uniqueness constraint and then inserts the new one. If
        // uuid carries such a constraint, inserting the same uuid twice ends with one row holding
        // the second record's values rather than with an error.
        return "INSERT OR REPLACE INTO `BDWorkoutRecord` (`activeDuration`,`activeIndex`,`avgHeartRate`,`avgHitSpeed`,`backhand`,`confrontIndex`,`distance`,`duration`,`endTime`,`enduranceIndex`,`explosiveIndex`,`forehand`,`clear`,`shot`,`hold1`,`hold2`,`hold3`,`hold4`,`hold5`,`hold6`,`hold7`,`hold8`,`uuid`,`calories`,`maxContinueHit`,`maxHeartRate`,`maxHitSpeed`,`minHitSpeed`,`smash`,`offensiveIndex`,`overhand`,`score`,`speedStatistics`,`startTime`,`status`,`step`,`underhand`,`serve`,`drop`,`netShot`,`drive`,`push`,`slice`,`lift`,`crossCourt`,`jumpSmash`,`pickUp`,`game`,`match`,`intensityIndex`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BDWorkoutRecord value) {
        // SupportSQLiteStatement has no float binder, so float getters such as activeDuration are
        // widened to double here. The reads narrow the value back with getFloat. A float widened
        // to double and narrowed again keeps its exact value, so 12.75f is stored as 12.75 and
        // read back as 12.75f.
        stmt.bindDouble(1, value.getActiveDuration());
        // Int getters are widened to long for bindLong and read back with getInt. Values that
        // began as ints fit the int range, so they come back unchanged.
        stmt.bindLong(2, value.getActiveIndex());
        stmt.bindLong(3, value.getAvgHeartRate());
        stmt.bindLong(4, value.getAvgHitSpeed());
        stmt.bindLong(5, value.getBackhand());
        stmt.bindLong(6, value.getConfrontIndex());
        stmt.bindDouble(7, value.getDistance());
        stmt.bindDouble(8, value.getDuration());
        // endTime is bound from a long and read back with getLong, so the full 64-bit value
        // survives. The int columns give no such guarantee for values outside the int range.
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getEnduranceIndex());
        stmt.bindLong(11, value.getExplosiveIndex());
        stmt.bindLong(12, value.getForehand());
        stmt.bindLong(13, value.getClear());
        stmt.bindLong(14, value.getShot());
        stmt.bindLong(15, value.getHold1());
        stmt.bindLong(16, value.getHold2());
        stmt.bindLong(17, value.getHold3());
        stmt.bindLong(18, value.getHold4());
        stmt.bindLong(19, value.getHold5());
        // hold6 through hold8 are floats bound as double, while hold1 through hold5 just above are
        // ints bound as long. Every read loop mirrors this split with getFloat and getInt.
        // Changing the type of one hold field means changing this bind, the update adapter's bind
        // and the getter used in each read loop.
        stmt.bindDouble(20, value.getHold6());
        stmt.bindDouble(21, value.getHold7());
        stmt.bindDouble(22, value.getHold8());
        // uuid is bound as text. It is the same value the delete and update statements use in
        // their WHERE clause, so it is what ties a record object to its row.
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
        // speedStatistics is stored as raw bytes, and nothing in this class converts them. The
        // reads return whatever getBlob yields for the column, so the layout of those bytes is a
        // matter for the record type and its users.
        stmt.bindBlob(33, value.getSpeedStatistics());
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
        // id is bound last, matching its place at the end of the column list. It is written on
        // every insert even though the read loops restore it through setId rather than through the
        // constructor.
        stmt.bindLong(51, value.getId());
      }
    };
    this.__deletionAdapterOfBDWorkoutRecord = new EntityDeletionOrUpdateAdapter<BDWorkoutRecord>(__db) {
      @Override
      protected String createQuery() {
        // Matches on uuid alone. If no row has that uuid, the statement affects zero rows and
        // finishes without error; delete ignores the affected-row count that the adapter returns.
        return "DELETE FROM `BDWorkoutRecord` WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BDWorkoutRecord value) {
        // The uuid's value at the moment of the call decides which row goes. If uuid is changed on
        // an object after loading it, delete looks for the new value and leaves the original row
        // in place.
        stmt.bindString(1, value.getUuid());
      }
    };
    // The update adapter binds 52 values: the 51 SET columns in the same order and with the same
    // types as the insert adapter, then uuid a second time for the WHERE clause.
    this.__updateAdapterOfBDWorkoutRecord = new EntityDeletionOrUpdateAdapter<BDWorkoutRecord>(__db) {
      @Override
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and raise an exception instead
        // of replacing rows, unlike the insert's OR REPLACE. uuid appears in both SET and WHERE,
        // and both take the record's uuid, so the matched row keeps its uuid. A record whose uuid
        // is not in the table updates nothing and raises no error.
        return "UPDATE OR ABORT `BDWorkoutRecord` SET `activeDuration` = ?,`activeIndex` = ?,`avgHeartRate` = ?,`avgHitSpeed` = ?,`backhand` = ?,`confrontIndex` = ?,`distance` = ?,`duration` = ?,`endTime` = ?,`enduranceIndex` = ?,`explosiveIndex` = ?,`forehand` = ?,`clear` = ?,`shot` = ?,`hold1` = ?,`hold2` = ?,`hold3` = ?,`hold4` = ?,`hold5` = ?,`hold6` = ?,`hold7` = ?,`hold8` = ?,`uuid` = ?,`calories` = ?,`maxContinueHit` = ?,`maxHeartRate` = ?,`maxHitSpeed` = ?,`minHitSpeed` = ?,`smash` = ?,`offensiveIndex` = ?,`overhand` = ?,`score` = ?,`speedStatistics` = ?,`startTime` = ?,`status` = ?,`step` = ?,`underhand` = ?,`serve` = ?,`drop` = ?,`netShot` = ?,`drive` = ?,`push` = ?,`slice` = ?,`lift` = ?,`crossCourt` = ?,`jumpSmash` = ?,`pickUp` = ?,`game` = ?,`match` = ?,`intensityIndex` = ?,`id` = ? WHERE `uuid` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, BDWorkoutRecord value) {
        // Indexes 1 to 51 repeat the insert adapter's binding exactly. Keeping the two lists
        // identical is what lets one record object pass through insert and later update with every
        // field landing in the same column.
        stmt.bindDouble(1, value.getActiveDuration());
        stmt.bindLong(2, value.getActiveIndex());
        stmt.bindLong(3, value.getAvgHeartRate());
        stmt.bindLong(4, value.getAvgHitSpeed());
        stmt.bindLong(5, value.getBackhand());
        stmt.bindLong(6, value.getConfrontIndex());
        stmt.bindDouble(7, value.getDistance());
        stmt.bindDouble(8, value.getDuration());
        stmt.bindLong(9, value.getEndTime());
        stmt.bindLong(10, value.getEnduranceIndex());
        stmt.bindLong(11, value.getExplosiveIndex());
        stmt.bindLong(12, value.getForehand());
        stmt.bindLong(13, value.getClear());
        stmt.bindLong(14, value.getShot());
        stmt.bindLong(15, value.getHold1());
        stmt.bindLong(16, value.getHold2());
        stmt.bindLong(17, value.getHold3());
        stmt.bindLong(18, value.getHold4());
        stmt.bindLong(19, value.getHold5());
        stmt.bindDouble(20, value.getHold6());
        stmt.bindDouble(21, value.getHold7());
        stmt.bindDouble(22, value.getHold8());
        // uuid is set to the same value it is matched on. Both this bind and the one at index 52
        // call getUuid on the same object, so the column is rewritten with its current contents.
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
        stmt.bindBlob(33, value.getSpeedStatistics());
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
        // id is overwritten as well. An update from a record whose id was never set from the
        // database writes that record's id value over the row's current one.
        stmt.bindLong(51, value.getId());
        // Index 52 is the WHERE placeholder, and it is what selects the row. It must stay the last
        // bind and must read uuid; binding any other value here would update a different row or
        // none.
        stmt.bindString(52, value.getUuid());
      }
    };
  }

  // Writes one record through the insert-or-replace adapter inside its own transaction. If the
  // adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the write back
  // before the exception leaves this method.
  @Override
  public void insert(BDWorkoutRecord record) {
    // Room's guard throws if this thread is inside a transaction opened through Room's coroutine
    // API, where a blocking call like this one is not allowed. It runs before anything is opened,
    // so throwing here leaves nothing to clean up.
    __db.assertNotSuspendingTransaction();
    // If the caller already holds a transaction on this database, Android nests this one inside
    // it. The row is then committed only when the outer transaction succeeds, and a failure here
    // marks the outer transaction as failed too.
    __db.beginTransaction();
    try {
      // Binds the record through the adapter's bind and executes the INSERT OR REPLACE. This
      // insert variant returns nothing, so the new row's id is not available to callers of this
      // method.
      __insertionAdapterOfBDWorkoutRecord.insert(record);
      // Reached only after insert returns normally, so the success flag is set only for a write
      // that ran to completion.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and failure alike: it commits if the flag was set and rolls back
      // otherwise. Without it the transaction would stay open on this thread and block later
      // writers.
      __db.endTransaction();
    }
  }

  // Deletes the row whose uuid equals the record's uuid, using the same guard and transaction
  // pattern as insert. An unmatched uuid changes nothing and raises nothing.
  @Override
  public void delete(BDWorkoutRecord record) {
    // The guard sits before beginTransaction and outside the try. If it ran after the transaction
    // began, a throw would skip the finally and leave the transaction open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the uuid and executes the DELETE, returning the number of rows removed. This
      // method drops that number, so callers cannot tell a removal from a miss.
      __deletionAdapterOfBDWorkoutRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      // Commits the delete if the flag was set; otherwise rolls it back, for example when handle
      // threw.
      __db.endTransaction();
    }
  }

  // Overwrites all columns of the row matched by uuid, in its own transaction like insert and
  // delete. An OR ABORT constraint failure throws out of handle, the success flag is skipped, and
  // endTransaction rolls the change back.
  @Override
  public void update(BDWorkoutRecord record) {
    __db.assertNotSuspendingTransaction();
    // When nested inside a caller's transaction, this update becomes permanent only once that
    // outer transaction is marked successful and ended.
    __db.beginTransaction();
    try {
      // As with delete, the number of rows changed is discarded. Updating a record that was never
      // inserted completes silently and does not create it.
      __updateAdapterOfBDWorkoutRecord.handle(record);
      // Set only after handle returns, so an aborted update is never committed.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns a Flow of every record, largest startTime first. The statement is prepared once when
  // this method is called. Each time the flow is collected, and each time Room sees a write to
  // BDWorkoutRecord, the Callable re-runs the query and emits a fresh list. An empty table emits
  // an empty list rather than null.
  @Override
  public Flow<List<BDWorkoutRecord>> getAll() {
    // DESC on startTime puts the largest value first: rows with startTime 300, 100 and 200 come
    // back as 300, 200, 100. Rows that share a startTime have no defined order among themselves.
    final String _sql = "SELECT * FROM BDWorkoutRecord ORDER BY startTime DESC";
    // The query takes no arguments, hence 0. acquire hands out a RoomSQLiteQuery from Room's pool,
    // so this one must be released exactly once and not used afterwards. Every emission reuses it,
    // so the release waits for the Callable's finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query does not run inside a transaction. The array names the table that
    // Room's invalidation tracker watches: a write to BDWorkoutRecord through this database,
    // whether from insert, delete, update or elsewhere, triggers a re-query. Writes to other
    // tables do not.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BDWorkoutRecord"}, new Callable<List<BDWorkoutRecord>>() {
      // Room calls this on each emission, on its query executor rather than on the collector's
      // thread. It builds a complete new list from a fresh cursor every time, so nothing carries
      // over between emissions.
      @Override
      public List<BDWorkoutRecord> call() throws Exception {
        // Runs the shared statement again for this emission. false skips copying the cursor, and
        // null passes no cancellation signal, so once started the query runs to the end.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, before the row loop, so the
          // loop does only indexed reads. A missing column makes this throw at once instead of
          // producing records with misplaced values.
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
          // Each index is a position in this cursor only. SELECT * returns the table's columns in
          // table order, which need not match the insert adapter's column list, so positions are
          // looked up rather than assumed.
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
          // id is resolved like the other columns even though it is not a constructor argument; it
          // is applied after construction further down.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // getCount sizes the list up front. For an empty result the list starts at capacity
          // zero, the loop below never runs, and an empty list is returned.
          final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
          // moveToNext starts before the first row and returns false after the last, so each row
          // produces exactly one record, in cursor order, which here is the ORDER BY order.
          while (_cursor.moveToNext()) {
            final BDWorkoutRecord _item;
            final float _tmpActiveDuration;
            // Each column is read into a local of the record's field type before construction:
            // floats with getFloat, ints with getInt, the two timestamps with getLong, uuid with
            // getString and speedStatistics with getBlob. This matches how the write adapters
            // bound them.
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
            // endTime needs getLong. Reading it with getInt would lose the upper 32 bits of any
            // value outside the int range.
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
            // hold6 is read as a float, matching the double it was bound as, while hold5 just
            // above is read as an int.
            _tmpHold6 = _cursor.getFloat(_cursorIndexOfHold6);
            final float _tmpHold7;
            _tmpHold7 = _cursor.getFloat(_cursorIndexOfHold7);
            final float _tmpHold8;
            _tmpHold8 = _cursor.getFloat(_cursorIndexOfHold8);
            final String _tmpUuid;
            // uuid comes back as the same text that identifies the row for delete and update, so a
            // record built here can be passed straight to either of them.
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
            // getBlob yields the stored bytes as a byte array that is handed to the record as is;
            // no decoding happens in this class.
            _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
            final long _tmpStartTime;
            // startTime is the column that every ordering and range filter in this class works on.
            // Like endTime, it is read as a long.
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
            // The constructor takes 50 values in the exact order of the column list, minus id.
            // Swapping two arguments of the same type, such as two ints, would still compile and
            // would swap those fields in every record read.
            _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
            final int _tmpId;
            // id is read after construction and applied with setId, so the record holds the row's
            // id rather than whatever default its constructor gives.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            // Records are appended in cursor order, which keeps the ORDER BY order in the returned
            // list.
            _result.add(_item);
          }
          // This list is what the flow emits for this run. The next table change builds a new list
          // and leaves this one unchanged.
          return _result;
        } finally {
          // The cursor is closed on success or exception, but the statement stays acquired because
          // the next emission needs it.
          _cursor.close();
        }
      }

      // finalize runs when the garbage collector reclaims this Callable, which cannot happen while
      // the flow holding it is still reachable. Only then does the pooled statement go back to
      // Room. The release is tied to garbage collection, not to cancelling collection of the flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same flow-and-requery behaviour as getAll, but capped at three rows. Each emitted list holds
  // the three records with the largest startTime, or fewer when the table has fewer rows.
  @Override
  public Flow<List<BDWorkoutRecord>> getLatest() {
    // LIMIT applies after ORDER BY. With startTimes 500, 400, 300 and 200 stored, each emission
    // holds 500, 400 and 300. A change to the 200 row still triggers a re-query, because the
    // tracker watches the whole table, not the rows returned.
    final String _sql = "SELECT * FROM BDWorkoutRecord ORDER BY startTime DESC LIMIT 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Callable below repeats getAll's row mapping line for line. A schema change has to be
    // applied to every copy of this mapping in the class, or the copies will disagree.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BDWorkoutRecord"}, new Callable<List<BDWorkoutRecord>>() {
      @Override
      public List<BDWorkoutRecord> call() throws Exception {
        // Each emission runs LIMIT 3 against the current table. When a newer record is inserted,
        // the emitted list changes which records it holds, not just their values.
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // With LIMIT 3 the count is at most three, so the list starts small.
          final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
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
            _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
            _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Holds zero to three records, largest startTime first.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is released only when this Callable is garbage-collected, as in
        // getAll.
        _statement.release();
      }
    });
  }

  // Emits the records whose startTime lies in the half-open interval from startTime, inclusive, to
  // endTime, exclusive, largest first, and re-emits on any write to the table. The two bounds are
  // bound once when this method is called, so the window is fixed for the life of the flow; a
  // different window needs a new call.
  @Override
  public Flow<List<BDWorkoutRecord>> getFlowByRange(final long startTime, final long endTime) {
    // The half-open test lets adjacent windows tile without overlap. With bounds 1000 and 2000,
    // rows at 1000 and 1999 are included and a row at 2000 is not, so the next window, starting at
    // 2000, picks it up. If startTime is not below endTime, no row can pass both tests and the
    // list is empty.
    final String _sql = "SELECT * FROM BDWorkoutRecord WHERE (startTime>=? and startTime<?) ORDER BY startTime DESC";
    // Two placeholders, filled in order: index 1 takes the lower bound and index 2 the upper
    // bound. Swapping them would turn every non-empty window into an empty one.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // The arguments are already bound into _statement, so every re-query reuses the same two
    // bounds.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BDWorkoutRecord"}, new Callable<List<BDWorkoutRecord>>() {
      @Override
      public List<BDWorkoutRecord> call() throws Exception {
        // Runs with the bounds fixed at method entry. A write to a record outside the window still
        // triggers this query, which then returns the same rows as before.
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The list is sized by how many rows fell inside the window at this moment.
          final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
          // Each row in the window becomes one record, largest startTime first.
          while (_cursor.moveToNext()) {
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
            _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
            // Same fifty-argument order as every other read in this class; id again follows
            // separately.
            _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          // Only records whose startTime is inside the window, ordered like getAll.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bounded statement is released only when this Callable is garbage-collected, as with
        // the other flows.
        _statement.release();
      }
    });
  }

  // Blocking version of getFlowByRange, with the same half-open window and order. It queries once
  // on the calling thread and returns the list directly, with no change tracking, so later writes
  // do not show in the returned list.
  @Override
  public List<BDWorkoutRecord> getByRange(final long startTime, final long endTime) {
    final String _sql = "SELECT * FROM BDWorkoutRecord WHERE (startTime>=? and startTime<?) ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    _statement.bindLong(_argIndex, endTime);
    // Checked after the arguments are bound but before the query: a call from inside a suspending
    // transaction throws here, before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    // The query runs immediately on the calling thread. Room rejects this on the main thread
    // unless the database was built to allow main-thread queries.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are resolved by name once per call, so the row loop below reads by position only.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // An empty window yields an empty list, not null.
      final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
      // Each row yields one record; the loop ends when moveToNext passes the last row.
      while (_cursor.moveToNext()) {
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
        _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
        // The argument order here must match the record's constructor exactly, as in the other
        // reads.
        _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is restored after construction, as in the flow variants.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // The list is a snapshot taken at query time; nothing updates it afterwards.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. This method owns both from start to
      // finish, so both are freed here rather than at garbage collection.
      _cursor.close();
      // The release sits in finally, so the pooled statement goes back even if a column lookup or
      // a row read throws.
      _statement.release();
    }
  }

  // Blocking counterpart of getAll: one query over the full table, largest startTime first,
  // returned directly and not updated afterwards.
  @Override
  public List<BDWorkoutRecord> getAllSync() {
    final String _sql = "SELECT * FROM BDWorkoutRecord ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same suspending-transaction guard as the other blocking reads; with no arguments, nothing is
    // bound before it.
    __db.assertNotSuspendingTransaction();
    // Reads every row into memory in one call; there is no paging, so the list grows with the
    // table.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
      // One record per row, in descending startTime order.
      while (_cursor.moveToNext()) {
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
        _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
        // Same fifty-value constructor call as getAll, with id still outside it.
        _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // setId restores the row's id so the record can be matched back to its row.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // A snapshot of the whole table at the time of the query.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally as in getByRange, since the statement does not outlive this call.
      _statement.release();
    }
  }

  // Runs the same SQL as getByRange, with the same half-open window, binding order and blocking
  // behaviour, so both return the same rows for the same arguments against the same data.
  @Override
  public List<BDWorkoutRecord> getByRangeSync(final long startTime, final long endTime) {
    // Same text as getByRange. Changing the filter in one of them and not the other makes the two
    // methods disagree.
    final String _sql = "SELECT * FROM BDWorkoutRecord WHERE (startTime>=? and startTime<?) ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The lower bound goes to index 1 and is compared with >=.
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 2;
    // The upper bound goes to index 2 and is compared with <, so a row exactly at endTime is left
    // out.
    _statement.bindLong(_argIndex, endTime);
    // Throws before the query if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Queries on the calling thread; the same main-thread rule as getByRange applies.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
      // Rows are visited once each, largest startTime first within the window.
      while (_cursor.moveToNext()) {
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
        _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
        // Same constructor order as every other read in this class.
        _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when no startTime falls in the window.
      return _result;
    } finally {
      _cursor.close();
      // The pooled statement is returned even when reading a row throws.
      _statement.release();
    }
  }

  // Emits the records whose id is in the given array and re-emits on writes to the table. The SQL
  // is assembled at call time because the number of placeholders depends on the array length. The
  // ids are read and bound now, so changing the array afterwards does not change the query.
  @Override
  public Flow<List<BDWorkoutRecord>> loadAllByIds(final int[] ids) {
    // The SQL text is built in three parts: the fixed prefix, one placeholder per id, and the
    // closing parenthesis.
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM BDWorkoutRecord WHERE id IN (");
    // A null array throws NullPointerException here, before any SQL is built.
    final int _inputSize = ids.length;
    // Appends the placeholders separated by commas. For ids {4, 7, 9} the SQL becomes SELECT *
    // FROM BDWorkoutRecord WHERE id IN (?,?,?). For an empty array nothing is appended and the
    // text ends in IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // No fixed arguments come before the list, so the total is just the number of ids; acquire
    // sizes the statement's argument slots from it.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // Placeholders are numbered from 1: with ids {4, 7, 9}, index 1 gets 4, index 2 gets 7 and
    // index 3 gets 9. Duplicate ids only repeat a value inside IN, and each matching row is still
    // returned once.
    int _argIndex = 1;
    for (int _item : ids) {
      // Ids are ints and widen to long for binding.
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // The query has no ORDER BY, so the emitted list follows whatever order SQLite returns, not
    // the order of the ids array.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"BDWorkoutRecord"}, new Callable<List<BDWorkoutRecord>>() {
      @Override
      public List<BDWorkoutRecord> call() throws Exception {
        // Each emission re-runs the IN query with the ids bound at method entry.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are resolved by name once per emission.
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
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The result can hold fewer records than ids were given, when some ids have no row.
          final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Named _item_1 because _item is already the loop variable of the binding loop in the
            // enclosing method.
            final BDWorkoutRecord _item_1;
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
            _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
            _item_1 = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            // id comes from the row, so it equals one of the requested ids.
            _item_1.setId(_tmpId);
            _result.add(_item_1);
          }
          // Holds one record per matched row, in SQLite's order.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released when the Callable is garbage-collected, as with the other flows. The bound ids
        // stay in the statement until then.
        _statement.release();
      }
    });
  }

  // Blocking lookup of the records whose startTime equals the given value exactly. It returns a
  // list because nothing in this query limits the match to one row; an empty list means no record
  // starts at that value.
  @Override
  public List<BDWorkoutRecord> getByStartTime(final long startTime) {
    // Every returned row has the same startTime, so ORDER BY startTime leaves their relative order
    // to SQLite. The test is exact equality, so a value that differs by one matches nothing.
    final String _sql = "SELECT * FROM BDWorkoutRecord WHERE (startTime==?) ORDER BY startTime DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The single placeholder takes the long directly, with no widening.
    _statement.bindLong(_argIndex, startTime);
    // Throws before the query if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs on the calling thread and returns only after every matching row has been read.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized by the number of rows that share this startTime.
      final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
      // One record per row whose startTime equals the argument.
      while (_cursor.moveToNext()) {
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
        _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
        // Same constructor order as the other reads; a mismatch here would show up only in field
        // values.
        _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Zero or more records, all with the requested startTime.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, so a throwing row read still returns the statement to the pool.
      _statement.release();
    }
  }

  // Blocking query for the records whose status differs from the given value; called with 2, it
  // returns every row whose status is not 2. What the status values mean is decided outside this
  // class.
  @Override
  public List<BDWorkoutRecord> getByStatusIsNot(final int status) {
    // There is no ORDER BY, so the list order is whatever SQLite produces. In SQL, a NULL compared
    // with != yields NULL rather than true, so a row whose status column held NULL would not be
    // returned.
    final String _sql = "SELECT * FROM BDWorkoutRecord WHERE status != ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // status is an int widened to long for the single placeholder.
    _statement.bindLong(_argIndex, status);
    // Throws before the query if called from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Runs once on the calling thread; the result does not follow later writes.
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
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Sized by how many rows have a different status.
      final List<BDWorkoutRecord> _result = new ArrayList<BDWorkoutRecord>(_cursor.getCount());
      // One record per row that passed the status test.
      while (_cursor.moveToNext()) {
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
        _tmpSpeedStatistics = _cursor.getBlob(_cursorIndexOfSpeedStatistics);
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
        // Same fifty-value constructor call as every other read in this class.
        _item = new BDWorkoutRecord(_tmpActiveDuration,_tmpActiveIndex,_tmpAvgHeartRate,_tmpAvgHitSpeed,_tmpBackhand,_tmpConfrontIndex,_tmpDistance,_tmpDuration,_tmpEndTime,_tmpEnduranceIndex,_tmpExplosiveIndex,_tmpForehand,_tmpClear,_tmpShot,_tmpHold1,_tmpHold2,_tmpHold3,_tmpHold4,_tmpHold5,_tmpHold6,_tmpHold7,_tmpHold8,_tmpUuid,_tmpCalories,_tmpMaxContinueHit,_tmpMaxHeartRate,_tmpMaxHitSpeed,_tmpMinHitSpeed,_tmpSmash,_tmpOffensiveIndex,_tmpOverhand,_tmpScore,_tmpSpeedStatistics,_tmpStartTime,_tmpStatus,_tmpStep,_tmpUnderhand,_tmpServe,_tmpDrop,_tmpNetShot,_tmpDrive,_tmpPush,_tmpSlice,_tmpLift,_tmpCrossCourt,_tmpJumpSmash,_tmpPickUp,_tmpGame,_tmpMatch,_tmpIntensityIndex);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        // id is restored after construction, so the record can be passed back to update or delete.
        _item.setId(_tmpId);
        _result.add(_item);
      }
      // Empty when every row has the given status or the table is empty.
      return _result;
    } finally {
      _cursor.close();
      // Released in finally, as in the other blocking reads.
      _statement.release();
    }
  }

  // Returns an empty list. Every column in this class is bound and read with a built-in statement
  // or cursor type (int, long, float, String or byte[]), so no type converter classes are needed.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
