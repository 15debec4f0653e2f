/*
 * Stand-in for Huawei HMS Health Kit (com.huawei.hms.hihealth), which no registry here serves:
 * only the members that android/hwservice/healthkit/android/HkService calls, written from that
 * caller. It answers whether the Huawei Health app's health service is authorised from a plain
 * setting: on by default; a test sets HuaweiHiHealth.healthAppAuthorized = false, or a run passes
 * -Dhms.health.authorized=off.
 */
package com.huawei.hms.hihealth

import android.app.Activity

object HuaweiHiHealth {
    @JvmStatic
    var healthAppAuthorized: Boolean = System.getProperty("hms.health.authorized", "on") != "off"

    @JvmStatic
    fun getSettingController(activity: Activity): SettingController = SettingController()

    /** Nothing stays connected here, so there is nothing to release. */
    @JvmStatic
    fun disconnect() {}
}

class SettingController internal constructor() {
    /** Completes at once with the current setting. */
    val healthAppAuthorization: Task<Boolean>
        get() = Task(HuaweiHiHealth.healthAppAuthorized)
}

/** An already-completed result: listeners run as they are added. The stand-in never fails. */
class Task<T> internal constructor(private val result: T) {
    fun addOnSuccessListener(listener: OnSuccessListener<T>): Task<T> {
        listener.onSuccess(result)
        return this
    }

    fun addOnFailureListener(listener: OnFailureListener): Task<T> = this
}

fun interface OnSuccessListener<T> {
    fun onSuccess(result: T)
}

fun interface OnFailureListener {
    fun onFailure(e: Exception)
}
