/*
 * Holds the statistics of one badminton workout session as a mutable record, plus factory
 * functions that build preset entries. Every entry is built through a single fifty-argument
 * positional constructor, so each factory must keep its arguments in the declared order for values
 * to reach the right fields. Each factory gives the entry a fresh random uuid and a zeroed speed
 * statistics block converted with asData. Apart from the uuid and startTime, the factories differ
 * only in the literal numbers they pass.
 */
package com.dranonex.badmintonai

import com.dranonex.Data
import com.dranonex.SpeedStatistics
import java.util.UUID

/**
 * All constructor parameters are mutable properties with no defaults, so callers must supply every
 * value. Swapping two same-typed neighbours, such as forehand and clear or two of the Float
 * fields, still compiles but stores the numbers in the wrong places.
 */
class BDWorkoutRecordEntry(
    var activeDuration: Float,                      //激烈时间
    var activeIndex: Int,                           //活跃度

    var avgHeartRate: Int,                            //平均心率
    var avgHitSpeed: Int,                             //平均挥拍速度
    var backhand: Int,                                //反手
    var confrontIndex: Int,                           //对抗度
    var distance: Float,                              //里程
    var duration: Float,                              //运动时长

    var endTime: Long,                               //结束时间
    var enduranceIndex: Int,                         //耐力值
    var explosiveIndex: Int,                          //爆发值
    var forehand: Int,                                //正手

    var clear: Int,                                   //击球-高远球
    var shot: Int,                                    //击球-平抽
    var hold1: Int,
    var hold2: Int,
    var hold3: Int,
    var hold4: Int,
    var hold5: Int,

    var hold6: Float,
    var hold7: Float,
    var hold8: Float,

    var uuid: String,                                  //uuid

    var calories: Int,                                 //消耗的大卡
    var maxContinueHit: Int,                           //最高连续回合
    var maxHeartRate: Int,                             //最高心率
    var maxHitSpeed: Int,                              //最快挥拍速度
    var minHitSpeed: Int,                             //最慢挥拍速度
    var smash: Int,                                   //击球-杀球
    var offensiveIndex: Int,                           //进攻度
    var overhand: Int,                                //上手
    var score: Int,                                   //分数
    var speedStatistics: Data,                         //速度分段统计
    var startTime: Long,                              //开始时间
    var status: Int,                                  //状态

    var step: Int,                                     //步数
    var underhand: Int,                               //下手
    var serve: Int,                                    //击球-发球
    var drop: Int,                                    //击球-吊球
    var netShot: Int,                                  //击球-网前技术球
    var drive: Int,                                    //击球-平推
    var push: Int,                                    //击球-推球
    var slice: Int,                                   //击球-切球
    var lift: Int,                                    //击球-挑高球
    var crossCourt: Int,                              //击球-斜线球
    var jumpSmash: Int,                               //击球-跳杀
    var pickUp: Int,
    var game: Int,                                     //局数
    var match: Int,                                    //比赛场次
    var intensityIndex: Int                                 //激烈值


) {
    // Declared outside the constructor, so it is never set by the factories or the constructor
    // call; it starts at 0 for every entry and can only be changed after construction.
    var curHitSpeed=0
    /**
     * Statics
     */
    companion object {
        /**
         * Returns an entry whose numeric fields are all 0, 0L or 0.0f. The uuid is still newly
         * generated, so two zero entries never share one.
         */
        fun getZero(): BDWorkoutRecordEntry {
            // Arguments follow the constructor order exactly: the three Floats at positions 20 to
            // 22 are hold6 to hold8, and the uuid sits at position 23.
            return BDWorkoutRecordEntry(
                0.0f,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0L,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0.0f,
                UUID.randomUUID().toString(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                SpeedStatistics.getZero().asData(),
                0L,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
            )
        }

        /**
         * Returns an entry filled with fixed sample numbers; its startTime and endTime are both
         * 0L.
         */
        fun getDemo(): BDWorkoutRecordEntry {
            // Traced by position, this sets activeDuration 2500, backhand 611, forehand 598, clear
            // 90, shot 1200, calories 332, maxContinueHit 11, maxHitSpeed 312, smash 55, overhand
            // 367 and underhand 443. Every other numeric field is 0.
            return BDWorkoutRecordEntry(
                2500.0f,
                0,
                0,
                0,
                611,
                0,
                0.0f,
                0.0f,
                0L,
                0,
                0,
                598,
                90,
                1200,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0.0f,
                UUID.randomUUID().toString(),
                332,
                11,
                0,
                312,
                0,
                55,
                0,
                367,
                0,
                SpeedStatistics.getZero().asData(),
                0L,
                0,
                0,
                443,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
            )
        }

        /**
         * Returns an entry with a few sample totals and a startTime taken from the clock at call
         * time. Its endTime stays 0L, so endTime minus startTime is negative for this entry.
         */
        fun getToday(): BDWorkoutRecordEntry {
            // Traced by position, this sets activeDuration 2500, duration 3700, forehand 1000,
            // calories 170 and score 5. startTime comes from System.currentTimeMillis(); every
            // other numeric field is 0.
            return BDWorkoutRecordEntry(
                2500.0f,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                3700.0f,
                0L,
                0,
                0,
                1000,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0.0f,
                UUID.randomUUID().toString(),
                170,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                5,
                SpeedStatistics.getZero().asData(),
                System.currentTimeMillis(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
            )
        }

        /**
         * Constructs the same all-zero shape as getZero, with a fresh uuid, but returns nothing,
         * so the built entry is not kept.
         */
        fun test() {
            // The argument list matches getZero value for value, so a constructor change has to be
            // applied here as well as in the three factories above.
            BDWorkoutRecordEntry(
                0.0f,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0L,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0.0f,
                0.0f,
                0.0f,
                UUID.randomUUID().toString(),
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                SpeedStatistics.getZero().asData(),
                0L,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0,
                0
            )
        }
    }
}
