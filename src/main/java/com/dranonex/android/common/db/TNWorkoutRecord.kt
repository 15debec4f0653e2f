package com.dranonex.android.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Column names below are the stored schema and the DAO queries refer to them, so renaming a
 * property is harmless but renaming a column or the table changes what existing rows map to.
 */
@Entity(tableName = "tn_workout_record")
class TNWorkoutRecord(
    @ColumnInfo(name = "active_duration") var activeDuration: Float,

    @ColumnInfo(name = "active_index") var activeIndex: Int,

    @ColumnInfo(name = "avg_heart_rate") var avgHeartRate: Int,

    @ColumnInfo(name = "avg_hit_speed") var avgHitSpeed: Int,

    @ColumnInfo(name = "backhand") var backhand: Int,

    @ColumnInfo(name = "confront_index") var confrontIndex: Int,

    @ColumnInfo(name = "distance") var distance: Float,

    @ColumnInfo(name = "duration") var duration: Float,

    @ColumnInfo(name = "end_time") var endTime: Long,

    @ColumnInfo(name = "endurance_index") var enduranceIndex: Int,

    @ColumnInfo(name = "explosive_index") var explosiveIndex: Int,

    @ColumnInfo(name = "forehand") var forehand: Int,

    @ColumnInfo(name = "clear") var clear: Int,

    @ColumnInfo(name = "shot") var shot: Int,

    @ColumnInfo(name = "goal_active_index") var hold1: Int,

    @ColumnInfo(name = "goal_duration") var hold2: Int,

    @ColumnInfo(name = "goal_step") var hold3: Int,

    @ColumnInfo(name = "goal_forehand") var hold4: Int,

    @ColumnInfo(name = "goal_backhand") var hold5: Int,

    @ColumnInfo(name = "goal_confront_index") var hold6: Float,

    @ColumnInfo(name = "goal_speed") var hold7: Float,

    @ColumnInfo(name = "goal_force_konect") var hold8: Float,

    @ColumnInfo(name = "uuid") var uuid: String,

    @ColumnInfo(name = "calories") var calories: Int,

    @ColumnInfo(name = "continue_hit") var maxContinueHit: Int,

    @ColumnInfo(name = "max_heartrate") var maxHeartRate: Int,

    @ColumnInfo(name = "max_hit_speed") var maxHitSpeed: Int,

    @ColumnInfo(name = "min_hit_speed") var minHitSpeed: Int,

    @ColumnInfo(name = "smash") var smash: Int,

    @ColumnInfo(name = "offensive_index") var offensiveIndex: Int,

    @ColumnInfo(name = "overhand") var overhand: Int,

    @ColumnInfo(name = "score") var score: Int,

    @ColumnInfo(name = "speed_statistics", typeAffinity = ColumnInfo.BLOB) var speedStatistics: ByteArray,

    @ColumnInfo(name = "start_time") var startTime: Long,

    @ColumnInfo(name = "status") var status: Int,

    @ColumnInfo(name = "step") var step: Int,

    @ColumnInfo(name = "underhand") var underhand: Int,

    @ColumnInfo(name = "serve") var serve: Int,

    @ColumnInfo(name = "drop") var drop: Int,

    @ColumnInfo(name = "net_shot") var netShot: Int,

    @ColumnInfo(name = "drive") var drive: Int,

    @ColumnInfo(name = "push") var push: Int,

    @ColumnInfo(name = "slice") var slice: Int,

    @ColumnInfo(name = "lift") var lift: Int,

    @ColumnInfo(name = "cross_court") var crossCourt: Int,

    @ColumnInfo(name = "jump_smash") var jumpSmash: Int,

    @ColumnInfo(name = "pick_up") var pickUp: Int,

    @ColumnInfo(name = "game") var game: Int,

    @ColumnInfo(name = "match") var match: Int,

    @ColumnInfo(name = "intensity_index") var intensityIndex: Int,
    @ColumnInfo(name = "forehand_slice") var forehandSlice: Int,
    @ColumnInfo(name = "backhand_slice") var backhandSlice: Int,
    @ColumnInfo(name = "forehand_ground_stroke") var forehandGroundStroke: Int,
    @ColumnInfo(name = "backhand_ground_stroke") var backhandGroundStroke: Int,
    @ColumnInfo(name = "forehand_topspin") var forehandTopspin: Int,
    @ColumnInfo(name = "backhand_topspin") var backhandTopspin: Int,
    @ColumnInfo(name = "forehand_volley") var forehandVolley: Int,
    @ColumnInfo(name = "backhand_volley") var backhandVolley: Int,
    @ColumnInfo(name = "smash_volley") var smashVolley: Int,
    @ColumnInfo(name = "flat_serve") var flatServe: Int,
    @ColumnInfo(name = "topspin_serve") var topspinServe: Int,
    @ColumnInfo(name = "slice_serve") var sliceServe: Int,
    @ColumnInfo(name = "kick_serve") var kickServe: Int,
    @ColumnInfo(name = "half_volley") var halfVolley: Int,
    @ColumnInfo(name = "lob") var lob: Int,
    @ColumnInfo(name = "drop_shot") var dropShot: Int
) {
    // Not a constructor parameter, so Room assigns it after construction. Leaving it 0 lets insert
    // generate a new id.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "record_id")
    var id: Int = 0
}
