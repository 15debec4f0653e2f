/*
 * Sends text for server-side auditing: the text, the RetrofitManager's bear value and the current
 * time are serialized to JSON, posted through ApiService.textAuditing on viewModelScope, and the
 * reply is printed while any exception is discarded.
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
import java.util.Date

class AuditViewModel : ViewModel() {
    private val retrofitManager = RetrofitManager()
    val apiService: ApiService = retrofitManager.retrofit.create(ApiService::class.java)
    fun textAuditing(text: String) {
        viewModelScope.launch {
            try {
                // The timestamp is read when the coroutine runs, as epoch milliseconds from
                // Date().time, rather than supplied by the caller.
                val jsonBody = JSONObject(
                    hashMapOf<String, Any>(
                        "text" to text,
                        "bear" to retrofitManager.bear,
                        "timestamp" to Date().time,
                    )
                ).toString() // 构建接口所需Json参数
                val requestBody = jsonBody.toRequestBody("application/json".toMediaTypeOrNull())
                val result: String = apiService.textAuditing(requestBody)
                println(result)
            } catch (_: Exception) {
            }
        }
    }
}
