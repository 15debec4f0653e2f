/*
 * Runs a QR scan through zxing's ScanContract and turns a valid login code into a pair request
 * linking the code's uuid with the logged-in user. The launcher's callback checks the scanned
 * text, shows a toast for each rejected case, and updates the scanned state that the composed
 * screen displays. A scan starts on its own at first creation and again from the rescan button.
 */
package com.dranonex.badminton.ui.settings.activity

import android.os.Bundle
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.dranonex.android.common.utils.SchemeUtil
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingTitle1
import com.dranonex.badminton.ui.theme.settingsCardContentSize
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.PairUserModel
import com.dranonex.badminton.ui.viewModels.PairUserModelFactory
import com.journeyapps.barcodescanner.ScanContract
import com.journeyapps.barcodescanner.ScanOptions

/**
 * Scans the QR code the watch app shows for logging in (camera through zxing's scan activity): a
 * login code (SchemeUtil's form) pairs its uuid with the logged-in user on the server; any other
 * code is refused. Opened from the scan icon of the settings title.
 */
class ScannerActivity : ComponentActivity() {
    /**
     * Holds the success message. Empty means no successful scan yet, which the screen shows as
     * 未扫描到二维码.
     */
    private val scanned = mutableStateOf("")
    private val pairUserModel: PairUserModel by viewModels { PairUserModelFactory(application as App) }

    /**
     * Registered as a field initializer, so the launcher exists before the activity starts, as the
     * result API requires. A cancelled scan gives null contents and returns quietly without a
     * toast.
     */
    private val scanLauncher = registerForActivityResult(ScanContract()) { result ->
        val contents = result.contents ?: return@registerForActivityResult
        // The uuid is read before the scheme check, but the branches below use it only once
        // isLoginAction has passed and the uuid is non-empty.
        val uuid = SchemeUtil.getUUIDFromLoginAction(contents)
        val userId = App.instance.myDefaults.value.userId
        // The checks run in order. A code that is not a login code is refused first, even when
        // nobody is logged in. Only after that does an empty userId stop the pairing.
        if (!SchemeUtil.isLoginAction(contents) || uuid.isNullOrEmpty()) {
            Toast.makeText(this, "不是手表App的登录二维码", Toast.LENGTH_SHORT).show()
        } else if (userId.isEmpty()) {
            Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show()
        } else {
            // pairUser is called without waiting for any reply here, and the success text is set
            // right after it returns.
            pairUserModel.pairUser(userId, uuid)
            scanned.value = "已扫码登录手表App"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scanning only on a fresh start keeps a recreation, such as a rotation, from opening a
        // second scanner.
        if (savedInstanceState == null) scan()

        setContent {
            BadmintonTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        SettingsPageTitle("扫码登录", ::finish)
                        Spacer(modifier = Modifier.height(40.dp))
                        Text(
                            text = scanned.value.ifEmpty { "未扫描到二维码" },
                            color = settingTitle1,
                            fontSize = settingsCardContentSize,
                            modifier = Modifier.padding(16.dp)
                        )
                        // The rescan button calls scan directly. An earlier success message stays
                        // on screen until a new valid scan sets it again.
                        TextButton(
                            onClick = ::scan,
                            shape = RoundedCornerShape(10.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = loginButton, contentColor = Color.White)
                        ) { Text("重新扫描") }
                    }
                }
            }
        }
    }

    private fun scan() {
        // The scan is limited to QR codes, with the beep off and a prompt naming the watch app.
        scanLauncher.launch(
            ScanOptions()
                .setDesiredBarcodeFormats(ScanOptions.QR_CODE)
                .setPrompt("扫描手表App上的二维码")
                .setBeepEnabled(false)
        )
    }
}
