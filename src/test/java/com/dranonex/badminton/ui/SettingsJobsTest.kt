/*
 * Robolectric tests drive the jobs of the 设置 tab through the real screens and check the results in
 * the app's saved defaults and on the server that Backend.stub answers for. SettingsJobsTest
 * drives Compose through its test rule, and most of its tests go through onSettings, which
 * launches MainActivity and opens the tab. Those tests then read the Intent the tapped row started
 * and launch that Intent in its own ActivityScenario. SettingsToastJobsTest holds a
 * SettingsJobsTest instance only for its app, api and login helpers, and taps nodes by calling
 * semantics actions found in every window. Both classes share the application's myDefaults,
 * preferences, DataStore and the server state, so each test logs in a freshly numbered user.
 */
package com.dranonex.badminton.ui

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.badminton.App
import com.dranonex.badminton.Backend
import com.dranonex.badminton.DrainMainLooperRule
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.MainService
import com.dranonex.badminton.connectMainService
import com.dranonex.badminton.getDataStore
import com.dranonex.badminton.ui.onboard.OnboardActivity
import com.dranonex.badminton.ui.onboard.TermsActivity
import com.dranonex.badminton.ui.settings.activity.AccountActivity
import com.dranonex.badminton.ui.settings.activity.LoginActivity
import com.dranonex.badminton.ui.settings.activity.PermissionActivity
import com.dranonex.badminton.ui.settings.activity.ProfileActivity
import com.dranonex.badminton.ui.settings.getWatchPosition
import com.dranonex.badminton.ui.settings.privacyUrl
import kotlinx.coroutines.runBlocking
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileInputStream
import java.net.URL
import java.time.Duration
import java.time.LocalDate

