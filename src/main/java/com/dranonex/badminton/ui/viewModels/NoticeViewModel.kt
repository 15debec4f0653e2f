/*
 * Holds the notice list as Compose state and sends notice requests through its own ApiService.
 * getPublishedNotices fetches the list and replaces it. saveNotice and publishNotice post
 * hand-built JSON bodies. Each call runs as an independent coroutine in viewModelScope, and
 * failures are only printed, so callers get no result or error back.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.NoticeResponse
import com.dranonex.android.common.api.RetrofitManager
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.Date

class NoticeViewModel : ViewModel() {
    internal val retrofitManager = RetrofitManager()
    val apiService: ApiService = retrofitManager.getRetrofit().create(ApiService::class.java)
    /**
     * Compose observes this state, so assigning a new array recomposes its readers. Only this
     * class can assign it.
     */
    var notices: Array<NoticeResponse> by mutableStateOf(emptyArray())
        private set
    fun getPublishedNotices() {
        viewModelScope.launch {
            try {
                val response = apiService.getPublishedNotices()
                // The whole array is replaced. If the request throws, the previous list is kept.
                notices = response
                println(notices)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Does not update notices. The list changes only after another getPublishedNotices call.
     */
    fun saveNotice(type: String, title: String, content: String, startTime: Long, endTime: Long, fromVersion: String, toVersion: String, latestVersion: String) {
        viewModelScope.launch {
            try {
                // Besides the notice fields, the body carries retrofitManager.getBear() and the
                // current time in epoch milliseconds, read when the coroutine runs rather than
                // when saveNotice is called.
                val jsonObject = JSONObject(hashMapOf(
                    "type" to type,
                    "title" to title,
                    "content" to content,
                    "startTime" to startTime,
                    "endTime" to endTime,
                    "fromVersion" to fromVersion,
                    "toVersion" to toVersion,
                    "latestVersion" to latestVersion,
                    "bear" to retrofitManager.getBear(),
                    "timestamp" to Date().time
                ))
                val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                val response = apiService.saveNotice(requestBody)
                println(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun publishNotice(noticeIds: Array<String>) {
        viewModelScope.launch {
            try {
                // The ids array goes in as one map value under noticeIds. Calls made in quick
                // succession are not ordered against each other or against saveNotice.
                val jsonObject = JSONObject(
                    hashMapOf(
                        "noticeIds" to noticeIds
                    )
                )
                val requestBody = jsonObject.toString()
                    .toRequestBody("application/json".toMediaTypeOrNull())
                val response = apiService.publishNotice(requestBody)
                println(response)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
