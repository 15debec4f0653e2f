/*
 * Runs the first-run or settings guide: the activity hosts OnboardScreen and decides where to go
 * when it calls back. OnboardScreen steps through three pages on a remembered page number. The
 * welcome and privacy pages advance it, and the last page hands the activity's callback to its
 * start button. Agreement is written to App's SharedPreferences; the mode is saved at once through
 * ThirdModeSave, and the swing hand through ThirdLeftSave in a coroutine against the settings
 * DataStore.
 */
package com.dranonex.badminton.ui.onboard

import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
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
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.edit
import com.dranonex.badminton.App
import com.dranonex.badminton.MainActivity
import com.dranonex.badminton.getDataStore
import com.dranonex.badminton.ui.settings.getWatchPosition
import com.dranonex.badminton.ui.settings.privacyUrl
import com.dranonex.badminton.ui.settings.userTermUrl
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingTitle1
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.Event
import kotlinx.coroutines.launch

/**
 * The guide pages: a welcome, the privacy agreement (agreeing stores "agreedPrivacy" in App's
 * preferences) and the choice of phone/watch mode and swing hand. Extra "isFromSetting" (Boolean):
 * true when opened from Settings, which the guide returns to; otherwise it goes on to MainActivity.
 */
class OnboardActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing intent or a missing extra counts as the first-run path.
        val isFromSetting = intent?.getBooleanExtra("isFromSetting", false) ?: false

        setContent {
            BadmintonTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    OnboardScreen {
                        // Only the first-run path opens MainActivity and reaches the membership
                        // check; from Settings the guide just closes.
                        if (!isFromSetting) {
                            startActivity(Intent(this, MainActivity::class.java))
                            // the first-run guide ends on the membership offer when the server asks for it
                            if (App.instance.iapManager.showIapView.value) {
                                Event.sendSeeOnboardIap(App.instance.myDefaults.value, App.instance.eventViewModel)
                            }
                            // alertIapActivity is called whatever the flag holds, and the flag
                            // gates only the event above.
                            App.instance.iapManager.alertIapActivity(this)
                        }
                        // Finishing in both paths removes the guide, so from Settings the user
                        // lands back on the screen below it.
                        finish()
                    }
                }
            }
        }
    }
}

@Composable
fun OnboardScreen(onFinished: () -> Unit) {
    // The page number is held with remember, so it lives only as long as this composition.
    var page by remember { mutableIntStateOf(0) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // Any page past 1 shows the last page.
        when (page) {
            0 -> {
                OnboardTitle("欢迎")
                OnboardText("戴上手表打羽毛球，挥拍、击球和运动数据会自动记录与统计。")
                // The welcome has no back step, and pages only move forward.
                OnboardButton("下一步") { page = 1 }
            }
            1 -> PrivacyPage { page = 2 }
            else -> ThirdPage(onFinished)
        }
    }
}

@Composable
private fun PrivacyPage(onAgreed: () -> Unit) {
    val context = LocalContext.current
    OnboardTitle("隐私协议与用户协议")
    OnboardText("使用前请阅读并同意隐私协议与用户协议。")
    Row {
        // Each link opens TermsActivity with its address in the url extra. Reading is optional and
        // does not change the page.
        listOf("隐私协议" to privacyUrl, "用户协议" to userTermUrl).forEach { (text, url) ->
            TextButton(onClick = {
                context.startActivity(Intent(context, TermsActivity::class.java).putExtra("url", url))
            }) { Text(text, color = loginButton) }
        }
    }
    OnboardButton("同意并继续") {
        // edit from core-ktx applies asynchronously, and the flag is set before the page moves on.
        App.instance.sharedPreferences.edit { putBoolean("agreedPrivacy", true) }
        onAgreed()
    }
}

@Composable
private fun ThirdPage(onFinished: () -> Unit) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    val myDefaults = App.instance.myDefaults.collectAsState()
    // Index 0 is phone mode / right hand. The choices are kept here as well, because the savers
    // change the current MyDefaults in place.
    var mode by remember { mutableIntStateOf(if (myDefaults.value.mode == "phone") 0 else 1) }
    // getWatchPosition true means right hand, index 0.
    var hand by remember { mutableIntStateOf(if (getWatchPosition(context)) 0 else 1) }
    OnboardTitle("使用方式")
    OnboardChoice(listOf("手机模式", "手表模式"), mode) {
        mode = it
        // The mode is saved synchronously on the tap. The hand save below is launched in a scope
        // tied to this page, which Compose cancels when the page leaves composition.
        ThirdModeSave(it == 0, myDefaults).run()
    }
    OnboardChoice(listOf("右手挥拍", "左手挥拍"), hand) {
        hand = it
        coroutineScope.launch { ThirdLeftSave(context.getDataStore(), it == 0, myDefaults).run() }
    }
    // The start button calls the activity's callback directly with no save of its own, since each
    // choice was saved when it was tapped.
    OnboardButton("开始使用", onFinished)
}

/**
 * The title and text helpers each add their own spacer, so consecutive calls need no extra
 * spacing.
 */
@Composable
private fun OnboardTitle(text: String) {
    Text(text, color = settingTitle, fontSize = settingsCardLoginTitle, fontWeight = FontWeight.Bold)
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun OnboardText(text: String) {
    Text(text, color = settingTitle1, fontSize = 16.sp, textAlign = TextAlign.Center)
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
private fun OnboardChoice(labels: List<String>, selected: Int, onSelect: (Int) -> Unit) {
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
        // The button at the selected index takes the login colour and the rest are dark grey; a
        // tap only reports its index.
        labels.forEachIndexed { index, label ->
            TextButton(
                onClick = { onSelect(index) },
                modifier = Modifier.padding(8.dp),
                shape = RoundedCornerShape(10.dp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = if (index == selected) loginButton else Color.DarkGray,
                    contentColor = Color.White
                )
            ) { Text(label) }
        }
    }
    Spacer(modifier = Modifier.height(16.dp))
}

@Composable
private fun OnboardButton(text: String, onClick: () -> Unit) {
    // The button has a fixed 200 by 60 dp size, so every guide button is the same size whatever
    // its label.
    TextButton(
        onClick = onClick,
        modifier = Modifier.size(width = 200.dp, height = 60.dp),
        shape = RoundedCornerShape(10.dp),
        colors = ButtonDefaults.buttonColors(containerColor = loginButton, contentColor = Color.White)
    ) { Text(text, fontSize = 16.sp, fontWeight = FontWeight.Bold) }
}
