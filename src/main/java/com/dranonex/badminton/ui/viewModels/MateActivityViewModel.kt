/*
 * Exposes badminton partner activities to Compose UI by sending JSON requests through a Retrofit
 * ApiService and holding the results as observable state. Each public method launches a coroutine
 * in viewModelScope. It builds a JSON body from its arguments plus retrofitManager.bear and the
 * current time, then posts it through the matching ApiService call. The five find-activity methods
 * all overwrite the shared activities array, findAttendeeData overwrites attendees, and the other
 * methods only print the response. Failures are caught and printed, leaving state unchanged, and
 * callers get no return value or callback.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ActivityResponse
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.AttendeeResponse
import com.dranonex.android.common.api.RetrofitManager
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * 搭子活动 : 活动ViewModel
 * 管理活动相关的数据操作和状态
 */
class MateActivityViewModel : ViewModel() {
  // Retrofit实例
  private val retrofitManager : RetrofitManager = RetrofitManager()

  // 创建服务api接口实例
  val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)

  // 活动列表状态
  var activities by mutableStateOf(arrayOf<ActivityResponse>())
    /**
     * Only this class can assign activities. Because it is Compose state, each whole-array
     * assignment makes its readers recompose, while changing an element in place would not.
     */
    private set

  // 参与者状态
  var attendees by mutableStateOf(arrayOf<AttendeeResponse>())
    /**
     * Follows the same rule as activities: only findAttendeeData writes it. It starts as an empty
     * array, so screens can render before any response arrives.
     */
    private set

  /** 根据当前位置搜索附近活动 */
  fun findNearbyActivity(userId: String, longitude: Double, latitude: Double, radius: Double) {
    // launch returns at once and the request runs on viewModelScope. If the ViewModel is cleared
    // before the request finishes, it is cancelled and activities keeps its old value.
    viewModelScope.launch {
      try {
        // hashMapOf keeps no key order, so the JSON keys may come out in any order and the server
        // must read fields by name. The timestamp is milliseconds since the epoch, taken when the
        // body is built.
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "longitude" to longitude,
              "latitude" to latitude,
              "radius" to radius,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        // Every method here builds its body the same way: a map becomes a JSONObject, then a
        // string request body with a JSON media type.
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = apiService.findNearbyActivity(requestBody)
        // Replacing the array notifies readers. If findNearbyActivity and findMyActivities run at
        // the same time, both write this field, so whichever response arrives last decides what
        // activities shows.
        activities = response
        println(activities)
      } catch (e: Exception) {
          // Any failure ends here, whether in building the body, the network call or reading the
          // response. activities keeps its previous value and the caller is not told.
          e.printStackTrace()
      }
    }
  }

  /** 根据用户ID搜索相关活动 */
  fun findActivitiesRelatedToMe(userId: String) {
    // Sends only userId, bear and timestamp, so which activities count as related is decided by
    // the endpoint.
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = apiService.findActivitiesRelatedToMe(requestBody)
        // Shares activities with the other find methods, so this result replaces a list already
        // shown, such as a nearby list, rather than merging with it.
        activities = response
        println(activities)
      } catch (e: Exception) {
          e.printStackTrace()
      }
      
    }
  }

  /** 根据用户ID搜索自己创建的活动 */
  fun findMyActivities(userId: String) {
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = apiService.findMyActivities(requestBody)
        // Overwrites activities like the other find methods, so a screen meant to show only the
        // user's own activities depends on this call finishing last.
        activities = response
        println(activities)
      } catch (e: Exception) {
          e.printStackTrace()
      }
      
    }
  }

  /** 根据用户ID搜索活动邀请 */
  fun findActivitiesInvitedMe(userId: String) {
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = apiService.findActivitiesInvitedMe(requestBody)
        // Invitations also land in activities, so the state alone does not show which query
        // produced the current list.
        activities = response
        println(activities)
      } catch (e: Exception) {
          e.printStackTrace()
      }
      
    }
  }

  /** 根据活动ID获取活动列表 */
  fun findActivitiesByActivityIds(activityIds: Array<String>) {
    viewModelScope.launch {
      try {
        // Unlike the other methods, this body carries an array under activityIds. An empty array
        // still sends a request.
        val jsonObject =
          JSONObject(
            hashMapOf(
              "activityIds" to activityIds,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            
        val response = apiService.findActivitiesByActivityIds(requestBody)
        activities = response
        println(activities)
      } catch (e: Exception) {
          e.printStackTrace()
      }
    }
  }

  /** 根据活动ID获取参与者数据 */
  fun findAttendeeData(activityId: String) {
    // Loads attendees for one activity and does not touch activities, so both lists can be shown
    // together.
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "activityId" to activityId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            
        val response = apiService.findAttendeeData(requestBody)
        // Replaces attendees only when the new response arrives. After switching to another
        // activityId, the previous activity's list stays visible until then.
        attendees = response
        println(attendees)
      } catch (e: Exception) {
          e.printStackTrace()
      }
    }
  }

  /** 取消活动 */
  fun cancelActivity(userId: String, activityId: String) {
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "activityId" to activityId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

        // The response is only printed, and neither activities nor attendees changes. A list
        // showing this activity stays stale until a find method runs again.
        val response = apiService.cancelActivity(requestBody)
        println(response)
      } catch (e: Exception) {
          e.printStackTrace()
      }
      
    }
  }

  /** 恢复活动 */
  fun resumeActivity(userId: String, activityId: String) {
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "activityId" to activityId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // Like cancelActivity, resuming does not refresh any state, so callers must run a find
        // method again to see the change.
        val response = apiService.resumeActivity(requestBody)
        println(response)
      } catch (e: Exception) {
          e.printStackTrace()
      }
    }
  }

  /** 加入活动 */
  fun joinActivity(userId: String, activityId: String, phoneNumber: String) {
    // Adds phoneNumber to the body; no other method here sends one.
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "activityId" to activityId,
              "phoneNumber" to phoneNumber,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = apiService.joinActivity(requestBody)
        println(response)
      } catch (e: Exception) {
          e.printStackTrace()
      }
    }
  }

  /** 退出活动 */
  fun exitActivity(userId: String, activityId: String) {
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "activityId" to activityId,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        val response = apiService.exitActivity(requestBody)
        // Exiting does not clear or reload attendees, so findAttendeeData must be called
        // afterwards to refresh it.
        println(response)
      } catch (e: Exception) {
          e.printStackTrace()
      }
    }
  }

  /** 上传参与者数据 */
  fun uploadAttendeeData(userId: String, activityId: String, data: String) {
    viewModelScope.launch {
      try {
        val jsonObject =
          JSONObject(
            hashMapOf(
              "userId" to userId,
              "activityId" to activityId,
              "data" to data,
              "bear" to retrofitManager.bear,
              "timestamp" to Date().time,
            )
          )
        val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
        // data is sent as a single string value, so any structure inside it must already be
        // serialised by the caller.
        val response = apiService.uploadAttendeeData(requestBody)
        println(response)
      } catch (e: Exception) {
          // An error here is only printed, so the caller cannot tell whether the upload reached
          // the server.
          e.printStackTrace()
      }
    }
  }
}
