/*
 * Defines the Room table that stores one workout per row: timing, heart-rate and hit-speed
 * figures, index scores, per-stroke counts, the hold1 to hold8 fields and a raw speedStatistics
 * byte blob. Room builds each row through the primary constructor, which lists every column, and
 * then assigns the generated id separately. No tableName is given, so the table takes the class
 * name, which is the name the DAO queries use. Every constructor column has a non-null type, so
 * each insert must supply all of them.
 */
package com.dranonex.android.common.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * This is a plain class, not a data class, so two instances holding the same values are still
 * unequal objects; speedStatistics is a ByteArray and would compare by reference in any case.
 */
@Entity
class TNWorkoutRecord(
    @ColumnInfo(name = "activeDuration") var activeDuration: Float,

    @ColumnInfo(name = "activeIndex") var activeIndex: Int,

    @ColumnInfo(name = "avgHeartRate") var avgHeartRate: Int,

    @ColumnInfo(name = "avgHitSpeed") var avgHitSpeed: Int,

    @ColumnInfo(name = "backhand") var backhand: Int,

    @ColumnInfo(name = "confrontIndex") var confrontIndex: Int,

    @ColumnInfo(name = "distance") var distance: Float,

    @ColumnInfo(name = "duration") var duration: Float,

    @ColumnInfo(name = "endTime") var endTime: Long,

    @ColumnInfo(name = "enduranceIndex") var enduranceIndex: Int,

    @ColumnInfo(name = "explosiveIndex") var explosiveIndex: Int,

    @ColumnInfo(name = "forehand") var forehand: Int,

    @ColumnInfo(name = "clear") var clear: Int,

    @ColumnInfo(name = "shot") var shot: Int,

    @ColumnInfo(name = "hold1") var hold1: Int,

    @ColumnInfo(name = "hold2") var hold2: Int,

    @ColumnInfo(name = "hold3") var hold3: Int,

    @ColumnInfo(name = "hold4") var hold4: Int,

    @ColumnInfo(name = "hold5") var hold5: Int,

    @ColumnInfo(name = "hold6") var hold6: Float,

    @ColumnInfo(name = "hold7") var hold7: Float,

    @ColumnInfo(name = "hold8") var hold8: Float,

    @ColumnInfo(name = "uuid") var uuid: String,

    @ColumnInfo(name = "calories") var calories: Int,

    @ColumnInfo(name = "maxContinueHit") var maxContinueHit: Int,

    @ColumnInfo(name = "maxHeartRate") var maxHeartRate: Int,

    @ColumnInfo(name = "maxHitSpeed") var maxHitSpeed: Int,

    @ColumnInfo(name = "minHitSpeed") var minHitSpeed: Int,

    @ColumnInfo(name = "smash") var smash: Int,

    @ColumnInfo(name = "offensiveIndex") var offensiveIndex: Int,

    @ColumnInfo(name = "overhand") var overhand: Int,

    @ColumnInfo(name = "score") var score: Int,

    @ColumnInfo(name = "speedStatistics", typeAffinity = ColumnInfo.BLOB) var speedStatistics: ByteArray,

    @ColumnInfo(name = "startTime") var startTime: Long,

    @ColumnInfo(name = "status") var status: Int,

    @ColumnInfo(name = "step") var step: Int,

    @ColumnInfo(name = "underhand") var underhand: Int,

    @ColumnInfo(name = "serve") var serve: Int,

    @ColumnInfo(name = "drop") var drop: Int,

    @ColumnInfo(name = "netShot") var netShot: Int,

    @ColumnInfo(name = "drive") var drive: Int,

    @ColumnInfo(name = "push") var push: Int,

    @ColumnInfo(name = "slice") var slice: Int,

    @ColumnInfo(name = "lift") var lift: Int,

    @ColumnInfo(name = "crossCourt") var crossCourt: Int,

    @ColumnInfo(name = "jumpSmash") var jumpSmash: Int,

    @ColumnInfo(name = "pickUp") var pickUp: Int,

    @ColumnInfo(name = "game") var game: Int,

    @ColumnInfo(name = "match") var match: Int,

    @ColumnInfo(name = "intensityIndex") var intensityIndex: Int,
    @ColumnInfo(name = "forehandSlice") var forehandSlice: Int,
    @ColumnInfo(name = "backhandSlice") var backhandSlice: Int,
    @ColumnInfo(name = "forehandGroundStroke") var forehandGroundStroke: Int,
    @ColumnInfo(name = "backhandGroundStroke") var backhandGroundStroke: Int,
    @ColumnInfo(name = "forehandTopspin") var forehandTopspin: Int,
    @ColumnInfo(name = "backhandTopspin") var backhandTopspin: Int,
    @ColumnInfo(name = "forehandVolley") var forehandVolley: Int,
    @ColumnInfo(name = "backhandVolley") var backhandVolley: Int,
    @ColumnInfo(name = "smashVolley") var smashVolley: Int,
    @ColumnInfo(name = "flatServe") var flatServe: Int,
    @ColumnInfo(name = "topspinServe") var topspinServe: Int,
    @ColumnInfo(name = "sliceServe") var sliceServe: Int,
    @ColumnInfo(name = "kickServe") var kickServe: Int,
    @ColumnInfo(name = "halfVolley") var halfVolley: Int,
    @ColumnInfo(name = "lob") var lob: Int,
    @ColumnInfo(name = "dropShot") var dropShot: Int
) {
    // The id sits outside the constructor, so Room sets it after building the object. With
    // autoGenerate, an id of 0 counts as unset and SQLite assigns the next rowid on insert. A
    // nonzero id, combined with the DAO's REPLACE insert, overwrites the existing row with that id
    // instead of adding a new one.
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    var id: Int = 0
}
