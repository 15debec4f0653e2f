/*
 * Records workouts end to end. replay writes synthetic sensor samples to a temporary file and
 * points Watch.RECORDING_PROPERTY at it, so the bonded watch replays them once a workout starts.
 * openApp clears the stored records, routes MediaStore Downloads entries to in-memory streams,
 * grants permissions and launches MainActivity. Robolectric only queues startService intents, so
 * this file's waitFor hands each one to MainService before checking its condition. The tests then
 * check the stored records, the messages sent to the watch, the saved .had file, the backend
 * events and the server's copy of each record.
 */
package com.dranonex.badminton

import android.net.Uri
import android.os.Looper
import android.os.PowerManager
import android.provider.MediaStore
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dranonex.HuaweiActivityData
import com.dranonex.badminton.ui.viewModels.Event
import com.dranonex.badminton.ui.viewModels.SmsViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.huawei.wearengine.Watch
import java.io.ByteArrayOutputStream
import java.io.File
import kotlin.math.exp
import kotlin.math.pow
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WorkoutRecordingTest {
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @get:Rule(order = 2)
    val folder = TemporaryFolder()

    private val app get() = ApplicationProvider.getApplicationContext<App>()
    /**
     * received() on this watch lists every message sent to it; earlier messages are skipped by
     * count before each check.
     */
    private val watch = Watch.bonded()[0]

    /**
     * Has the stand-in watch replay a recording of [swings] swings made as BadmintonServiceTest
     * makes them (one every 130 samples, then 130 still samples).
     */
    private fun replay(swings: Int): ByteArray {
        // Blocks of 130 samples: one pulse block per swing, then one still block. With swings = 6
        // that is 910 samples, i from 0 to 909.
        val samples = List(130 * (swings + 1)) { i ->
            val j = i / 130
            // The pulse peaks at 1 at offset 115 of each swing block and decays as exp(-d²/18):
            // six samples away, b = exp(-2) ≈ 0.135. The last block has b = 0.
            val b = if (j < swings) exp(-(i % 130 - 115.0).pow(2) / 18).toFloat() else 0f
            // Every third block (j = 1, 4, 7…) flips the sign of the 12f term.
            val hand = if (j % 3 == 1) -1 else 1
            // The sixth argument's pulse alternates between 45 in even blocks and -30 in odd ones.
            val peak = if (j % 2 == 0) 45 else -30
            // Adds at most ±0.05 to every motion value, the still ones included.
            val n = 0.05f * sin(i.toFloat())
            HuaweiActivityData(i * 10f, n, n, 12f * hand * b + n, 2f * b + n, peak * b + n, n, 0f, 0f, 0f)
        }
        val file = folder.newFile()
        // The property tells Watch which file to read the recording from.
        HuaweiActivityData.listToData(samples).writeTo(file.path)
        System.setProperty(Watch.RECORDING_PROPERTY, file.path)
        // Returns the exact bytes, to compare with the .had file the app saves.
        return file.readBytes()
    }

    /** Runs the main looper, handing each startService intent to the running MainService as Android does. */
    private fun waitFor(what: String, done: () -> Boolean) {
        // Up to 300 rounds of at least 50 ms each, so roughly 15 s or more before failing.
        repeat(300) {
            // Each queued intent is drained and passed, in order, to App's mainService, as Android
            // would deliver it to the running service.
            generateSequence { shadowOf(app).nextStartedService }.forEach { app.mainService!!.onStartCommand(it, 0, 0) }
            if (done()) return
            // Idling the main looper between checks lets posted work and collectors advance.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        fail("timed out waiting for $what")
    }

    /**
     * Room rejects synchronous queries on the main thread, so this one runs on Dispatchers.IO.
     */
    private fun records() = runBlocking(Dispatchers.IO) { app.repository.getAllRecordsSync() }

    /**
     * Filtered by this phone's UUID, because the event list spans every test in the sandbox.
     */
    private fun firstShotsUpdates() =
        Backend.stub.events().count { it["eventId"].asInt == Event.firstPlayWithShotsUpdate && it["uuid"].asString == app.phoneDeviceUUID }

    /**
     * No thread named WatchSensor left alive is taken as the replay having finished.
     */
    private fun replayed() = Thread.getAllStackTraces().keys.none { it.name == "WatchSensor" }

    /** ActivityDataCollector's Downloads entries (MediaStore ids from 1) are written to these. */
    private val downloads = List(4) { ByteArrayOutputStream() }

    /** Consent given as onboarding stores it, permissions granted, then the app opened from the launcher. */
    private fun openApp(block: () -> Unit) {
        // A fresh install has no records, but BDRoomDatabase's singleton outlives earlier tests in this JVM.
        runBlocking { records().forEach { app.repository.delete(it) } }
        // Robolectric's content resolver writes anything opened at a registered uri into its
        // stream, so Downloads ids 1 to 4 land in downloads[0] to downloads[3].
        downloads.forEachIndexed { i, out ->
            shadowOf(app.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Downloads.EXTERNAL_CONTENT_URI}/${i + 1}"), out)
        }
        app.sharedPreferences.edit().putBoolean("agreedPrivacy", true).apply()
        shadowOf(app).grantPermissions("android.permission.ACTIVITY_RECOGNITION")
        // Both permissions are set before launch, so MainActivity finds them already granted.
        shadowOf(app.getSystemService(PowerManager::class.java)).setIgnoringBatteryOptimizations(app.packageName, true)
        connectMainService(app)
        ActivityScenario.launch<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!).use { block() }
    }

    @Test
    fun workoutsFromHomeAndFromTheWatchAppAreRecordedShownSentSavedAndUploaded() {
        // A number unique to this run: "137" plus the last eight digits of nanoTime, eleven digits
        // in all.
        val phone = "137" + System.nanoTime().toString().takeLast(8)
        SmsViewModel(app).sendSmsCode("login", phone, phone)
        waitFor("the SMS code") { Backend.stub.lastSmsCode(phone) != null }
        // Logs in with the code the stub recorded and stores the user on App, so the workouts are
        // uploaded under this userId.
        app.updateLoginUser(runBlocking { UserViewModel(app).login(phone, Backend.stub.lastSmsCode(phone)!!) })
        val userId = app.myDefaults.value.userId
        // Messages from earlier tests are skipped by count.
        val sentBefore = watch.received().size
        val recording = replay(swings = 6)

        openApp {
            assertEquals("HUAWEI WATCH GT Runner-3D7", app.myDefaults.value.watchType)
            rule.onNodeWithText("开始").performClick()
            // Both must hold, so the workout is ended only after the whole recording has been read
            // and counted.
            waitFor("live shots") { app.ongoingBDWorkoutRecordEntry.value.shot == 6 && replayed() }
            rule.onNodeWithText("结束运动").performClick()
            // The single stored record must reach status 3, the same status later expected for the
            // server's copy.
            waitFor("the uploaded record") { records().singleOrNull()?.status == 3 }
            // the live updates come at the watch's pace, so the first shots' update is seen, once
            waitFor("the first shots' update event") { firstShotsUpdates() > 0 }
            assertEquals(1, firstShotsUpdates())
            val record = records().single()
            assertEquals(6, record.shot)
            // Home's list is scrolled to the swings label, so that row is composed before the wait
            // below reads it.
            rule.onNode(hasScrollToIndexAction()).performScrollToNode(hasText("挥拍"))
            waitFor("Home showing it") {
                rule.onAllNodes(hasText("6") and hasAnySibling(hasText("挥拍"))).fetchSemanticsNodes().isNotEmpty()
            }

            // Live messages come during the workout. The last summary message carries its data as
            // a nested JSON string.
            val messages = watch.received().drop(sentBefore).map { JSONObject(it) }
            assertTrue(messages.any { it.getString("messageType") == "badmintonLive" })
            val summary = messages.last { it.getString("messageType") == "badmintonStatic" }
            assertEquals(6, JSONObject(summary.getString("data")).getInt("shot"))

            assertEquals(1, app.myDefaults.value.allLevelScore)
            assertEquals(6, app.myDefaults.value.medals!![BEST_SHOTS_MEDAL])

            // Exactly one Downloads insert is recorded for the one workout; its ContentValues give
            // the folder and the file name.
            val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
            assertEquals("Download/haoqiu", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
            assertTrue(saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME).endsWith(".had"))
            // The file is written asynchronously, so its size is polled before the bytes are
            // compared.
            waitFor("the .had file") { downloads[0].size() == recording.size }
            assertArrayEquals(recording, downloads[0].toByteArray())

            // The query spans all time, 0 to Long.MAX_VALUE, for this user, and must find exactly
            // the one record with status 3.
            val query = JSONObject(mapOf("userId" to userId, "startTime" to 0L, "endTime" to Long.MAX_VALUE)).toString()
            val onServer = runBlocking { app.workoutRecordViewModel.apiService.getWorkoutRecords(query.toRequestBody()) }
            assertEquals(listOf(record.uuid to 3), onServer.map { it.uuid to it.status })

            // The second workout is started and ended from the watch app.
            replay(swings = 3)
            // The watch itself sends the start and end actions here; the app's buttons are not
            // used.
            watch.sendFromApp(WatchAppActions.START_WORKOUT)
            waitFor("live shots from the watch run") { app.ongoingBDWorkoutRecordEntry.value.shot == 3 && replayed() }
            watch.sendFromApp(WatchAppActions.END_WORKOUT)
            // Two records with status 3 mean both workouts were uploaded.
            waitFor("the second uploaded record") { records().count { it.status == 3 } == 2 }
            assertEquals(listOf(3, 6), records().map { it.shot }.sorted())
            assertEquals(2, app.myDefaults.value.allLevelScore)
            // Still 1 after the second workout.
            assertEquals(1, firstShotsUpdates())
        }
    }

    @Test
    fun recordingWithoutSwingsEndsWithTheWearHint() {
        // With zero swings there is one still block of 130 samples and no pulse.
        replay(swings = 0)
        openApp {
            rule.onNodeWithText("开始").performClick()
            waitFor("the replay") { replayed() }
            rule.onNodeWithText("结束运动").performClick()
            val hint = "挥拍数据异常，请把手表戴在挥拍手，比如右手，表冠朝右。左手挥拍可以戴在左手，好球设置需要改成左手挥拍。"
            // App.dialogText must equal the whole hint before the test checks that the hint is on
            // screen.
            waitFor("the hint") { app.dialogText.value == hint }
            rule.onNodeWithText(hint).assertIsDisplayed()
        }
    }

    private companion object {
        const val BEST_SHOTS_MEDAL = "10001"
    }
}
