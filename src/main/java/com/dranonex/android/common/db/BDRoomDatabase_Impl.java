/*
 * Defines the concrete database class: it creates and checks a three-table SQLite schema, tracks
 * changes to those tables, and hands out one shared data-access object per table group. When the
 * database is opened, createOpenHelper's callback does the work: it creates all tables on a fresh
 * file, drops them on a destructive migration, and compares the live schema with the expected one
 * before use. The callback's onOpen stores the opened database and starts the invalidation tracker
 * before user callbacks run, so those callbacks can already rely on change tracking. The three DAO
 * getters lazily build and cache their implementations, and all of them share the instance lock.
 * clearAllTables empties every table in one transaction and then compacts the file.
 */
package com.dranonex.android.common.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete subclass that the Room runtime instantiates for BDRoomDatabase; the schema version, the
 * identity hash and the table list must agree across createOpenHelper, createInvalidationTracker
 * and clearAllTables, so a table added in one place needs adding in all three.
 */
@SuppressWarnings("deprecation")
public final class BDRoomDatabase_Impl extends BDRoomDatabase {
  /**
   * Cached DAO, null until eventDao() first runs; volatile so a thread that reads a non-null value
   * outside the lock also sees a fully built object.
   */
  private volatile EventDao _eventDao;

  /**
   * Cached DAO for BDWorkoutRecord, built lazily by bdWorkoutRecordDao() under the same
   * double-checked scheme as _eventDao.
   */
  private volatile BDWorkoutRecordDao _bDWorkoutRecordDao;

  /**
   * Cached DAO for TNWorkoutRecord, built lazily by tnWorkoutRecordDao() under the same
   * double-checked scheme as _eventDao.
   */
  private volatile TNWorkoutRecordDao _tNWorkoutRecordDao;

