/*
 * Flattens workout counts and totals into plain mutable Int fields. One of two constructors fills
 * them from either a BDWorkoutRecordEntry or a stored BDWorkoutRecord row, and fields left unset
 * stay 0.
 */
package com.dranonex.android.common.db

import com.dranonex.badmintonai.BDWorkoutRecordEntry

public class BDWorkoutMessage {
    public var shot: Int = 0
    public var forehand: Int = 0
    public var backhand: Int = 0
    /**
     * overarm, underarm and maxRally read the source's overhand, underhand and maxContinueHit.
     */
    public var overarm: Int = 0
    public var underarm: Int = 0
    public var clear: Int = 0
    public var smash: Int = 0
    public var maxRally: Int = 0
    public var maxSpeed: Int = 0
    public var calories: Int = 0
    public var duration: Int = 0
    public var currentSpeed: Int = 0

    public constructor(data: BDWorkoutRecordEntry) {
        shot = data.shot
        forehand = data.forehand
        backhand = data.backhand
        overarm = data.overhand
        underarm = data.underhand
        clear = data.clear
        smash = data.smash
        maxRally = data.maxContinueHit
        maxSpeed = data.maxHitSpeed
        calories = data.calories
        duration = data.duration.toInt()
        currentSpeed = data.curHitSpeed
    }

    public constructor(data: BDWorkoutRecord) {
        shot = data.shot
        forehand = data.forehand
        backhand = data.backhand
        overarm = data.overhand
        underarm = data.underhand
        clear = data.clear
        smash = data.smash
        maxRally = data.maxContinueHit
        maxSpeed = data.maxHitSpeed
        calories = data.calories
        // toInt drops the fraction of the REAL duration rather than rounding it; currentSpeed is
        // never set here and stays 0.
        duration = data.duration.toInt()
    }
}
