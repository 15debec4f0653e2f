/*
 * Starts a browser-based OAuth authorization-code login and manages a helper dialog around it.
 * openHuaweiOAuthPage builds the authorize URL, shows a dialog whose positive button copies that
 * URL to the clipboard, and after 500 ms opens the URL in a browser if one can handle it, setting
 * hasLaunchedBrowser. handleOnResume, called when the activity resumes, dismisses that dialog only
 * if the browser was launched, then resets the flag.
 */
package com.dranonex.android.hwservice.healthkit.cloud

import android.app.Activity
import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast

import com.dranonex.android.common.utils.MyLogger

import java.util.UUID

class HkService(private val activity: Activity, private val logger: MyLogger? = null) {
    private var authDialog: AlertDialog? = null

    fun openHuaweiOAuthPage(userId: String, context: Context, loggers: MyLogger?) {
        loggers?.add("hk oath openHuaweiOAuthPage start");
        val redirectUri = "https://api.example/oauth/redirect_uri"  //必须与注册时一致
        val clientId = "YOUR_CLIENT_ID"
        // The scopes are joined with spaces, then encoded together as one query value in the URL.
        val scopes = arrayListOf(
            "openid",
            "https://www.huawei.com/healthkit/calories.read",
            "https://www.huawei.com/healthkit/calories.write",
            "https://www.huawei.com/healthkit/strength.read",
            "https://www.huawei.com/healthkit/strength.write",
            "https://www.huawei.com/healthkit/activehours.read",
            "https://www.huawei.com/healthkit/activehours.write",
            "https://www.huawei.com/healthkit/dailyactivitysummary.read",
            "https://www.huawei.com/healthkit/activityrecord.read",
            "https://www.huawei.com/healthkit/activityrecord.write",
            "https://www.huawei.com/healthkit/activity.read",
            "https://www.huawei.com/healthkit/activity.write",
            "https://www.huawei.com/healthkit/heartrate.read",
            "https://www.huawei.com/healthkit/heartrate.write",
            "https://www.huawei.com/healthkit/historydata.open.month",
            "https://www.huawei.com/healthkit/extend/realtimeheart.read"
        ).joinToString(" ")
        val state = UUID.randomUUID().toString()
        // The state parameter carries the encoded userId. The redirect URI and the scopes are
        // encoded because they contain reserved characters such as ':', '/' and spaces.
        val url = Uri.parse("https://oauth-login.cloud.huawei.com/oauth2/v3/authorize?" + "response_type=code&state=${Uri.encode(userId)}&client_id=$clientId&redirect_uri=${Uri.encode(redirectUri)}&scope=${Uri.encode(scopes)}&access_type=offline&display=touch")

        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("OAuth URL", url.toString())
        authDialog = AlertDialog.Builder(context).setTitle("即将跳转到浏览器授权…").setMessage("如果未自动打开浏览器，请点击下方按钮复制链接后，手动在浏览器中打开。\n 授权成功后，请手动关闭").setPositiveButton("复制链接") { _, _ ->
            clipboard.setPrimaryClip(clip)
            Toast.makeText(context, "已复制授权链接", Toast.LENGTH_SHORT).show()
        }.setNegativeButton("关闭", null).create()

        authDialog?.show()
        // The launch is posted to the main looper and runs after show() has returned. If no
        // activity resolves the intent, nothing opens, hasLaunchedBrowser stays false, and the
        // dialog stays until the user closes it.
        Handler(Looper.getMainLooper()).postDelayed({
            val intent = Intent(Intent.ACTION_VIEW, url)
            if (intent.resolveActivity(context.packageManager) != null) {
                loggers?.add("hk oath startActivity before");
                // Set before startActivity so that handleOnResume sees it when the activity
                // resumes from the browser.
                hasLaunchedBrowser = true
                context.startActivity(intent)
                loggers?.add("hk oath startActivity after");
            }
            loggers?.add("hk oath openHuaweiOAuthPage end");
        }, 500)
    }

    private var hasLaunchedBrowser = false
    fun handleOnResume() {
        Log.d("onResume", "HkActivity onResume handleOnResume");
        // onResume also runs before any launch and after the user has closed the dialog. In those
        // cases both checks fail and nothing is touched.
        if (hasLaunchedBrowser && authDialog?.isShowing == true) {
            Log.d("onResume", "HkActivity onResume handleOnResume if");
            authDialog?.dismiss()
            authDialog = null
            hasLaunchedBrowser = false
        }
    }
}
