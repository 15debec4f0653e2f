/*
 * Reports an app event to the backend: the given idfa, event type and timestamp are packed with
 * the RetrofitManager's bear value into JSON, posted through ApiService.addAppRecord on
 * viewModelScope, and the reply is printed.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class AdViewModel : ViewModel() {
    private val retrofitManager = RetrofitManager()
    val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)
    fun addAppRecord(idfa: String, eventType: String, timestamp: Long) {
        // Runs in viewModelScope, so addAppRecord returns at once and the request is cancelled if
        // the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val jsonBody = JSONObject(
                    hashMapOf<String, Any>(
                        "idfa" to idfa,
                        "eventType" to eventType,
                        "timestamp" to timestamp,
                        "bear" to retrofitManager.bear,
                    )
                ).toString()
                val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())
                // Any exception from this call or from building the body is caught and dropped
                // below, so callers get no feedback.
                val result: String = apiService.addAppRecord(requestBody)
                println(result)
            } catch (_: Exception) {
            }
        }
    }
}