/** The jobs of the 设置 tab, each reached as a user reaches it, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the profile form fits
class SettingsJobsTest {
    /**
     * Order 0 makes this the outer rule, so it wraps the compose rule's setup and teardown.
     */
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    /**
     * An empty compose rule owns no activity: each test launches its own scenarios, and the rule
     * finds the Compose content in them.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Internal so that SettingsToastJobsTest can reach the app and api through its own instance of
     * this class.
     */
    internal val app = ApplicationProvider.getApplicationContext<App>()
    /**
     * A Retrofit client separate from the UI's, used to read and seed server state directly.
     */
    internal val api = RetrofitManager().retrofit.create(ApiService::class.java)

    @Test
    fun logInWithTheSmsCodeGreetsTheUserAndUploadsTheRankData() {
        // If the tap started nothing, started gives an empty Intent, and its null component makes
        // the !! on the next line throw.
        val loginIntent = onSettings { main -> rule.onNodeWithText("登录").performClick(); started(main) }
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        val phone = freshPhone()
        ActivityScenario.launch<LoginActivity>(loginIntent).use { login ->
            rule.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
            rule.onNodeWithText("获取验证码").performClick()
            // The code only exists once Backend.stub has handled the send request, so the test
            // polls for it instead of reading it at once.
            waitFor("SMS code") { Backend.stub.lastSmsCode(phone) != null }
            rule.onAllNodes(hasSetTextAction())[1].performTextInput(Backend.stub.lastSmsCode(phone)!!)
            rule.onNodeWithText("登录").performClick()
            // the login's continuation may run on the network thread: wait for its last step
            waitFor("login") { shadowOf(login.activity()).peekNextStartedActivity() != null }
            assertEquals(ProfileActivity::class.java.name, started(login).component?.className)
        }
        // Read after the login scenario has closed, so it holds what the login flow saved.
        val userId = app.myDefaults.value.userId
        assertEquals(phone, app.myDefaults.value.userPhoneNumber)
        // The rank upload happens after login without a signal, so the day ranking by duration is
        // polled until an entry with the user's id shows up.
        waitFor("rank data uploaded") {
            runBlocking { api.getRanking(body("userId" to userId, "rankingPeriod" to "Day", "rankingType" to "duration")) }[0]
                .rankingDetail.any { it.id == userId }
        }
        // A second launch of MainActivity shows the greeting; no name has been set, so it reads
        // (匿名).
        onSettings { rule.onNodeWithText("您好，(匿名)").assertIsDisplayed() }
    }

    @Test
    fun aWrongPhoneNumberOrCodeIsRefused() {
        val phone = freshPhone()
        ActivityScenario.launch<LoginActivity>(Intent(app, LoginActivity::class.java)).use { login ->
            rule.onAllNodes(hasSetTextAction())[0].performTextInput("1234")
            rule.onNodeWithText("获取验证码").assertIsNotEnabled()
            rule.onAllNodes(hasSetTextAction())[0].performTextReplacement(phone)
            rule.onNodeWithText("获取验证码").performClick()
            waitFor("SMS code") { Backend.stub.lastSmsCode(phone) != null }
            // A code that is sure to differ: e.g. "012345" gives 12346 and so "012346", while
            // "999999" wraps to 0 and pads to "000000".
            val wrong = ((Backend.stub.lastSmsCode(phone)!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
            rule.onAllNodes(hasSetTextAction())[1].performTextInput(wrong)
            rule.onNodeWithText("登录").performClick()
            // A refusal has no event to wait for, so the main looper is idled 50 times, 20 ms
            // apart, before the test asserts that nothing happened.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            assertEquals("", app.myDefaults.value.userId)
            val activity = login.activity()
            // Null means the login started no ProfileActivity.
            assertNull(started(activity))
            rule.onNodeWithContentDescription("返回").performClick()
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun logOutClearsTheUserAfterTheConfirmDialog() {
        // Logs in through the API rather than the login screen, so this test starts already signed
        // in.
        logInFreshUser()
        val intent = onSettings { main -> rule.onNodeWithText("账号管理").performClick(); started(main) }
        ActivityScenario.launch<AccountActivity>(intent).use { account ->
            rule.onNodeWithText("退出登录").performClick()
            assertTrue(app.myDefaults.value.userId.isNotEmpty()) // only the dialog so far
            val activity = account.activity()
            // Only confirming the dialog clears the user and finishes the account screen.
            rule.onNodeWithText("同意").performClick()
            assertEquals("", app.myDefaults.value.userId)
            assertTrue(activity.isFinishing)
        }
    }

    @Test
    fun leftHandSwitchReachesMyDefaultsAndTheRunningMainService() {
        runBlocking { app.getDataStore().edit { it.clear() } } // a fresh install (the DataStore outlives a test)
        onSettings {
            rule.onNodeWithText("右手挥拍").assertIsDisplayed() // a fresh install shows the hand recognition uses
            assertFalse(app.myDefaults.value.isLeft)
            // Toggleable index 1 is the hand switch; index 0 is the mode switch, as in the other
            // tests.
            rule.onAllNodes(isToggleable())[1].performClick()
            rule.onNodeWithText("左手挥拍").assertIsDisplayed()
            assertTrue(app.myDefaults.value.isLeft)
            // Reads MainService's private isLeft by reflection to show that the switch reached the
            // running service, not only the saved defaults.
            assertTrue(MainService::class.java.getDeclaredField("isLeft").apply { isAccessible = true }.getBoolean(app.mainService))
            // Once the left hand is chosen, getWatchPosition reads back false.
            assertFalse(getWatchPosition(app))
        }
    }

    @Test
    fun watchModeHidesTheHomeStartButton() {
        onSettings {
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("好球 1.0")) // the version card
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("手机模式"))
            // Flips the mode from 手机模式 to 手表模式 and saves "watch" in the defaults.
            rule.onAllNodes(isToggleable())[0].performClick()
            rule.onNodeWithText("手表模式").assertIsDisplayed()
            assertEquals("watch", app.myDefaults.value.mode)
            // Moves to the 今日 tab, where watch mode shows no 开始 button.
            rule.onNodeWithText("今日").performClick()
            rule.onAllNodesWithText("开始").assertCountEquals(0)
        }
    }

    @Test
    fun theLoginModeHandAndMedalsSurviveARestart() {
        val userId = logInFreshUser()
        // The defaults are cloned and replaced through setMyDefaults, so the current value is not
        // changed in place.
        app.setMyDefaults(app.myDefaults.value.clone().apply { medals = mapOf("1" to 1, "10000" to 321) })
        onSettings {
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("手机模式"))
            // The hand is switched before the mode, while the hand row is still shown in phone
            // mode.
            rule.onAllNodes(isToggleable())[1].performClick() // to the left hand (the row shows in phone mode)
            rule.onAllNodes(isToggleable())[0].performClick()
        }
        // a new process: a fresh App loads the same preferences as its onCreate does
        val restarted = App().apply { sharedPreferences = app.sharedPreferences }
        // loadDefaults is private, so reflection runs it on the fresh App.
        App::class.java.getDeclaredMethod("loadDefaults").apply { isAccessible = true }.invoke(restarted)
        with(restarted.myDefaults.value) {
            assertEquals(userId, this.userId)
            assertEquals("watch", mode)
            assertTrue(isLeft)
            assertEquals(mapOf("1" to 1, "10000" to 321), medals)
        }
    }

    @Test
    fun logSheetShowsTheWatchLogAndCopiesIt() {
        onSettings {
            // Starting the sensor writes log lines; the expected text is the logger content joined
            // with newlines at this moment.
            app.wearEngineService!!.startSensor()
            val log = app.wearEngineService!!.loggers.content.joinToString("\n")
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("日志获取"))
            rule.onNodeWithText("日志获取").performClick()
            // The sheet shows the whole log as a single text node.
            rule.onNodeWithText(log).assertIsDisplayed()
            rule.onNodeWithText("复制到剪贴板").performClick()
            val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copy button puts the same text into the first item of the primary clip.
            assertEquals(log, clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    fun privacyRowOpensTermsActivityOnItsUrl() {
        val intent = onSettings { main ->
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("隐私协议"))
            // Tapping the privacy row starts an activity, and its Intent is returned from
            // onSettings.
            rule.onNodeWithText("隐私协议").performClick()
            started(main)
        }
        assertEquals(TermsActivity::class.java.name, intent.component!!.className)
        ActivityScenario.launch<TermsActivity>(intent).use { terms ->
            terms.onActivity { assertEquals(privacyUrl, shadowOf(findWebView(it.window.decorView)!!).lastLoadedUrl) }
        }
    }

    @Test
    fun onboardingFromSettingsSavesTheChoicesAndReturnsToSettings() {
        val intent = onSettings { main ->
            rule.onNode(hasScrollToNodeAction()).performScrollToNode(hasText("引导页"))
            rule.onNodeWithText("引导页").performClick()
            started(main)
        }
        // The extra defaults to false, so an Intent without it fails this check.
        assertTrue(intent.getBooleanExtra("isFromSetting", false))
        ActivityScenario.launch<OnboardActivity>(intent).use { onboard ->
            rule.onNodeWithText("下一步").performClick()
            rule.onNodeWithText("同意并继续").performClick()
            rule.onNodeWithText("手表模式").performClick()
            rule.onNodeWithText("左手挥拍").performClick()
            // The hand choice is saved asynchronously, so the test waits for it before finishing
            // the flow.
            waitFor("hand saved") { app.myDefaults.value.isLeft }
            val activity = onboard.activity()
            rule.onNodeWithText("开始使用").performClick()
            assertTrue(activity.isFinishing)
            assertNull(started(activity)) // back to Settings
        }
        // By the time the activity finishes, the watch mode has been saved as well.
        assertEquals("watch", app.myDefaults.value.mode)
    }

    @Test
    fun permissionScreenAsksForTheMissingPermissionAndShowsItOnceGranted() {
        onSettings { main ->
            rule.onNodeWithText("权限设置").performClick()
            ActivityScenario.launch<PermissionActivity>(started(main)).use { permissions ->
                rule.onAllNodesWithText("未授权").assertCountEquals(2)
                rule.onAllNodesWithText("去授权")[0].performClick()
                main.onActivity {
                    // The request made from the permission screen is checked on MainActivity's
                    // shadow for ACTIVITY_RECOGNITION.
                    assertTrue(Manifest.permission.ACTIVITY_RECOGNITION in shadowOf(it).lastRequestedPermission.requestedPermissions)
                }
                rule.onAllNodesWithText("去授权")[1].performClick()
                // The second row starts the system screen for ignoring battery optimisations.
                permissions.onActivity { assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, started(it)!!.action) }
                // The grant happens outside the screen, so the activity goes down to STARTED and
                // back to RESUMED before the row is checked for 已授权.
                shadowOf(app).grantPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
                permissions.moveToState(Lifecycle.State.STARTED).moveToState(Lifecycle.State.RESUMED)
                rule.onNodeWithText("已授权").assertIsDisplayed()
            }
        }
    }

    /** Launches MainActivity as the launcher does, opens the 设置 tab and runs [block] there. */
    private fun <T> onSettings(block: (ActivityScenario<MainActivity>) -> T): T {
        // Written before launch, so the flag is already in place when MainActivity starts.
        app.sharedPreferences.edit().putBoolean("agreedPrivacy", true).apply() // a returning user
        // Connected before launch; the hand-switch test later reads app.mainService.
        connectMainService(app)
        // Uses the launcher Intent; the !! fails if the package has no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // use closes MainActivity when block returns, so a block must read started Intents before
        // it ends.
        return ActivityScenario.launch<MainActivity>(launch).use {
            rule.onNodeWithText("设置").performClick()
            block(it)
        }
    }

    /**
     * onActivity runs the callback before it returns, so the captured activity is set by the time
     * it is read; the !! guards the case where it is not.
     */
    private fun <A : Activity> ActivityScenario<A>.activity(): A {
        var activity: A? = null
        onActivity { activity = it }
        return activity!!
    }

    /**
     * An empty Intent instead of null lets callers read its fields, whose component is null.
     */
    private fun started(scenario: ActivityScenario<out Activity>): Intent = started(scenario.activity()) ?: Intent()

    /**
     * nextStartedActivity removes the Intent it returns, so a second call sees the next one or
     * null, unlike peekNextStartedActivity.
     */
    private fun started(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /**
     * Searches depth-first and returns the first WebView under the view, or null.
     */
    private fun findWebView(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { findWebView(g.getChildAt(it)) } }

    /**
     * Polls every 20 ms and idles the main looper between checks; after 5000 ms check throws with
     * the name of what was awaited.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * "139" plus eight digits of nanoTime, zero-padded: a remainder of 12345 gives "13900012345",
     * so numbers rarely repeat across tests.
     */
    internal fun freshPhone() = "139" + (System.nanoTime() % 100_000_000).toString().padStart(8, '0')

    /**
     * Builds a JSON body from the pairs; the body carries no media type.
     */
    internal fun body(vararg fields: Pair<String, Any>) = JSONObject(mapOf(*fields)).toString().toRequestBody()

    /** A user logged in through the stand-in's SMS code and saved as LoginScreen saves it. */
    internal fun logInFreshUser(): String {
        val phone = freshPhone()
        // Asks Backend.stub for a login code, using the phone as the userId.
        runBlocking { api.sendSmsCode(body("function" to "login", "userId" to phone, "phoneNumber" to phone)) }
        // The code is read straight from Backend.stub; the !! fails if none was issued.
        val user = runBlocking { api.login(body("phoneNumber" to phone, "code" to Backend.stub.lastSmsCode(phone)!!)) }
        // Saves the returned user the way the login screen does.
        app.updateLoginUser(user)
        return user.userId
    }

    /**
     * Null when the server has no such user, which is what the account-deletion test expects.
     */
    internal fun serverUser(userId: String) = runBlocking { api.getUsersByUserId(body("userIds" to listOf(userId))) }.firstOrNull()
}

/**
 * The jobs that toast after a network call, without the compose test rule: under the rule, effects
 * resume on OkHttp's thread after the call, where a toast cannot be shown; here they resume on the
 * main looper as on a device. Taps and typing go to the semantics actions of the node, in any window.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's height: the profile form fits
class SettingsToastJobsTest {
    @get:Rule
    val drain = DrainMainLooperRule()

    /**
     * Built by hand as a helper, so its rules never run here; only its app, api and login helpers
     * are used.
     */
    private val jobs = SettingsJobsTest()

    @Test
    fun editedNameIsSavedInMyDefaultsAndOnTheServer() {
        val userId = jobs.logInFreshUser()
        ActivityScenario.launch<ProfileActivity>(Intent(jobs.app, ProfileActivity::class.java)).use {
            // The empty name field is found by its 未填写 placeholder.
            tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "未填写" } == true } // the name
            // With the default filter, this takes the first node that has SetText: the name field
            // that was just tapped.
            act(SemanticsActions.SetText) { it.action!!(AnnotatedString("羽球新星")) }
            tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "保存" } == true }
            // The save reaches the server asynchronously, so the test polls the server's copy of
            // the user.
            waitFor { jobs.serverUser(userId)?.name == "羽球新星" }
            assertEquals("羽球新星", jobs.app.myDefaults.value.userName)
        }
    }

    @Test
    fun pickedAvatarIsUploadedOnSaveAndServedAtTheUsersUrl() {
        val userId = jobs.logInFreshUser()
        // Today's sport data gives the user an entry in the day ranking checked at the end.
        runBlocking { jobs.api.saveSportData(jobs.body("userId" to userId, "date" to LocalDate.now().toString())) }
        val picked = File(jobs.app.cacheDir, "picked.png")
        picked.outputStream().use {
            // A 600 by 800 red PNG stands for the photo the user picks.
            Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // the gallery hands back a content URI; its stream must be closed once read
        val pickedUri = Uri.parse("content://media/external/images/media/7")
        // Set only when the registered stream's close runs.
        var closed = false
        shadowOf(jobs.app.contentResolver).registerInputStream(pickedUri, object : FileInputStream(picked) {
            override fun close() = super.close().also { closed = true }
        })
        // Granting the permission in advance lets the photo picker be reached without a permission
        // prompt.
        shadowOf(jobs.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        ActivityScenario.launch<ProfileActivity>(Intent(jobs.app, ProfileActivity::class.java)).use { scenario ->
            tap { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("选择照片") == true }
            tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "同意" } == true }
            scenario.onActivity { activity ->
                waitFor { shadowOf(activity).peekNextStartedActivity() != null }
                shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivity, Activity.RESULT_OK, Intent().setData(pickedUri))
            }
            // A non-empty path shows that the picked image has been read and stored.
            waitFor { jobs.app.myDefaults.value.profileImagePath.isNotEmpty() }
            assertTrue(closed)
            // 保存 only uploads once a name is set, so one is typed first.
            tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "未填写" } == true } // a name, or 保存 does nothing
            act(SemanticsActions.SetText) { it.action!!(AnnotatedString("羽球新星")) }
            save()
            val user = jobs.serverUser(userId)!!
            // Exactly one upload after the first save.
            assertEquals(1, user.profileImageUploadCount)
            // The bytes served at the user's URL match the stored file byte for byte.
            assertArrayEquals(File(jobs.app.myDefaults.value.profileImagePath).readBytes(), URL(user.profileImageUrl).readBytes())
            assertEquals(user.profileImageUrl, jobs.app.myDefaults.value.userProfileImage)
            val ranking = runBlocking { jobs.api.getRanking(jobs.body("userId" to userId, "rankingPeriod" to "Day", "rankingType" to "duration")) }
            // The ranking entry carries the same image URL.
            assertEquals(user.profileImageUrl, ranking[0].rankingDetail.single { it.id == userId }.profileImageUrl)
            // A second save with no new image must not upload again, so the count stays at 1.
            save()
            assertEquals(1, jobs.serverUser(userId)!!.profileImageUploadCount)
        }
    }

    @Test
    fun deleteAccountRemovesItOnTheServerThenClears() {
        val userId = jobs.logInFreshUser()
        ActivityScenario.launch<AccountActivity>(Intent(jobs.app, AccountActivity::class.java)).use {
            tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "注销账号" } == true }
            tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "同意" } == true }
            // The defaults are cleared only after the server call, so the test polls them before
            // checking the server.
            waitFor { jobs.app.myDefaults.value.userId.isEmpty() }
            assertNull(jobs.serverUser(userId))
        }
    }

    /**
     * Unlike the other waitFor, a timeout ends in a failed assertTrue, after the condition is
     * checked once more.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    /** Taps 保存 and waits for its toast, which comes after the upload. */
    private fun save() {
        // Counting toasts before the tap lets any new toast count as this save's toast.
        val toasts = ShadowToast.shownToastCount()
        tap { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "保存" } == true }
        waitFor { ShadowToast.shownToastCount() > toasts }
    }

    /**
     * Invokes the node's OnClick lambda; the !! fails if the node has no action.
     */
    private fun tap(which: (SemanticsNode) -> Boolean) = act(SemanticsActions.OnClick, which) { it.action!!() }

    /** Runs [run] on the action [key] of the first node (merged, in any window) that has it and matches [which]. */
    private fun <T> act(key: SemanticsPropertyKey<T>, which: (SemanticsNode) -> Boolean = { true }, run: (T) -> Unit) {
        // Advancing the main looper 500 ms before and after the action lets pending work and
        // recomposition finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Every window's root view is searched, so nodes in dialogs such as 同意 are found too.
        val global = WindowManagerGlobal.getInstance()
        // first throws if no node both has the key and matches the filter.
        val node = global.viewRootNames.map { global.getRootView(it) }.flatMap { semantics(it) }
            .first { key in it.config && which(it) }
        run(node.config[key])
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /**
     * Collects the semantics nodes of every Compose root found anywhere under the view, recursing
     * through child views.
     */
    private fun semantics(view: View): List<SemanticsNode> =
        (if (view is RootForTest) all(view.semanticsOwner.rootSemanticsNode) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { semantics(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Pre-order: each node comes before its children, so first picks the outermost match.
     */
    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
}
