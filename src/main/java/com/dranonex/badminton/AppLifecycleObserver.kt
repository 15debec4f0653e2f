/*
 * On every return to the foreground, refreshes the signed-in user's workout records, then, in one
 * coroutine, polls for an OAuth token and checks pro status. The shared myDefaults value holds
 * hkStatusQuery, which serves as a retry budget that the polling loop spends and clears.
 */
package com.dranonex.badminton

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// 监听生命周期
class AppLifecycleObserver : DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        Log.d("AppState", "App entered foreground")
        val workoutRecordViewModel = App.instance.workoutRecordViewModel
        // 从后台到前台
        val myDefaultVal = App.instance.myDefaults.value
        // Only signed-in users, meaning a non-blank userId, trigger the record download.
        if (!myDefaultVal.userId.isBlank()) {    // 已登录
            val myDefault = myDefaultVal.clone()
            workoutRecordViewModel.downloadWorkoutRecord(myDefault.userId, myDefault.userPhoneNumber, startTime = 0, endTime = 222641598739000, 0)
        }
        // The pro status check waits until polling ends, because both calls run one after the
        // other in this coroutine.
        owner.lifecycleScope.launch {
            autoQueryOAuthResult()
            App.instance.iapManager.checkProStatus()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        Log.d("AppState", "App entered background")
    }

    /**
     * 处理自动查询运动授权应答的逻辑
     */
    private suspend fun autoQueryOAuthResult() {
        Log.d("TAG onResume", "onResume 自动查询运动健康授权结果 start")
        val myDefaults = App.instance.myDefaults.value
        // A budget of zero or less, or an empty userId, is normalised to 0 and skips polling.
        if ((myDefaults.hkStatusQuery<=0) || (myDefaults.userId.length == 0)) {
            myDefaults.hkStatusQuery = 0
            return
        }
        if (myDefaults.hkStatusQuery>0) {
            var num = 0
            delay(1000)
            while (true) {
                num++
                Log.d("TAG onResume", "onResume 自动查询运动健康授权结果 autoQueryOAuthResult 第[$num]次")
                // The budget drops before each request, so a budget of 3 allows at most 3 token
                // requests, spaced one second apart.
                myDefaults.hkStatusQuery = myDefaults.hkStatusQuery - 1
                val hwOAuthResponse = App.instance.hwOAuthViewModel.getAccessToken(myDefaults.userId, "", "")
                Log.d(App.TAG, "beforeAuto hwOAuth address: ${App.instance.hwOAuth.value}")
                App.instance.updateGetHwOAuth(hwOAuthResponse)
                val hwOAuthVal = App.instance.hwOAuth.value
                Log.d(App.TAG, "after hwOAuth address: ${App.instance.hwOAuth.value}")
                // A valid refresh token or a spent budget zeroes the counter, which makes the next
                // check break the loop.
                if ((myDefaults.hkStatusQuery<=0) || (hwOAuthVal.isRefreshTokenValid)) {
                    myDefaults.hkStatusQuery = 0
                }
                if (myDefaults.hkStatusQuery>0) {
                    delay(1000)
                } else {
                    break
                }
            }
        }
    }
}
