package com.dranonex.android.common.api

/**
 * Every field starts at zero or empty until set.
 */
class BDWorkoutRecordDto {
    var explosiveIndex: Int = 0 // 爆发力指数
    var enduranceIndex: Int = 0// 耐力指数
    var intensityIndex: Int = 0// 强度指数
    var offensiveIndex: Int = 0// 进攻指数
    var activeIndex: Int = 0// 活跃度指数
    var confrontIndex: Int = 0 // 对抗指数
    var forehand = 0 // 正手
    var backhand = 0 // 反手
    /**
     * Both durations are Float, while the counts and indices are Int.
     */
    var duration = 0f // 运动时长
    var calories = 0 // 累计卡路里
    var maxHeartRate = 0 // 最大心率
    var avgHeartRate = 0 // 平均心率
    var minHitSpeed = 0 // 最小击球速度
    var step = 0

    var overhand = 0
    var underhand = 0
    var smash = 0// 扣杀
    var netShot = 0// 网前
    var pickUp = 0
    var push = 0// 推球
    var slice = 0
    var drop = 0// 吊球
    var drive = 0// 抽球
    var clear = 0// 长球
    var lift = 0// 挑球
    var jumpSmash = 0// 跳杀
    var serve = 0// 发球

    var activeDuration = 0f// 活动时长

    var game = 0// 局数
    var score = 0// 比分

    var crossCourt = 0
    var shot = 0
    var match = 0
    var status = 0
    var hold1 = 0
    var hold2 = 0
    var hold3 = 0
    var hold4 = 0
    var hold5 = 0
    /**
     * hold6 to hold8 are Float; hold1 to hold5 are Int.
     */
    var hold6 = 0f
    var hold7 = 0f
    var hold8 = 0f


    var userId: String = ""
    var phoneNumber: String = ""
    var uuid: String = ""
    var startTime: Long = 0 // 开始运动时间戳
    var endTime: Long = 0 // 运动结束时间戳
    var distance: Float = 0f// 距离
    var maxHitSpeed = 0// 最大击球速度
    var avgHitSpeed = 0 //平均击球速度
    var maxContinueHit = 0// 最大连续击球
    /**
     * Defaults to 120 zero bytes, so a record carries a fixed-size buffer until replaced.
     */
    var speedStatistics: ByteArray = ByteArray(120) // 击球速度统计数据
}
