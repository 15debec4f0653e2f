/*
 * Robolectric UI tests that drive the app's screens with ActivityScenario and the compose rule,
 * and check the results on the server through the same ApiService the app uses. The tests cover
 * workout-record sync, Huawei Health authorisation through an OAuth redirect, the dialog shown
 * when the health service is off, the membership price with a cancelled WeChat payment, an
 * unreadable stored membership status, and pairing a watch by a scanned code. Tests that need an
 * account first call login(), which sets up a server user and makes the app logged in as that
 * user. Server settings that a test changes, such as vipPrice and healthAppAuthorized, are
 * restored in finally blocks because later tests in the same JVM share them. idleFor and waitFor
 * advance the Robolectric main looper in 50 ms steps and also sleep real time, so that HTTP
 * replies arriving on other threads can reach the screens.
 */
package com.dranonex.badminton.ui

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.test.core.app.ActivityScenario
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.android.common.api.UserResponse
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.App
import com.dranonex.badminton.Backend
import com.dranonex.badminton.DrainMainLooperRule
import com.dranonex.badminton.ui.iap.IapActivity
import com.dranonex.badminton.ui.settings.activity.ScannerActivity
import com.dranonex.badminton.ui.settings.data.DataSyncActivity
import com.dranonex.badminton.ui.settings.data.HkActivity
import com.dranonex.badminton.ui.viewModels.WorkoutRecordViewModel
import com.dranonex.badminton.wxapi.WXPayEntryActivity
import com.dranonex.android.common.utils.SchemeUtil
import com.dranonex.badmintonai.BDWorkoutRecordEntry
import com.google.gson.Gson
import com.google.zxing.client.android.Intents
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import java.net.URL
import java.util.UUID
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class SyncAndMembershipTest {
    /**
     * Order 0 makes this the outer rule, so it wraps the compose rule: its setup runs first and
     * its teardown runs last.
     */
    @get:Rule(order = 0)
    val drain = DrainMainLooperRule()

    /**
     * The empty rule launches no activity itself; each test starts its own screen with
     * ActivityScenario, and the rule finds that screen's compose content.
     */
    @get:Rule(order = 1)
    val rule = createEmptyComposeRule()

    /**
     * Tests call the server directly through this ApiService, both to set up server data and to
     * read back what the app sent.
     */
    private val api = RetrofitManager().retrofit.create(ApiService::class.java)
    /**
     * This is a getter, so App.instance is read on every use rather than once when the test object
     * is built.
     */
    private val app get() = App.instance

    @Test
    fun dataSyncUploadsUnsyncedRecordsAndDownloadsTheUsersRecords() {
        // No user is logged in yet, so the sync button only raises the log-in toast and nothing
        // reaches the server.
        ActivityScenario.launch(DataSyncActivity::class.java).use {
            rule.onNodeWithText("手动同步运动数据").performClick()
            assertEquals("请登录后操作", ShadowToast.getTextOfLatestToast())
        }
        val user = login()
        // Each record gets a fresh uuid and status 0 from record(). The start times are 100 s
        // apart, so the two records stay distinct by time as well as by uuid.
        val local = record(1_700_000_000_000)
        val remote = record(1_700_000_100_000)
        // a record already on the server (saved from another phone)
        runBlocking { api.saveWorkoutRecords(json(listOf(Gson().toJsonTree(remote).asJsonObject.apply { addProperty("userId", user.userId) }))) }
        // insertSync blocks, so onIo runs it on a separate thread and waits for that thread to
        // finish.
        onIo { app.repository.insertSync(local) }

        ActivityScenario.launch(DataSyncActivity::class.java).use {
            idleFor(1000) // the screen collects the stored records
            rule.onNodeWithText("手动同步运动数据").performClick()
            assertEquals("同步结束", ShadowToast.getTextOfLatestToast())
            val mine = setOf(local.uuid, remote.uuid)
            // saveWorkoutRecords writes status 3 into every record it stores. Both the uploaded
            // local record and the downloaded remote one must therefore end up with status 3 in
            // the local database.
            waitFor { onIo { app.repository.getAllRecordsSync() }.filter { it.uuid in mine && it.status == 3 }.size == 2 }
        }
        Backend.assertSentJson("saveWorkoutRecords")
        Backend.assertSentJson("getWorkoutRecords")
        // an upload the server refuses is logged
        WorkoutRecordViewModel(app).uploadWorkoutRecord("no-such-user", "", listOf(record(1_700_000_200_000)))
        waitFor { ShadowLog.getLogsForTag(App.TAG).any { it.type == Log.ERROR && it.throwable is HttpException } }
        // The refused upload must leave the real user's two records on the server untouched.
        assertTrue(serverRecords(user.userId).containsAll(listOf(local.uuid, remote.uuid)))
    }

    @Test
    fun tokensStoredByTheRedirectShowAsAuthorisedThenCancel() {
        val user = login()
        // a browser for the authorisation page
        val browser = ComponentName("com.example.browser", "com.example.browser.Browser")
        // Robolectric's package manager has no app that opens https links, so a browser activity
        // with a VIEW filter is registered. Without it, the authorise click would find nothing to
        // start.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("https")
        })
        ActivityScenario.launch(HkActivity::class.java).use { scenario ->
            rule.onNodeWithText("未授权").assertExists()
            rule.onNodeWithText("点击授权").performClick()
            idleFor(600)
            // This is the intent the app started for the browser; its data is the authorisation
            // page URI.
            val page = shadowOf(app as Application).nextStartedActivity.data!!
            assertEquals("oauth-login.cloud.huawei.com", page.host)
            // the user authorises: Huawei sends the browser to the redirect uri, here the stand-in's
            val redirect = Uri.parse(System.getProperty(RetrofitManager.SERVER_URL_PROPERTY)).buildUpon().path("oauth/redirect_uri")
                .appendQueryParameter("code", "c-1").appendQueryParameter("state", page.getQueryParameter("state")).build()
            // This plain GET runs on the test thread, and the server stores the tokens before it
            // answers.
            URL(redirect.toString()).readText()
            // back in the app: the process comes to the foreground again. Robolectric starts no manifest
            // provider, so androidx.startup never attaches ProcessLifecycleOwner: its events are sent by hand.
            scenario.moveToState(Lifecycle.State.CREATED)
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).apply {
                handleLifecycleEvent(Lifecycle.Event.ON_STOP); handleLifecycleEvent(Lifecycle.Event.ON_START)
            }
            scenario.moveToState(Lifecycle.State.RESUMED)
            // waitFor gives the app up to 8 s of wall-clock time to pick up the new tokens after
            // the process returns to the foreground.
            waitFor { app.hwOAuth.value.isRefreshTokenValid }
            rule.onNodeWithText("已授权").assertExists()
            (ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry).handleLifecycleEvent(Lifecycle.Event.ON_STOP)

            rule.onNodeWithText("取消授权").performClick()
            waitFor { !app.hwOAuth.value.isRefreshTokenValid }
            rule.onNodeWithText("未授权").assertExists()
        }
        // With the tokens removed, getAccessToken answers with isRefreshTokenValid false.
        assertEquals(false, runBlocking { api.getAccessToken(json(mapOf("userId" to user.userId))) }.isRefreshTokenValid)
    }

    @Test
    fun healthServiceSwitchedOffShowsItsDialogAndDropsTheTokens() {
        val user = login()
        // This stores tokens on the server directly through the redirect, with state set to the
        // user id, so no browser step is needed.
        URL(Uri.parse(System.getProperty(RetrofitManager.SERVER_URL_PROPERTY)).buildUpon().path("oauth/redirect_uri")
            .appendQueryParameter("code", "c-2").appendQueryParameter("state", user.userId).build().toString()).readText()
        // The app is handed the server's token answer, so the screen opens in the authorised
        // state.
        app.updateGetHwOAuth(runBlocking { api.getAccessToken(json(mapOf("userId" to user.userId))) })
        // The flag is a static field shared by every test in the JVM, so the finally block below
        // turns it back on.
        HuaweiHiHealth.healthAppAuthorized = false
        try {
            ActivityScenario.launch(HkActivity::class.java).use {
                idleFor(500)
                assertEquals("运动健康服务已关闭！", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
                // The screen must drop the tokens as soon as it finds the health service switched
                // off.
                assertFalse(app.hwOAuth.value.isRefreshTokenValid)
            }
        } finally {
            HuaweiHiHealth.healthAppAuthorized = true
        }
    }

    @Test
    fun membershipShowsTheServerPriceAndACancelledWeChatPaymentLeavesTheUserUnpaid() {
        // The server price is set to 9.9 and the page must show "¥9.9". The finally block puts
        // back 298, the server's starting price, so other tests see that price.
        Backend.stub.vipPrice = 9.9f
        try {
            ActivityScenario.launch(IapActivity::class.java).use {
                idleFor(500)
                // performScrollToNode fails if no child of the first scrollable node has the price
                // text, so this line also asserts that the price is shown.
                rule.onAllNodes(hasScrollAction()).onFirst().performScrollToNode(hasText("¥9.9"))
                rule.onNodeWithText("微信支付").performClick()
                // The payment button needs a logged-in user; before login() it only shows this
                // toast.
                assertEquals("请先登录", ShadowToast.getTextOfLatestToast())

                val user = login()
                rule.onNodeWithText("微信支付").performClick()
                // wxPurchase records an order carrying the user's id. The test waits for that
                // order because the payment screen is opened only after the server answers.
                waitFor { Backend.stub.orders().any { it["userId"].asString == user.userId } }

                // WeChat reports the payment as cancelled
                Robolectric.buildActivity(WXPayEntryActivity::class.java, weChatPayResult(BaseResp.ErrCode.ERR_USER_CANCEL)).setup()
                idleFor(100)
                assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
                it.moveToState(Lifecycle.State.CREATED).moveToState(Lifecycle.State.RESUMED) // re-checks the status
                idleFor(500)
                // The server's getIapStatus always answers "pro": false, so the status re-check
                // must leave the user unpaid.
                assertFalse(app.iapManager.proActive.value)
                rule.onNodeWithText("微信支付").assertExists()
            }
        } finally {
            Backend.stub.vipPrice = 298f
        }
    }

    @Test
    fun anUnreadableStoredStatusCountsAsUnpaid() {
        // commit() writes at once, so the IapManager built below already sees these two values.
        app.sharedPreferences.edit().putString("ENCRYPT_IAP_STATUS_DATA_KEY", "bm90IGEgc3RhdHVz")
            .putString("ENCRYPT_IAP_STATUS_IV_KEY", "AAAAAAAAAAAAAAAAAAAAAA==").commit()
        // A new IapManager is built here instead of using app.iapManager, so it reads the
        // preferences just written.
        assertFalse(com.dranonex.badminton.ui.iap.IapManager().proActive.value)
    }

    @Test
    fun aScannedLoginCodePairsTheWatchAppAndAForeignCodeIsRefused() {
        val user = login()
        // foreign goes into an https URL outside the app's login-code form. uuid goes through
        // SchemeUtil, which gives the form the app accepts.
        val foreign = UUID.randomUUID().toString()
        val uuid = UUID.randomUUID().toString()
        ActivityScenario.launch(ScannerActivity::class.java).use { scenario ->
            scenario.onActivity { scanned(it, "https://example.com/pair?uuid=$foreign") }
            assertEquals("不是手表App的登录二维码", ShadowToast.getTextOfLatestToast())
            // Rescanning starts the scan activity again. The next scanned() call answers that new
            // request.
            rule.onNodeWithText("重新扫描").performClick()
            scenario.onActivity { scanned(it, SchemeUtil.getLoginActionWithUUID(uuid)) }
            waitFor { Backend.stub.pairedUser(uuid) != null }
            Backend.assertSentJson("pairUser")
            assertEquals(user.userId, Backend.stub.pairedUser(uuid))
            // The refused code must never reach pairUser, so the server holds no pairing for it.
            assertNull(Backend.stub.pairedUser(foreign))
            rule.onNodeWithText("已扫码登录手表App").assertExists()
        }
    }

    /** Answers the scan activity ScannerActivity started, as zxing's CaptureActivity does. */
    private fun scanned(activity: Activity, text: String) {
        // This is the scan intent ScannerActivity started. receiveResult delivers the reply to
        // that activity's result handling as if the scanner had returned it.
        val started = shadowOf(activity).nextStartedActivity
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
            Intent(Intents.Scan.ACTION).putExtra(Intents.Scan.RESULT, text).putExtra(Intents.Scan.RESULT_FORMAT, "QR_CODE"))
        idleFor(100)
    }

    /** The intent WeChat starts WXPayEntryActivity with after a payment, made with the SDK's own message format. */
    private fun weChatPayResult(errCode: Int): Intent {
        // PayResp writes its errCode and other fields into the bundle in the SDK's own key format.
        val bundle = Bundle().also { PayResp().apply { this.errCode = errCode }.toBundle(it) }
        val content = "weixin://sendresp"
        val sdkVersion = 0x28000000
        return Intent(app, WXPayEntryActivity::class.java).putExtras(bundle)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", sdkVersion)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.b.a(content, sdkVersion, "com.tencent.mm"))
            .putExtra("_wxapi_command_type", ConstantsAPI.COMMAND_PAY_BY_WX)
    }

    /** Logs a new user in through the stand-in, as LoginScreen does. */
    private fun login(): UserResponse = runBlocking {
        // This gives an 11-digit number such as "13912345678". The random suffix makes a clash
        // with an earlier test's user, which would reuse that account, unlikely.
        val phone = "139" + (10_000_000..99_999_999).random()
        // sendSmsCode stores a fresh code for the number. lastSmsCode reads that code back, and
        // login consumes it, so each call needs a new code.
        api.sendSmsCode(json(mapOf("phoneNumber" to phone)))
        api.login(json(mapOf("phoneNumber" to phone, "code" to Backend.stub.lastSmsCode(phone))))
    }.also { app.updateLoginUser(it) }

    private fun record(startTime: Long) =
        BDWorkoutRecord.from(BDWorkoutRecordEntry.getZero()).copy(uuid = UUID.randomUUID().toString(), startTime = startTime, status = 0)

    private fun serverRecords(userId: String): Set<String> = runBlocking {
        // A range from 0 to Long.MAX_VALUE covers every start time, so all of the user's records
        // come back.
        api.getWorkoutRecords(json(mapOf("userId" to userId, "startTime" to 0, "endTime" to Long.MAX_VALUE)))
    }.map { Gson().toJsonTree(it).asJsonObject["uuid"].asString }.toSet()

    private fun json(body: Any) = Gson().toJson(body).toRequestBody("application/json".toMediaType())

    private fun <T> onIo(block: () -> T): T {
        var result: Result<T>? = null
        // runCatching keeps a failure inside the block from ending only the worker thread. join()
        // makes sure result is set before it is read, and getOrThrow rethrows any failure on the
        // test thread.
        Thread { result = runCatching(block) }.apply { start(); join() }
        return result!!.getOrThrow()
    }

    /** Runs the main looper through ms of its clock, in steps that leave network threads time to answer. */
    private fun idleFor(ms: Long) = repeat((ms / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
        Thread.sleep(20)
    }

    private fun waitFor(condition: () -> Boolean) {
        // The deadline is 8 s of wall-clock time. Each pass runs one 50 ms looper step before the
        // condition is checked again.
        val end = System.currentTimeMillis() + 8000
        while (!condition()) {
            // The test fails with "timed out" once the deadline passes and the condition is still
            // false.
            assertTrue("timed out", System.currentTimeMillis() < end)
            idleFor(50)
        }
    }
}