  /**
   * Builds the SQLite open helper that Room uses for every connection; the returned helper owns
   * the lifecycle callbacks defined inline here, so creation, migration and validation all run the
   * first time the database is actually opened, not when this method is called.
   */
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(2) declares schema version 2; RoomOpenHelper compares it with the stored
    // user_version to decide between onCreate and a migration path. The first hash string after
    // the delegate must equal the one written into room_master_table below, otherwise opening an
    // existing file fails the identity check; the second is accepted as a legacy alternative.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      // Runs only on a brand-new database file, or after dropAllTables during a destructive
      // migration; IF NOT EXISTS keeps a repeated call from failing on tables that are already
      // there.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Ten data columns plus an AUTOINCREMENT id; date, time, content, type and repeat are the
        // only nullable columns, and onValidateSchema must mark exactly these as not-null false.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `event_table` (`title` TEXT NOT NULL, `date` TEXT, `year` INTEGER NOT NULL, `month` INTEGER NOT NULL, `day` INTEGER NOT NULL, `time` INTEGER, `content` TEXT, `type` INTEGER, `repeat` INTEGER, `showInTile` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Primary key is the TEXT uuid, not id, so id here is a plain NOT NULL integer without
        // autoincrement and inserts must supply a unique uuid; the backticks matter because drop
        // and match are SQL keywords.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `BDWorkoutRecord` (`activeDuration` REAL NOT NULL, `activeIndex` INTEGER NOT NULL, `avgHeartRate` INTEGER NOT NULL, `avgHitSpeed` INTEGER NOT NULL, `backhand` INTEGER NOT NULL, `confrontIndex` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `endTime` INTEGER NOT NULL, `enduranceIndex` INTEGER NOT NULL, `explosiveIndex` INTEGER NOT NULL, `forehand` INTEGER NOT NULL, `clear` INTEGER NOT NULL, `shot` INTEGER NOT NULL, `hold1` INTEGER NOT NULL, `hold2` INTEGER NOT NULL, `hold3` INTEGER NOT NULL, `hold4` INTEGER NOT NULL, `hold5` INTEGER NOT NULL, `hold6` REAL NOT NULL, `hold7` REAL NOT NULL, `hold8` REAL NOT NULL, `uuid` TEXT NOT NULL, `calories` INTEGER NOT NULL, `maxContinueHit` INTEGER NOT NULL, `maxHeartRate` INTEGER NOT NULL, `maxHitSpeed` INTEGER NOT NULL, `minHitSpeed` INTEGER NOT NULL, `smash` INTEGER NOT NULL, `offensiveIndex` INTEGER NOT NULL, `overhand` INTEGER NOT NULL, `score` INTEGER NOT NULL, `speedStatistics` BLOB NOT NULL, `startTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `step` INTEGER NOT NULL, `underhand` INTEGER NOT NULL, `serve` INTEGER NOT NULL, `drop` INTEGER NOT NULL, `netShot` INTEGER NOT NULL, `drive` INTEGER NOT NULL, `push` INTEGER NOT NULL, `slice` INTEGER NOT NULL, `lift` INTEGER NOT NULL, `crossCourt` INTEGER NOT NULL, `jumpSmash` INTEGER NOT NULL, `pickUp` INTEGER NOT NULL, `game` INTEGER NOT NULL, `match` INTEGER NOT NULL, `intensityIndex` INTEGER NOT NULL, `id` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // Shares the first 50 column names and types of BDWorkoutRecord, then adds sixteen stroke
        // counters, but unlike that table it keys on an AUTOINCREMENT id and keeps uuid as an
        // ordinary NOT NULL column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TNWorkoutRecord` (`activeDuration` REAL NOT NULL, `activeIndex` INTEGER NOT NULL, `avgHeartRate` INTEGER NOT NULL, `avgHitSpeed` INTEGER NOT NULL, `backhand` INTEGER NOT NULL, `confrontIndex` INTEGER NOT NULL, `distance` REAL NOT NULL, `duration` REAL NOT NULL, `endTime` INTEGER NOT NULL, `enduranceIndex` INTEGER NOT NULL, `explosiveIndex` INTEGER NOT NULL, `forehand` INTEGER NOT NULL, `clear` INTEGER NOT NULL, `shot` INTEGER NOT NULL, `hold1` INTEGER NOT NULL, `hold2` INTEGER NOT NULL, `hold3` INTEGER NOT NULL, `hold4` INTEGER NOT NULL, `hold5` INTEGER NOT NULL, `hold6` REAL NOT NULL, `hold7` REAL NOT NULL, `hold8` REAL NOT NULL, `uuid` TEXT NOT NULL, `calories` INTEGER NOT NULL, `maxContinueHit` INTEGER NOT NULL, `maxHeartRate` INTEGER NOT NULL, `maxHitSpeed` INTEGER NOT NULL, `minHitSpeed` INTEGER NOT NULL, `smash` INTEGER NOT NULL, `offensiveIndex` INTEGER NOT NULL, `overhand` INTEGER NOT NULL, `score` INTEGER NOT NULL, `speedStatistics` BLOB NOT NULL, `startTime` INTEGER NOT NULL, `status` INTEGER NOT NULL, `step` INTEGER NOT NULL, `underhand` INTEGER NOT NULL, `serve` INTEGER NOT NULL, `drop` INTEGER NOT NULL, `netShot` INTEGER NOT NULL, `drive` INTEGER NOT NULL, `push` INTEGER NOT NULL, `slice` INTEGER NOT NULL, `lift` INTEGER NOT NULL, `crossCourt` INTEGER NOT NULL, `jumpSmash` INTEGER NOT NULL, `pickUp` INTEGER NOT NULL, `game` INTEGER NOT NULL, `match` INTEGER NOT NULL, `intensityIndex` INTEGER NOT NULL, `forehandSlice` INTEGER NOT NULL, `backhandSlice` INTEGER NOT NULL, `forehandGroundStroke` INTEGER NOT NULL, `backhandGroundStroke` INTEGER NOT NULL, `forehandTopspin` INTEGER NOT NULL, `backhandTopspin` INTEGER NOT NULL, `forehandVolley` INTEGER NOT NULL, `backhandVolley` INTEGER NOT NULL, `smashVolley` INTEGER NOT NULL, `flatServe` INTEGER NOT NULL, `topspinServe` INTEGER NOT NULL, `sliceServe` INTEGER NOT NULL, `kickServe` INTEGER NOT NULL, `halfVolley` INTEGER NOT NULL, `lob` INTEGER NOT NULL, `dropShot` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Bookkeeping table that holds the schema identity hash in a single row with id 42; INSERT
        // OR REPLACE overwrites that row on every call instead of adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '93ad90fdece184fd4ecbbe73e4af4518')");
      }

      // Used when a migration path is missing and destructive fallback is allowed; after this the
      // helper recreates the schema, so every table created above must be dropped here too or a
      // stale copy would survive.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `event_table`");
        _db.execSQL("DROP TABLE IF EXISTS `BDWorkoutRecord`");
        _db.execSQL("DROP TABLE IF EXISTS `TNWorkoutRecord`");
        // mCallbacks holds the user callbacks registered on the database builder and may be null
        // when none were added; each one is told about the destructive migration after the tables
        // are gone.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Called after createAllTables on a fresh file, so user callbacks see an empty but complete
      // schema and may seed rows here.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, after any creation or migration has finished.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Publishing the open database first lets the base class serve queries and transactions
        // from inside the user callbacks below.
        mDatabase = _db;
        // Sets up the change-tracking triggers and tables on this connection before any callback
        // can write, so the invalidation tracker does not miss writes made in onOpen callbacks.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Removes full-text-search content sync triggers before migrations run, so a migration that
      // rewrites tables does not trip over stale triggers.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // No post-migration work is needed, because onValidateSchema runs afterwards and checks the
      // result.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the schema actually found on disk with the one the entities expect, table by
      // table, and returns at the first mismatch with a message listing both the expected and the
      // found layout; later tables are not checked once one fails.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The initial capacity of 11 equals the number of columns put below; the other two tables
        // likewise use 51 and 67.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(11);
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // (0 means not part of it), default value and origin; title is therefore TEXT NOT NULL and
        // outside the key.
        _columnsEvent.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("year", new TableInfo.Column("year", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("month", new TableInfo.Column("month", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("day", new TableInfo.Column("day", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("time", new TableInfo.Column("time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("type", new TableInfo.Column("type", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("repeat", new TableInfo.Column("repeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("showInTile", new TableInfo.Column("showInTile", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 marks id as the first and only primary-key column, matching the AUTOINCREMENT
        // key in the CREATE statement.
        _columnsEvent.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event_table", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        // Reads the live table layout from the open database; for a missing table the result has
        // no columns and the equality check below fails.
        final TableInfo _existingEvent = TableInfo.read(_db, "event_table");
        // Equality covers the table name, the columns, the foreign keys and the indices, so even a
        // changed nullability such as date becoming NOT NULL makes the whole validation fail.
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event_table(com.dranonex.android.common.db.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // Same check for BDWorkoutRecord; each of the 51 put calls below must mirror a column in
        // its CREATE statement in name, type and nullability.
        final HashMap<String, TableInfo.Column> _columnsBDWorkoutRecord = new HashMap<String, TableInfo.Column>(51);
        _columnsBDWorkoutRecord.put("activeDuration", new TableInfo.Column("activeDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("activeIndex", new TableInfo.Column("activeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("avgHeartRate", new TableInfo.Column("avgHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("avgHitSpeed", new TableInfo.Column("avgHitSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("backhand", new TableInfo.Column("backhand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("confrontIndex", new TableInfo.Column("confrontIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("enduranceIndex", new TableInfo.Column("enduranceIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("explosiveIndex", new TableInfo.Column("explosiveIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("forehand", new TableInfo.Column("forehand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("clear", new TableInfo.Column("clear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("shot", new TableInfo.Column("shot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold1", new TableInfo.Column("hold1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold2", new TableInfo.Column("hold2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold3", new TableInfo.Column("hold3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold4", new TableInfo.Column("hold4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold5", new TableInfo.Column("hold5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold6", new TableInfo.Column("hold6", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold7", new TableInfo.Column("hold7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("hold8", new TableInfo.Column("hold8", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid alone carries primary-key position 1 in this table, matching PRIMARY KEY(`uuid`) in
        // createAllTables.
        _columnsBDWorkoutRecord.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("maxContinueHit", new TableInfo.Column("maxContinueHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("maxHeartRate", new TableInfo.Column("maxHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("maxHitSpeed", new TableInfo.Column("maxHitSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("minHitSpeed", new TableInfo.Column("minHitSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("smash", new TableInfo.Column("smash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("offensiveIndex", new TableInfo.Column("offensiveIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("overhand", new TableInfo.Column("overhand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("speedStatistics", new TableInfo.Column("speedStatistics", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("underhand", new TableInfo.Column("underhand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("serve", new TableInfo.Column("serve", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("drop", new TableInfo.Column("drop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("netShot", new TableInfo.Column("netShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("drive", new TableInfo.Column("drive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("push", new TableInfo.Column("push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("slice", new TableInfo.Column("slice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("lift", new TableInfo.Column("lift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("crossCourt", new TableInfo.Column("crossCourt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("jumpSmash", new TableInfo.Column("jumpSmash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("pickUp", new TableInfo.Column("pickUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("game", new TableInfo.Column("game", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("match", new TableInfo.Column("match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBDWorkoutRecord.put("intensityIndex", new TableInfo.Column("intensityIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // id is a non-key column here (position 0), unlike in the other two tables.
        _columnsBDWorkoutRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBDWorkoutRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBDWorkoutRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBDWorkoutRecord = new TableInfo("BDWorkoutRecord", _columnsBDWorkoutRecord, _foreignKeysBDWorkoutRecord, _indicesBDWorkoutRecord);
        final TableInfo _existingBDWorkoutRecord = TableInfo.read(_db, "BDWorkoutRecord");
        // A failing result stops the open with an error built from this message, so a schema
        // change without a matching migration is caught here instead of failing later inside a
        // query.
        if (!_infoBDWorkoutRecord.equals(_existingBDWorkoutRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "BDWorkoutRecord(com.dranonex.android.common.db.BDWorkoutRecord).\n"
                  + " Expected:\n" + _infoBDWorkoutRecord + "\n"
                  + " Found:\n" + _existingBDWorkoutRecord);
        }
        // Same check for TNWorkoutRecord with 67 columns: the 50 shared with BDWorkoutRecord, 16
        // extra stroke counters and id.
        final HashMap<String, TableInfo.Column> _columnsTNWorkoutRecord = new HashMap<String, TableInfo.Column>(67);
        _columnsTNWorkoutRecord.put("activeDuration", new TableInfo.Column("activeDuration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("activeIndex", new TableInfo.Column("activeIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("avgHeartRate", new TableInfo.Column("avgHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("avgHitSpeed", new TableInfo.Column("avgHitSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("backhand", new TableInfo.Column("backhand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("confrontIndex", new TableInfo.Column("confrontIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("distance", new TableInfo.Column("distance", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("duration", new TableInfo.Column("duration", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("endTime", new TableInfo.Column("endTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("enduranceIndex", new TableInfo.Column("enduranceIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("explosiveIndex", new TableInfo.Column("explosiveIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("forehand", new TableInfo.Column("forehand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("clear", new TableInfo.Column("clear", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("shot", new TableInfo.Column("shot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold1", new TableInfo.Column("hold1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold2", new TableInfo.Column("hold2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold3", new TableInfo.Column("hold3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold4", new TableInfo.Column("hold4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold5", new TableInfo.Column("hold5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold6", new TableInfo.Column("hold6", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold7", new TableInfo.Column("hold7", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("hold8", new TableInfo.Column("hold8", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // uuid has position 0 in this table because the key is id; copying the BDWorkoutRecord
        // line here would set position 1 and fail validation.
        _columnsTNWorkoutRecord.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("calories", new TableInfo.Column("calories", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("maxContinueHit", new TableInfo.Column("maxContinueHit", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("maxHeartRate", new TableInfo.Column("maxHeartRate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("maxHitSpeed", new TableInfo.Column("maxHitSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("minHitSpeed", new TableInfo.Column("minHitSpeed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("smash", new TableInfo.Column("smash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("offensiveIndex", new TableInfo.Column("offensiveIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("overhand", new TableInfo.Column("overhand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("score", new TableInfo.Column("score", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("speedStatistics", new TableInfo.Column("speedStatistics", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("startTime", new TableInfo.Column("startTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("step", new TableInfo.Column("step", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("underhand", new TableInfo.Column("underhand", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("serve", new TableInfo.Column("serve", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("drop", new TableInfo.Column("drop", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("netShot", new TableInfo.Column("netShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("drive", new TableInfo.Column("drive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("push", new TableInfo.Column("push", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("slice", new TableInfo.Column("slice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("lift", new TableInfo.Column("lift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("crossCourt", new TableInfo.Column("crossCourt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("jumpSmash", new TableInfo.Column("jumpSmash", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("pickUp", new TableInfo.Column("pickUp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("game", new TableInfo.Column("game", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("match", new TableInfo.Column("match", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("intensityIndex", new TableInfo.Column("intensityIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("forehandSlice", new TableInfo.Column("forehandSlice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("backhandSlice", new TableInfo.Column("backhandSlice", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("forehandGroundStroke", new TableInfo.Column("forehandGroundStroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("backhandGroundStroke", new TableInfo.Column("backhandGroundStroke", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("forehandTopspin", new TableInfo.Column("forehandTopspin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("backhandTopspin", new TableInfo.Column("backhandTopspin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("forehandVolley", new TableInfo.Column("forehandVolley", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("backhandVolley", new TableInfo.Column("backhandVolley", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("smashVolley", new TableInfo.Column("smashVolley", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("flatServe", new TableInfo.Column("flatServe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("topspinServe", new TableInfo.Column("topspinServe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("sliceServe", new TableInfo.Column("sliceServe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("kickServe", new TableInfo.Column("kickServe", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("halfVolley", new TableInfo.Column("halfVolley", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("lob", new TableInfo.Column("lob", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTNWorkoutRecord.put("dropShot", new TableInfo.Column("dropShot", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Position 1 makes id the primary key, matching the AUTOINCREMENT id declared last in the
        // CREATE statement.
        _columnsTNWorkoutRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTNWorkoutRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTNWorkoutRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTNWorkoutRecord = new TableInfo("TNWorkoutRecord", _columnsTNWorkoutRecord, _foreignKeysTNWorkoutRecord, _indicesTNWorkoutRecord);
        final TableInfo _existingTNWorkoutRecord = TableInfo.read(_db, "TNWorkoutRecord");
        if (!_infoTNWorkoutRecord.equals(_existingTNWorkoutRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "TNWorkoutRecord(com.dranonex.android.common.db.TNWorkoutRecord).\n"
                  + " Expected:\n" + _infoTNWorkoutRecord + "\n"
                  + " Found:\n" + _existingTNWorkoutRecord);
        }
        // Reached only when all three tables matched; no message is needed for success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "93ad90fdece184fd4ecbbe73e4af4518", "f049f0dbabaf49e215c90f1a0752c87c");
    // The context, the file name and the callback are the only settings passed to the helper
    // factory, so the lifecycle callbacks above are what ties Room's schema handling to the opened
    // file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder configuration, so the concrete SQLite backend is chosen
    // outside this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /**
   * Registers the three tables whose writes should notify observers; a table left out of this list
   * would change without invalidating live queries over it.
   */
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Both maps are empty because the schema has no full-text shadow tables and no views whose
    // base tables need tracking.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "event_table","BDWorkoutRecord","TNWorkoutRecord");
  }

  /**
   * Deletes every row of every table but keeps the schema; the rows go in one transaction, so
   * either all tables are emptied or none are.
   */
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since the deletes and the VACUUM below can block for
    // a long time on large tables.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the base-class transaction methods, rather than calling the database
      // directly, keeps the invalidation tracker informed, so observers of all three tables are
      // notified after the commit.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `event_table`");
      _db.execSQL("DELETE FROM `BDWorkoutRecord`");
      _db.execSQL("DELETE FROM `TNWorkoutRecord`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a DELETE throws; without setTransactionSuccessful having been reached the
      // transaction rolls back and the tables keep their rows.
      super.endTransaction();
      // A full WAL checkpoint moves the committed deletes from the write-ahead log into the main
      // file, so the VACUUM below can shrink it; the cursor is closed at once because only the
      // side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction; if the caller already held an outer transaction,
      // the nested one above has not committed yet, inTransaction is still true, and compaction is
      // skipped instead of raising an error.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  /**
   * Maps each DAO interface to the type-converter classes its implementation needs, so Room can
   * check at build time that every required converter was supplied to the builder.
   */
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BDWorkoutRecordDao.class, BDWorkoutRecordDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TNWorkoutRecordDao.class, TNWorkoutRecordDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  /**
   * The set is empty because no auto-migration in this schema needs a spec class, so the builder
   * needs no spec instances.
   */
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * Always returns an empty list, so upgrades between schema versions rely only on migrations
   * added to the builder or on destructive fallback.
   */
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return new ArrayList<Migration>();
  }

  /**
   * Double-checked lazy creation: the unlocked read is the fast path once the DAO exists, and the
   * lock plus a second null check make sure racing first calls build only one instance.
   */
  @Override
  public EventDao eventDao() {
    // Example: two threads call this at once while the field is null; both skip this branch, one
    // takes the lock and builds the DAO, and the other then finds it non-null under the lock and
    // returns that same object.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      // Locks the database instance itself, so first-time creation of any of the three DAOs is
      // serialized against the others.
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  /**
   * Same double-checked scheme as eventDao(), caching the BDWorkoutRecord DAO in its own volatile
   * field.
   */
  @Override
  public BDWorkoutRecordDao bdWorkoutRecordDao() {
    if (_bDWorkoutRecordDao != null) {
      return _bDWorkoutRecordDao;
    } else {
      synchronized(this) {
        if(_bDWorkoutRecordDao == null) {
          _bDWorkoutRecordDao = new BDWorkoutRecordDao_Impl(this);
        }
        return _bDWorkoutRecordDao;
      }
    }
  }

  /**
   * Same double-checked scheme as eventDao(), caching the TNWorkoutRecord DAO in its own volatile
   * field.
   */
  @Override
  public TNWorkoutRecordDao tnWorkoutRecordDao() {
    if (_tNWorkoutRecordDao != null) {
      return _tNWorkoutRecordDao;
    } else {
      synchronized(this) {
        if(_tNWorkoutRecordDao == null) {
          _tNWorkoutRecordDao = new TNWorkoutRecordDao_Impl(this);
        }
        return _tNWorkoutRecordDao;
      }
    }
  }
}
