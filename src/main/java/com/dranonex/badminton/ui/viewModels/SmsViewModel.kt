/*
 * Asks the server to send an SMS code for a given function, user and phone number. The ApiService
 * is created once, when the ViewModel is constructed, and every sendSmsCode call reuses it. Each
 * call posts a JSON body from viewModelScope and only prints the outcome.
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

class SmsViewModel(app: App) : ViewModel() {
    private val retrofitManager = RetrofitManager()
    /**
     * Built during construction and outside any try block, so an exception here surfaces when the
     * factory creates the ViewModel.
     */
    val apiService = retrofitManager.getRetrofit().create(ApiService::class.java)

    fun sendSmsCode(
        function: String,
        userId: String,
        phoneNumber: String,
    ) {
        viewModelScope.launch {
            try {
                val mapData = HashMap<String, Any>()
                mapData["function"] = function
                mapData["userId"] = userId
                mapData["phoneNumber"] = phoneNumber
                mapData["bear"] = retrofitManager.getBear()
                mapData["timestamp"] = Date().time

                val jsonObject = JSONObject(mapData)
                val requestBody =
                    jsonObject.toString().toRequestBody("application/json".toMediaTypeOrNull())

                val fetchedResult = apiService.sendSmsCode(requestBody)
                // The result goes only to standard output; nothing is returned or stored for the
                // UI.
                println(fetchedResult)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
