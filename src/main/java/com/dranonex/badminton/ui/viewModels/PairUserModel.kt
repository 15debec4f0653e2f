/*
 * Sends a pairing request that links a user id to a uuid by posting a JSON body through
 * ApiService.pairUser from a coroutine in viewModelScope. The call is fire and forget: the
 * response is dropped and no state is exposed, so callers cannot see whether it succeeded.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.badminton.App
import java.util.Date
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class PairUserModel(app: App) : ViewModel() {
    private val retrofitManager = RetrofitManager()
    fun pairUser(userId: String, uuid: String) {
        viewModelScope.launch {
            try {
                // JSONObject writes these keys as they are, so the names must match what the
                // server reads; timestamp is the current epoch time in milliseconds.
                val mapData = HashMap<String, Any>()
                mapData["uuid"] = uuid
                mapData["userId"] = userId
                mapData["bear"] = retrofitManager.getBear()
                mapData["timestamp"] = Date().time

                val jsonObject = JSONObject(mapData)
                val requestBody =
                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

                // A new ApiService is built from getRetrofit() on every call rather than kept in a
                // field.
                val apiService = retrofitManager.getRetrofit().create(ApiService::class.java)
                apiService.pairUser(requestBody)

            } catch (e: Exception) {
                // Any failure, whether building the body or making the network call, is only
                // printed, and the coroutine ends quietly.
                e.printStackTrace()
            }
        }
    }
}
