/*
 * Drives MainActivity under Robolectric through the launcher intent, then checks the tab bar, the
 * first-run guide and the analytics events that reach Backend.stub. DrainMainLooperRule is ordered
 * outside the empty compose rule, so the main looper is drained after Compose has torn down each
 * test. Every launch calls connectMainService first, so MainActivity's bind gets MainService's
 * binder. firstLaunchThroughTheGuide builds MainActivity by hand to see it finish and start
 * OnboardActivity. It then taps through the guide and returns every activity the guide started.
 */
package com.dranonex.badminton

import android.content.Intent
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dranonex.badminton.ui.iap.IapActivity
import com.dranonex.badminton.ui.onboard.OnboardActivity
import com.dranonex.badminton.ui.viewModels.Event
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Lower order means outer, so this rule's after() runs last, once the compose rule below has
     * finished.
     */
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<App>()
    // started as the launcher starts it: the manifest's MAIN/LAUNCHER activity
    private val launch get() = app.packageManager.getLaunchIntentForPackage(app.packageName)!!

    @Test
    fun mainActivityShowsTheFourTabsAndEachTabOpensItsScreen() {
        // With agreedPrivacy set, the launch shows the tabs at once, unlike
        // firstLaunchThroughTheGuide, where MainActivity finishes and starts the guide.
        app.sharedPreferences.edit().putBoolean("agreedPrivacy", true).apply() // a returning user
        connectMainService(app)
        ActivityScenario.launch<MainActivity>(launch).use {
            for (tab in listOf("今日", "统计", "排行", "设置")) {
                rule.onNodeWithText(tab).assertIsDisplayed()
            }
            rule.onNodeWithText("好球").assertIsDisplayed()
            rule.onNodeWithText("统计").performClick()
            rule.onAllNodesWithText("统计").assertCountEquals(2) // the tab and the screen's title
            rule.onNodeWithText("排行").performClick()
            rule.onNodeWithText("时长").assertIsDisplayed() // the first ranking type
            rule.onNodeWithText("设置").performClick()
            rule.onAllNodesWithText("设置").assertCountEquals(2)
        }
    }

    @Test
    fun aFirstLaunchGoesThroughTheGuideThenStartsTheWatchLink() {
        val started = firstLaunchThroughTheGuide()
        // Without the server's offer flag, the guide's end starts exactly one activity,
        // MainActivity, and no IapActivity.
        assertEquals(listOf(MainActivity::class.java.name), started.map { it.component!!.className })
        ActivityScenario.launch<MainActivity>(started[0]).use {
            rule.onNodeWithText("设置").assertIsDisplayed()
            assertNotNull(app.wearEngineService)
        }
        // a second launch goes straight to the four tabs
        ActivityScenario.launch<MainActivity>(launch).use { rule.onNodeWithText("排行").assertIsDisplayed() }
        // The event is sent over HTTP off the main thread, so the count is polled. takeIf turns 0
        // into null, so the wait continues until the first event arrives. The next line then
        // checks it came once, although the app was launched twice.
        waitFor { sent(Event.firstOpen).takeIf { it > 0 } }
        assertEquals(1, sent(Event.firstOpen))
        assertEquals(0, sent(Event.seeOnboardIap))
    }

    @Test
    fun theFirstRunGuideEndsOnTheMembershipOfferWhenTheServerAsksForIt() {
        // Backend.stub lives for the whole sandbox, so the finally block resets showIap for later
        // tests.
        Backend.stub.showIap = true
        try {
            // ready holds back the last tap until showIapView is true, so the guide cannot end
            // before the IAP manager has the server's answer.
            val started = firstLaunchThroughTheGuide { app.iapManager.showIapView.value }
            assertEquals(setOf(MainActivity::class.java.name, IapActivity::class.java.name), started.map { it.component!!.className }.toSet())
            waitFor { sent(Event.seeOnboardIap).takeIf { it > 0 } }
            assertEquals(1, sent(Event.seeOnboardIap))
        } finally {
            Backend.stub.showIap = false
        }
    }

    /** Launches the app with empty preferences and goes through the guide; answers what its end started. */
    private fun firstLaunchThroughTheGuide(ready: () -> Boolean = { true }): List<Intent> {
        connectMainService(app)
        // Only create(): the activity finishes in onCreate, and the test needs nothing but the
        // intent it started.
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).create().get()
        assertTrue(main.isFinishing)
        val guide = shadowOf(main).nextStartedActivity
        assertEquals(OnboardActivity::class.java.name, guide.component!!.className)
        assertFalse(guide.getBooleanExtra("isFromSetting", false))
        return ActivityScenario.launch<OnboardActivity>(guide).use { scenario ->
            rule.onNodeWithText("下一步").performClick()
            rule.onNodeWithText("同意并继续").performClick()
            rule.onNodeWithText("手表模式").performClick()
            rule.onNodeWithText("左手挥拍").performClick()
            waitFor { ready().takeIf { it } }
            var onboard: OnboardActivity? = null
            // onActivity hands out the instance, so its shadow can still be read after the final
            // click.
            scenario.onActivity { onboard = it }
            rule.onNodeWithText("开始使用").performClick()
            // Each nextStartedActivity call pops one intent and answers null once none are left,
            // which ends the sequence. The list is therefore every started activity, in start
            // order.
            generateSequence { shadowOf(onboard).nextStartedActivity }.toList()
        }
    }

    /** How many events of [eventId] the backend stand-in got from this phone. */
    private fun sent(eventId: Int) =
        Backend.stub.events().count { it["eventId"].asInt == eventId && it["uuid"].asString == app.phoneDeviceUUID }
}
