/*
 * Requests health app authorization through Huawei HiHealth's SettingController for the given
 * activity, either with results only logged or as a suspend call that yields the result. The
 * controller is created lazily on first use, and each listener disconnects HiHealth after handling
 * its outcome.
 */
package com.dranonex.android.hwservice.healthkit.android

import android.app.Activity
import android.util.Log
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class HkService(private val activity: Activity) {
    private val settingController: SettingController by lazy {
        HuaweiHiHealth.getSettingController(activity)
    }

    fun getOauth() {
        HuaweiHiHealth.getSettingController(activity)
        HuaweiHiHealth.disconnect()
    }

    fun getHealthAppAuthorization() {
        // The outcome is only logged here; callers that need the Boolean should use the suspend
        // variant.
        settingController.healthAppAuthorization.addOnFailureListener { e ->
            Log.i("Android HkService", "getHealthAppAuthorization failed: ${e.message}")
            HuaweiHiHealth.disconnect()
        }.addOnSuccessListener { b ->
            Log.i("Android HkService", "getHealthAppAuthorization success result: ${b}")
            HuaweiHiHealth.disconnect()
        }
    }

    // Resumes with null on failure, otherwise with the authorization result.
    suspend fun getHealthAppAuthorizationSuspend(): Boolean? = suspendCoroutine { continuation ->
        Log.i("Android HkService", "getHealthAppAuthorization before activity: ${activity}")
        // suspendCoroutine must be resumed exactly once; the task reports either failure or
        // success, so only one of these listeners resumes it.
        settingController.healthAppAuthorization.addOnFailureListener { e ->
            Log.i("Android HkService", "getHealthAppAuthorization failed e.message: ${e.message}")
            continuation.resume(null)
            HuaweiHiHealth.disconnect()
        }.addOnSuccessListener { b ->
            Log.i("Android HkService", "getHealthAppAuthorization success result: ${b}")
            continuation.resume(b)
            HuaweiHiHealth.disconnect()
        }
    }


}
