/*
 * Runs badminton swing recognition for a workout on a background thread and reports running
 * statistics to a callback on the main thread. Recognizer work is posted to one HandlerThread
 * queue, so construction, startWorkout, sample windows, hand changes and endWorkout run in call
 * order, except that close and endWorkout drop tasks still waiting. Each window of activity
 * samples goes into the recognizer; when it adds swings, its counters are copied into a shared
 * workout record, a score and indices are derived, and onUpdate is posted. startWorkout resets the
 * recognizer and record, endWorkout sends a final update then onEnd, and close releases the models
 * and stops the thread.
 */
package com.dranonex.badmintonai

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log
import scoring.ScoreMathUtils
import com.dranonex.HuaweiActivityData
import com.dranonex.badmintonai.ai.BdActivityRecognizer
import kotlin.math.floor
import kotlin.math.min

/**
 * xShotType and isLeft are handed to every recognizer the service builds; isLeft is replaced by
 * setWatchPosition.
 */
class BadmintonService(
    private var xShotType: Int,
    private val context: Context,
    private var isLeft: Boolean,
    private val workoutUpdateCallback: BDWorkoutCallback
) {

    /**
     * Every method is invoked on the main looper through mHandler and receives the live record
     * object, which later AI-thread updates keep changing until startWorkout swaps in a new one.
     */
    interface BDWorkoutCallback {
        fun onUpdate(entry: BDWorkoutRecordEntry)

        fun onEnd(entry: BDWorkoutRecordEntry)

        fun onStart(entry: BDWorkoutRecordEntry)
    }

    // entry
    private var ongoingWorkoutData = BDWorkoutRecordEntry.getZero()
    /**
     * Set by startWorkout and copied into the record's startTime, from which duration is measured.
     */
    private var workoutStartTime = 0L

    // ai
    private val aiThread = HandlerThread("BadmintonThread").apply { start() }
    /**
     * Serializes all recognizer access on the one background thread.
     */
    private val aiHandler = Handler(aiThread.looper)
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Null until the init task runs; the later non-null assertions rely on that task being queued
     * before any other.
     */
    private var bdActivityRecognizer: BdActivityRecognizer? = null

    init {
        Log.d(TAG, " BadmintonService init")
        // The recognizer is built on the AI thread, off the constructor's thread, and every task
        // posted later runs after it.
        aiHandler.post {
            bdActivityRecognizer = BdActivityRecognizer(xShotType, context, isLeft)
        }
        Log.d(TAG, "BadmintonService init end")
    }

    /**
     * 根据识别器的统计数据更新当前运动记录，并在主线程回调数据更新事件。
     * */
    private fun buildWorkoutDataAndSend() {
        // Runs only on the AI thread, so the recognizer counters do not change while they are
        // copied.
        ongoingWorkoutData.let {
            it.forehand = bdActivityRecognizer!!.forehandCount
            it.backhand = bdActivityRecognizer!!.backhandCount
            it.overhand = bdActivityRecognizer!!.overheadCount
            it.underhand = bdActivityRecognizer!!.underhandCount
            it.smash = bdActivityRecognizer!!.smashCount
            it.clear = bdActivityRecognizer!!.highClearCount
            it.shot = bdActivityRecognizer!!.swingCount
            it.maxContinueHit = bdActivityRecognizer!!.maxRallyCount
            it.maxHitSpeed = bdActivityRecognizer!!.DEFAULT_SPEED
            it.curHitSpeed = bdActivityRecognizer!!.lastSpeed
            it.endTime = System.currentTimeMillis()
            // Elapsed time in seconds, e.g. start 1000 ms, end 61000 ms gives 60.0.
            it.duration = (it.endTime - it.startTime).toFloat() / 1000
            // Estimates active time as 3.2 s per swing, capped at 80% of elapsed time: 10 swings
            // in 60 s gives min(32, 48) = 32.
            it.activeDuration =
                 min(bdActivityRecognizer!!.swingCount * 3.2, it.duration * 0.8).toFloat()
            it.maxHitSpeed = bdActivityRecognizer!!.maxSpeed
            it.minHitSpeed = bdActivityRecognizer!!.DEFAULT_SPEED
            it.speedStatistics = bdActivityRecognizer!!.speedStatistics.asData()

            it.score = calculateWorkoutScore(
                it.duration,
                bdActivityRecognizer!!.swingCount,
                bdActivityRecognizer!!.forehandCount,
                bdActivityRecognizer!!.backhandCount,
                bdActivityRecognizer!!.overheadCount,
                bdActivityRecognizer!!.underhandCount,
                bdActivityRecognizer!!.smashCount,
                bdActivityRecognizer!!.highClearCount,
            )

            // 各项指数由速度分布和击球统计计算
            val recognizer = bdActivityRecognizer!!
            val speedValues = recognizer.speedStatistics.value
            // The added 0.1 seconds and the extra hit keep the ratios below finite when no time
            // has passed or no swing was counted.
            val totalSeconds = it.duration + 0.1
            val activeSeconds = it.activeDuration + 0.1
            val hits = (recognizer.swingCount + 1).toDouble()
            var fastHits = 0
            // Sums the counts in speed buckets from index 10 up.
            for (index in 10 until speedValues.size) {
                fastHits += speedValues[index]
            }
            val explosiveIndex = ScoreMathUtils.scale(fastHits * 1.6, hits, 1.0, 4.5) +
                    ScoreMathUtils.scale(recognizer.smashCount.toDouble(), 80.0, 0.0, 3.5)
            val activeIndex = ScoreMathUtils.scale(activeSeconds, totalSeconds, 4.0, 9.0)
            val durationRatio = 0.0 + min(totalSeconds / 1800.0, 1.0)
            val activeRatio = activeSeconds / totalSeconds
            val staminaBase = 0.41 * activeRatio + durationRatio
            var baseHits = 0.0
            // Reads buckets 0 to 15, so the speed statistics need at least 16 buckets or this loop
            // throws.
            for (index in 0..15) {
                baseHits += speedValues[index]
            }
            val enduranceIndex =
                ScoreMathUtils.scale(baseHits * 0.59 / hits + staminaBase, 2.0, 2.0, 5.0)
            val confrontIndex = ScoreMathUtils.scale(activeRatio * 2.0 + durationRatio, 3.0, 2.0, 5.0)
            val forehandRatio = recognizer.forehandCount * 1.0 / hits
            var strongHits = 0.0
            for (index in 11 until speedValues.size) {
                strongHits += speedValues[index]
            }
            val offensiveIndex = ScoreMathUtils.scale(strongHits / hits + forehandRatio, 2.0, 2.8, 7.0)
            var weightedSpeed = 0
            for (index in speedValues.indices) {
                weightedSpeed += speedValues[index] * index
            }
            // Bucket counts weighted by their index, clamped at 100000 and scaled to 0..1; 25000
            // gives 0.25, stored as 2.5 below.
            val hold8 = min(weightedSpeed, 100000) * 1.0 / 100000.0

            // toInt truncates before the ×10, so each index is a multiple of 10: 4.7 becomes 40.
            it.explosiveIndex = explosiveIndex.toInt() * 10
            it.activeIndex = activeIndex.toInt() * 10
            it.enduranceIndex = enduranceIndex.toInt() * 10
            it.confrontIndex = confrontIndex.toInt() * 10
            it.offensiveIndex = offensiveIndex.toInt() * 10
            it.hold8 = hold8.toFloat() * 10
        }

        // Posted so the callback runs on the main thread, not the AI thread.
        mHandler.post {
            workoutUpdateCallback.onUpdate(ongoingWorkoutData)
        }
    }

    /**
     * 保底最低分数 1 max 10
     * 运动时长和击球次数最多各 2 分，六种击球类别最多各 1 分。
     */
    private fun calculateWorkoutScore(
        duration: Float,
        swingCount: Int,
        forehandCount: Int,
        backhandCount: Int,
        overheadCount: Int,
        underhandCount: Int,
        smashCount: Int,
        highClearCount: Int
    ): Int {
        // Worked example: 1800 s gives 0.5, 225 swings give 1.0, 90 forehands give 0.5, the rest
        // 0, so the sum is 2.0 and the score 2. The parts can total at most 2 + 2 + 6 = 10.
        val scoreArr = DoubleArray(8)
        // Reaches the full 2 points at 7200 seconds.
        val durationScore =
            min(duration * 2.0 / (3600 * 2), 2.0)
        // Reaches the full 2 points at 450 swings.
        val enduranceScore = min(swingCount * 2.0 / 450.0, 2.0)
        val forehandScore = min(forehandCount * 1.0 / 180, 1.0)
        val backhandScore = min(backhandCount * 1.0 / 180, 1.0)
        val overheadScore = min(overheadCount * 1.0 / 180, 1.0)
        val underhandScore = min(underhandCount * 1.0 / 180, 1.0)
        val smashScore = min(smashCount * 1.0 / 45, 1.0)
        val highClearScore = min(highClearCount * 1.0 / 45, 1.0)

        scoreArr[0] = durationScore
        scoreArr[1] = enduranceScore
        scoreArr[2] = forehandScore
        scoreArr[3] = backhandScore
        scoreArr[4] = overheadScore
        scoreArr[5] = underhandScore
        scoreArr[6] = smashScore
        scoreArr[7] = highClearScore

        var result = scoreArr.sum()
        result = min(result, 10.0) // max 10 分
        // An empty workout sums to 0 and is raised to the minimum of 1.
        result = if (result < 1) 1.0 else result

        // Rounds down, so 3.9 scores 3.
        return floor(result).toInt()
    }

    /**
     * Windows already queued are processed before the final record is built, so its counts include
     * them.
     */
    fun endWorkout() {
        // Built on the AI thread, after the windows already queued.
        aiHandler.post {
            buildWorkoutDataAndSend()
            mHandler.post {
                workoutUpdateCallback.onEnd(ongoingWorkoutData)
                // Runs on the main thread after onEnd: AI tasks queued after endWorkout are
                // dropped and the recognizer is reset here, not on the AI thread.
                aiHandler.removeCallbacksAndMessages(null)
                bdActivityRecognizer?.reset()
            }
        }
    }

    /**
     * Sends an update only when the recognizer's swing count exceeds the recorded shot count, so
     * windows without a new swing produce no callback and leave duration unchanged.
     */
    fun enqueueWindowActivityData(windowActivityData: List<HuaweiActivityData>) {
        aiHandler.post {
            windowActivityData.forEach { bdActivityRecognizer!!.addData(it) }
            if (ongoingWorkoutData.shot < bdActivityRecognizer!!.swingCount) {
                buildWorkoutDataAndSend()
            }
        }
    }

    @Suppress("unused")
    fun enqueueWindowActivityData(windowActivityData: Array<HuaweiActivityData>) {
        aiHandler.post {
            windowActivityData.forEach { bdActivityRecognizer!!.addData(it) }
            buildWorkoutDataAndSend()
        }
    }

    fun close() {
        // Queued tasks are removed, and the interpreters are closed on the AI thread after the
        // window it is running, so no window runs with them once closed.
        aiHandler.removeCallbacksAndMessages(null)
        // Releases the three hit detectors and two classifiers, dropping their buffers; quitSafely
        // below still lets this posted task run before the thread ends.
        aiHandler.post {
            val recognizer = bdActivityRecognizer!!
            recognizer.hitDetectorA.let {
                it.interpreter.close()
                it.interpreter = null
                it.accBuffer = null
                it.stateBuffer = null
                it.cellBuffer = null
            }
            recognizer.hitDetectorB.let {
                it.interpreter.close()
                it.interpreter = null
                it.accBuffer = null
                it.stateBuffer = null
                it.cellBuffer = null
            }
            recognizer.hitDetectorC.let {
                it.interpreter.close()
                it.interpreter = null
                it.accBuffer = null
                it.stateBuffer = null
                it.cellBuffer = null
            }
            recognizer.positionClassifier.let {
                it.interpreter.close()
                it.interpreter = null
                it.inputBuffer = null
            }
            recognizer.smashClassifier.let {
                it.interpreter.close()
                it.interpreter = null
                it.inputBuffer = null
            }
        }
        aiThread.quitSafely()
    }

    /**
     * The recognizer's counters and the record both start again from zero.
     */
    fun startWorkout() {
        // On the AI thread, after the recognizer is built and before the windows that follow.
        aiHandler.post {
            bdActivityRecognizer!!.reset()

            // A new record object, so a reference the callback kept from the previous workout is
            // no longer changed.
            ongoingWorkoutData = BDWorkoutRecordEntry.getZero()
            workoutStartTime = System.currentTimeMillis()
            ongoingWorkoutData.startTime = workoutStartTime

            mHandler.post {
                workoutUpdateCallback.onStart(ongoingWorkoutData)
            }
        }
    }

    fun setWatchPosition(isLeft: Boolean) {
        // Stored at once on the caller's thread; the recognizer built below uses the value passed
        // in.
        this.isLeft = isLeft
        aiHandler.post {
            // Windows queued before this task still go to the previous recognizer. The new one
            // carries on its counts, so a hand change mid-workout keeps counting.
            val previous = bdActivityRecognizer
            bdActivityRecognizer = BdActivityRecognizer(xShotType, context, isLeft).apply {
                previous?.let {
                    swingCount = it.swingCount; smashCount = it.smashCount; highClearCount = it.highClearCount
                    maxRallyCount = it.maxRallyCount; maxSpeed = it.maxSpeed; lastSpeed = it.lastSpeed
                    speedStatistics = it.speedStatistics; forehandCount = it.forehandCount
                    backhandCount = it.backhandCount; overheadCount = it.overheadCount
                    underhandCount = it.underhandCount; lastSwingTime = it.lastSwingTime; rallyCount = it.rallyCount
                }
            }
            // The previous recognizer's models are released; no window uses it after this task.
            previous?.let {
                it.hitDetectors.forEach { detector -> detector.interpreter.close() }
                it.positionClassifier.interpreter.close()
                it.smashClassifier.interpreter.close()
            }
        }
    }

    companion object {
        private const val TAG = "BadmintonService"
    }
}
