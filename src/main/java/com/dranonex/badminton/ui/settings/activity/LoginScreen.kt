/*
 * Renders a phone-number login form with an SMS code field, a send-code button that becomes a
 * 60-second countdown, and a login button. All state is kept in remembered values inside
 * LoginScreen and shared by the text fields, the buttons and one LaunchedEffect. Editing a field
 * re-runs its regex and updates an error flag that the buttons read. Sending a code sets
 * isCodeSent, which swaps the send button for the countdown and starts the timer effect. A
 * successful login updates the App singleton, posts a rank upload, opens ProfileActivity and
 * finishes the hosting LoginActivity.
 */
package com.dranonex.badminton.ui.settings.activity

import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.dranonex.android.common.api.UserResponse
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.theme.greyDividingLine
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.phoneCodeButton
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardLoginBar
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.Event
import com.dranonex.badminton.ui.viewModels.SmsViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller supplies the two view models and the back callback. All form state is created here,
 * so it is lost if LoginScreen leaves composition.
 */
@Composable
fun LoginScreen(onBackPressed: () -> Unit,
                smsViewModel: SmsViewModel,
                userViewModel: UserViewModel
){
    val context = LocalContext.current
    val phoneNumber = remember { mutableStateOf("") }
    // It starts false, so the send button is enabled on an empty field until the first edit marks
    // the number invalid.
    val isPhoneError = remember { mutableStateOf(false) }
    val code = remember { mutableStateOf("") }
    // This is updated only in the code field's onValueChange, so before any typing it stays false
    // and the login click's check passes.
    val isCodeError = remember { mutableStateOf(false) }
    // This one flag picks which button variant is shown and keys the countdown effect, so both
    // switch together.
    val isCodeSent = remember { mutableStateOf(false) }
    // The 60 is only a starting value; the effect overwrites it each second while the countdown is
    // visible.
    val countdown = remember { mutableIntStateOf(60) }
    // 定义手机号码的正则表达式
    val phoneRegex = Regex("^1[3-9]\\d{9}$")
    // Both patterns are anchored. "13812345678" passes the phone check, while "12812345678" fails
    // on its second digit. The code must be exactly six digits, so "12345" and "1234567" both
    // fail.
    val codeRegex = Regex("^\\d{6}$")

    // 定义一个LaunchedEffect，当验证码已发送时，开始倒计时
    LaunchedEffect(isCodeSent.value) {
        // The effect restarts whenever isCodeSent changes. The false-to-true change runs the loop,
        // and the later true-to-false change relaunches it only to skip this block.
        if (isCodeSent.value) {
            // The label shows 60, then 59, down to 1, each for about one second, so the wait is
            // about 60 seconds. Leaving composition cancels the delay and the loop.
            for (i in 60 downTo 1) {
                countdown.intValue = i
                delay(1000L) // 每秒递减
            }
            // Setting the flag to false shows the send button again. The countdown keeps the value
            // 1, but it is hidden until the next send resets it.
            isCodeSent.value = false // 倒计时结束，允许重新获取验证码
        }
    }

    // This scope is tied to the composition, so a login still running is cancelled if the screen
    // leaves it.
    val coroutineScope = rememberCoroutineScope()
    // Null both before any attempt and after a login that returns no user. Only a non-null value
    // leads to navigation.
    val userResponse = remember { mutableStateOf<UserResponse?>(null) }
    Box(
        modifier = Modifier.fillMaxWidth()  ,

        contentAlignment = Alignment.TopStart  // 设置顶部对齐和开始对齐
    ){
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This only calls the caller's callback; no form state is cleared here.
            IconButton(onClick = onBackPressed) {
                Icon(Icons.Filled.ArrowBack, contentDescription = "返回")
            }
            // 与返回按钮相同大小的占位View
            Spacer(modifier = Modifier.size(48.dp))
        }
    }
    Column(
        modifier=Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ){

        Row(
            modifier= Modifier
                .fillMaxWidth()
                .padding(top = 70.dp, bottom = 60.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top

        ) {
            Text("手机号登录",
                color = settingTitle,
                fontSize = settingsCardLoginTitle,
                fontWeight = FontWeight.Medium)
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("手机号",
                modifier=Modifier
                    .padding(start=10.dp, end=40.dp),
                color = settingTitle,
                fontSize = settingsCardLoginBar)
            // The phone error flag is recomputed on every keystroke. That makes the send button's
            // enabled state and strike-through follow the current text.
            TextField(
                value = phoneNumber.value,
                onValueChange = {
                    phoneNumber.value = it
                    isPhoneError.value = !phoneRegex.matches(phoneNumber.value)
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = settingTitle, fontSize = settingsCardLoginBar),
                placeholder = { Text("填写手机号") },
                singleLine = true, // 限制为单行
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,  // 设置背景颜色为透明
                    focusedIndicatorColor = Color.Transparent,  // 设置聚焦时指示器颜色为透明
                    unfocusedIndicatorColor = Color.Transparent,  // 设置未聚焦时指示器颜色为透明
                )
            )
        }
        // A thin divider separates the phone row from the code row.
        Divider(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(2.dp)
            ,
            thickness = 1.dp,
            color = greyDividingLine
        )


        Row(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("验证码",
                modifier=Modifier
                    .padding(start=10.dp, end=40.dp),
                color = settingTitle,
                fontSize = settingsCardLoginBar)
            // The code's error flag is read only by the login button's click handler.
            TextField(
                value = code.value,
                onValueChange = {
                    code.value = it
                    isCodeError.value = !codeRegex.matches(code.value)
                },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(color = settingTitle, fontSize = settingsCardLoginBar),
                placeholder = { Text("填写验证码") },
                singleLine = true, // 限制为单行
                colors = TextFieldDefaults.textFieldColors(
                    backgroundColor = Color.Transparent,  // 设置背景颜色为透明
                    focusedIndicatorColor = Color.Transparent,  // 设置聚焦时指示器颜色为透明
                    unfocusedIndicatorColor = Color.Transparent,  // 设置未聚焦时指示器颜色为透明
                )
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top
        ) {

            // The two branches take turns: the send button while no code is pending, and the inert
            // countdown button after a send.
            if(!isCodeSent.value){
                // The regex is checked again here because the button can be enabled before any
                // edit has set isPhoneError. An invalid number only logs.
                TextButton(onClick = {
                    if(phoneRegex.matches(phoneNumber.value)){
                        println("验证码已发送！")
                        // isCodeSent is set right after this call returns, without looking at any
                        // outcome, so the countdown starts whether or not the SMS succeeds.
                        smsViewModel.sendSmsCode("login",phoneNumber.value,phoneNumber.value)

                        // Setting this flag both switches the button and starts the countdown
                        // effect.
                        isCodeSent.value = true // 标记验证码已发送
                    } else {
                        println("请输入有效的手机号！")
                    }
                },
                    enabled = !isPhoneError.value, // 如果手机号码不合法，则按钮禁用
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = phoneCodeButton,
                        contentColor = Color.White
                    )
                ) {
                    // The strike-through tracks the same flag that disables the button, so the two
                    // always agree.
                    Text("获取验证码",
                        fontSize = 16.sp,
                        textDecoration = if (isPhoneError.value) TextDecoration.LineThrough else null
                    )
                }
            }
            else
            {
                // 当验证码已发送时显示的倒计时按钮
                TextButton(
                    onClick = { /* 倒计时期间点击无效果 */ },
                    shape = RoundedCornerShape(10.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.Transparent,
                        ),

                ) {
                    // This recomposes each second as countdown changes, showing, for example,
                    // 60秒后重试 down to 1秒后重试.
                    Text("${countdown.intValue}秒后重试",
                        color = Color.Gray,
                        fontSize = 16.sp
                    )
                }
            }

        }



        // A second divider closes the code section before the login button.
        Divider(modifier = Modifier
            .align(Alignment.CenterHorizontally)
            .padding(6.dp)
            ,
        thickness = 1.dp,
        color = greyDividingLine

        )
        Spacer(modifier = Modifier.height(30.dp))

        // Only the code's error flag is checked here; phone validity is not re-tested before
        // login.
        TextButton(
            onClick = {
                if (!isCodeError.value) {
                    // After a non-null response, the steps run in this order: save the user, login
                    // event, IAP status check, queue the rank upload, then navigate.
                    coroutineScope.launch {
                        println("触发登录！")
                        // Each tap launches a new coroutine. Repeated taps can run several logins,
                        // and the last one to finish writes this state.
                        userResponse.value = userViewModel.login(phoneNumber.value, code.value)
                        if(userResponse.value != null){
                            //保存userResponse
                            App.instance.updateLoginUser(userResponse.value)
                            //登录event
                            Event.sendLogin(
                                App.instance.myDefaults.value,
                                App.instance.eventViewModel
                            )
                            //登录IAP
                            App.instance.iapManager.checkProStatus()
                            //上传排名信息
                            App.instance.bghandler.post {
                                // post returns at once and the upload runs later on the handler's
                                // thread, so navigation below does not wait for it.
                                App.instance.uploadRank()
                            }
                            // 如果userResponse不为null跳转到 ProfileActivity
                            val intent = Intent(context, ProfileActivity::class.java)
                            // This uses the composable's context. The finish below goes through a
                            // safe cast, so under any other host the login screen stays beneath
                            // the profile.
                            context.startActivity(intent)
                            //关闭当前页面
                            (context as? LoginActivity)?.finish()
                        }

                    }
                    // This runs as soon as launch returns, without waiting for the login to
                    // finish, so it can print a value from before this attempt.
                    println("UserResponse:$userResponse")
                } else {
                    // An invalid code only logs; no request is made.
                    println("登录！")
                }
            },
            modifier = Modifier
                .size(500.dp, 60.dp),
            shape = RoundedCornerShape(10.dp),  // 设置按钮的形状

            colors = ButtonDefaults.buttonColors(
                containerColor = loginButton,
                contentColor = Color.White
            )
        ) {
            // The explicit white colour repeats the button's contentColor, so the label stays
            // white either way.
            Text(
                text = "登录",  // 按钮上的文字
                fontSize = 16.sp,  // 字体大小
                fontWeight = FontWeight.Bold,  // 字体粗细
                color = Color.White,  // 字体颜色
            )
        }

            }
}
