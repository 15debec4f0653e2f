/*
 * Shows the in-app purchase screen and starts WeChat Pay orders for the permanent VIP product.
 * onCreate registers the WeChat app id and a non-exported receiver for IAP_ACTION. launchWXPay
 * builds an order and passes it, with the WeChat API object, to the view model. The payment
 * outcome arrives later as an IAP_ACTION broadcast whose status extra picks the success or failure
 * toast. onResume refreshes pro status and price from the shared iapManager, which launchWXPay
 * reads.
 */
package com.dranonex.badminton.ui.iap

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.viewModels.Event
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.math.BigDecimal
import java.util.UUID

class IapActivity : ComponentActivity() {
    private lateinit var mIWXAPI: IWXAPI
    /**
     * The view model comes from a factory given the App instance, so it lives across configuration
     * changes.
     */
    private val iapViewModel: IapViewModel by viewModels { IapViewModelFactory((application as App)) }
    private val wxpayAppId = "YOUR_WX_APP_ID"

    private val iapReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Only 0 counts as success: a missing extra yields the default 100, and a null intent
            // yields null, so both fall into the failure branch.
            val status = intent?.getIntExtra("status", 100)
            Log.d(TAG, "IapActivity status $status")
            when (status) {
                0 -> {
                    Toast.makeText(this@IapActivity, "支付成功", Toast.LENGTH_LONG).show()
                    // Pro status is re-checked before the event is sent, so the purchase shows up
                    // without waiting for the next onResume.
                    App.instance.iapManager.checkProStatus()
                    Event.send(App.instance.myDefaults.value, App.instance.eventViewModel, Event.iapDone1)
                }
                else  -> {
                    Toast.makeText(this@IapActivity, "支付失败", Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mIWXAPI is lateinit and is set only here, so launchWXPay must not run before onCreate.
        mIWXAPI = WXAPIFactory.createWXAPI(this, wxpayAppId, true)
        mIWXAPI.registerApp(wxpayAppId)

        // The receiver is registered here and unregistered in onDestroy, so the two calls must
        // stay paired.
        registerReceiver(iapReceiver,
            IntentFilter(IAP_ACTION), Context.RECEIVER_NOT_EXPORTED
        )

        Event.sendSeeIapInSettings(App.instance.myDefaults.value, App.instance.eventViewModel)

        setContent {
            IapContent()
        }
    }

    fun launchWXPay(userId: String) {
        // If pro is already active, nothing happens and no message is shown.
        if (App.instance.iapManager.proActive.value.not() ) {
            if (TextUtils.isEmpty(userId).not()) {
                val wxOrderRequest = WXOrderRequest()
                wxOrderRequest.requestId = UUID.randomUUID().toString()
                wxOrderRequest.userId = userId
                wxOrderRequest.productId = "VIP_0001"
                wxOrderRequest.skuId = "VIP_PERMANENT_0001"
                // Built from the float's decimal string, so 9.9f is sent as 9.9.
                wxOrderRequest.totalAmount = BigDecimal(App.instance.iapManager.proPrice.value.toString())
                wxOrderRequest.quantity = 1
                // The openid is the same value as the user id.
                wxOrderRequest.openid = wxOrderRequest.userId
                iapViewModel.purchase(wxOrderRequest, mIWXAPI)
            } else {
                Toast.makeText(this, "请先登录", Toast.LENGTH_LONG).show()
            }

        }
    }
    override fun onResume() {
        super.onResume()
        App.instance.iapManager.checkProStatus()
        App.instance.iapManager.getPermanentVipPrice()
    }
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(iapReceiver)
    }

    companion object {
        private const val TAG: String = "IapActivity"
        const val IAP_ACTION: String = "com.dranonex.badminton.IapAction"
    }
}
