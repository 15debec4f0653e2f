/*
 * Creates WeChat Pay orders through a backend and hands the returned signing fields to the WeChat
 * SDK, and asks the same backend for a user's purchase status, whether the purchase view should be
 * shown, and the permanent VIP price. Each request serializes a request object with fastjson into
 * a JSON body, gets an ApiService from the shared RetrofitManager, and calls one endpoint.
 * purchase runs on its own coroutine and passes the order response to transferWxPay, while the
 * three suspend queries return the parsed response, or null when any exception is thrown.
 */
package com.dranonex.badminton.ui.iap

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.dranonex.android.common.api.ApiService
import com.dranonex.android.common.api.GetPermanentVipPriceResponse
import com.dranonex.android.common.api.IapStatusResponse
import com.dranonex.android.common.api.RetrofitManager
import com.dranonex.android.common.api.ShowIapViewRequest
import com.dranonex.android.common.api.ShowIapViewResponse
import com.dranonex.android.common.utils.APKVersionInfoUtils
import com.dranonex.badminton.App
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class IapViewModel(app: App) : ViewModel() {

    /**
     * Shared by all four requests; each call asks it for a Retrofit and creates a new ApiService
     * from it.
     */
    private val retrofitManager = RetrofitManager()

    fun purchase(orderRequest: WXOrderRequest, mIWXAPI: IWXAPI) {
        // Launched in viewModelScope, so the request is cancelled when the view model is cleared
        // and no result is returned to the caller.
        viewModelScope.launch {
            try {
                val json =
                    JSON.toJSONString(orderRequest)
                val body = json.toRequestBody("Content-Type, application/json".toMediaTypeOrNull())
                val apiService =
                    retrofitManager.getRetrofit().create(ApiService::class.java)
                val response = apiService.wxPurchase(body)
                Log.d("hahaha", "get iap success " + JSONObject.toJSONString(response))
                // The numeric timestamp is turned into a string because PayReq carries it as text.
                transferWxPay(
                    mIWXAPI,
                    response.data.appid, response.data.partnerId, response.data.prepayId,
                    response.data.timestamp.toString() + "",
                    response.data.nonceStr, "com.dranonex.android.Badminton", response.data.sign
                )
            } catch (e: Exception) {
            }
        }
    }


    internal fun transferWxPay(
        mIWXAPI: IWXAPI, appid: String, partnerid: String, prepayid: String,
        timestamp: String, noncestr: String, spackage: String, sign: String
    ) {

        val req = PayReq()
        req.appId = appid
        req.partnerId = partnerid
        req.prepayId = prepayid
        // Fixed value that the WeChat app payment request uses for its package field.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = noncestr
        req.timeStamp = timestamp
        req.sign = sign
        // The payment outcome is delivered later through the WeChat SDK's event handler, not
        // returned from this call.
        mIWXAPI.sendReq(req)

    }

    // Gets the iap status of a given user id
    suspend fun checkIapStatus(userId: String): IapStatusResponse? {
        // Wraps the id so the body is a JSON object holding the user id field.
        val requestBody = UserIdWrapper().apply { this.userId = userId }
        return try {
            val json = JSON.toJSONString(requestBody)
            val body = json.toRequestBody("Content-Type, application/json".toMediaTypeOrNull())
            val apiService = retrofitManager.getRetrofit().create(ApiService::class.java)
            val response = apiService.getIapStatus(body)
            Log.d("hahaha", "get iap status success " + JSONObject.toJSONString(response))
            response
        } catch (e: Exception) {
            // A network, parsing or serialization failure all become null, so callers cannot tell
            // them apart.
            null
        }
    }


    suspend fun checkShowIapView(): ShowIapViewResponse? {
        return try {
            val versionName = APKVersionInfoUtils.getVersionName(App.instance)
            Log.d("Version", "VersionName: $versionName")
            // Falls back to "unknown" so the server always receives a version string.
            val requestBody = ShowIapViewRequest().apply { this.data = versionName ?: "unknown" }
            val json = JSON.toJSONString(requestBody)
            val body = json.toRequestBody("Content-Type, application/json".toMediaTypeOrNull())
            val apiService = retrofitManager.getRetrofit().create(ApiService::class.java)
            val response = apiService.checkShowIapView(body)
            Log.d("hahaha", "get iap status success " + JSONObject.toJSONString(response))
            response
        } catch (e: Exception) {
            null
        }
    }


    suspend fun getPermanentVipPrice(): GetPermanentVipPriceResponse? {
        return try {
            // The empty apply leaves every field at its default, so the default request object is
            // what gets serialized.
            val requestBody = ShowIapViewRequest().apply { }
            val json = JSON.toJSONString(requestBody)
            val body = json.toRequestBody("Content-Type, application/json".toMediaTypeOrNull())
            val apiService = retrofitManager.getRetrofit().create(ApiService::class.java)
            val response = apiService.getPermanentVipPrice(body)
            Log.d("hahaha", "get iap status success " + JSONObject.toJSONString(response))
            response
        } catch (e: Exception) {
            null
        }
    }

}
