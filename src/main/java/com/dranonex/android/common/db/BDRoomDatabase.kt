/*
 * Builds and caches one Room database holding the Event and two workout-record tables, and hands
 * out its three DAOs; getDatabase creates it on the first call with the version 1 to 2 migration
 * and a creation callback, then returns the cached instance.
 */
package com.dranonex.android.common.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Raising version needs a migration that ends at the new number, or opening an older file fails.
 */
@Database(entities = [Event::class, BDWorkoutRecord::class, TNWorkoutRecord::class], version = 2)
public abstract class BDRoomDatabase : RoomDatabase() {

    public abstract fun bdWorkoutRecordDao(): BDWorkoutRecordDao
    public abstract fun tnWorkoutRecordDao(): TNWorkoutRecordDao
    public abstract fun eventDao(): EventDao

    private class BDDatabaseCallback(
        private val scope: CoroutineScope
    ) : RoomDatabase.Callback() {

        override fun onCreate(db: SupportSQLiteDatabase) {
            super.onCreate(db)
            INSTANCE?.let { database ->
                scope.launch {
                    // 可以在这里添加初始化数据
                    database.bdWorkoutRecordDao()
                }
            }
        }
    }


    public companion object {
        // 单例模式
        @Volatile
        private var INSTANCE: BDRoomDatabase? = null

        /**
         * The context and scope only matter on the first call; later calls return the cached
         * instance and ignore them.
         */
        fun getDatabase(context: Context, scope: CoroutineScope): BDRoomDatabase {
            // 双重校验锁单例模式
            return INSTANCE ?: synchronized(this) {
                // The check is repeated under the lock so two threads that both saw null do not
                // build two instances.
                INSTANCE ?: run {
                    val instance = Room.databaseBuilder(
                        context,
                        BDRoomDatabase::class.java,
                        "BDRoomDatabase"
                    )
                        .addCallback(BDDatabaseCallback(scope))
                        // 启用迁移策略
                        .addMigrations(MIGRATIONN_1_2)
                        .build()
                    INSTANCE = instance
                    instance
                }
            }
        }
    }
}
