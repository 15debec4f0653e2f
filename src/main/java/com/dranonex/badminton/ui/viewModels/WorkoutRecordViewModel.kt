/*
 * Uploads and downloads workout records through ApiService and saves each record the server
 * returns into the local repository. Each method starts a coroutine in viewModelScope and builds a
 * JSON request body. That body holds the caller's userId and phoneNumber, retrofitManager.bear and
 * the current time. Each returned DTO is turned into a BDWorkoutRecord by a Gson round trip and
 * inserted. Only the download also publishes its result through dataList. Failures are logged and
 * otherwise ignored.
 */
package com.dranonex.badminton.ui.viewModels

import android.util.Log
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.BDWorkoutRecordDto
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.android.common.db.BDWorkoutRecord
import com.dranonex.badminton.App
import com.google.gson.Gson
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Date

class WorkoutRecordViewModel (app: App): ViewModel() {
    /**
     * Holds one RetrofitManager per view model; its retrofit creates apiService and its bear value
     * is added to every request.
     */
    private val retrofitManager = RetrofitManager()

    val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)

    /**
     * Starts as an empty array and is replaced only by downloadWorkoutRecord; the private setter
     * keeps outside code from writing it, and Compose readers recompose on each replacement.
     */
    var dataList by mutableStateOf(arrayOf<BDWorkoutRecordDto>())
        private set

    fun uploadWorkoutRecord(userId: String, phoneNumber:String, bdWorkoutRecords: List<BDWorkoutRecord>) {
        viewModelScope.launch {
            try {

                // Each record is serialized by Gson and then given the same five extra fields; an
                // empty list produces an empty JSON array.
                val jsonData = bdWorkoutRecords.map {
                    val recordJson = Gson().toJsonTree(it).asJsonObject
                    recordJson.addProperty("userId",userId)
                    recordJson.addProperty("phoneNumber",phoneNumber)
                    recordJson.addProperty("status",3)
                    recordJson.addProperty("bear",retrofitManager.bear)
                    recordJson.addProperty("timestamp",  Date().time)
                    return@map recordJson
                }

                // The list's toString wraps each object's JSON text in brackets, separated by ",
                // ", which forms a valid JSON array.
                val requestBody = jsonData.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())

                Log.d(App.TAG,"uploadBDWorkoutRecord saveWorkoutRecords before")
                // Suspends until the server answers; a network or parsing error jumps to the
                // catch, so nothing is stored.
                val workoutRecordDtosResult = apiService.saveWorkoutRecords(requestBody)
                Log.d(App.TAG,"uploadBDWorkoutRecord workoutRecordDtosResult:$workoutRecordDtosResult")

                println(workoutRecordDtosResult)

                // Store the records returned by the server locally
                workoutRecordDtosResult.forEach {item ->
                    val bdWorkoutRecord = Gson().fromJson(Gson().toJson(item),BDWorkoutRecord::class.java)
                    App.instance.repository.insert(bdWorkoutRecord)
                }

            } catch (e: Exception) {
                Log.e(App.TAG, "uploadBDWorkoutRecord failed", e)
            }
        }
    }

    fun downloadWorkoutRecord(userId:String,phoneNumber:String,startTime: Long,endTime:Long,type:Int) {
        viewModelScope.launch {
            try {

                // Key order in the JSON follows the HashMap and is unspecified; startTime, endTime
                // and type are sent unchecked.
                val map = HashMap<String, Any>()
                map["userId"] = userId
                map["phoneNumber"] = phoneNumber
                map["startTime"] =  startTime
                map["endTime"] =  endTime
                map["type"] =  type
                map["bear"] = retrofitManager.bear
                map["timestamp"] =  Date().time
                val requestBody = JSONObject(map)
                    .toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())

                Log.d("WorkoutRecord 11",  "downloadWorkoutRecord " )

                // On failure the previous dataList stays, because the assignment happens only
                // after a successful reply.
                dataList = apiService.getWorkoutRecords(requestBody)

                Log.d("WorkoutRecord 11",  "downloadWorkoutRecord bdWorkoutRecords: $dataList" )

                println(dataList)

                // Store the downloaded records locally
                dataList.forEach {item ->
                    val bdWorkoutRecord = Gson().fromJson(Gson().toJson(item),BDWorkoutRecord::class.java)
                    App.instance.repository.insert(bdWorkoutRecord)
                }

            } catch (e: Exception) {
                Log.e(App.TAG, "downloadWorkoutRecord failed", e)
            }
        }
    }


}
