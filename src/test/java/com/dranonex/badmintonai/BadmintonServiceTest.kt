/*
 * Robolectric tests that feed synthetic watch samples into BadmintonService and check its
 * callbacks and the final BDWorkoutRecordEntry. They cover shot counts by type, hit speeds, score
 * and indices, a workout ended right after it starts, a still recording, and a hand change midway.
 * recording() builds the samples, and workout() drives the service through construction,
 * startWorkout, data in 50-sample chunks, endWorkout and close. idle() runs the service's
 * "BadmintonThread" looper and then the main looper, so all callbacks have arrived before the
 * assertions.
 */
package com.dranonex.badmintonai

import android.os.HandlerThread
import com.dranonex.HuaweiActivityData
import com.dranonex.badmintonai.ai.XShot
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin

@RunWith(RobolectricTestRunner::class)
class BadmintonServiceTest {

    /**
     * The callback names are stored in the order they arrive. end holds the entry from the last
     * onEnd; it is lateinit, so reading it before any onEnd throws.
     */
    private class Recorder : BadmintonService.BDWorkoutCallback {
        val events = mutableListOf<String>()
        lateinit var end: BDWorkoutRecordEntry
        override fun onStart(entry: BDWorkoutRecordEntry) { events += "start" }
        override fun onUpdate(entry: BDWorkoutRecordEntry) { events += "update" }
        override fun onEnd(entry: BDWorkoutRecordEntry) { events += "end"; end = entry }
    }

    /**
     * A watch recording with [swings] swings, one every 130 samples, at sample 115 of each block.
     * Swing j is a forehand unless j % 3 == 1 (the sign of gyro z); when j is even it is overhead
     * with a peak of 45 (smash), else underhand with a peak of 30 (clear).
     */
    private fun recording(swings: Int, samples: Int = 130 * (swings + 1)) = List(samples) { i ->
        val j = i / 130
        // This Gaussian bump reaches 1 at sample 115 of each block; at sample 112 it is exp(-0.5),
        // about 0.61. It is 0 in blocks j >= swings, so the default length ends with one still
        // block.
        val b = if (j < swings) exp(-(i % 130 - 115.0).pow(2) / 18).toFloat() else 0f
        val hand = if (j % 3 == 1) -1 else 1
        val peak = if (j % 2 == 0) 45 else -30
        // A small sine wave on every channel keeps every axis from being exactly constant, even in
        // still blocks.
        val n = 0.05f * sin(i.toFloat())
        HuaweiActivityData(i * 10f, n, n, 12f * hand * b + n, 2f * b + n, peak * b + n, n, 0f, 0f, 0f)
    }

    /** Waits for the newest service's "BadmintonThread", then runs the main-thread callbacks. */
    private fun idle() {
        // The thread with the highest id is taken, because threads of services from earlier tests
        // may still exist in the JVM. The cast fails if that thread is not a HandlerThread.
        val thread = Thread.getAllStackTraces().keys.filter { it.name == "BadmintonThread" }.maxBy { it.id }
        shadowOf((thread as HandlerThread).looper).idle()
        ShadowLooper.idleMainLooper()
    }

    /** Feeds [first] the way MainService does, then [afterHandChange] after a hand change. */
    private fun workout(isLeft: Boolean, first: List<HuaweiActivityData>, afterHandChange: List<HuaweiActivityData> = emptyList()): Recorder {
        val recorder = Recorder()
        val service = BadmintonService(XShot.Huawei, RuntimeEnvironment.getApplication(), isLeft, recorder)
        // Idling before startWorkout lets the service thread finish its own setup first; the
        // second test skips this step on purpose.
        idle()
        service.startWorkout()
        first.chunked(50).forEach { service.enqueueWindowActivityData(it) }
        if (afterHandChange.isNotEmpty()) {
            // The watch moves to the other wrist before the second batch of samples.
            service.setWatchPosition(!isLeft)
            afterHandChange.chunked(50).forEach { service.enqueueWindowActivityData(it) }
        }
        idle()
        service.endWorkout()
        idle()
        service.close()
        return recorder
    }

    @Test
    fun swingsGiveShotsSpeedsScoreAndIndices() {
        val recorder = workout(false, recording(8))
        assertEquals("start", recorder.events.first())
        assertTrue(recorder.events.contains("update"))
        assertEquals("end", recorder.events.last())
        val e = recorder.end
        assertEquals(8, e.shot)
        // With swings j = 0..7, backhands are j = 1, 4, 7 (3) and the rest are forehands (5).
        // Overhead smashes are the even j (4), and underhand clears are the odd j (4).
        assertEquals(listOf(5, 3, 4, 4, 4, 4), listOf(e.forehand, e.backhand, e.overhand, e.underhand, e.smash, e.clear))
        assertEquals(7, e.minHitSpeed)
        assertTrue(e.maxHitSpeed >= e.curHitSpeed && e.curHitSpeed > 7)
        assertTrue(e.duration > 0 && e.endTime >= e.startTime)
        assertTrue(e.score in 1..10)
        assertTrue(e.explosiveIndex in 10..80 && e.activeIndex in 40..90 && e.enduranceIndex in 20..50)
        assertTrue(e.confrontIndex in 20..50 && e.offensiveIndex in 20..70)
    }

    @Test
    fun aWorkoutStartedAndEndedAtOnceWaitsForTheModelsAndItsWindows() {
        val recorder = Recorder()
        val service = BadmintonService(XShot.Huawei, RuntimeEnvironment.getApplication(), false, recorder)
        // No idle() comes before startWorkout here, so every call queues up while the service may
        // still be loading its models.
        service.startWorkout()
        recording(2).chunked(50).forEach { service.enqueueWindowActivityData(it) }
        service.endWorkout()
        idle()
        service.close()
        assertEquals("start", recorder.events.first())
        assertEquals(2, recorder.end.shot)
    }

    @Test
    fun stillRecordingGivesNoShots() {
        // Nine blocks with no swing must give no shots and the lowest score, 1.
        val e = workout(false, recording(0, 130 * 9)).end
        assertEquals(0, e.shot)
        assertEquals(1, e.score)
    }

    @Test
    fun leftHandUsesLeftModelAndHandChangeKeepsCounting() {
        // Left hand mirrors forehand and backhand: 1 + 3 forehands before the change, 3 + 1 after.
        val e = workout(true, recording(4), recording(4)).end
        // Four swings from each half add up to 8.
        assertEquals(8, e.shot)
        assertEquals(4, e.forehand)
        assertEquals(4, e.backhand)
    }
}
