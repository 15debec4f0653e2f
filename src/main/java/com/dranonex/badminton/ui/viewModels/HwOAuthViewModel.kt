/*
 * Wraps two JSON POST calls for an OAuth flow. getAccessToken is a suspend call that the caller
 * awaits. cancelHkOAuth fires and forgets in viewModelScope and clears the App's stored
 * authorization when it succeeds. Both build the JSON body by hand and swallow exceptions.
 */
package com.dranonex.badminton.ui.viewModels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.HwOAuthResponse
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.badminton.App
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

class HwOAuthViewModel(app: App) : ViewModel() {
    private val retrofitManager = RetrofitManager()
    private val apiService: ApiService = retrofitManager.getRetrofit().create(ApiService::class.java)
    fun getApiService(): ApiService = apiService

    /**
     * Runs in the caller's coroutine. Any exception while building or sending the request yields
     * null, so callers see failure only as a null result.
     */
    suspend fun getAccessToken(userId: String?, authCode: String?, state: String?): HwOAuthResponse? {
        return try {
            val jsonObject = JSONObject(hashMapOf(
                "userId" to userId,
                "code" to authCode,
                "state" to state,
            ))
            val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
            apiService.getAccessToken(requestBody)
        } catch (e: Exception) {
            null
        }
    }

    fun cancelHkOAuth(userId: String) {
        // The coroutine runs in viewModelScope, so the request is cancelled if this ViewModel is
        // cleared before it finishes.
        viewModelScope.launch() {
            try {
                val jsonObject = JSONObject(hashMapOf(
                    "userId" to userId,
                ))
                val requestBody = jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())
                val response = apiService.cancelHkOAuth(requestBody)
                println(response)
                // Reached only when cancelHkOAuth returns without throwing. On failure the stored
                // authorization stays and the error is dropped without a trace.
                App.getInstance().clearHwOAuth()
            }catch (e: Exception) {
            }
        }
    }
}
