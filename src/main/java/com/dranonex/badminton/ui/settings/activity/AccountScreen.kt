/*
 * Shows the account management screen: a header row with a back button and a centred title, then a
 * column holding a logout button and a smaller account-deletion button. Each button sets its own
 * remembered flag, and that flag shows a confirmation dialog built with UserNoticeAndAgreeDialog.
 * Confirming logout clears the stored defaults through App.instance and closes the hosting
 * AccountActivity. Confirming deletion launches a coroutine that unregisters the current userId
 * through userViewModel, shows a toast, then clears the defaults and closes the activity the same
 * way.
 */
package com.dranonex.badminton.ui.settings.activity

import android.widget.Toast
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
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
import com.dranonex.android.common.db.MyDefaults
import com.dranonex.badminton.App
import com.dranonex.badminton.ui.home.UserNoticeAndAgreeDialog
import com.dranonex.badminton.ui.theme.loginButton
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle
import com.dranonex.badminton.ui.viewModels.SmsViewModel
import com.dranonex.badminton.ui.viewModels.UserViewModel
import kotlinx.coroutines.launch

@Composable
fun AccountScreen(
    onBackPressed: () -> Unit,
    smsViewModel: SmsViewModel,
    userViewModel: UserViewModel
) {
    // The context serves two purposes: it shows the toast, and it is checked for AccountActivity
    // before finish is called. If the screen is hosted by any other context, confirming still
    // clears the data but leaves the screen open.
    val context = LocalContext.current
    // The scope is tied to this composition, so the deletion coroutine is cancelled if the screen
    // leaves composition before the coroutine finishes.
    val coroutineScope = rememberCoroutineScope()
    // Holds the latest emitted defaults, and the deletion dialog reads userId from here. Until the
    // flow emits its first value, this is a freshly built MyDefaults().
    val myDefaults by App.instance.myDefaults.collectAsState(MyDefaults())
    // 弹窗状态
    var showLogoutDialog by remember { mutableStateOf(false) }
    // Each dialog is shown only while its flag is true. Its dismiss and confirm callbacks both
    // reset the flag to false.
    var showDeleteDialog by remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        // 返回按钮
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = onBackPressed) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = "返回",
                )
            }
            Text(
                text = "账号管理",
                modifier = Modifier.weight(1f),
                color = settingTitle,
                fontSize = settingsCardLoginTitle,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // 右侧占位保持标题居中
            Spacer(modifier = Modifier.size(48.dp))
        }
    }
    // 退出登录按钮
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top // 从顶部开始排列
    ) {
        // The padding is applied after size, so it is taken out of the 350x200dp box. That leaves
        // a visible button of 350x60dp (200 - 140 = 60), pushed 140dp down from the column's top.
        TextButton(
            onClick = { showLogoutDialog = true },
            modifier = Modifier
                .size(350.dp, 200.dp)
                .padding(top = 140.dp), // 距顶140dp
            shape = RoundedCornerShape(10.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = loginButton,
                contentColor = Color.White
            ),
            content = { Text("退出登录", fontSize = 20.sp) }
        )
        // 弹窗
        if (showLogoutDialog) {
            // Hiding the dialog comes before clearing the defaults. Clearing comes before
            // finishing, so the stored data is already gone when the activity closes.
            UserNoticeAndAgreeDialog(
                onDismiss = { showLogoutDialog = false },
                onConfirm = {
                    showLogoutDialog = false
                    App.instance.clearMyDefaults()
                    if (context is AccountActivity) {
                        context.finish()
                    }
                },
                title = "确认退出吗",
                content = "退出之后将会无法参与排行榜，你可以以后重新登录。",
                icon = Icons.Default.Info
            )
        }
        // 注销账号按钮（次要突出）
        TextButton(
            onClick = { showDeleteDialog = true },
            modifier = Modifier
                .height(60.dp)
                .width(100.dp),
            content = { Text("注销账号", fontSize = 16.sp) }
        )
        // 弹窗
        if (showDeleteDialog) {
            // The deletion steps run inside coroutineScope.launch. The toast, the clearing and the
            // finish all happen in order after unregister returns.
            UserNoticeAndAgreeDialog(
                onDismiss = { showDeleteDialog = false },
                onConfirm = {
                    coroutineScope.launch {
                        println("触发 用户信息上传！")
                        showDeleteDialog = false
                        // The userId is read from the collected defaults before clearMyDefaults
                        // runs below. This order ensures the id of the account being deleted is
                        // what reaches unregister.
                        val userId = myDefaults.userId
                        userViewModel.unregister(userId)
                        Toast.makeText(context, "账号已注销", Toast.LENGTH_SHORT).show()
                        // Local defaults are cleared only after unregister has returned. This
                        // happens whatever the outcome of unregister, because no result from it is
                        // checked here.
                        App.instance.clearMyDefaults()
                        if (context is AccountActivity) {
                            context.finish()
                        }
                    }
                },
                title = "确认注销",
                content = "此操作将永久删除账号内的所有个人数据，且不可恢复，请谨慎操作！",
                icon = Icons.Default.Info
            )
        }
    }
}
