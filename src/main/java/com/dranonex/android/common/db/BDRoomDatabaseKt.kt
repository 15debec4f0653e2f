/*
 * Holds two Room migrations from schema version 1 to 2 that rebuild the BDWorkoutRecord table with
 * uuid as its primary key. They create a table, copy, drop and rename because SQLite's ALTER TABLE
 * cannot add a primary key to an existing table. Each is a Migration object whose migrate runs
 * plain SQL statements in a fixed order on the open database. BDRoomDatabase registers
 * MIGRATIONN_1_2, which also removes rows with repeated uuids before the final copy. The JvmName
 * annotation sets the name of the class through which Java code reaches these top-level vals,
 * BDRoomDatabaseKt.
 */
@file:JvmName("BDRoomDatabaseKt")

package com.dranonex.android.common.db

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Copies every row of the old table unchanged into a table whose uuid is the primary key, then
 * drops the old table and renames the new one into its place. If two old rows share a uuid, the
 * INSERT fails on the primary key and migrate throws. The FLOAT columns get REAL affinity in
 * SQLite because the type name contains FLOA, so they match REAL columns when Room compares types.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    // The statements run in this order because the new table must exist before the copy. The
    // rename must come after the drop, since the name BDWorkoutRecord is taken until then. The
    // upgrade runs inside the open helper's transaction, so if any statement throws, the earlier
    // ones are rolled back and the file stays at version 1.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. 创建新表
        database.execSQL(
            """
            CREATE TABLE BDWorkoutRecord_new (
                activeDuration FLOAT NOT NULL,
                activeIndex INTEGER NOT NULL,
                avgHeartRate INTEGER NOT NULL,
                avgHitSpeed INTEGER NOT NULL,
                backhand INTEGER NOT NULL,
                confrontIndex INTEGER NOT NULL,
                distance REAL NOT NULL,
                duration REAL NOT NULL,
                endTime INTEGER NOT NULL,
                enduranceIndex INTEGER NOT NULL,
                explosiveIndex INTEGER NOT NULL,
                forehand INTEGER NOT NULL,
                clear INTEGER NOT NULL,
                shot INTEGER NOT NULL,
                hold1 INTEGER NOT NULL,
                hold2 INTEGER NOT NULL,
                hold3 INTEGER NOT NULL,
                hold4 INTEGER NOT NULL,
                hold5 INTEGER NOT NULL,
                hold6 FLOAT NOT NULL,
                hold7 FLOAT NOT NULL,
                hold8 FLOAT NOT NULL,
                uuid TEXT PRIMARY KEY NOT NULL,
                calories INTEGER NOT NULL,
                maxContinueHit INTEGER NOT NULL,
                maxHeartRate INTEGER NOT NULL,
                maxHitSpeed INTEGER NOT NULL,
                minHitSpeed INTEGER NOT NULL,
                smash INTEGER NOT NULL,
                offensiveIndex INTEGER NOT NULL,
                overhand INTEGER NOT NULL,
                score INTEGER NOT NULL,
                speedStatistics BLOB NOT NULL,
                startTime INTEGER NOT NULL,
                status INTEGER NOT NULL,
                step INTEGER NOT NULL,
                underhand INTEGER NOT NULL,
                serve INTEGER NOT NULL,
                "drop" INTEGER NOT NULL,
                netShot INTEGER NOT NULL,
                drive INTEGER NOT NULL,
                push INTEGER NOT NULL,
                slice INTEGER NOT NULL,
                lift INTEGER NOT NULL,
                crossCourt INTEGER NOT NULL,
                jumpSmash INTEGER NOT NULL,
                pickUp INTEGER NOT NULL,
                game INTEGER NOT NULL,
                match INTEGER NOT NULL,
                intensityIndex INTEGER NOT NULL,
                id INTEGER NOT NULL DEFAULT 0
            )
        """.trimIndent()
        )

        // 2. 复制数据
        database.execSQL(
            """
            INSERT INTO BDWorkoutRecord_new (
                activeDuration, activeIndex, avgHeartRate, avgHitSpeed, backhand, confrontIndex, 
                distance, duration, endTime, enduranceIndex, explosiveIndex, forehand, clear, 
                shot, hold1, hold2, hold3, hold4, hold5, hold6, hold7, hold8, uuid, calories, 
                maxContinueHit, maxHeartRate, maxHitSpeed, minHitSpeed, smash, offensiveIndex, 
                overhand, score, speedStatistics, startTime, status, step, underhand, serve, 
                "drop", netShot, drive, push, slice, lift, crossCourt, jumpSmash, pickUp, game, 
                match, intensityIndex, id
            ) 
            SELECT 
                activeDuration, activeIndex, avgHeartRate, avgHitSpeed, backhand, confrontIndex, 
                distance, duration, endTime, enduranceIndex, explosiveIndex, forehand, clear, 
                shot, hold1, hold2, hold3, hold4, hold5, hold6, hold7, hold8, uuid, calories, 
                maxContinueHit, maxHeartRate, maxHitSpeed, minHitSpeed, smash, offensiveIndex, 
                overhand, score, speedStatistics, startTime, status, step, underhand, serve, 
                "drop", netShot, drive, push, slice, lift, crossCourt, jumpSmash, pickUp, game, 
                match, intensityIndex, id 
            FROM BDWorkoutRecord
        """.trimIndent()
        )

        // 3. 删除旧表
        database.execSQL("DROP TABLE BDWorkoutRecord")

        // 4. 重命名新表
        database.execSQL("ALTER TABLE BDWorkoutRecord_new RENAME TO BDWorkoutRecord")
    }
}

