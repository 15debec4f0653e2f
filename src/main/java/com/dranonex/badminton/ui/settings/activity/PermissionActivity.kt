package com.dranonex.badminton.ui.settings.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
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
import androidx.compose.material.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.dranonex.badminton.ui.theme.BadmintonTheme
import com.dranonex.badminton.ui.theme.darkBG
import com.dranonex.badminton.ui.theme.settingTitle
import com.dranonex.badminton.ui.theme.settingsCardBG
import com.dranonex.badminton.ui.theme.settingsCardContentSize
import com.dranonex.badminton.ui.theme.settingsCardLoginTitle

/**
 * Lists the permissions the app asks for with their state. Tapping one that is not granted asks
 * for it; tapping a granted one opens the app's system settings, where it can be withdrawn.
 */
class PermissionActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            BadmintonTheme {
                Surface(modifier = Modifier.fillMaxSize(), color = darkBG) {
                    PermissionScreen(::finish)
                }
            }
        }
    }
}

@Composable
fun PermissionScreen(onBackPressed: () -> Unit) {
    val galleryPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            IconButton(onClick = onBackPressed) {
                ProfileBackIcon()
            }
            Text(
                text = "权限设置",
                color = settingTitle,
                fontSize = settingsCardLoginTitle,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                modifier = Modifier.weight(1f)
            )
            Spacer(modifier = Modifier.size(48.dp))
        }
        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            shape = RoundedCornerShape(12.dp),
            backgroundColor = settingsCardBG,
            elevation = 0.dp
        ) {
            Column(modifier = Modifier.padding(12.dp)) {
                PermissionRow("身体活动（运动识别）", Manifest.permission.ACTIVITY_RECOGNITION)
                PermissionRow("相机（扫码登录）", Manifest.permission.CAMERA)
                PermissionRow("相册（设置头像）", galleryPermission)
            }
        }
    }
}

@Composable
private fun PermissionRow(title: String, permission: String) {
    val context = LocalContext.current
    var granted by remember {
        mutableStateOf(ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
    }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
        granted = it
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .clickable {
                if (granted) {
                    context.startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            .setData(Uri.fromParts("package", context.packageName, null))
                    )
                } else {
                    launcher.launch(permission)
                }
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, color = settingTitle, fontSize = settingsCardContentSize, modifier = Modifier.weight(1f))
        Text(
            text = if (granted) "已授权" else "去授权",
            color = if (granted) Color.Green else Color.Gray,
            fontSize = settingsCardContentSize
        )
    }
}
