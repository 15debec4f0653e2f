/*
 * Each sendEvent call launches its own coroutine in viewModelScope, so sends run concurrently and
 * are cancelled with the view model. Inside the coroutine, the event's fields, the
 * RetrofitManager's bear value and the send time are put into a map. The map becomes a JSON body
 * that goes to ApiService.sendEvent, and the response status or the exception message is logged
 * under the EventViewModel tag.
 */
package com.dranonex.badminton.ui.viewModels

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.badminton.App
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Date

/**
 * Posts analytics events (see Event) to the backend. App builds this before onCreate, so the
 * constructor touches neither App.instance nor preferences. Sending is fire and forget: a failure
 * is only logged.
 */
class EventViewModel(app: App) : ViewModel() {
    /**
     * Kept as a field rather than used only to build apiService, because its bear value is read
     * again on every send, not once at construction.
     */
    private val retrofitManager = RetrofitManager()
    private val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)

    fun sendEvent(event: Event) {
        viewModelScope.launch {
            try {
                val data = HashMap<String, Any?>()
                data["uuid"] = event.uuid
                data["userId"] = event.userId
                data["eventId"] = event.eventId
                data["watchType"] = event.watchType
                data["platform"] = event.platform
                data["bear"] = retrofitManager.bear
                // The timestamp is taken when the coroutine runs, in epoch milliseconds. It is the
                // send time, not a time carried by the Event.
                data["timestamp"] = Date().time

                // JSONObject serialises the map, and the body is tagged with the JSON media type.
                val requestBody = JSONObject(data).toString().toRequestBody("application/json".toMediaTypeOrNull())
                val result = apiService.sendEvent(requestBody)
                Log.d("EventViewModel", "sendEvent ${event.eventId}: ${result.status}")
            } catch (e: Exception) {
                Log.d("EventViewModel", "sendEvent ${event.eventId} failed: ${e.message}")
            }
        }
    }
}
