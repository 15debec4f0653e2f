/*
 * Sends follow-related requests (count, list, follow check, follow, unfollow) to a server through
 * a Retrofit-created ApiService. Each public method launches a coroutine in viewModelScope and
 * builds a map from its arguments plus the shared RetrofitManager's getBear() value and the
 * current time. It then turns that map into an application/json body and posts it. The response is
 * only printed and any exception is printed as a stack trace, so callers get nothing back. The
 * methods share no state besides retrofitManager and apiService, so they can be called in any
 * order.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import java.util.Date
import java.util.HashMap
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class FollowViewModel : ViewModel() {
    /**
     * Shared by apiService's construction and by every request, which reads getBear() from it at
     * send time.
     */
    private val retrofitManager = RetrofitManager()
    /**
     * Created once when the ViewModel is built and reused by all five methods.
     */
    val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)

    /**
     * Returns as soon as the coroutine is launched, before any network work, and followType is
     * forwarded without checks.
     */
    fun countFollowUsers(userId: String, followType: String) {
        viewModelScope.launch {
            try {
                //以JSON数据格式发送数据到服务器
                val map: MutableMap<String, Any> = HashMap()
                map["userId"] = userId
                map["followType"] = followType
                map["bear"] = retrofitManager.getBear()
                // Date().time is milliseconds since the epoch, stored as a Long so it serializes
                // as a JSON number, not a string.
                map["timestamp"] = Date().time
                // JSONObject copies the map's entries. With userId "u1", the body holds
                // "userId":"u1" plus followType, bear and timestamp, and key order is not fixed
                // because the source is a HashMap.
                val jsonObject = JSONObject(map)
                val requestBody = jsonObject.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

                val response = apiService.countFollowUsers(requestBody)
                // The result is only written to standard output; nothing is stored or exposed for
                // the UI to observe.
                println(response)
            } catch (e: java.lang.Exception) {
                // 捕获并处理异常
                e.printStackTrace()
            }
        }
    }

    fun findFollowUsers(userId: String, followType: String) {
        viewModelScope.launch {
            try {
                //以JSON数据格式发送数据到服务器
                val map: MutableMap<String, Any> = HashMap()
                map["userId"] = userId
                map["followType"] = followType
                map["bear"] = retrofitManager.getBear()
                map["timestamp"] = Date().time
                val jsonObject = JSONObject(map)
                val requestBody = jsonObject.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

                // The returned user list is printed and then discarded.
                val response = apiService.findFollowUsers(requestBody)
                println(response)
            } catch (e: java.lang.Exception) {
                // 捕获并处理异常
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses followeeUserId and followerUserId keys instead of userId and followType, and its answer
     * never reaches the caller.
     */
    fun isFollowee(followeeUserId: String, followerUserId: String) {
        viewModelScope.launch {
            try {
                //以JSON数据格式发送数据到服务器
                val map: MutableMap<String, Any> = HashMap()
                map["followeeUserId"] = followeeUserId
                map["followerUserId"] = followerUserId
                map["bear"] = retrofitManager.getBear()
                map["timestamp"] = Date().time
                val jsonObject = JSONObject(map)
                val requestBody = jsonObject.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

                val response = apiService.isFollowee(requestBody)
                println(response)
            } catch (e: java.lang.Exception) {
                // 捕获并处理异常
                e.printStackTrace()
            }
        }
    }

    fun follow(followeeUserId: String, followerUserId: String) {
        viewModelScope.launch {
            try {
                //以JSON数据格式发送数据到服务器
                val map: MutableMap<String, Any> = HashMap()
                map["followeeUserId"] = followeeUserId
                map["followerUserId"] = followerUserId
                map["bear"] = retrofitManager.getBear()
                map["timestamp"] = Date().time
                val jsonObject = JSONObject(map)
                val requestBody = jsonObject.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

                // Same body shape as isFollowee and unfollow; only the endpoint called differs.
                val response = apiService.follow(requestBody)
                println(response)
            } catch (e: java.lang.Exception) {
                // 捕获并处理异常
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call starts its own coroutine, so a follow followed quickly by an unfollow can run
     * concurrently with no guaranteed order of arrival.
     */
    fun unfollow(followeeUserId: String, followerUserId: String) {
        viewModelScope.launch {
            try {
                //以JSON数据格式发送数据到服务器
                val map: MutableMap<String, Any> = HashMap()
                map["followeeUserId"] = followeeUserId
                map["followerUserId"] = followerUserId
                map["bear"] = retrofitManager.getBear()
                map["timestamp"] = Date().time
                val jsonObject = JSONObject(map)
                val requestBody = jsonObject.toString().toRequestBody(
                    "application/json".toMediaTypeOrNull()
                )

                val response = apiService.unfollow(requestBody)
                println(response)
            } catch (e: java.lang.Exception) {
                // 捕获并处理异常
                e.printStackTrace()
            }
        }
    }
}