/**
 * Copies the old rows into BDWorkoutRecord_temp, which has no primary key and so accepts any row.
 * It keeps only the rows whose id is the smallest among the rows that share their uuid. For
 * example, rows (id 1, uuid A), (id 4, uuid A) and (id 2, uuid B) leave ids 1 and 2. It then
 * creates the final table with uuid as the primary key, copies the temp rows across, drops both
 * old tables and renames. id stays a plain INTEGER column that defaults to 0, not a key.
 */
val MIGRATIONN_1_2: Migration = object : Migration(1, 2) {
    // Step 4 uses SELECT * from the temp table. That only lines up because the temp table declares
    // its columns in exactly the order of the insert list, id then uuid and so on, so reordering
    // either one shifts values into the wrong columns. drop is quoted in every statement because
    // DROP is an SQL keyword. After migrate returns, Room compares the resulting table against the
    // BDWorkoutRecord entity and throws if a column's name, type affinity, nullability or primary
    // key differs.
    override fun migrate(database: SupportSQLiteDatabase) {
        // 1. 创建备份表
        database.execSQL("""
            CREATE TABLE BDWorkoutRecord_temp (
                id INTEGER NOT NULL DEFAULT 0,
                uuid TEXT NOT NULL,
                activeDuration REAL NOT NULL,
                activeIndex INTEGER NOT NULL,
                avgHeartRate INTEGER NOT NULL,
                avgHitSpeed INTEGER NOT NULL,
                backhand INTEGER NOT NULL,
                confrontIndex INTEGER NOT NULL,
                distance REAL NOT NULL,
                duration REAL NOT NULL,
                endTime INTEGER NOT NULL,
                enduranceIndex INTEGER NOT NULL,
                explosiveIndex INTEGER NOT NULL,
                forehand INTEGER NOT NULL,
                clear INTEGER NOT NULL,
                shot INTEGER NOT NULL,
                hold1 INTEGER NOT NULL,
                hold2 INTEGER NOT NULL,
                hold3 INTEGER NOT NULL,
                hold4 INTEGER NOT NULL,
                hold5 INTEGER NOT NULL,
                hold6 REAL NOT NULL,
                hold7 REAL NOT NULL,
                hold8 REAL NOT NULL,
                calories INTEGER NOT NULL,
                maxContinueHit INTEGER NOT NULL,
                maxHeartRate INTEGER NOT NULL,
                maxHitSpeed INTEGER NOT NULL,
                minHitSpeed INTEGER NOT NULL,
                smash INTEGER NOT NULL,
                offensiveIndex INTEGER NOT NULL,
                overhand INTEGER NOT NULL,
                score INTEGER NOT NULL,
                speedStatistics BLOB NOT NULL,
                startTime INTEGER NOT NULL,
                status INTEGER NOT NULL,
                step INTEGER NOT NULL,
                underhand INTEGER NOT NULL,
                serve INTEGER NOT NULL,
                "drop" INTEGER NOT NULL,
                netShot INTEGER NOT NULL,
                drive INTEGER NOT NULL,
                push INTEGER NOT NULL,
                slice INTEGER NOT NULL,
                lift INTEGER NOT NULL,
                crossCourt INTEGER NOT NULL,
                jumpSmash INTEGER NOT NULL,
                pickUp INTEGER NOT NULL,
                game INTEGER NOT NULL,
                match INTEGER NOT NULL,
                intensityIndex INTEGER NOT NULL
            )
        """.trimIndent())

        // 2. 复制唯一数据
        database.execSQL("""
            INSERT INTO BDWorkoutRecord_temp (
                id, uuid, activeDuration, activeIndex, avgHeartRate, avgHitSpeed, backhand, confrontIndex,
                distance, duration, endTime, enduranceIndex, explosiveIndex, forehand, clear, shot,
                hold1, hold2, hold3, hold4, hold5, hold6, hold7, hold8, calories, maxContinueHit,
                maxHeartRate, maxHitSpeed, minHitSpeed, smash, offensiveIndex, overhand, score,
                speedStatistics, startTime, status, step, underhand, serve, "drop", netShot, drive,
                push, slice, lift, crossCourt, jumpSmash, pickUp, game, match, intensityIndex
            )
            SELECT 
                id, uuid, activeDuration, activeIndex, avgHeartRate, avgHitSpeed, backhand, confrontIndex,
                distance, duration, endTime, enduranceIndex, explosiveIndex, forehand, clear, shot,
                hold1, hold2, hold3, hold4, hold5, hold6, hold7, hold8, calories, maxContinueHit,
                maxHeartRate, maxHitSpeed, minHitSpeed, smash, offensiveIndex, overhand, score,
                speedStatistics, startTime, status, step, underhand, serve, "drop", netShot, drive,
                push, slice, lift, crossCourt, jumpSmash, pickUp, game, match, intensityIndex
            FROM BDWorkoutRecord
            WHERE id IN (
                SELECT MIN(id) FROM BDWorkoutRecord GROUP BY uuid
            )
        """.trimIndent())

        // 3. 创建带唯一约束的新表
        database.execSQL("""
            CREATE TABLE BDWorkoutRecord_new (
                id INTEGER NOT NULL DEFAULT 0,
                uuid TEXT PRIMARY KEY NOT NULL,
                activeDuration REAL NOT NULL,
                activeIndex INTEGER NOT NULL,
                avgHeartRate INTEGER NOT NULL,
                avgHitSpeed INTEGER NOT NULL,
                backhand INTEGER NOT NULL,
                confrontIndex INTEGER NOT NULL,
                distance REAL NOT NULL,
                duration REAL NOT NULL,
                endTime INTEGER NOT NULL,
                enduranceIndex INTEGER NOT NULL,
                explosiveIndex INTEGER NOT NULL,
                forehand INTEGER NOT NULL,
                clear INTEGER NOT NULL,
                shot INTEGER NOT NULL,
                hold1 INTEGER NOT NULL,
                hold2 INTEGER NOT NULL,
                hold3 INTEGER NOT NULL,
                hold4 INTEGER NOT NULL,
                hold5 INTEGER NOT NULL,
                hold6 REAL NOT NULL,
                hold7 REAL NOT NULL,
                hold8 REAL NOT NULL,
                calories INTEGER NOT NULL,
                maxContinueHit INTEGER NOT NULL,
                maxHeartRate INTEGER NOT NULL,
                maxHitSpeed INTEGER NOT NULL,
                minHitSpeed INTEGER NOT NULL,
                smash INTEGER NOT NULL,
                offensiveIndex INTEGER NOT NULL,
                overhand INTEGER NOT NULL,
                score INTEGER NOT NULL,
                speedStatistics BLOB NOT NULL,
                startTime INTEGER NOT NULL,
                status INTEGER NOT NULL,
                step INTEGER NOT NULL,
                underhand INTEGER NOT NULL,
                serve INTEGER NOT NULL,
                "drop" INTEGER NOT NULL,
                netShot INTEGER NOT NULL,
                drive INTEGER NOT NULL,
                push INTEGER NOT NULL,
                slice INTEGER NOT NULL,
                lift INTEGER NOT NULL,
                crossCourt INTEGER NOT NULL,
                jumpSmash INTEGER NOT NULL,
                pickUp INTEGER NOT NULL,
                game INTEGER NOT NULL,
                match INTEGER NOT NULL,
                intensityIndex INTEGER NOT NULL
            )
        """.trimIndent())

        // 4. 从临时表复制到新表
        database.execSQL("""
            INSERT INTO BDWorkoutRecord_new (
                id, uuid, activeDuration, activeIndex, avgHeartRate, avgHitSpeed, backhand, confrontIndex,
                distance, duration, endTime, enduranceIndex, explosiveIndex, forehand, clear, shot,
                hold1, hold2, hold3, hold4, hold5, hold6, hold7, hold8, calories, maxContinueHit,
                maxHeartRate, maxHitSpeed, minHitSpeed, smash, offensiveIndex, overhand, score,
                speedStatistics, startTime, status, step, underhand, serve, "drop", netShot, drive,
                push, slice, lift, crossCourt, jumpSmash, pickUp, game, match, intensityIndex
            )
            SELECT * FROM BDWorkoutRecord_temp
        """.trimIndent())

        // 5. 删除临时表和原始表
        database.execSQL("DROP TABLE BDWorkoutRecord_temp")
        // Both the temp table and the original must be dropped before the rename. ALTER TABLE
        // RENAME fails while a table named BDWorkoutRecord still exists. The temp table is dropped
        // so it does not stay in the database file after the upgrade.
        database.execSQL("DROP TABLE BDWorkoutRecord")

        // 6. 重命名新表
        database.execSQL("ALTER TABLE BDWorkoutRecord_new RENAME TO BDWorkoutRecord")
    }
}
