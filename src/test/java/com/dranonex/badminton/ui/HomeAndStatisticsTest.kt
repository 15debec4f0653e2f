/*
 * Checks the home and statistics screens against four stored workouts: one today, one on another
 * day of this week's strip, one on a day of this month outside this week, and one on a fixed past
 * day. launchApp replaces every stored record with these four and opens MainActivity from the
 * launcher intent. waitFor steps the main looper and the compose rule, and can recreate the screen
 * once at the halfway mark, because a Room emission sometimes never reaches it. Most checks scroll
 * the screen's one vertical list to a text, not assert visibility, since values may lie below the
 * fold. A medal's lock state is read from its alpha modifier, and the ring's arc from drawn
 * pixels.
 */
package com.dranonex.badminton.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.printToString
import androidx.compose.ui.test.isRoot
import androidx.test.core.app.ActivityScenario
import androidx.compose.ui.unit.dp
import androidx.test.core.app.ApplicationProvider
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.App
import com.dranonex.badminton.BDWorkoutRecordViewModel
import com.dranonex.badminton.DrainMainLooperRule
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.connectMainService
import com.dranonex.badminton.ui.theme.darkCyan
import com.dranonex.badminton.ui.statics.WorkoutDetailActivity
import com.dranonex.badminton.ui.statics.WorkoutListActivity
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.YearMonth
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class HomeAndStatisticsTest {
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    private val today = LocalDate.now()
    /**
     * The Monday of the current Monday-based week, on or before today; on a Sunday it is six days
     * back.
     */
    private val monday = today.with(DayOfWeek.MONDAY)
    // another day of this week's strip, and a day of this month outside this week
    private val otherDay = if (today == monday) today.plusDays(1) else today.minusDays(1)
    /**
     * The 1st when it falls before this week's Monday, else the month's last day. Example: today
     * is Wednesday the 3rd and Monday is the 1st, so the 1st is not before Monday and the last day
     * is used. In that case the week covers at most days 1 to 7, so the last day is never in it.
     */
    private val monthDay = today.withDayOfMonth(1).takeIf { it < monday } ?: today.with(TemporalAdjusters.lastDayOfMonth())

    /**
     * Built from the zero entry in the local zone. forehand is half the swings (1234 gives 617,
     * checked in the detail test), and score is always 80.
     */
    private fun workout(start: LocalDateTime, seconds: Int, shot: Int, smash: Int, clear: Int, calories: Int, speed: Int) =
        BDWorkoutRecord.from(BDWorkoutRecordEntry.getZero()).apply {
            startTime = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()
            endTime = startTime + seconds * 1000L
            duration = seconds.toFloat()
            this.shot = shot; this.smash = smash; this.clear = clear; this.calories = calories; maxHitSpeed = speed
            forehand = shot / 2; score = 80
        }

    /**
     * Starting at 00:00:30 keeps the whole hour inside today.
     */
    private val todays = workout(today.atTime(0, 0, 30), 3600, 1234, 56, 78, 321, 210)
    private val otherDays = workout(otherDay.atTime(10, 0), 1800, 2100, 444, 422, 150, 180)
    private val monthDays = workout(monthDay.atTime(12, 0), 600, 4000, 0, 0, 40, 100)
    /**
     * 90000 s is 25 hours, the span the member-only medal comment refers to.
     */
    private val old = workout(LocalDateTime.of(2024, 8, 1, 10, 0), 90000, 5000, 100, 0, 3000, 260)
    /**
     * Swings add up to 1234 + 2100 + 4000 + 5000 = 12334, the figure in the medal test.
     */
    private val all = listOf(todays, otherDays, monthDays, old)

    /** Stores the workouts through the repository, then starts the app as the launcher does. */
    private fun launchApp(): ActivityScenario<MainActivity> {
        runBlocking {
            // the database outlives a test in this JVM: start from these workouts alone
            withContext(Dispatchers.IO) { app.repository.getAllRecordsSync() }.forEach { app.repository.delete(it) }
            // Inserted through the repository, as the app stores them, so the screens read them
            // through their usual queries.
            all.forEach { app.repository.insert(it) }
        }
        app.sharedPreferences.edit().putBoolean("agreedPrivacy", true).apply() // a returning user
        connectMainService(app)
        // The caller must close the returned scenario, as each test does with use.
        return ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /**
     * Waits for [condition]. Under the compose test rule a Room emission resumes its collector on
     * the query thread, and now and then it never reaches the screen; [retry], given for waits on
     * stored workouts, runs once halfway (a recreated screen collects again).
     */
    private fun waitFor(what: String, retry: (() -> Unit)? = null, condition: () -> Boolean) {
        val start = System.currentTimeMillis()
        // Cleared after its one call, so a retry runs at most once per wait.
        var pendingRetry = retry
        while (!condition()) {
            val waited = System.currentTimeMillis() - start
            // After 20 s, check throws with the whole semantics tree printed, to show what was on
            // screen.
            check(waited < 20_000) { "timed out waiting for $what\n" + rule.onAllNodes(isRoot()).printToString(99) }
            // Past 10 s, the halfway mark, the retry runs.
            if (waited > 10_000) { pendingRetry?.invoke(); pendingRetry = null }
            Thread.sleep(20)
            // Advances the paused main looper's clock by 20 ms, so delayed work and animation
            // frames run; waitForIdle then lets Compose settle.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            rule.waitForIdle()
        }
    }

    private fun openStatistics() = rule.onNodeWithText("统计").performClick()

    private fun shows(text: String, substring: Boolean = false) =
        rule.onAllNodesWithText(text, substring = substring).fetchSemanticsNodes().isNotEmpty()

    /**
     * The list is the node with a vertical scroll range; onNode fails if none or several match.
     */
    private fun list() = rule.onNode(SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange))

    /** Scrolls the screen's list to a node with this text; false while there is none. */
    private fun scrolledTo(text: String, substring: Boolean = false) =
        runCatching { list().performScrollToNode(hasText(text, substring = substring)) }.isSuccess

    /** The alpha a node is drawn with (Modifier.alpha adds a graphics layer only below 1). */
    private fun SemanticsNodeInteraction.drawnAlpha(): Float =
        fetchSemanticsNode().layoutInfo.getModifierInfo()
            .mapNotNull { it.modifier as? InspectableValue }
            .flatMap { it.inspectableElements.toList() }
            .firstOrNull { it.name == "alpha" }?.value as Float? ?: 1f

    /**
     * Scrolls first so the medal is composed. The unmerged tree gives the node that carries the
     * description itself. drawnAlpha reads the alpha among its inspectable modifiers and answers 1
     * when there is none.
     */
    private fun medalAlpha(name: String): Float {
        list().performScrollToNode(hasContentDescription(name))
        return rule.onNodeWithContentDescription(name, useUnmergedTree = true).drawnAlpha()
    }

    @Test
    fun homeShowsTodaysTotalsThenThePickedDayAndTheAlert() {
        launchApp().use { scenario ->
            waitFor("today's swings", { scenario.recreate() }) { scrolledTo("1234") }
            // 321 is today's calories.
            assertTrue(scrolledTo("321") && shows("千卡")) // calories
            // The clickable day in this week's strip whose text is the other day's day of the
            // month.
            val pickOtherDay = { rule.onNode(hasClickAction() and hasText(otherDay.dayOfMonth.toString())).performClick() }
            pickOtherDay()
            // The retry picks the day again on the recreated screen before the wait resumes.
            waitFor("the other day's swings", { scenario.recreate(); pickOtherDay() }) { scrolledTo("2100") }
            assertTrue(scrolledTo("150"))
            // Once another day is picked, today's 1234 is gone.
            rule.onAllNodesWithText("1234").assertCountEquals(0)

            app.updateDialogText("将手表戴在挥拍的手腕上")
            waitFor("the alert") { shows("提醒") }
            rule.onNodeWithText("将手表戴在挥拍的手腕上").assertExists()
            rule.onNodeWithText("确定").performClick()
            // Confirming closes the alert, and App.showDialogText turns false.
            waitFor("the alert to close") { !shows("提醒") }
            assertFalse(app.showDialogText.value)
        }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPartialDaysRingDoesNotDrawTheFullArc() {
        launchApp().use { scenario ->
            waitFor("today's ring", { scenario.recreate() }) { shows("50%") } // one hour of the two-hour goal
            // 40 rounds of 50 ms give the arc about 2 s of animation time.
            repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); rule.waitForIdle() } // the arc's growth
            val centre = rule.onNodeWithText("50%").fetchSemanticsNode().boundsInWindow.center
            val radius = with(rule.density) { 125.dp.toPx() } // the ring is 250 dp wide
            val screen = scenario.drawn()
            // angles clockwise from 3 o'clock: the arc starts at 126°, and half of its 288° ends at 270°
            fun arcAt(degrees: Double) = screen.getPixel(
                (centre.x + radius * cos(Math.toRadians(degrees))).roundToInt(),
                (centre.y + radius * sin(Math.toRadians(degrees))).roundToInt()) == darkCyan.toArgb()
            // 200° lies on the drawn half, from 126° to 270°. 30° lies in the undrawn part, from
            // 270° to 414° (that is, 54°), which only a full ring reaches.
            assertTrue(arcAt(200.0))
            assertFalse(arcAt(30.0)) // where only a full ring reaches
        }
    }

    /**
     * onActivity runs the block on the activity's thread before returning, so bitmap is set by the
     * time it is read.
     */
    private fun ActivityScenario<MainActivity>.drawn(): Bitmap {
        var bitmap: Bitmap? = null
        onActivity { val decor = it.window.decorView
            bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888).also { b -> decor.draw(Canvas(b)) } }
        return bitmap!!
    }

    @Test
    fun medalsUnlockFromTheWorkoutsAndMemberOnlyOnesStayLockedWhileUnpaid() {
        launchApp().use { scenario ->
            waitFor("the best swings", { scenario.recreate() }) { scrolledTo("5000次") } // most swings in one workout
            assertEquals(1f, medalAlpha("累计高远球500")) // exactly 500 clears
            assertEquals(1f, medalAlpha("累计杀球500"))
            // A locked medal draws at 0.3, an unlocked one at 1.
            assertEquals(0.3f, medalAlpha("累计挥拍30k")) // 12334 swings
            assertEquals(1f, medalAlpha("2024奥运勋章5"))
            // member-only, earned by 25 hours since 2024-07-27, but the member status is unpaid
            assertFalse(scrolledTo("2024奥运勋章6"))

            app.iapManager._proActive.value = true // the test's own call sets the member status
            assertEquals(1f, medalAlpha("2024奥运勋章6"))
        }
    }

    @Test
    fun statisticsSwitchesToTheMonthChartsTheTappedMetricAndStepsBack() {
        launchApp().use { scenario ->
            openStatistics()
            // This week's swings: today's 1234 plus the other day's 2100 = 3334. monthDays lies
            // outside the week, and old is long past.
            waitFor("this week's swings", { scenario.recreate(); openStatistics() }) { scrolledTo("${todays.shot + otherDays.shot}") }
            assertFalse(scrolledTo("每月")) // the period bar is member-only while unpaid

            app.iapManager._proActive.value = true // the test's own call sets the member status
            waitFor("the period bar") { scrolledTo("每月") }
            rule.onNodeWithText("每月").performClick()
            val month = YearMonth.now()
            // 1234 + 4000, plus 2100 only when otherDay falls in this month; at a month edge it
            // can lie in the previous or next month.
            val monthShots = todays.shot + monthDays.shot + if (YearMonth.from(otherDay) == month) otherDays.shot else 0
            // The period label is the month's first and last day in LocalDate's yyyy-MM-dd form,
            // joined by the shown word.
            waitFor("the month") { scrolledTo("${month.atDay(1)} 到 ${month.atEndOfMonth()}") }
            waitFor("the month's swings") { scrolledTo("$monthShots") }
            assertTrue(scrolledTo("千卡")) // calories

            list().performScrollToNode(hasText("挥拍"))
            rule.onNode(hasClickAction() and hasText("挥拍")).performClick()
            lateinit var model: BDWorkoutRecordViewModel
            scenario.onActivity { model = it.bdViewModel }
            // Chart type 1 must be selected and its items must sum to the month's swings; the next
            // line checks there is one item per day.
            waitFor("the swings chart") {
                model.selectedStatisticsChartDataType.intValue == 1 &&
                    model.showingStatisticsChartItems.value.sum() == monthShots.toFloat()
            }
            assertEquals(month.lengthOfMonth(), model.showingStatisticsChartItems.value.size)
            assertTrue(scrolledTo("$monthShots")) // still the month after recomposing

            // The first DropDown Icon steps the period back one month.
            list().performScrollToNode(hasContentDescription("DropDown Icon"))
            rule.onAllNodesWithContentDescription("DropDown Icon")[0].performClick()
            val prev = month.minusMonths(1)
            waitFor("the previous month") { scrolledTo("${prev.atDay(1)} 到 ${prev.atEndOfMonth()}") }
        }
    }

    @Test
    fun tappingARecordOpensItsDetailWithItsNumbers() {
        lateinit var detail: Intent
        launchApp().use { scenario ->
            openStatistics()
            // A row shows the swing count followed by a space and a unit, so it is matched by
            // substring.
            waitFor("today's row", { scenario.recreate(); openStatistics() }) { scrolledTo("1234 次", substring = true) }
            rule.onNodeWithText("1234 次", substring = true).performClick()
            // Robolectric only records the started intent; it is launched separately below.
            scenario.onActivity { detail = shadowOf(it).nextStartedActivity }
        }
        assertEquals(WorkoutDetailActivity::class.java.name, detail.component!!.className)
        ActivityScenario.launch<WorkoutDetailActivity>(detail).use {
            // Swings 1234, calories 321, smashes 56, speed 210, 3600 s as "1h 0m", and forehand
            // 1234 / 2 = 617.
            for (number in listOf("1234", "321", "56", "210", "1h 0m", "正手 617")) {
                assertTrue(number, scrolledTo(number))
            }
        }
    }

    @Test
    fun theWorkoutListShowsEveryWorkoutNewestFirstAndOpensOne() {
        lateinit var listIntent: Intent
        launchApp().use { scenario ->
            openStatistics()
            waitFor("the list link") { scrolledTo("全部") }
            rule.onNodeWithText("全部").performClick()
            scenario.onActivity { listIntent = shadowOf(it).nextStartedActivity }
        }
        assertEquals(WorkoutListActivity::class.java.name, listIntent.component!!.className)
        ActivityScenario.launch<WorkoutListActivity>(listIntent).use { scenario ->
            waitFor("the rows", { scenario.recreate() }) { scrolledTo(" 次", substring = true) }
            // From each row, the text ending in " 次" is split on spaces and the unit dropped, so
            // "… 1234 次" gives 1234.
            val shots = rule.onAllNodesWithText(" 次", substring = true).fetchSemanticsNodes().map { node ->
                node.config[SemanticsProperties.Text].map { it.text }.first { it.endsWith(" 次") }.split(" ").dropLast(1).last().toInt()
            }
            // Sorted by startTime, newest first; old comes last.
            val newestFirst = all.sortedByDescending { it.startTime }
            assertEquals(newestFirst.map { it.shot }, shots)
            rule.onNodeWithText("${newestFirst[0].shot} 次", substring = true).performClick()
            scenario.onActivity {
                assertEquals(WorkoutDetailActivity::class.java.name, shadowOf(it).nextStartedActivity.component!!.className)
            }
            // Tapping the newest row sets App.workoutDetailRecord to that workout.
            assertEquals(newestFirst[0].uuid, app.workoutDetailRecord.uuid)
        }
    }
}
