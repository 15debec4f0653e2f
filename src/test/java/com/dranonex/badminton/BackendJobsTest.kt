/*
 * End-to-end Robolectric tests of the app's backend jobs against Backend.stub: login by SMS code,
 * ranking, the rank tab and profile screens, workout upload and download, member status, and OAuth
 * tokens. View models answer on the main looper, so every wait goes through waitFor, which idles
 * that looper and polls a condition. newUser signs a fresh user up through the same SMS and login
 * calls the login screen uses. DrainMainLooperRule is ordered outside the compose rule. Tests
 * share the app and the stub, so each creates new users and waits for its own ids.
 */
package com.dranonex.badminton

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.dranonex.android.common.api.IapStatus
import com.dranonex.android.common.api.RankingResponse
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.android.common.api.UserResponse
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.android.common.db.DateUtil
import com.dranonex.android.common.utils.EncryptionManager
import com.dranonex.badminton.ui.iap.IapManager
import com.dranonex.badminton.ui.profile.RankProfileActivity
import com.dranonex.badminton.ui.settings.activity.LoginActivity
import com.dranonex.badminton.ui.viewModels.RankViewModel
import com.dranonex.badminton.ui.viewModels.SmsViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [value] gives non-null (view models answer there), or fails after [ms]. */
fun <T> waitFor(ms: Long = 5000, value: () -> T?): T {
    // The deadline is fixed once. Each pass first idles the main looper so posted results land,
    // then tests the value. When time is up, check throws IllegalStateException with "timed out".
    val end = System.currentTimeMillis() + ms
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

/** Lets the main looper run for [ms] (for answers that change nothing). */
fun settle(ms: Long = 1000) = runCatching { waitFor(ms) { null } }

/**
 * A getter, so every use reads the current application object.
 */
val app: App get() = ApplicationProvider.getApplicationContext()

/**
 * "139" plus an eight-digit number from 10,000,000 up to 99,999,998 gives an eleven-digit phone.
 */
fun newPhone() = "139" + Random.nextInt(10_000_000, 99_999_999)

/** Signs a new user up as the login screen does: an SMS code, then login with it. */
fun newUser(phone: String = newPhone()): UserResponse {
    SmsViewModel(app).sendSmsCode("login", phone, phone)
    // The code is read from the stub rather than from a real SMS.
    val code = waitFor { Backend.stub.lastSmsCode(phone) }
    // The !! fails the test at this point if login returns null.
    return runBlocking { UserViewModel(app).login(phone, code) }!!
}

/**
 * Blocks the caller until block finishes on Dispatchers.IO, so synchronous database calls run off
 * the main thread.
 */
fun <T> onIo(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

@RunWith(RobolectricTestRunner::class)
class BackendJobsTest {
    /**
     * Order 0 makes this rule wrap the compose rule, so it is outermost around each test.
     */
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    @Test
    fun logInWithThePrintedCodeAndNotWithAWrongOne() {
        val phone = newPhone()
        ActivityScenario.launch<LoginActivity>(Intent(app, LoginActivity::class.java)).use {
            // Text fields are found by index: the first takes the phone, the second the code.
            rule.onAllNodes(hasSetTextAction())[0].performTextInput(phone)
            rule.onNodeWithText("获取验证码").performClick()
            val code = waitFor { Backend.stub.lastSmsCode(phone) }

            // A wrong code of the same six-digit form: code + 1 modulo 1,000,000, zero-padded, so
            // "999999" becomes "000000".
            rule.onAllNodes(hasSetTextAction())[1].performTextInput("%06d".format((code.toInt() + 1) % 1_000_000))
            rule.onNodeWithText("登录").performClick()
            settle()
            // A failed login leaves the stored userId empty.
            assertEquals("", app.myDefaults.value.userId)

            // Without clearing, the right code would be appended to the wrong one.
            rule.onAllNodes(hasSetTextAction())[1].performTextClearance()
            rule.onAllNodes(hasSetTextAction())[1].performTextInput(code)
            rule.onNodeWithText("登录").performClick()
            val userId = waitFor { app.myDefaults.value.userId.ifEmpty { null } }
            assertEquals(phone, app.myDefaults.value.userPhoneNumber)
            // the login event carries the new user, so it is sent after the user is saved
            waitFor { Backend.stub.events().find { it["eventId"].asInt == 1004 && it["userId"].asString == userId } }
        }
    }

    /**
     * Today's ISO date and the given seconds in three places. The other arguments are fixed.
     */
    private fun saveDuration(user: UserResponse, seconds: Int) = UserViewModel(app).saveSportData(
        user.userId, DateUtil.localDateIsoStr(LocalDate.now()),
        1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, 1, 1, 1, 0, seconds, seconds, seconds, 0
    )

    /** Asks until the ranking holds every one of [ids] (their sport data may still be on its way). */
    private fun rankingWith(rank: RankViewModel, me: String, vararg ids: String): RankingResponse {
        // While loading, it returns null. When a finished ranking lacks any of ids, it asks again
        // and returns null, so it retries until every id appears or waitFor times out.
        rank.getRanking(me, "duration", "Day")
        return waitFor {
            if (rank.isLoading.value) null
            else rank.showRankingResponse.value.takeIf { r -> ids.all { id -> r.rankingDetail.any { it.id == id } } }
                ?: null.also { rank.getRanking(me, "duration", "Day") }
        }
    }

    @Test
    fun rankingListsBothUsersInOrderWithTheCallersPlace() {
        val a = newUser()
        val b = newUser()
        // b has more seconds, so b must rank ahead of a.
        saveDuration(a, 80_000)
        saveDuration(b, 90_000)
        val rank = RankViewModel(app)
        val r = rankingWith(rank, a.userId, a.userId, b.userId)
        Backend.assertSentJson("getRanking")
        val order = r.rankingDetail.map { it.id }
        assertTrue(order.indexOf(b.userId) < order.indexOf(a.userId))
        // place is one-based, so it is a's index plus 1.
        assertEquals(order.indexOf(a.userId) + 1, r.place)
        // score is the caller's own 80,000 seconds.
        assertEquals(80_000, r.score)

        // a refused request ends the loading row and keeps the ranking shown
        rank.getRanking(a.userId, "unknownType", "Day")
        // Waits until loading is off after the refused request.
        waitFor { (!rank.isLoading.value).takeIf { it } }
        // An identity check: the same response object is still shown, not a copy or a replacement.
        assertTrue(rank.showRankingResponse.value === r)
    }

    @Test
    fun rankTabShowsTheRankingAndARowOpensThatUsersProfile() {
        val a = newUser()
        val b = newUser()
        val nameB = "B" + Random.nextInt(1000, 9999)
        val user = UserViewModel(app)
        // modifyUser returns "success" when the name and description are saved.
        assertEquals("success", runBlocking { user.modifyUser(b.userId, nameB, 1, 25, 4, 5, "smashes hard", "1", mapOf(), b.phoneNumber) })
        saveDuration(b, 99_000) // above the other tests' users, so the row is on screen
        rankingWith(RankViewModel(app), a.userId, b.userId)
        app.updateLoginUser(a) // the caller's own totals come from the phone's records

        app.sharedPreferences.edit().putBoolean("agreedPrivacy", true).apply() // a returning user
        connectMainService(app)
        // MainActivity is started through the launcher Intent, as a user opening the app would
        // start it.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val profile = ActivityScenario.launch<MainActivity>(launch).use { scenario ->
            rule.onNodeWithText("排行").performClick()
            // Waits up to 5 s for b's name to appear on the rank tab.
            rule.waitUntil(5000) { rule.onAllNodesWithText(nameB).fetchSemanticsNodes().isNotEmpty() }
            // 99,000 s / 3600 = 27.5 h, shown as "27h 30m".
            rule.onNodeWithText("27h 30m", substring = true).fetchSemanticsNode() // B's score
            rule.onNodeWithText(nameB).performClick()
            var started: Intent? = null
            // The started Intent is read inside onActivity, while the scenario is still open.
            scenario.onActivity { started = shadowOf(it).nextStartedActivity }
            started!!
        }
        assertEquals(RankProfileActivity::class.java.name, profile.component!!.className)
        assertEquals(b.userId, profile.getStringExtra("userId"))

        ActivityScenario.launch<RankProfileActivity>(profile).use { scenario ->
            rule.waitUntil(5000) { rule.onAllNodesWithText(nameB).fetchSemanticsNodes().isNotEmpty() }
            // The description set through modifyUser above reaches the profile screen's view
            // model.
            scenario.onActivity { assertEquals("smashes hard", it.userViewModel.rankUser.desc) }
        }
    }

    @Test
    fun recordsUploadedAfterAWorkoutComeBackMarkedUploadedAndAFreshInstallDownloadsThem() {
        val user = newUser()
        app.updateLoginUser(user)
        // A ten-minute workout (600,000 ms) ending now, with 42 shots.
        val entry = BDWorkoutRecordEntry.getZero().apply {
            startTime = System.currentTimeMillis() - 600_000
            endTime = System.currentTimeMillis()
            shot = 42
        }
        app.updateFinalWorkoutData(entry)
        // Waits up to 10 s for the stored record to reach status 3, the uploaded state.
        val uploaded = waitFor(10_000) { onIo { app.repository.getAllRecordsSync() }.find { it.uuid == entry.uuid && it.status == 3 } }
        assertEquals(42, uploaded.shot)

        // a fresh install: no local records; the app's start in the foreground downloads them
        onIo { runBlocking { app.repository.getAllRecordsSync().forEach { app.repository.delete(it) } } }
        assertTrue(onIo { app.repository.getAllRecordsSync() }.isEmpty())
        // Calling onStart directly stands in for the app coming to the foreground.
        AppLifecycleObserver().onStart(ProcessLifecycleOwner.get())
        val back: BDWorkoutRecord = waitFor { onIo { app.repository.getAllRecordsSync() }.find { it.uuid == entry.uuid } }
        assertEquals(42, back.shot)
        // The downloaded copy comes back already at status 3.
        assertEquals(3, back.status)
    }

    /** Stores a paid status as a purchase on this phone would have, and reloads the manager. */
    private fun cachePaidStatus() {
        // encrypt returns the ciphertext and its IV. Both are saved with commit, so they are on
        // disk before the new IapManager reads them.
        val (data, iv) = EncryptionManager(app).encrypt(IapStatus().apply { pro = true }.toString())
        app.sharedPreferences.edit().putString("ENCRYPT_IAP_STATUS_DATA_KEY", data)
            .putString("ENCRYPT_IAP_STATUS_IV_KEY", iv).commit()
        // A fresh manager loads the cached status, which reads as paid.
        app.iapManager = IapManager()
        assertTrue(app.iapManager.proActive.value)
    }

    @Test
    fun memberStatusStaysUnpaidAndLogoutDropsACachedOne() {
        app.updateLoginUser(newUser())
        cachePaidStatus()
        val cachedIv = app.sharedPreferences.getString("ENCRYPT_IAP_STATUS_IV_KEY", "")
        // Asks the server, which answers unpaid for this user.
        app.iapManager.checkProStatus()
        // the server says unpaid; the status is saved after the flow changes, its IV last
        waitFor { (!app.iapManager.proActive.value && app.sharedPreferences.getString("ENCRYPT_IAP_STATUS_IV_KEY", "") != cachedIv).takeIf { it } }
        // A manager built after the check reads the stored unpaid status.
        assertFalse(IapManager().proActive.value) // and that is what is stored

        cachePaidStatus()
        // Logout must also clear the cached paid status, both in the running manager and in
        // storage.
        app.clearMyDefaults() // logout
        assertFalse(app.iapManager.proActive.value)
        assertFalse(IapManager().proActive.value)
    }

    @Test
    fun huaweiTokensStoredByTheRedirectAreFetchedAndCancelled() {
        val user = newUser()
        app.updateLoginUser(user)
        // The stub's base URL comes from a system property, and the redirect path is appended to
        // it.
        val server = System.getProperty(RetrofitManager.SERVER_URL_PROPERTY)
        // Calls the redirect endpoint directly, with a code and the user id as state, the way the
        // provider's redirect would.
        val redirect = URL("${server}oauth/redirect_uri?code=c0de&state=${user.userId}").openConnection() as HttpURLConnection
        assertEquals(200, redirect.responseCode)

        // The fetched tokens are stored on the app and must belong to this user.
        app.updateGetHwOAuth(runBlocking { app.hwOAuthViewModel.getAccessToken(user.userId, "", "") })
        assertTrue(app.hwOAuth.value.isRefreshTokenValid)
        assertEquals(user.userId, app.hwOAuth.value.userId)

        app.hwOAuthViewModel.cancelHkOAuth(user.userId)
        // Cancelling is asynchronous, so the test waits until the refresh token is no longer
        // valid.
        waitFor { (!app.hwOAuth.value.isRefreshTokenValid).takeIf { it } }
        // After cancelling, a fresh fetch returns an empty refreshToken.
        assertEquals("", runBlocking { app.hwOAuthViewModel.getAccessToken(user.userId, "", "") }!!.refreshToken)
    }
}
