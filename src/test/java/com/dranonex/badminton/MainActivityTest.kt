package com.dranonex.badminton

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun mainActivityShowsTheFourTabsAndEachTabOpensItsScreen() {
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        assertTrue(app is App)
        connectMainService(app as App)
        // started as the launcher starts it: the manifest's MAIN/LAUNCHER activity
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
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
}
