/*
 * Turns method arguments into JSON request bodies and posts them through one ApiService built from
 * this view model's own RetrofitManager. Every request carries the manager's bear value and the
 * current epoch time in milliseconds as "timestamp", read fresh on each call. login, unregister
 * and modifyUser are suspend functions that hand the server result, or a fallback, back to the
 * caller. The other methods launch in viewModelScope and either store results in Compose state
 * (dataList, rankUser, medalItems) that the UI observes, or only log them. Three of those methods
 * assign the same dataList, so whichever response arrives last is what the UI shows.
 */
package com.dranonex.badminton.ui.viewModels

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.android.common.api.UserResponse
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.home.medal.MedalItem
import com.dranonex.badminton.ui.home.medal.MedalModel
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Date

class UserViewModel(app: App) : ViewModel() {
    /**
     * Each instance makes its own RetrofitManager, and every method reads bear from it when it
     * builds its request.
     */
    private val retrofitManager = RetrofitManager()
    val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)

    /**
     * Always replaced as a whole, never changed in place, so each assignment triggers
     * recomposition. It starts empty, and a failed request leaves the previous array in place.
     */
    var dataList by mutableStateOf<Array<UserResponse>>(arrayOf())
        private set

    /**
     * Unlike the other state fields, this one can be set from outside. getUsersByUserId sets it to
     * the first user returned.
     */
    var rankUser by mutableStateOf(UserResponse())
    /**
     * Only reassigned when the rank user has medals, so a user without medals leaves the earlier
     * list showing.
     */
    var medalItems: List<MedalItem> by mutableStateOf(listOf())
        private set

    /**
     * Returns null on any exception, whether from the network or parsing, so a null result does
     * not show which step failed.
     */
    suspend fun login(phoneNumber: String, code: String): UserResponse? {
        try {
            val data = HashMap<String, Any?>()
            data["phoneNumber"] = phoneNumber
            data["code"] = code
            // A blank watchType falls back to "Huawei Watch".
            data["watchType"] = App.getInstance().myDefaults.value.watchType.takeIf { it.isNotBlank() }
                ?: "Huawei Watch"
            data["platform"] = "Android"
            data["bear"] = retrofitManager.bear
            // Epoch milliseconds from the device clock, taken when the request is built.
            data["timestamp"] = Date().time

            val jsonString = JSONObject(data).toString()
            // Every method uses this same pattern: serialize the map with JSONObject, then wrap it
            // as an application/json body for Retrofit.
            val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
            val result = apiService.login(requestBody)

            println("result.login.userId----${result.userId}")
            return result
        } catch (e: Exception) {
            println("result.login.exception----${e.message}")
            return null
        }
    }

    /**
     * Returns the server's string unchanged, or null if building or sending the request throws.
     */
    suspend fun unregister(userId: String): String? {
        try {
            val data = HashMap<String, Any?>()
            data["userId"] = userId
            data["bear"] = retrofitManager.bear
            data["timestamp"] = Date().time

            val jsonString = JSONObject(data).toString()
            val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
            val result = apiService.unregister(requestBody)

            println("result.unregister.userId----${userId}")
            return result
        } catch (e: Exception) {
            println("result.login.exception----${e.message}")
            return null
        }
    }

    /**
     * Returns the server's string, or the literal "fail" on any exception, so callers must compare
     * against that text to spot an error. The server's own reply could also be "fail", and callers
     * would not be able to tell the two apart.
     */
    suspend fun modifyUser(
        userId: String, name: String, gender: Int, age: Int,
        badmintonLevel: Int, userLevel: Int, desc: String, isLocationVisible: String,
        medals: Map<String, Int>, phoneNumber: String
    ): String {
        try {
            val data = HashMap<String, Any?>()
            data["userId"] = userId
            data["name"] = name
            data["gender"] = gender
            data["age"] = age
            data["badmintonLevel"] = badmintonLevel
            data["userLevel"] = userLevel
            data["desc"] = desc
            data["isLocationVisible"] = isLocationVisible
            data["medals"] = medals
            data["phoneNumber"] = phoneNumber
            // Uses the same blank-to-"Huawei Watch" fallback as login, so both requests report the
            // same device type.
            data["watchType"] = App.getInstance().myDefaults.value.watchType.takeIf { it.isNotBlank() }
                ?: "Huawei Watch"
            data["platform"] = "Android"
            data["bear"] = retrofitManager.bear
            data["timestamp"] = Date().time

            val jsonString = JSONObject(data).toString()
            val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
            val result = apiService.modifyUser(requestBody)
            println(result)

            return result
        } catch (e: Exception) {
            print(e.message)
            return "fail"
        }
    }

    /**
     * Fire-and-forget: it returns at once, and the result later replaces dataList. A failure is
     * swallowed and leaves the old list visible.
     */
    fun findNearbyUsers(
        userId: String,
        longitude: Double,
        latitude: Double,
        radius: Double
    ) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["userId"] = userId
                data["longitude"] = longitude
                data["latitude"] = latitude
                data["radius"] = radius
                data["bear"] = retrofitManager.bear
                data["timestamp"] = Date().time

                val jsonString = JSONObject(data).toString()
                val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                dataList = apiService.findNearbyUsers(requestBody)
                println(dataList)
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    /**
     * Shares dataList with findNearbyUsers and getUsersByUserId, so calling more than one of them
     * at once leaves only the last response showing.
     */
    fun findUsersWithActivityByUserIds(
        userIds: Array<String>,
        userId: String
    ) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["userIds"] = userIds
                data["userId"] = userId
                data["bear"] = retrofitManager.bear
                data["timestamp"] = Date().time

                val jsonString = JSONObject(data).toString()
                val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                dataList = apiService.findUsersWithActivityByUserIds(requestBody)
                println(dataList)
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }


    /**
     * Along with dataList, this fills rankUser and medalItems from the response. For example, if
     * two users come back, rankUser becomes the first one and its medals feed the medal list.
     */
    fun getUsersByUserId(userIds: Array<String>) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["userIds"] = userIds
                data["bear"] = retrofitManager.bear
                data["timestamp"] = Date().time

                val jsonString = JSONObject(data).toString()
                val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                dataList = apiService.getUsersByUserId(requestBody)
                println(dataList)
                // Guards first(), which throws on an empty array. An empty response therefore
                // updates dataList but keeps the earlier rankUser and medalItems.
                if (dataList.isNotEmpty()) {
                    rankUser = dataList.first()
                    // medals can be null. In that case medalItems is not touched, rather than
                    // being cleared.
                    rankUser.medals?.let {
                        medalItems = MedalModel.loadBestMedalForRank(it)
                    }
                }
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    /**
     * The result is only printed, so callers get no signal of success or failure, for example when
     * the verification code is wrong.
     */
    fun addOrModifyPhoneNumber(
        userId: String,
        phoneNumber: String,
        code: String
    ) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["userId"] = userId
                data["phoneNumber"] = phoneNumber
                data["code"] = code
                data["bear"] = retrofitManager.bear
                data["timestamp"] = Date().time

                val jsonString = JSONObject(data).toString()
                val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                val result = apiService.addOrModifyPhoneNumber(requestBody)
                println(result)
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    /**
     * isLocationVisible is sent as the given string with no checks; modifyUser sends the same
     * field in the same form.
     */
    fun updateLocation(
        userId: String,
        longitude: Double,
        latitude: Double,
        isLocationVisible: String
    ) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["userId"] = userId
                data["longitude"] = longitude
                data["latitude"] = latitude
                data["isLocationVisible"] = isLocationVisible
                data["bear"] = retrofitManager.bear
                data["timestamp"] = Date().time

                val jsonString = JSONObject(data).toString()
                val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                val result = apiService.updateLocation(requestBody)
                println(result)
            } catch (e: Exception) {
                // request failures are ignored
            }
        }
    }

    /**
     * Each metric comes as four values, one each for the day plus its week, month and year totals.
     * All are posted in one request together with the date string.
     */
    fun saveSportData(
        userId: String,
        date: String,
        hitCount: Int,
        hitCountWeek: Int,
        hitCountMonth: Int,
        hitCountYear: Int,

        offensiveHitCount: Int,
        offensiveHitCountWeek: Int,
        offensiveHitCountMonth: Int,
        offensiveHitCountYear: Int,

        highLongShot: Int,
        highLongShotWeek: Int,
        highLongShotMonth: Int,
        highLongShotYear: Int,

        maxSpeed: Int,
        maxSpeedWeek: Int,
        maxSpeedMonth: Int,
        maxSpeedYear: Int,

        duration: Int,
        durationWeek: Int,
        durationMonth: Int,
        durationYear: Int
    ) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["userId"] = userId
                data["date"] = date
                data["hitCount"] = hitCount
                data["hitCountWeek"] = hitCountWeek
                data["hitCountMonth"] = hitCountMonth
                data["hitCountYear"] = hitCountYear

                data["offensiveHitCount"] = offensiveHitCount
                data["offensiveHitCountWeek"] = offensiveHitCountWeek
                data["offensiveHitCountMonth"] = offensiveHitCountMonth
                data["offensiveHitCountYear"] = offensiveHitCountYear

                data["highLongShot"] = highLongShot
                data["highLongShotWeek"] = highLongShotWeek
                data["highLongShotMonth"] = highLongShotMonth
                data["highLongShotYear"] = highLongShotYear

                data["maxSpeed"] = maxSpeed
                data["maxSpeedWeek"] = maxSpeedWeek
                data["maxSpeedMonth"] = maxSpeedMonth
                data["maxSpeedYear"] = maxSpeedYear

                data["duration"] = duration
                data["durationWeek"] = durationWeek
                data["durationMonth"] = durationMonth
                data["durationYear"] = durationYear

                data["bear"] = retrofitManager.bear
                data["timestamp"] = Date().time

                val jsonString = JSONObject(data).toString()
                val requestBody = jsonString.toRequestBody("application/json".toMediaTypeOrNull())
                val result = apiService.saveSportData(requestBody)
                // Unlike the other launched methods, this one logs both the result and any
                // exception message through Log.d instead of println. Errors are still not passed
                // back to the caller.
                Log.d("TAG", "saveSportData: ${result}")
            } catch (e: Exception) {
                Log.d("TAG", "saveSportData.Exception: ${e.message}")
            }
        }
    }
}
