/*
 * Keeps the in-app-purchase status in encrypted SharedPreferences entries and exposes it as
 * StateFlows, along with whether to show the purchase screen and the price. Construction loads and
 * decrypts the stored status, or stores a default, and sets proActive from it. checkProStatus,
 * checkShowIapView and getPermanentVipPrice each launch an IO coroutine that asks IapViewModel and
 * updates the matching flow when the result is non-null. The two alert methods open IapActivity
 * only when showIapView is already true, so checkShowIapView must have finished first.
 */
package com.dranonex.badminton.ui.iap

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import com.dranonex.android.common.api.IapStatus
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.android.common.utils.EncryptionManager
import com.dranonex.badminton.App
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class IapManager {

    companion object {
        private const val TAG = "IapManager"
    }

    /**
     * The ciphertext and its IV are stored under separate preference keys, and load needs both.
     */
    private val ENCRYPT_IAP_STATUS_DATA_KEY = "ENCRYPT_IAP_STATUS_DATA_KEY"
    private val ENCRYPT_IAP_STATUS_IV_KEY = "ENCRYPT_IAP_STATUS_IV_KEY"
    private var sp = App.instance.sharedPreferences
    private val encryptionManager =  EncryptionManager(App.instance)

    internal lateinit var iapStatus: IapStatus
    internal val _proActive = MutableStateFlow(false)
    val proActive: StateFlow<Boolean> = _proActive

    /**
     * Runs after the properties declared above it, which load relies on (sp, encryptionManager,
     * _proActive). The flows declared further down are initialized later, and load does not touch
     * them.
     */
    init {
        load()
    }

    private fun load() {
        val encryptDataString = sp.getString(ENCRYPT_IAP_STATUS_DATA_KEY, "")
        val encryptIvString = sp.getString(ENCRYPT_IAP_STATUS_IV_KEY, "")
        if (!TextUtils.isEmpty(encryptDataString) && !TextUtils.isEmpty(encryptIvString)) {
            // Decryption needs both the ciphertext and its IV; if either is missing, a fresh
            // default status is stored instead. A status that cannot be decrypted (e.g. the key is
            // gone) counts as no status.
            val json = runCatching { encryptionManager.decrypt(encryptDataString!!, encryptIvString!!) }.getOrNull()
            val iapStatus = json?.let { IapStatus.fromJsonString(it) }
            if (iapStatus != null) {
                this.iapStatus = iapStatus
            } else {
                // A status that cannot be read is replaced with a default status and written back.
                this.iapStatus = IapStatus()
                save()
            }
        } else {
            this.iapStatus = IapStatus()
            save()
        }
        // Published after either branch, so subscribers see the loaded status or the default one.
        _proActive.value = iapStatus.isActive()
        Log.d(TAG, "IapManager iapStatus ${this.iapStatus}")
        Log.d(TAG, "IapManager iapStatus _proActive ${_proActive.value.toString()}")
    }

    fun save() {
        // The pair's first element is the ciphertext and its second is the IV. The status text is
        // what load later parses with IapStatus.fromJsonString.
        val encryptedData = encryptionManager.encrypt(iapStatus.toString())
        var editor = sp.edit()
        editor.putString(ENCRYPT_IAP_STATUS_DATA_KEY, encryptedData.first)
        // commit writes synchronously, but the data and the IV go out in two separate commits.
        editor.commit()
        editor = sp.edit()
        editor.putString(ENCRYPT_IAP_STATUS_IV_KEY, encryptedData.second)
        editor.commit()
    }

    fun checkProStatus() { // 打api看Pro狀態
        val myDefaults = App.instance.myDefaults
        val userId = (myDefaults.value as MyDefaults).userId
        if (!TextUtils.isEmpty(userId)) {
            val viewModel = IapViewModel(App.instance)
            // The coroutine is not tied to any lifecycle. A null result leaves the current status
            // unchanged, and without a user id no request is made.
            CoroutineScope(Dispatchers.IO).launch {
                val result = viewModel.checkIapStatus(userId)
                result?.let {
                    // The status, the flow and the stored copy are all updated from the IO thread.
                    iapStatus = it.data
                    _proActive.value = iapStatus.isActive()
                    save()
                }
            }
        }
    }

    fun resetProStatus() { // 把pro狀態清掉
        this.iapStatus = IapStatus()
        _proActive.value = false
        save()
    }

    private val _showIapView = MutableStateFlow<Boolean>(false)
    val showIapView: StateFlow<Boolean> = _showIapView

    fun checkShowIapView() {
        val viewModel = IapViewModel(App.instance)
        CoroutineScope(Dispatchers.IO).launch {
            val result = viewModel.checkShowIapView()
            result?.let {
                _showIapView.value = it.showIap
            }
        }
    }

    /**
     * The price starts at 298 and keeps that value until getPermanentVipPrice gets a non-null
     * result.
     */
    private val _proPrice = MutableStateFlow<Float>(298F)
    val proPrice: StateFlow<Float> = _proPrice

    fun getPermanentVipPrice() {
        val viewModel = IapViewModel(App.instance)
        CoroutineScope(Dispatchers.IO).launch {
            val result = viewModel.getPermanentVipPrice()
            result?.let {
                _proPrice.value = it.data.totalAmount
            }
        }
    }

    fun alertIapActivity(context: Context) {
        // Reads the current value without waiting. If the showIapView check has not returned yet,
        // it is still false and nothing opens.
        if (showIapView.value) {
            context.startActivity(Intent(context, IapActivity::class.java))
        }
    }

    fun firstTimeHasWorkoutAlertIapActivity(context: Context) {
        if (showIapView.value) {
            val sharedPreferences = App.instance.sharedPreferences
            // The flag defaults to true, so the first eligible call opens the screen. The flag is
            // then stored as false with apply, so later calls skip it.
            val isFirstWorkoutActivity = sharedPreferences.getBoolean("firstTimeHasWorkoutAlertIapActivity", true)
            if (isFirstWorkoutActivity) {
                context.startActivity(Intent(context, IapActivity::class.java))
                val editor = sharedPreferences.edit()
                editor.putBoolean("firstTimeHasWorkoutAlertIapActivity", false)
                editor.apply()
            }
        }
    }

    /**
     * Logs the current status under a fixed tag.
     */
    fun test() {
        Log.d("haha 1", iapStatus.toString())
    }
}
